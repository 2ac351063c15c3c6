/*
 * Holds one tag as two plain strings, summary and title, the pair FeatureChecker reads as category
 * and value; the id becomes BaseNode's timestamp.
 */
package app.store.index;

import app.rss.model.RssFeedSource;

class BareNode
  extends BaseNode
  implements RssFeedSource
{
  private String summary;
  private String title;

  BareNode(Long id)
  {
    super(id);
  }

  @Override
  public void setSummary(String summary)
  {
    this.summary = summary;
  }

  @Override
  public void setTitle(String title)
  {
    this.title = title;
  }

  @Override
  public String getSummary()
  {
    return summary;
  }

  @Override
  public String getTitle()
  {
    return title;
  }
}
