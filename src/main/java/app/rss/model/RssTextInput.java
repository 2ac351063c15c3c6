/*
 * A named text input with a link URI; INPUT_NONE is 0 and INPUT_ACTIVE is 1.
 */
package app.rss.model;

import java.net.URI;

public interface RssTextInput extends RssObject {
	public static final int INPUT_NONE = 0;
	public static final int INPUT_ACTIVE = 1;
	public void setInputName(String name);
	public void setInputLink(URI link);
	public String getInputName();
	public URI getInputLink();
}
