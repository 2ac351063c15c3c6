/*
 * Checks CapabilityFilter.select on channels built through ItemFactory, each given one tag per
 * category-value pair. Every filter is set for linux, x86_64, gtk, a chosen locale, version 1.5.0
 * and a license built from one FeatureType. The tests expect untagged channels to pass with the
 * input list unchanged, platform and nl tags to match, lt, eq and gt to compare the running
 * version, only the licensed level to pass, and the last tag of a repeated category to decide.
 */
package app.bundle.select;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import app.core.license.check.License;
import app.rss.model.Options;
import app.rss.model.RssChannel;
import app.rss.model.RssFeedSource;
import app.store.index.ItemFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Version;

class CapabilityFilterTest {
	private final ItemFactory factory = new ItemFactory();
	/**
	 * One shared feed backs every channel the tests create.
	 */
	private final Options feed = factory.newOptions(null, null);

	/** A channel with tags given as category, value, category, value, ... */
	private RssChannel channel(String... tags) {
		RssChannel channel = factory.newChannel(null, feed, new Date());
		// Steps by two over category-value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException on the last pair.
		for (int i = 0; i < tags.length; i += 2) {
			RssFeedSource tag = factory.newSummary(null, channel);
			tag.setSummary(tags[i]);
			tag.setTitle(tags[i + 1]);
		}
		return channel;
	}

	/**
	 * A null type matches no constant, so every predicate answers false.
	 */
	private static License license(FeatureType type) {
		return new License() {
			public boolean isTrial() { return type == FeatureType.trial; }
			public boolean isStandard() { return type == FeatureType.standard; }
			public boolean isPro() { return type == FeatureType.pro; }
			public boolean isPublisher() { return type == FeatureType.publisher; }
		};
	}

	private static Collection select(String locale, FeatureType licensed, RssChannel... channels) {
		return new CapabilityFilter("linux", "x86_64", "gtk", locale, new Version("1.5.0"), () -> license(licensed))
			.select(List.of(channels));
	}

	@Test
	void untaggedPassesAndTheArgumentStays() {
		RssChannel untagged = channel();
		RssChannel other = channel("platform", "win32.x86_64.win32");
		List<RssChannel> channels = new ArrayList<>(List.of(untagged, other));
		assertEquals(List.of(untagged), new CapabilityFilter("linux", "x86_64", "gtk", "en_US", new Version("1.5.0"),
			() -> license(null)).select(channels));
		// Both channels are still in the argument, so select must return a new collection rather
		// than remove from its input.
		assertEquals(List.of(untagged, other), channels);
	}

	@Test
	void platformAndNl() {
		RssChannel linux = channel("platform", "linux.x86_64.gtk");
		RssChannel mac = channel("platform", "macosx.aarch64.cocoa");
		RssChannel en = channel("nl", "en");
		RssChannel enUs = channel("nl", "en_US");
		// en_US accepts both the plain "en" tag and the exact "en_US" tag and drops macosx; with
		// locale "en" the narrower en_US tag no longer fits.
		assertEquals(List.of(linux, en, enUs), select("en_US", null, linux, mac, en, enUs));
		assertEquals(List.of(en), select("en", null, en, enUs));
	}

	@Test
	void versionOperators() {
		RssChannel lt = channel("version", "lt 2.0");
		RssChannel eq = channel("version", "eq 1.5");
		RssChannel gt = channel("version", "gt 1.0");
		List<RssChannel> dropped = List.of(channel("version", "lt 1.0"), channel("version", "eq 2.0"),
			channel("version", "gt 2.0"), channel("version", "le 2.0"));
		// Against 1.5.0: lt 2.0, eq 1.5 and gt 1.0 hold; lt 1.0, eq 2.0 and gt 2.0 fail, and the
		// unknown operator le drops its channel without throwing.
		assertEquals(List.of(lt, eq, gt), select("en", null, lt, dropped.get(0), eq, dropped.get(1), gt,
			dropped.get(2), dropped.get(3)));
		// A known operator followed by text that is no version must throw IllegalArgumentException
		// instead of being dropped.
		assertThrows(IllegalArgumentException.class, () -> select("en", null, channel("version", "lt two")));
	}

	@Test
	void licenseTypes() {
		for (FeatureType licensed : FeatureType.values()) {
			RssChannel kept = channel("license", licensed.name());
			// "gold" names no FeatureType, so its channel must be dropped for every license.
			List<RssChannel> channels = new ArrayList<>(List.of(kept, channel("license", "gold")));
			for (FeatureType other : FeatureType.values()) {
				if (other != licensed) {
					channels.add(channel("license", other.name()));
				}
			}
			// Each round keeps only the matching channel, out of one match, one unknown and three
			// other levels.
			assertEquals(List.of(kept), select("en", licensed, channels.toArray(new RssChannel[0])));
		}
	}

	@Test
	void lastTagOfACategoryDecides() {
		// The news tag between the two platform tags changes nothing; the later linux tag decides,
		// so the channel is kept.
		RssChannel kept = channel("platform", "win32.x86_64.win32", "news", "Releases", "platform", "linux.x86_64.gtk");
		// Same tags in the opposite order: win32 comes last, so this channel is dropped.
		RssChannel dropped = channel("platform", "linux.x86_64.gtk", "platform", "win32.x86_64.win32");
		assertEquals(List.of(kept), select("en", null, kept, dropped));
	}
}
