/*
 * Picks from a channel's items the last one whose FeatureChecker category equals the requested
 * category.
 */
package app.bundle.select;

import app.rss.model.RssChannel;
import app.rss.model.RssFeedSource;
import java.util.Iterator;

public class CandidateLookup {

	private RssChannel channel;

	public CandidateLookup(RssChannel channel) {
		this.channel = channel;
	}

   /**
    * Finds the last candidate of a particular type within the channel
    */
	public RssFeedSource findCandidate(Category category) {
		RssFeedSource candidate = null;
		for ( Iterator i = channel.getItems().iterator(); i.hasNext(); ) {
			RssFeedSource c = (RssFeedSource) i.next();
			FeatureChecker checker = new FeatureChecker(c);
			if ( checker.getCategory() != category ) {
				continue;
			}
			// There is no break, so later matches replace earlier ones: for matching items A then
			// C, C wins, and null stays when nothing matches.
			candidate = c;
		}
		return candidate;
	}

}
