/*
 * Holds the localized UI strings for the RSS package through Eclipse NLS: the static initializer
 * binds each public static String field to the bundle named by BUNDLE_NAME, so the fields are
 * filled once, when the class loads.
 */
package app.rss;

import org.eclipse.osgi.util.NLS;

public class RssMessages extends NLS {
	private static final String BUNDLE_NAME = RssMessages.class.getPackage().getName() + RssMessages.decode("");
	public static String RssPromotionalDialog_doNotShowAgainBtn_text;
	static {NLS.initializeMessages(BUNDLE_NAME, RssMessages.class);	}
	private RssMessages() {}
	// Reverses the XOR masking applied to the string constants.
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		int pos = 0;
		while (pos < chars.length) {
			int mask;
			switch (pos % 7) {
			case 0:
				mask = 98;
				break;
			case 1:
				mask = 125;
				break;
			case 2:
				mask = 66;
				break;
			case 3:
				mask = 31;
				break;
			case 4:
				mask = 32;
				break;
			case 5:
				mask = 64;
				break;
			default:
				mask = 19;
				break;
			}
			// The key for each char is 22 XOR a per-position value, and that value repeats every 7
			// characters.
			chars[pos] = (char) (chars[pos] ^ (22 ^ mask));
			pos++;
		}
		return new String(chars).intern();
	}
}
