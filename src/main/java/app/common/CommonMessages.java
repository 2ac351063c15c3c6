/*
 * Fills its public static String fields from the app.common.messages bundle when the class
 * initializes; the private constructor blocks instances.
 */
package app.common;

import org.eclipse.osgi.util.NLS;

public class CommonMessages extends NLS {
	private static final String BUNDLE_NAME = "app.common.messages";
	public static String VersionPromotionalDialog_buttonText;
	static {NLS.initializeMessages(BUNDLE_NAME, CommonMessages.class);	}
	private CommonMessages() {}
}
