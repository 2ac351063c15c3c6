package app.store.index;

import app.rss.model.RssFeedSettings;
import java.net.URI;

class OpenNode
  extends BaseNode
  implements RssFeedSettings
{
  private URI feedUrl;
  private String feedTitle;
  private URI siteUrl;
  private int maxItems = NO_VALUE;
  private int ttl = NO_VALUE;
  private String copyright;

  OpenNode()
  {
    super(null);
  }

  @Override
  public void setFeedUrl(URI url)
  {
    this.feedUrl = url;
  }

  @Override
  public void setFeedTitle(String title)
  {
    this.feedTitle = title;
  }

  @Override
  public void setSiteUrl(URI url)
  {
    this.siteUrl = url;
  }

  @Override
  public void setMaxItems(int max)
  {
    this.maxItems = max;
  }

  @Override
  public void setTtl(int minutes)
  {
    // The value is stored and returned as given, without any conversion.
    this.ttl = minutes;
  }

  @Override
  public void setCopyright(String copyright)
  {
    this.copyright = copyright;
  }

  @Override
  public String getCopyright()
  {
    return copyright;
  }

  @Override
  public int getMaxItems()
  {
    return maxItems;
  }

  @Override
  public URI getFeedUrl()
  {
    return feedUrl;
  }

  @Override
  public String getFeedTitle()
  {
    return feedTitle;
  }

  @Override
  public URI getSiteUrl()
  {
    return siteUrl;
  }

  @Override
  public int getTtl()
  {
    return ttl;
  }
}
