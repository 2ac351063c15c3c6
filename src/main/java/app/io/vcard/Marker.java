package app.io.vcard;

/**
 * The marker of the read in progress; none is set, so it is null.
 */
public final class Marker {
	/**
	 * Private, with no setter, so only this class could change it.
	 */
	private static String current;

	private Marker() {
	}

	public static String current() {
		return Marker.current;
	}
}
