/*
 * Factory for every model type declared here: channels, settings, items, images, summaries,
 * subscriptions, name-value pairs and value holders.
 */
package app.rss.model;

import java.net.URI;
import java.util.Date;

public interface RssModelFactory {
	/**
	 * Most methods take a Long id or value first, and dependent objects such as images, summaries
	 * and link info receive the object that owns them.
	 */
	RssChannel newChannel(Long value, Options options, Date date);
	RssImage newFeedImage(Long id, RssObject parent);
	RssFeedSettings newSettings(Options options);
	RssFeedItem newLinkInfo(Long value, RssChannel rssChannel);
	RssFeedSource newSummary(Long value, RssExtensibleData rssExtensibleData);
	RssTextInput newTextInput(RssChannel rssChannel);
	RssSubscription newSubscription(RssChannel rssChannel, String subject, Boolean value);
	RssChannelInfo newContent(Options options);
	RssSkipInfo newCategoryInfo(Options options);
	Options newOptions(Long value, URI uri);
	RssItem newItem(Long value, RssItem modelItem, String string);
	/**
	 * Takes the same source item and Boolean flag as RssItem's merge methods.
	 */
	RssItem newItemWithParent(Long channelId, RssItem modelChannel, String string, RssItemBase source, Boolean merge);
	RssNameValue newNameValue(Long id, String name);
	RssEnclosure newRemoteHost(String name, URI host, String string);
	RssValueHolder newValueHolder(String string);
}
