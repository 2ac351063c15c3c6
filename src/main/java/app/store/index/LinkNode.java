/*
 * Holds one link info: its URI, label and an int kind starting at the inherited NO_VALUE, plus a
 * reference to the owning channel that the constructor sets and accept replaces. EnclosureUtil
 * finds link infos in a channel by comparing getLinkUri with equals.
 */
package app.store.index;

import app.rss.model.RssChannel;
import app.rss.model.RssFeedItem;
import java.net.URI;

class LinkNode
  extends BaseNode
  implements RssFeedItem
{
  private RssChannel channel;
  private URI linkUri;
  private String label;
  private int kind = NO_VALUE;

  LinkNode(Long id, RssChannel channel)
  {
    super(id);
    this.channel = channel;
  }

  @Override
  public void accept(Object channel)
  {
    // Unchecked cast: a non-channel argument throws ClassCastException, while null is stored.
    this.channel = (RssChannel)channel;
  }

  @Override
  public void setLinkUri(URI uri)
  {
    this.linkUri = uri;
  }

  @Override
  public void setLabel(String label)
  {
    this.label = label;
  }

  @Override
  public void setKind(int kind)
  {
    this.kind = kind;
  }

  @Override
  public int getKind()
  {
    return kind;
  }

  @Override
  public String getLabel()
  {
    return label;
  }

  @Override
  public URI getLinkUri()
  {
    return linkUri;
  }

  @Override
  public RssChannel getChannel()
  {
    return channel;
  }
}
