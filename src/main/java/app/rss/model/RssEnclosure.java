/*
 * Read access to a linked resource, plus a string attribute setter.
 */
package app.rss.model;

import java.net.URI;

public interface RssEnclosure extends RssObject {
	URI getLink();
	String getDescription();
	String getTitle();
	void setAttribute(String name, String value);
}
