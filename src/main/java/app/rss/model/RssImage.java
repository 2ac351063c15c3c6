/*
 * An image with a caption, the image URL and a separate link URL, plus the extensible property
 * data; SIZE_* codes 0 to 2.
 */
package app.rss.model;

import java.net.URI;

public interface RssImage extends RssExtensibleData {
	public static final int SIZE_SMALL = 0;
	public static final int SIZE_MEDIUM = 1;
	public static final int SIZE_LARGE = 2;
	public void setCaption(String caption);
	public void setImageUrl(URI url);
	public void setLinkUrl(URI linkUrl);
	public String getCaption();
	public URI getImageUrl();
	public URI getLinkUrl();
}
