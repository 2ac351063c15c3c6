/*
 * Orders feed items first by concrete class and then by id, ignoring case.
 */
package app.store.index;

import app.rss.model.RssItemBase;
import app.rss.model.RssItemDetails;
import java.util.Comparator;

class TypeNameComparator
  implements Comparator
{
  final NamedNode node;

  TypeNameComparator(NamedNode parent)
  {
    node = parent;
  }

  public int compareTypeThenName(RssItemBase item1, RssItemBase item2)
  {
    try {
      if (item1.getClass().equals(item2.getClass())) {
        // Lowercasing both ids makes "Abc" and "abc" compare equal. A null id throws
        // NullPointerException.
        return item1.getId().toLowerCase().compareTo(item2.getId().toLowerCase());
      }
    }
    catch (RuntimeException ex1) {
      throw unwrap_EX(ex1);
    }
    try
    {
      // When the classes differ, an RssItemDetails first argument sorts after the other item, and
      // any other first argument sorts before it.
      return (item1 instanceof RssItemDetails) ? 1 : -1;
    } catch (RuntimeException ex2) {
      throw unwrap_EX(ex2);
    }
  }

  @Override
  public int compare(Object item1, Object item2)
  {
    // This is a raw Comparator, so arguments that are not RssItemBase throw ClassCastException
    // here.
    return compareTypeThenName((RssItemBase)item1, (RssItemBase)item2);
  }

  private static RuntimeException unwrap_EX(RuntimeException e) {
    return e;
  }
}
