/*
 * Skip schedule settings stored as strings for day, hour and minute, plus a link URI; SKIP_DAY_*
 * codes 0 to 3.
 */
package app.rss.model;

import java.net.URI;

public interface RssSkipInfo extends RssObject {
	public static final int SKIP_DAY_0 = 0;
	public static final int SKIP_DAY_1 = 1;
	public static final int SKIP_DAY_2 = 2;
	public static final int SKIP_DAY_3 = 3;
	public void setSkipDay(String text);
	public void setSkipHour(String text);
	public void setSkipMinute(String text);
	public void setSkipLink(URI link);
	public String getSkipHour();
	public URI getSkipLink();
	public String getSkipDay();
	public String getSkipMinute();
}
