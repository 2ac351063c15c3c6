// The README's example: starts the plug-in on the host stand-in, selects promotional channels for
// this machine and shows them page after page in RssPromotionalDialog; stops when the last closes.
package app.host;

import app.bundle.select.CapabilityFilter;
import app.core.license.check.License;
import app.core.license.check.LicenseChecker;
import app.rss.RssPlugin;
import app.rss.dialog.RssPromotionalDialog;
import app.rss.model.Options;
import app.rss.model.RssChannel;
import app.rss.model.RssFeedSource;
import app.store.index.ItemFactory;

import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;

public class Example {
	public static void main(String[] args) throws Exception {
		Display.getDefault();
		EclipseHost host = new EclipseHost(Files.createTempDirectory("workspace"));
		String platform = Platform.getOS() + "." + Platform.getOSArch() + "." + Platform.getWS();
		ItemFactory factory = new ItemFactory();
		Options feed = factory.newOptions(null, URI.create("https://example.org/promotions.rss"));
		feed.setFeedType("RSS 2.0");
		List channels = new ArrayList();
		channels.add(channel(factory, feed, "What is new before 2.0", "version", "lt 2.0"));
		channels.add(channel(factory, feed, "Tips for " + platform, "platform", platform));
		channels.add(channel(factory, feed, "The Pro edition", "license", "pro"));
		// no licence here answers a licence type
		LicenseChecker licenseChecker = () -> new License() {
			public boolean isTrial() { return false; }
			public boolean isStandard() { return false; }
			public boolean isPro() { return false; }
			public boolean isPublisher() { return false; }
		};
		CapabilityFilter filter = new CapabilityFilter(Platform.getOS(), Platform.getOSArch(), Platform.getWS(),
			Platform.getNL(), RssPlugin.getInstance().getBundle().getVersion(), licenseChecker);
		RssPromotionalDialog dialog = new RssPromotionalDialog(null, new ArrayList(filter.select(channels)));
		dialog.open();
		RssPlugin.logInfo("Shown: " + dialog.currentPage().getTitle());
		while (dialog.hasNextPage()) {
			dialog.nextPage();
			dialog.open();
			RssPlugin.logInfo("Shown: " + dialog.currentPage().getTitle());
		}
		host.stop();
	}

	private static RssChannel channel(ItemFactory factory, Options feed, String title, String category, String value) {
		RssChannel channel = factory.newChannel(null, feed, new Date());
		channel.setTitle(title);
		factory.newSubscription(channel, title, Boolean.TRUE);
		RssFeedSource tag = factory.newSummary(null, channel);
		tag.setSummary(category);
		tag.setTitle(value);
		return channel;
	}
}
