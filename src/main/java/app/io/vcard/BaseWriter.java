/*
 * Subclasses implement writeTo and should call checkNamespace first, because writeObjectCheck
 * compares each element's namespace URI with the stored value, which otherwise stays null. An
 * attribute counts as foreign only when its qualified name holds a colon; an element also counts
 * as foreign when its namespace differs. Both checks end in keepForeign, which returns the foreign
 * flag so the caller knows whether the item was already handled.
 */
package app.io.vcard;

import app.rss.model.Options;
import app.rss.model.RssExtensibleData;
import app.rss.model.RssObject;

import java.util.Objects;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;

/**
 * Reads a document into a feed; attributes and elements outside the document's own vocabulary
 * (another namespace, or a prefixed name) are kept as properties of their target.
 */
public abstract class BaseWriter {
	private String namespace;
	private String rootName;

	public abstract void writeTo(Document doc, Options options);

	protected void checkNamespace(String namespace) {
		this.namespace = namespace;
	}

	protected void checkRootName(String rootName) {
		this.rootName = rootName;
	}

	protected boolean acceptsMeta(Attribute meta, RssObject target) {
		return keepForeign(meta.getQualifiedName().indexOf(':') >= 0, meta.getQualifiedName(), meta.getValue(), target);
	}

	protected boolean writeObjectCheck(Element element, RssObject target) {
		boolean foreign = element.getQualifiedName().indexOf(':') >= 0 || !Objects.equals(namespace, element.getNamespace().getURI());
		return keepForeign(foreign, element.getQualifiedName(), element.getText(), target);
	}

	/**
	 * Passes every attribute through acceptsMeta and ignores the results; the element's own text
	 * and children are not visited here.
	 */
	protected void writeObject(Element element, RssObject target) {
		for (Object entry : element.getAttributes()) {
			acceptsMeta((Attribute) entry, target);
		}
	}

	/**
	 * Example: join("lt", "2.0") gives "lt 2.0", the shape of a version tag's title.
	 */
	protected String join(String name, String version) {
		return name + " " + version;
	}

	/**
	 * Targets that are not extensible data drop a foreign value, but the method still returns true
	 * for it.
	 */
	private boolean keepForeign(boolean foreign, String name, String value, RssObject target) {
		if (foreign && target instanceof RssExtensibleData) {
			((RssExtensibleData) target).putProperty(name, value);
		}
		return foreign;
	}
}
