// Stand-in for the namespace type of an XML tree library that cannot be had here (only its
// obfuscated names are known).
package org.b;

public class n {
	private final String uri;

	n(String uri) {
		this.uri = uri;
	}

	/** The namespace URI. */
	public String b() {
		return uri;
	}
}
