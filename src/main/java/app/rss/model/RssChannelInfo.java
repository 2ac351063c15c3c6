/*
 * Contract for channel-level metadata: author, category, generator, language and an int sort
 * order, with the SORT_* codes 0 to 4 declared for that order.
 */
package app.rss.model;

public interface RssChannelInfo extends RssObject {
	public static final int SORT_NONE = 0;
	public static final int SORT_DATE = 1;
	public static final int SORT_TITLE = 2;
	public static final int SORT_AUTHOR = 3;
	public static final int SORT_LINK = 4;
	public void setAuthor(String name);
	public void setSortOrder(int order);
	public void setCategory(String category);
	public void setGenerator(String name);
	public void setLanguage(String language);
	public String getAuthor();
	public String getCategory();
	public int getSortOrder();
	public String getGenerator();
	public String getLanguage();
}
