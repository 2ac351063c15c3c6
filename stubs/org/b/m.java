// Stand-in for the attribute type of an XML tree library that cannot be had here (only its
// obfuscated names are known); it hands on to the JDK's org.w3c.dom.
package org.b;

import org.w3c.dom.Node;

public class m {
	private final Node attribute;

	m(Node attribute) {
		this.attribute = attribute;
	}

	/** The attribute's name. */
	public String d() {
		return attribute.getNodeName();
	}

	/** The attribute's value. */
	public String i() {
		return attribute.getNodeValue();
	}
}
