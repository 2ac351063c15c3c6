/*
 * Callback that takes one untyped item.
 */
package app.rss.model;

public interface RssConsumer {
	public void accept(Object item);
}
