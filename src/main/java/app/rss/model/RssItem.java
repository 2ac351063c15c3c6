/*
 * Full feed entry contract: publication state codes, categories, enclosures, contributors and a
 * permalink, plus operations that compare one entry with another and merge in details, categories
 * or a whole item from a source.
 */
package app.rss.model;

import java.net.URI;
import java.util.List;

public interface RssItem extends RssItemBase {
	public static final int STATE_NEW = 0;
	public static final int STATE_UPDATED = 1;
	public static final int STATE_DELETED = 2;
	public static final int STATE_DRAFT = 3;
	public boolean isPublished();
	public boolean matchesItem(RssItemBase matches);
	public List getCategories();
	public boolean isNewerThan(RssItemBase item);
	/**
	 * The merge operations all take the data to merge, the source item and a boxed Boolean flag.
	 */
	public void mergeDetails(RssItemDetails details, RssItemBase source, Boolean merge);
	public void mergeCategories(List list, RssItemBase item, Boolean merge);
	public void refresh();
	public List getEnclosures();
	public void mergeItem(RssItem item, RssItemBase source, Boolean merge);
	public List getContributors();
	@Override
	public String getId();
	public void setAuthorName(String name);
	public void setPermalink(URI link);
	public URI getPermalink();
}
