package app.core.model.feed.util;

import app.rss.model.RssChannel;
import app.rss.model.RssFeedItem;

import java.net.URI;

public final class EnclosureUtil {
	private EnclosureUtil() {
	}

	/**
	 * @return whether the channel already holds a link info with that URI
	 */
	public static boolean contains(RssChannel channel, URI uri) {
		// Every entry is cast to RssFeedItem; a null link URI never matches.
		for (Object linkInfo : channel.getCategories()) {
			if (uri.equals(((RssFeedItem) linkInfo).getLinkUri())) {
				return true;
			}
		}
		return false;
	}
}
