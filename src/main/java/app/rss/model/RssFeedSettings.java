package app.rss.model;

import java.net.URI;

public interface RssFeedSettings extends RssObject {
	public static final int FORMAT_RSS0 = 0;
	public static final int FORMAT_RSS1 = 1;
	public static final int FORMAT_RSS2 = 2;
	public static final int FORMAT_ATOM = 3;
	public static final int FORMAT_OPML = 4;
	public static final int FORMAT_UNKNOWN = 5;
	public void setFeedUrl(URI url);
	public void setFeedTitle(String title);
	public void setSiteUrl(URI url);
	public void setMaxItems(int max);
	public void setTtl(int minutes);
	public void setCopyright(String copyright);
	public String getCopyright();
	public int getMaxItems();
	public URI getFeedUrl();
	public String getFeedTitle();
	public URI getSiteUrl();
	public int getTtl();
}
