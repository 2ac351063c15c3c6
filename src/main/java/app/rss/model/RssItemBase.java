/*
 * Common base for entries and their parts: an id plus a link to the owning RssItem, with accept
 * bound to setEntry.
 */
package app.rss.model;

public interface RssItemBase extends RssExtensibleData, RssConsumer {
	public String getId();
	public RssItem getEntry();
	public void setEntry(RssItem entry);
	@Override
	public default void accept(Object entry) {
		this.setEntry((RssItem) entry);
	}
}
