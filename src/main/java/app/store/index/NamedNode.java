/*
 * Represents an item identified by a name, which matchesItem and getId both use. Merged items and
 * details share one children list that is re-sorted after every addition with a TypeNameComparator
 * built around this node, while categories accumulate unsorted with duplicates kept. The merge
 * flags and sources are ignored, refresh does nothing, and the item reports itself as unpublished,
 * never newer and without contributors.
 */
package app.store.index;

import app.rss.model.RssItem;
import app.rss.model.RssItemBase;
import app.rss.model.RssItemDetails;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class NamedNode
  extends BaseNode
  implements RssItem
{
  private final String name;
  // the merged items and details, in TypeNameComparator's order; getEnclosures returns them
  private final List children = new ArrayList();
  private final List categories = new ArrayList();
  private RssItem entry;
  private String authorName;
  private URI permalink;

  NamedNode(Long id, RssItem parent, String name)
  {
    super(id);
    this.entry = parent;
    this.name = name;
  }

  @Override
  public boolean isPublished()
  {
    return false;
  }

  @Override
  public boolean matchesItem(RssItemBase matches)
  {
    // Example: a node named "Docs" matches an item whose id is "docs"; a null id gives false, a
    // null name throws.
    return name.equalsIgnoreCase(matches.getId());
  }

  @Override
  public List getCategories()
  {
    return categories;
  }

  @Override
  public boolean isNewerThan(RssItemBase item)
  {
    return false;
  }

  @Override
  public void mergeDetails(RssItemDetails details, RssItemBase source, Boolean merge)
  {
    children.add(details);
    // Sorting the whole list on each merge keeps getEnclosures ordered after any single call.
    Collections.sort(children, new TypeNameComparator(this));
  }

  @Override
  public void mergeCategories(List list, RssItemBase item, Boolean merge)
  {
    categories.addAll(list);
  }

  @Override
  public void refresh()
  {
  }

  @Override
  public List getEnclosures()
  {
    return children;
  }

  @Override
  public void mergeItem(RssItem item, RssItemBase source, Boolean merge)
  {
    children.add(item);
    Collections.sort(children, new TypeNameComparator(this));
  }

  @Override
  public List getContributors()
  {
    // The shared immutable empty list; adding to it throws UnsupportedOperationException.
    return Collections.EMPTY_LIST;
  }

  @Override
  public String getId()
  {
    return name;
  }

  @Override
  public void setAuthorName(String name)
  {
    this.authorName = name;
  }

  @Override
  public void setPermalink(URI link)
  {
    this.permalink = link;
  }

  @Override
  public URI getPermalink()
  {
    return permalink;
  }

  @Override
  public RssItem getEntry()
  {
    return entry;
  }

  @Override
  public void setEntry(RssItem entry)
  {
    this.entry = entry;
  }
}
