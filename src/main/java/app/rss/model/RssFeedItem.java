/*
 * A channel item that carries a label, a link URI and an int kind from the TYPE_* codes, and that
 * can return its owning RssChannel.
 */
package app.rss.model;

import java.net.URI;

public interface RssFeedItem extends RssExtensibleData, RssConsumer {
	public static final int TYPE_TEXT = 0;
	public static final int TYPE_IMAGE = 1;
	public static final int TYPE_LINK = 2;
	public void setLinkUri(URI uri);
	public void setLabel(String label);
	public void setKind(int kind);
	public int getKind();
	public String getLabel();
	public URI getLinkUri();
	public RssChannel getChannel();
}
