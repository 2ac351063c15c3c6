package app.core.model.feed.util;

import java.net.URI;
import java.net.URISyntaxException;

public final class UriUtil {
	private UriUtil() {
	}

	/**
	 * @return the URI, null when the text is not one
	 */
	public static URI parse(String text) {
		try {
			// Blanks are trimmed first; a relative reference such as "a/b" still parses.
			return new URI(text.trim());
		} catch (URISyntaxException e) {
			return null;
		}
	}
}
