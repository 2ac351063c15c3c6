/*
 * Reads a parsed JDOM document into an Options model and into child objects that the
 * RssModelFactory creates and links to it. writeTo checks the root's namespace and name, sets a
 * default feed type and hands the root to writeChildren. writeChildren picks one child element for
 * writeProperty, which sends each of that element's children, by lower-cased name, either to a
 * setter on Options or to a helper that builds an item, image, text input or other linked object.
 * Element and attribute names are compared with strings taken from decodeString. A writer keeps
 * its item counter across calls, so item dates keep falling for as long as one instance is reused.
 */
package app.io.vcard;

import app.store.index.Handle;
import app.rss.model.Options;
import app.rss.model.RssChannel;
import app.rss.model.RssChannelInfo;
import app.rss.model.RssExtensibleData;
import app.rss.model.RssFeedItem;
import app.rss.model.RssFeedSettings;
import app.rss.model.RssFeedSource;
import app.rss.model.RssImage;
import app.rss.model.RssModelFactory;
import app.rss.model.RssObject;
import app.rss.model.RssSkipInfo;
import app.rss.model.RssTextInput;
import app.core.model.feed.util.DateUtil;
import app.core.model.feed.util.EnclosureUtil;
import app.core.model.feed.util.TextUtil;
import app.core.model.feed.util.UriUtil;

import java.net.URI;
import java.util.Date;
import java.util.List;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;

public class VCardWriter extends BaseWriter {
	// Used to give every read item a distinct, slightly earlier date.
	private int itemIndex;
	/**
	 * Creates every linked object; each new object is handed its parent (Options or an item), so
	 * objects are never stored in fields here.
	 */
	private RssModelFactory factory;
	/**
	 * Filled once by the static block, one entry per slot that decodeString computes; entries are
	 * still encoded.
	 */
	private static final String[] ENCODED_STRINGS;
	/**
	 * Decoded values, filled lazily by decodeString; same 50 slots as ENCODED_STRINGS.
	 */
	private static final String[] STRING_CACHE;

	// Builds the encoded string table from two packed blobs.
	static {
		String[] strings = new String[50];
		int count = 0;
		String blob = "";
		int blobLength = "".length();
		// Length of the first part; each later part's length is read from the char just before it.
		char partLength = '\t';
		int position = -1;
		int key = 123;
		boolean lastBlob = false;
		// The mask in use cycles with the char's index modulo 7 and is combined with the blob's
		// key.
		int[] masks = {73, 122, 53, 97, 9, 49, 7};
		while (true) {
			position++;
			char[] chars = blob.substring(position, position + partLength).toCharArray();
			int index = 0;
			do {
				chars[index] = (char) (chars[index] ^ (key ^ masks[index % 7]));
				index++;
			} while (index < chars.length);
			strings[count++] = new String(chars).intern();
			// Moves past the part; if the blob has more, the char there is the next length, and
			// the position++ at the loop head skips it.
			if ((position += partLength) < blobLength) {
				partLength = blob.charAt(position);
				continue;
			}
			// The loop ends only after the second blob has been consumed.
			if (lastBlob) {
				break;
			}
			// Switches to the second blob, which has its own key and a first part length of 8.
			blob = "";
			blobLength = "".length();
			partLength = '\b';
			position = -1;
			key = 121;
			lastBlob = true;
		}
		ENCODED_STRINGS = strings;
		STRING_CACHE = new String[50];
	}
	
	public VCardWriter(RssModelFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public void writeTo(Document doc, Options options) {
		Element root = doc.getRootElement();
		String marker = Marker.current();
		checkNamespace(root.getNamespace().getURI());
		checkRootName(root.getName());
		options.setFeedType(decodeString(25337, 30676));
		writeChildren(root, options);
		// Handle.release runs only when no marker was current on entry.
		if (marker == null) {
			Handle.release(new Handle[2]);
		}
	}

	private void writeChildren(Element root, Options options) {
		Marker.current();
		// Attributes that acceptsMeta takes are skipped; of the rest, only one name replaces the
		// feed type with a decoded prefix joined to the attribute's value.
		for (Object entry : root.getAttributes()) {
			Attribute value = (Attribute) entry;
			String key = value.getName();
			if (acceptsMeta(value, options)) {
				continue;
			}
			if (decodeString(25329, -7985).equals(key)) {
				options.setFeedType(join(decodeString(25302, 31806), value.getValue()));
			}
		}
		
		for (Object entry : root.getChildren()) {
			Element value = (Element) entry;
			String key = value.getName().toLowerCase();
			// Options is cast to RssObject here and throughout, so the Options passed in must also
			// be an RssObject or a ClassCastException follows.
			if (writeObjectCheck(value, (RssObject) options)) {
				continue;
			}
			if (decodeString(25293, 21674).equals(key)) {
				writeProperty(value, options);
			}
		}
	}
	
	/**
	 * Children are handled in document order, so an item reads only the language set by an earlier
	 * sibling. Most setter branches then call writeObject on the same element so its extra content
	 * is attached to the object just changed.
	 */
	private void writeProperty(Element root, Options options) {
		Marker.current();
		for (Object entry : root.getAttributes()) {
			acceptsMeta((Attribute) entry, options);
		}
		
		for (Object entry : root.getChildren()) {
			Element value = (Element) entry;
			String key = value.getName().toLowerCase();
			if (writeObjectCheck(value, (RssObject) options)) {
				continue;
			}
			if (decodeString(25294, -16930).equals(key)) {
				readItem(value, options);
			} else if (decodeString(25343, -10388).equals(key)) {
				options.setTitle(value.getText());
				writeObject(value, (RssObject) options);
			} else if (decodeString(25339, -26982).equals(key)) {
				URI uri = UriUtil.parse(value.getText());
				// The link is stored only when it parses and its string form is not empty; the
				// docs branch below checks only for a parse result.
				if (uri != null && TextUtil.isNotEmpty(uri.toString())) {
					options.setLink(uri);
				}
				writeObject(value, (RssObject) options);
			} else if (decodeString(25311, -2028).equals(key)) {
				options.setDescription(value.getText());
				writeObject(value, (RssObject) options);
			} else if (decodeString(25295, 32433).equals(key)) {
				options.setPublishedDate(DateUtil.parse(value.getText()));
				writeObject(value, (RssObject) options);
			} else if (decodeString(25287, 934).equals(key)) {
				readImage(value, options);
			} else if (decodeString(25298, 12947).equals(key)) {
				options.setLanguage(value.getText());
				writeObject(value, (RssObject) options);
			} else if (decodeString(25342, 24984).equals(key)) {
				options.setCopyright(value.getText());
				writeObject(value, (RssObject) options);
			} else if (decodeString(25341, -29590).equals(key)) {
				options.setWebMaster(value.getText());
				writeObject(value, (RssObject) options);
			} else if (decodeString(25289, 13827).equals(key)) {
				// The (Long) cast picks the factory overload; the image is linked to options by
				// the factory and only its caption is set.
				RssImage image = factory.newFeedImage((Long) null, (RssObject) options);
				image.setCaption(value.getText());
				writeObject(value, (RssObject) image);
			} else if (decodeString(25303, -914).equals(key)) {
				options.setLastBuildDate(DateUtil.parse(value.getText()));
				writeObject(value, (RssObject) options);
			} else if (decodeString(25310, -12590).equals(key)) {
				writeSummary(value, (RssExtensibleData) options);
			} else if (decodeString(25290, -18038).equals(key)) {
				options.setGenerator(value.getText());
				writeObject(value, (RssObject) options);
			} else if (decodeString(25335, -12807).equals(key)) {
				URI uri = UriUtil.parse(value.getText());
				if (uri != null) {
					options.setDocs(uri);
				}
				writeObject(value, (RssObject) options);
			} else if (decodeString(25283, -20629).equals(key)) {
				options.setRating(value.getText());
				writeObject(value, (RssObject) options);
			} else if (decodeString(25286, -22340).equals(key)) {
				// A negative result from TextUtil.parseInt is not stored, so ttl keeps its earlier
				// value.
				int ttl = TextUtil.parseInt(value.getTextTrim());
				if (ttl >= 0) {
					options.setTtl(ttl);
				}
				writeObject(value, (RssObject) options);
			} else if (decodeString(25288, -24052).equals(key)) {
				writeObject(value, (RssObject) options);
				for (Object hourEntry : value.getChildren(decodeString(25304, -12509))) {
					Element hourElement = (Element) hourEntry;
					writeObject(hourElement, (RssObject) options);
					int hour = TextUtil.parseInt(hourElement.getTextTrim());
					// Only hours 0..23 are taken over.
					if (hour >= 0 && hour < 24) {
						options.addSkipHour(hour);
					}
				}
			} else if (decodeString(25334, 3699).equals(key)) {
				writeObject(value, (RssObject) options);
				// A day's lower-cased text is looked up in Options.DAYS and its position is
				// stored; text not in the list is dropped.
				for (Object dayEntry : value.getChildren(decodeString(25333, -28547))) {
					Element dayElement = (Element) dayEntry;
					writeObject(dayElement, (RssObject) options);
					String dayName = dayElement.getText().toLowerCase();
					int index = Options.DAYS.indexOf(dayName);
					if (index >= 0) {
						options.addSkipDay(index);
					}
				}
			} else if (decodeString(25282, -3442).equals(key)) {
				readTextInput(value, options);
			} else if (decodeString(25305, 249).equals(key)) {
				readCloud(value, options);
			}
		}
	}

	/**
	 * Only attributes are read here; the element's children and text are not looked at. The port
	 * value goes to setSortOrder and is skipped when parseInt gives a negative number.
	 */
	private void readCloud(Element root, Options options) {
		Marker.current();
		RssChannelInfo cloud = factory.newContent(options);
		for (Object entry : root.getAttributes()) {
			Attribute value = (Attribute) entry;
			String key = value.getName().toLowerCase();
			if (acceptsMeta(value, cloud)) {
				continue;
			}
			if (decodeString(25340, 26770).equals(key)) {
				cloud.setAuthor(value.getValue());
			} else if (decodeString(25328, 30966).equals(key)) {
				cloud.setCategory(value.getValue());
			} else if (decodeString(25332, -12812).equals(key)) {
				int port = TextUtil.parseInt(value.getValue());
				if (port >= 0) {
					cloud.setSortOrder(port);
				}
			} else if (decodeString(25336, -26227).equals(key)) {
				cloud.setGenerator(value.getValue());
			} else if (decodeString(25301, 6259).equals(key)) {
				cloud.setLanguage(value.getValue());
			}
		}
	}

	/**
	 * The element's text becomes the title, and one attribute, if present, becomes the summary;
	 * metadata attributes are routed to the new object first.
	 */
	private void writeSummary(Element root, RssExtensibleData categorizable) {
		RssFeedSource category = factory.newSummary(null, categorizable);
		category.setTitle(root.getText());
		Marker.current();
		for (Object entry : root.getAttributes()) {
			Attribute value = (Attribute) entry;
			String key = value.getName().toLowerCase();
			if (acceptsMeta(value, category)) {
				continue;
			}
			if (decodeString(25297, -12363).equals(key)) {
				category.setSummary(value.getValue());
			}
		}
	}

	/**
	 * Several child names used here recur in readItem and readTextInput, and each method sends
	 * them to its own setters; width feeds setMaxItems and height feeds setTtl.
	 */
	private void readImage(Element root, Options options) {
		Marker.current();
		RssFeedSettings image = factory.newSettings(options);
		writeObject(root, image);
		for (Object entry : root.getChildren()) {
			Element value = (Element) entry;
			String key = value.getName().toLowerCase();
			if (writeObjectCheck(value, image)) {
				continue;
			}
			if (decodeString(25308, -31187).equals(key)) {
				URI uri = UriUtil.parse(value.getText());
				if (uri != null) {
					image.setFeedUrl(uri);
				}
				writeObject(value, image);
			} else if (decodeString(25322, 19696).equals(key)) {
				image.setFeedTitle(value.getText());
				writeObject(value, image);
			} else if (decodeString(25291, -20612).equals(key)) {
				URI uri = UriUtil.parse(value.getText());
				if (uri != null) {
					image.setSiteUrl(uri);
				}
				writeObject(value, image);
			} else if (decodeString(25285, 27496).equals(key)) {
				image.setCopyright(value.getText());
				writeObject(value, image);
			} else if (decodeString(25299, 18549).equals(key)) {
				int width = TextUtil.parseInt(value.getTextTrim());
				if (width >= 0) {
					image.setMaxItems(width);
				}
				writeObject(value, image);
			} else if (decodeString(25330, -18097).equals(key)) {
				int height = TextUtil.parseInt(value.getTextTrim());
				if (height >= 0) {
					image.setTtl(height);
				}
				writeObject(value, image);
			}
		}
	}

	private void readItem(Element root, Options options) {
		Marker.current();
		// Each item is dated itemIndex milliseconds before now, so three items read in the same
		// millisecond by a fresh writer get now, now-1 and now-2, keeping their order distinct.
		RssChannel item = factory.newChannel(null, options, new Date(System.currentTimeMillis() - itemIndex++));
		item.setLanguage(options.getLanguage());
		writeObject(root, (RssObject) item);
		for (Object entry : root.getChildren()) {
			Element value = (Element) entry;
			String key = value.getName().toLowerCase();
			if (writeObjectCheck(value, (RssObject) item)) {
				continue;
			}
			if (decodeString(25322, 19696).equals(key)) {
				item.setTitle(value.getText());
				writeObject(value, (RssObject) item);
			} else if (decodeString(25291, -20612).equals(key)) {
				// Empty link text is skipped before parsing, so an empty element leaves the item's
				// link unset.
				if (value.getText().length() > 0) {
					URI uri = UriUtil.parse(value.getText());
					if (uri != null) {
						item.setLink(uri);
					}
				}
				writeObject(value, (RssObject) item);
			} else if (decodeString(25285, 27496).equals(key)) {
				item.setDescription(value.getText());
				writeObject(value, (RssObject) item);
			} else if (decodeString(25296, 9260).equals(key)) {
				item.setPubDate(DateUtil.parse(value.getText()));
				writeObject(value, (RssObject) item);
			} else if (decodeString(25292, 15263).equals(key)) {
				RssImage image = factory.newFeedImage((Long) null, (RssObject) item);
				image.setCaption(value.getText());
				writeObject(value, (RssObject) image);
			} else if (decodeString(25323, -7149).equals(key)) {
				item.setCopyright(value.getText());
				writeObject(value, (RssObject) item);
			} else if (decodeString(25307, -15682).equals(key)) {
				readEnclosure(value, item);
			} else if (decodeString(25309, -12447).equals(key)) {
				writeSummary(value, (RssExtensibleData) item);
			} else if (decodeString(25306, 1332).equals(key)) {
				readGuid(value, item);
			} else if (decodeString(25280, -6045).equals(key)) {
				readSource(value, item);
			}
		}
	}

	/**
	 * Attributes are gathered first because the enclosure is created only after the URI is known.
	 * For a repeated attribute the last value wins, but a URI that fails to parse leaves an
	 * earlier one in place.
	 */
	private void readEnclosure(Element root, RssChannel item) {
		URI uri = null;
		String type = null;
		int length = -1;
		Marker.current();
		List list = root.getAttributes();
		for (Object entry : list) {
			Attribute value = (Attribute) entry;
			String key = value.getName().toLowerCase();
			if (decodeString(25308, -31187).equals(key)) {
				URI parsed = UriUtil.parse(value.getValue());
				if (parsed == null) {
					continue;
				}
				uri = parsed;
				continue;
			}
			if (decodeString(25284, 15908).equals(key)) {
				type = value.getValue();
				continue;
			}
			if (decodeString(25331, 26519).equals(key)) {
				length = TextUtil.parseInt(value.getValue());
			}
		}
		// Nothing is added without a URI or when the item already has it.
		if (uri == null || EnclosureUtil.contains(item, uri)) {
			return;
		}
		RssFeedItem enclosure = factory.newLinkInfo(null, item);
		enclosure.setLinkUri(uri);
		if (TextUtil.isNotEmpty(type)) {
			enclosure.setLabel(type);
		}
		// -1 marks an absent length; a parsed length of -1 is also treated as absent.
		if (length != -1) {
			enclosure.setKind(length);
		}
		// The same attribute list is walked again so that metadata attributes reach the enclosure
		// that now exists.
		for (Object entry : list) {
			acceptsMeta((Attribute) entry, enclosure);
		}
	}

	/**
	 * The element's text becomes the input name and one attribute, if it parses as a URI, becomes
	 * the input link.
	 */
	private void readSource(Element root, RssChannel item) {
		Marker.current();
		RssTextInput source = factory.newTextInput(item);
		source.setInputName(root.getText());
		writeObject(root, source);
		for (Object entry : root.getAttributes()) {
			Attribute value = (Attribute) entry;
			String key = value.getName().toLowerCase();
			if (acceptsMeta(value, source)) {
				continue;
			}
			if (decodeString(25338, -4405).equals(key)) {
				URI uri = UriUtil.parse(value.getValue());
				if (uri != null) {
					source.setInputLink(uri);
				}
			}
		}
	}

	private void readGuid(Element root, RssChannel item) {
		Marker.current();
		// Stays null when the attribute is missing, so the factory can tell absent from false;
		// Boolean.parseBoolean yields true only for "true" in any case, and the last such
		// attribute wins.
		Boolean permaLink = null;
		for (Object entry : root.getAttributes()) {
			Attribute value = (Attribute) entry;
			String key = value.getName().toLowerCase();
			if (decodeString(25281, -8458).equals(key)) {
				permaLink = Boolean.parseBoolean(value.getValue());
			}
		}
		factory.newSubscription(item, root.getText(), permaLink);
	}

	/**
	 * Four child names map onto the object's skip day, hour, minute and link setters; the link is
	 * set only when it parses.
	 */
	private void readTextInput(Element root, Options options) {
		Marker.current();
		RssSkipInfo textInput = factory.newCategoryInfo(options);
		writeObject(root, textInput);
		for (Object entry : root.getChildren()) {
			Element value = (Element) entry;
			String key = value.getName().toLowerCase();
			if (writeObjectCheck(value, textInput)) {
				continue;
			}
			if (decodeString(25322, 19696).equals(key)) {
				textInput.setSkipDay(value.getText());
				writeObject(value, textInput);
			} else if (decodeString(25285, 27496).equals(key)) {
				textInput.setSkipHour(value.getText());
				writeObject(value, textInput);
			} else if (decodeString(25300, 9204).equals(key)) {
				textInput.setSkipMinute(value.getText());
				writeObject(value, textInput);
			} else if (decodeString(25291, -20612).equals(key)) {
				URI uri = UriUtil.parse(value.getText());
				if (uri != null) {
					textInput.setSkipLink(uri);
				}
				writeObject(value, textInput);
			}
		}
	}

	// Decodes an entry of the string table on first use and caches it.
	private static String decodeString(int id, int salt) {
		// For example, id 25337 gives slot 34. A slot of 50 or more would fall outside both tables
		// and throw ArrayIndexOutOfBoundsException.
		int slot = (id ^ 0x62db) & 0xffff;
		if (STRING_CACHE[slot] == null) {
			char[] chars = ENCODED_STRINGS[slot].toCharArray();
			int[] seeds = {
				46, 125, 205, 1, 64, 248, 54, 82, 102, 136, 234, 53, 168, 5, 116, 153,
				196, 48, 59, 74, 223, 130, 47, 57, 159, 193, 134, 87, 209, 8, 119, 93,
				182, 76, 179, 100, 226, 73, 198, 154, 60, 113, 208, 243, 172, 191, 3, 72,
				165, 148, 34, 169, 146, 7, 80, 246, 30, 192, 251, 55, 139, 131, 207, 213,
				117, 89, 81, 124, 135, 37, 181, 77, 167, 199, 185, 69, 216, 103, 211, 225,
				108, 22, 63, 18, 186, 83, 231, 71, 105, 235, 107, 157, 222, 79, 171, 115,
				240, 150, 104, 120, 245, 13, 238, 96, 160, 214, 33, 45, 162, 180, 202, 156,
				144, 201, 15, 75, 170, 51, 236, 188, 32, 129, 27, 26, 127, 242, 92, 44,
				2, 215, 220, 140, 137, 247, 217, 123, 61, 122, 250, 84, 23, 106, 142, 239,
				228, 31, 149, 255, 67, 128, 195, 200, 241, 112, 118, 178, 39, 4, 158, 20,
				88, 43, 86, 98, 138, 177, 189, 227, 94, 229, 11, 52, 114, 121, 29, 90,
				254, 9, 10, 204, 42, 49, 21, 70, 161, 174, 147, 230, 58, 163, 176, 212,
				56, 97, 85, 133, 155, 109, 233, 95, 16, 183, 41, 68, 190, 101, 66, 145,
				50, 62, 143, 164, 132, 35, 194, 12, 244, 224, 24, 0, 14, 91, 111, 40,
				218, 187, 78, 197, 19, 99, 173, 175, 219, 166, 152, 237, 17, 151, 28, 141,
				210, 110, 249, 252, 203, 6, 126, 25, 232, 36, 65, 253, 184, 38, 206, 221
			};
			// The low byte of the first encoded char picks a seed from the table; both starting
			// keys are taken relative to it.
			int seed = seeds[chars[0] & 0xff];
			// For salt 30676 the low byte is 212 and the high byte 119; subtracting the seed is
			// wrapped into 0..255.
			int evenKey = (salt & 0xff) - seed;
			if (evenKey < 0) {
				evenKey += 256;
			}
			// Masking with 0xffff before the shift makes a negative salt such as -7985 give its
			// high byte (224) rather than a large value.
			int oddKey = ((salt & 0xffff) >>> 8) - seed;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int index = 0; index < chars.length; index++) {
				if (index % 2 == 0) {
					chars[index] = (char) (chars[index] ^ evenKey);
					// After each char the key is rotated right by 3 within 8 bits and mixed with
					// the decoded char, so even and odd positions each form their own chain.
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
				} else {
					chars[index] = (char) (chars[index] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
				}
			}
			// Later calls with the same slot return this cached value without decoding again.
			STRING_CACHE[slot] = new String(chars).intern();
		}
		return STRING_CACHE[slot];
	}
}
