package app.core.model.feed.util;

public final class TextUtil {
	private TextUtil() {
	}

	public static boolean isNotEmpty(String text) {
		return text != null && text.length() > 0;
	}

	/**
	 * @return the number, -1 when the text is not one
	 */
	public static int parseInt(String text) {
		try {
			// Blanks are trimmed first; the text "-1" also gives -1.
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
