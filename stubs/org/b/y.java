// Stand-in for the document type of an XML tree library that cannot be had here (only its
// obfuscated names are known); it hands on to the JDK's org.w3c.dom.
package org.b;

import org.w3c.dom.Document;

public class y {
	private final Document document;

	public y(Document document) {
		this.document = document;
	}

	/** The root element. */
	public q b() {
		return new q(document.getDocumentElement());
	}
}
