/*
 * Represents one channel: mostly plain fields plus three collections, a list of RssFeedSource
 * summary infos, a list of link infos and a hash set of name-values. The constructor takes an id
 * that becomes the BaseNode timestamp, the owning feed and a first updated date; accept swaps the
 * feed later. Setters store without checks, getters hand out the live lists and set, and several
 * answers are fixed: no generator or encoding, never hidden, always valid.
 */
package app.store.index;

import app.rss.model.ItemState;
import app.rss.model.Options;
import app.rss.model.RssChannel;
import app.rss.model.RssFeedItem;
import app.rss.model.RssFeedSource;
import app.rss.model.RssImage;
import app.rss.model.RssNameValue;
import app.rss.model.RssSubscription;
import app.rss.model.RssTextInput;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DatedNode
  extends BaseNode
  implements RssChannel
{
  private final List items = new ArrayList();
  // the link infos; getCategories returns them
  private final List linkInfos = new ArrayList();
  private final Set nameValues = new HashSet();
  private Options feed;
  private String title;
  private URI link;
  private String description;
  private RssImage image;
  private String copyright;
  private RssSubscription subscription;
  private Date pubDate;
  private Date lastBuildDate;
  private Date updated;
  private RssTextInput textInput;
  private String language;
  private URI icon;
  /**
   * Starts at the inherited NO_VALUE, so getTtl returns that until setTtl runs.
   */
  private int ttl = NO_VALUE;
  private ItemState cloud;
  /**
   * Starts false; only setOpen changes it.
   */
  private boolean open;

  DatedNode(Long id, Options feed, Date updated)
  {
    super(id);
    this.feed = feed;
    this.updated = updated;
  }

  @Override
  public void accept(Object feed)
  {
    // Unchecked cast: an argument that is not Options throws ClassCastException, while null is
    // accepted and makes getFeedType throw later.
    this.feed = (Options)feed;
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
  public void setImage(RssImage image)
  {
    this.image = image;
  }

  @Override
  public void setCopyright(String copyright)
  {
    this.copyright = copyright;
  }

  @Override
  public void setSubscription(RssSubscription subscription)
  {
    this.subscription = subscription;
  }

  @Override
  public void setPubDate(Date date)
  {
    this.pubDate = date;
  }

  @Override
  public void setLastBuildDate(Date date)
  {
    this.lastBuildDate = date;
  }

  @Override
  public void setUpdated(Date date)
  {
    this.updated = date;
  }

  @Override
  public void setTextInput(RssTextInput textInput)
  {
    this.textInput = textInput;
  }

  @Override
  public void setLanguage(String language)
  {
    this.language = language;
  }

  @Override
  public void setLinkInfo(RssFeedItem linkInfo)
  {
    // Appends rather than replaces, so two calls leave two link infos in getCategories.
    addLinkInfo(linkInfo);
  }

  @Override
  public void addSummaryInfo(RssFeedSource summaryInfo)
  {
    // Appends in call order and keeps duplicates; getItems returns this same list.
    items.add(summaryInfo);
  }

  @Override
  public void setIcon(URI icon)
  {
    this.icon = icon;
  }

  @Override
  public List getItems()
  {
    return items;
  }

  @Override
  public List getCategories()
  {
    return linkInfos;
  }

  @Override
  public RssImage getImage()
  {
    return image;
  }

  @Override
  public String getLanguage()
  {
    return language;
  }

  @Override
  public String getGenerator()
  {
    // Always null; the feed's own generator is not consulted.
    return null;
  }

  @Override
  public RssSubscription getSubscription()
  {
    return subscription;
  }

  @Override
  public URI getLink()
  {
    return link;
  }

  @Override
  public Date getPubDate()
  {
    return pubDate;
  }

  @Override
  public Date getLastBuildDate()
  {
    return lastBuildDate;
  }

  @Override
  public RssTextInput getTextInput()
  {
    return textInput;
  }

  @Override
  public String getDescription()
  {
    return description;
  }

  @Override
  public String getTitle()
  {
    return title;
  }

  @Override
  public Date getUpdated()
  {
    return updated;
  }

  @Override
  public URI getIcon()
  {
    return icon;
  }

  @Override
  public void setTtl(int ttl)
  {
    this.ttl = ttl;
  }

  @Override
  public int getTtl()
  {
    return ttl;
  }

  @Override
  public void setCloud(ItemState cloud)
  {
    this.cloud = cloud;
  }

  @Override
  public ItemState getCloud()
  {
    return cloud;
  }

  @Override
  public boolean isOpen()
  {
    return open;
  }

  @Override
  public void setOpen(boolean open)
  {
    this.open = open;
  }

  @Override
  public Set getTags()
  {
    return nameValues;
  }

  @Override
  public boolean hasNameValue(RssNameValue value)
  {
    return nameValues.contains(value);
  }

  @Override
  public boolean addNameValue(RssNameValue value)
  {
    // Returns false when an equal value is already held; NamedLeaf keeps Object's equals, so for
    // it only the same instance counts as a duplicate.
    return nameValues.add(value);
  }

  @Override
  public boolean isHidden()
  {
    return false;
  }

  @Override
  public boolean isSameChannel(RssChannel compareTo)
  {
    // Identity only: two nodes with equal fields are still different channels.
    return this == compareTo;
  }

  @Override
  public void addLinkInfo(RssFeedItem linkInfo)
  {
    linkInfos.add(linkInfo);
  }

  @Override
  public long getLastModifiedMillis()
  {
    // A null updated date yields 0 instead of throwing; otherwise the date's milliseconds since
    // the epoch.
    return updated == null ? 0 : updated.getTime();
  }

  @Override
  public String getEncoding()
  {
    return null;
  }

  @Override
  public String getFeedType()
  {
    // Delegates to the feed, so a null feed from the constructor or accept throws
    // NullPointerException here.
    return feed.getFeedType();
  }

  @Override
  public boolean isValid()
  {
    return true;
  }
}
