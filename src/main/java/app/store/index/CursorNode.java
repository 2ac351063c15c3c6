/*
 * Keeps a feed's skip day, hour and minute as raw text plus a skip link, with no parsing or range
 * checks; each getter returns exactly what was set, null before that. Built without an id, so its
 * BaseNode timestamp starts null.
 */
package app.store.index;

import app.rss.model.RssSkipInfo;
import java.net.URI;

class CursorNode
  extends BaseNode
  implements RssSkipInfo
{
  private String skipDay;
  private String skipHour;
  private String skipMinute;
  private URI skipLink;

  CursorNode()
  {
    super(null);
  }

  @Override
  public void setSkipDay(String text)
  {
    this.skipDay = text;
  }

  @Override
  public void setSkipHour(String text)
  {
    this.skipHour = text;
  }

  @Override
  public void setSkipMinute(String text)
  {
    this.skipMinute = text;
  }

  @Override
  public void setSkipLink(URI link)
  {
    this.skipLink = link;
  }

  @Override
  public String getSkipHour()
  {
    return skipHour;
  }

  @Override
  public URI getSkipLink()
  {
    return skipLink;
  }

  @Override
  public String getSkipDay()
  {
    return skipDay;
  }

  @Override
  public String getSkipMinute()
  {
    return skipMinute;
  }
}
