// Stand-in for the element type of an XML tree library that cannot be had here (only its
// obfuscated names are known); it hands on to the JDK's org.w3c.dom.
package org.b;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class q {
	private final Element element;

	q(Element element) {
		this.element = element;
	}

	/** The element's name. */
	public String a() {
		return element.getTagName();
	}

	/** The element's namespace. */
	public n b() {
		return new n(element.getNamespaceURI());
	}

	/** The element's text. */
	public String i() {
		return element.getTextContent();
	}

	/** The element's text, trimmed. */
	public String k() {
		return i().trim();
	}

	/** The child elements of that name. */
	public List k(String name) {
		List children = new ArrayList();
		for (Object child : m()) {
			if (((q) child).a().equals(name)) {
				children.add(child);
			}
		}
		return children;
	}

	/** The element's attributes. */
	public List l() {
		List attributes = new ArrayList();
		NamedNodeMap map = element.getAttributes();
		for (int index = 0; index < map.getLength(); index++) {
			attributes.add(new m(map.item(index)));
		}
		return attributes;
	}

	/** The child elements. */
	public List m() {
		List children = new ArrayList();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				children.add(new q((Element) child));
			}
		}
		return children;
	}
}
