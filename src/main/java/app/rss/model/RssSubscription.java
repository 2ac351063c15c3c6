/*
 * A subscription exposes an enabled flag and a subject string.
 */
package app.rss.model;

public interface RssSubscription extends RssObject {
	public static final int FLAG_OFF = 0;
	public static final int FLAG_ON = 1;
	public boolean isEnabled();
	public String getSubject();
}
