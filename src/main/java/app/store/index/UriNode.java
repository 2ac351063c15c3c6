/*
 * Implements Options as the feed-level node: the constructor takes an id, kept as the BaseNode
 * timestamp, and a first link that setLink may replace. Children passed to visit, skip hours and
 * skip days collect in three lists in call order, duplicates kept; every other setter overwrites
 * one field. Of the settings it stores, only feed type and language can be read back through the
 * interface.
 */
package app.store.index;

import app.rss.model.Options;
import app.rss.model.RssObject;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class UriNode
  extends BaseNode
  implements Options
{
  private final List children = new ArrayList();
  private final List skipHours = new ArrayList();
  private final List skipDays = new ArrayList();
  private String feedType;
  private String title;
  private URI link;
  private String description;
  private Date publishedDate;
  private String language;
  private String copyright;
  private String webMaster;
  private Date lastBuildDate;
  private String generator;
  private URI docs;
  private String rating;
  private int ttl = NO_VALUE;

  UriNode(Long id, URI link)
  {
    super(id);
    this.link = link;
  }

  @Override
  public void visit(RssObject child)
  {
    // Only records the child; it neither calls back into it nor sets its parent.
    children.add(child);
  }

  @Override
  public void setFeedType(String feedType)
  {
    this.feedType = feedType;
  }

  @Override
  public String getFeedType()
  {
    return feedType;
  }

  @Override
  public void setTitle(String title)
  {
    this.title = title;
  }

  @Override
  public void setLink(URI link)
  {
    this.link = link;
  }

  @Override
  public void setDescription(String description)
  {
    this.description = description;
  }

  @Override
  public void setPublishedDate(Date date)
  {
    this.publishedDate = date;
  }

  @Override
  public void setLanguage(String language)
  {
    this.language = language;
  }

  @Override
  public String getLanguage()
  {
    return language;
  }

  @Override
  public void setCopyright(String copyright)
  {
    this.copyright = copyright;
  }

  @Override
  public void setWebMaster(String webMaster)
  {
    this.webMaster = webMaster;
  }

  @Override
  public void setLastBuildDate(Date date)
  {
    this.lastBuildDate = date;
  }

  @Override
  public void setGenerator(String generator)
  {
    this.generator = generator;
  }

  @Override
  public void setDocs(URI docs)
  {
    this.docs = docs;
  }

  @Override
  public void setRating(String rating)
  {
    this.rating = rating;
  }

  @Override
  public void setTtl(int ttl)
  {
    this.ttl = ttl;
  }

  @Override
  public void addSkipHour(int hour)
  {
    // Autoboxes to Integer with no range check, so 24 or -1 is stored as given.
    skipHours.add(hour);
  }

  @Override
  public void addSkipDay(int day)
  {
    // Days are kept as ints, not as names from Options.DAYS, and any int is accepted.
    skipDays.add(day);
  }
}
