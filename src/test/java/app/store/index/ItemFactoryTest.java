/*
 * Checks that each ItemFactory creation method links the new node into the parent it is given.
 * Channels, summaries, subscriptions, link infos, text inputs and child items are then reachable
 * from their parent.
 */
package app.store.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.core.model.feed.util.EnclosureUtil;
import app.rss.model.Options;
import app.rss.model.RssChannel;
import app.rss.model.RssItem;
import app.rss.model.RssItemBase;

import java.net.URI;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class ItemFactoryTest {
	@Test
	void attachesEachNodeToItsParent() {
		ItemFactory factory = new ItemFactory();
		Options feed = factory.newOptions(1L, URI.create("https://example.org/feed"));
		feed.setFeedType("RSS 2.0");
		RssChannel channel = factory.newChannel(2L, feed, new Date());
		assertEquals("RSS 2.0", channel.getFeedType());
		// Each newSummary call appends to the channel's items, so the two calls give the expected
		// list in the same order.
		assertEquals(List.of(factory.newSummary(null, channel), factory.newSummary(null, channel)), channel.getItems());
		assertSame(factory.newSubscription(channel, "subject", true), channel.getSubscription());
		assertEquals("subject", channel.getSubscription().getSubject());
		assertTrue(channel.getSubscription().isEnabled());
		factory.newLinkInfo(null, channel).setLinkUri(URI.create("https://example.org/a.mp3"));
		assertTrue(EnclosureUtil.contains(channel, URI.create("https://example.org/a.mp3")));
		assertSame(factory.newTextInput(channel), channel.getTextInput());

		RssItem parent = factory.newItem(null, null, "parent");
		factory.newItem(null, parent, "beta");
		factory.newItemWithParent(null, parent, "Gamma", null, null);
		// Children were added as beta, Gamma, Alpha and come back as Alpha, beta, Gamma, an order
		// by id that ignores case, since plain string order would put Gamma before beta.
		factory.newItem(null, parent, "Alpha");
		assertEquals(List.of("Alpha", "beta", "Gamma"),
			((List<RssItemBase>) parent.getEnclosures()).stream().map(RssItemBase::getId).toList());
	}
}
