/*
 * Holds a subscription subject and a nullable Boolean; isEnabled maps null and false alike to
 * false, so only an explicit true enables.
 */
package app.store.index;

import app.rss.model.RssSubscription;

class FlaggedNode
  extends BaseNode
  implements RssSubscription
{
  private final String subject;
  private final Boolean enabled;

  FlaggedNode(String subject, Boolean enabled)
  {
    super(null);
    this.subject = subject;
    this.enabled = enabled;
  }

  @Override
  public boolean isEnabled()
  {
    return Boolean.TRUE.equals(enabled);
  }

  @Override
  public String getSubject()
  {
    return subject;
  }
}
