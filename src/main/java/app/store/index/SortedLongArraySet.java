/*
 * Keeps a long array set in ascending order, so that lookups can binary-search the first size
 * elements.
 */
package app.store.index;

import app.bundle.select.ArrayUtils;
import java.util.Arrays;

public final class SortedLongArraySet extends LongArraySet
{
  protected SortedLongArraySet()
  {
  }

  public SortedLongArraySet(int initialSize)
  {
    super(initialSize);
  }

  @Override
  public int indexOf(long target)
  {
    return ArrayUtils.binarySearch(data, target, size);
  }

  @Override
  public void add(long target)
  {
    data = ArrayUtils.grow(data, size + 1);

    int i = indexOf(target);
    // A negative search result encodes the insertion point as -i-1. For example, adding 6 to
    // [2,5,9] gives -3 and pos 2; 9 shifts right and the array becomes [2,5,6,9]. A value already
    // present is inserted again beside its match.
    int pos = i < 0 ? -i - 1 : i;

    System.arraycopy(data, pos, data, pos + 1, size - pos);
    data[pos] = target;
    size += 1;
  }

  @Override
  public void addAll(long[] data)
  {
    super.addAll(data);
    // The parent appends without ordering, so the filled prefix is re-sorted to restore the order
    // that indexOf relies on.
    Arrays.sort(this.data, 0, size);
  }
}
