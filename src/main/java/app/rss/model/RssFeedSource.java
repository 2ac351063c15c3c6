/*
 * Extensible data with a title and a summary; MODE_READ and MODE_WRITE are declared as 0 and 1.
 */
package app.rss.model;

public interface RssFeedSource extends RssExtensibleData {
	public static final int MODE_READ = 0;
	public static final int MODE_WRITE = 1;
	public void setSummary(String summary);
	public void setTitle(String title);
	public String getSummary();
	public String getTitle();
}
