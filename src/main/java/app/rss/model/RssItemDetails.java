/*
 * Per-entry revision data: a revision number, published and updated dates and a details string.
 * ACTION_* codes run from 0 to 3.
 */
package app.rss.model;

import java.util.Date;

public interface RssItemDetails extends RssItemBase {
	public static final int ACTION_ADD = 0;
	public static final int ACTION_EDIT = 1;
	public static final int ACTION_REMOVE = 2;
	public static final int ACTION_NONE = 3;
	public int getRevision();
	public void setRevision(int revision);
	public Date getPublishedDate();
	public void setPublishedDate(Date publishedDate);
	public Date getUpdatedDate();
	public void setUpdatedDate(Date updatedDate);
	@Override
	public String getId();
	public void setDetails(String details);
	@Override
	public RssItem getEntry();
	@Override
	public void setEntry(RssItem entry);
	@Override
	public default void accept(Object entry) {
		this.setEntry((RssItem) entry);
	}
}
