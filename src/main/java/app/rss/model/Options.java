/*
 * Describes a feed's top-level settings and, by extending extensible data, lets foreign properties
 * be attached. UriNode implements it: visit collects child objects, the setters store single
 * values, and skip hours and days accumulate as ints.
 */
package app.rss.model;

import java.net.URI;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public interface Options extends RssExtensibleData {
	/**
	 * Day names, Monday first; Arrays.asList gives a fixed-size list, so add and remove throw
	 * while set still works.
	 */
	public static final List DAYS = Arrays.asList("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday");
	public void visit(RssObject child);
	public void setFeedType(String feedType);
	public String getFeedType();
	public void setTitle(String title);
	public void setLink(URI link);
	public void setDescription(String description);
	public void setPublishedDate(Date date);
	public void setLanguage(String language);
	public String getLanguage();
	public void setCopyright(String copyright);
	public void setWebMaster(String webMaster);
	public void setLastBuildDate(Date date);
	public void setGenerator(String generator);
	public void setDocs(URI docs);
	public void setRating(String rating);
	public void setTtl(int ttl);
	public void addSkipHour(int hour);
	public void addSkipDay(int day);
}
