/*
 * Keeps longs in insertion order in a growable array where only the first size slots are live;
 * duplicates are accepted and indexOf scans linearly.
 */
package app.store.index;

import app.bundle.select.ArrayUtils;

public class LongArraySet
{
  protected long[] data;
  protected int size;

  protected LongArraySet()
  {
    this(0);
  }

  public LongArraySet(int initialSize)
  {
    data = new long[initialSize];
  }

  public int indexOf(long target)
  {
    for (int i = 0; i < size; i++) {
      if (data[i] == target) return i;
    }
    return -1;
  }

  public void add(long target)
  {
    // Growth from an empty array: capacities 1, 2, 4, 8, since grow takes the larger of the need
    // and double the length.
    data = ArrayUtils.grow(data, size + 1);
    data[size++] = target;
  }

  public void addAll(long[] data)
  {
    this.data = ArrayUtils.grow(this.data, size + data.length);
    System.arraycopy(data, 0, this.data, size, data.length);
    size += data.length;
  }
}
