/*
 * Holds one untyped value alongside a text form.
 */
package app.rss.model;

public interface RssValueHolder extends RssObject {
	String getText();
	void setValue(Object value);
	Object getValue();
}
