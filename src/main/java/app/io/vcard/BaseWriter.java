package app.io.vcard;

import app.rss.model.Options;
import app.rss.model.RssExtensibleData;
import app.rss.model.RssObject;

import java.util.Objects;

import org.b.m;
import org.b.q;
import org.b.y;

/**
 * Reads a document into a feed; attributes and elements outside the document's own vocabulary
 * (another namespace, or a prefixed name) are kept as properties of their target.
 */
public abstract class BaseWriter {
	private String namespace;
	private String rootName;

	public abstract void writeTo(y doc, Options options);

	protected void checkNamespace(String namespace) {
		this.namespace = namespace;
	}

	protected void checkRootName(String rootName) {
		this.rootName = rootName;
	}

	protected boolean acceptsMeta(m meta, RssObject target) {
		return keepForeign(meta.d().indexOf(':') >= 0, meta.d(), meta.i(), target);
	}

	protected boolean writeObjectCheck(q element, RssObject target) {
		boolean foreign = element.a().indexOf(':') >= 0 || !Objects.equals(namespace, element.b().b());
		return keepForeign(foreign, element.a(), element.i(), target);
	}

	protected void writeObject(q element, RssObject target) {
		for (Object entry : element.l()) {
			acceptsMeta((m) entry, target);
		}
	}

	protected String join(String name, String version) {
		return name + " " + version;
	}

	private boolean keepForeign(boolean foreign, String name, String value, RssObject target) {
		if (foreign && target instanceof RssExtensibleData) {
			((RssExtensibleData) target).putProperty(name, value);
		}
		return foreign;
	}
}
