package app.bundle.select;

import app.rss.model.RssChannel;
import app.rss.model.RssFeedSource;
import app.core.license.check.LicenseChecker;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.osgi.framework.Version;

/**
 * Keeps channels whose platform, nl, version and license tags match this environment; a channel
 * with no tag in a category passes that check.
 */
public class CapabilityFilter {

	private String osName;
	private String osArch;
	private String wsName;
	private String locale;
	private Version version;
	private LicenseChecker licenseChecker;

	public CapabilityFilter(
		String osName, String osArch, String wsName,
		String locale, Version version, LicenseChecker licenseChecker) {

		this.osName = osName;
		this.osArch = osArch;
		this.wsName = wsName;
		this.locale = locale;
		this.version = version;
		this.licenseChecker = licenseChecker;
	}

	/**
	 * Each step builds a new list, so the argument is never modified; the checks are per channel
	 * and independent, so their order does not change the result.
	 */
	public Collection select(Collection channels) {
		channels = filterByEnvironment(channels, osName, osArch, wsName);
		channels = filterByLocale(channels, locale);
		channels = filterByVersion(channels, version);
		channels = filterByLicense(channels, licenseChecker);
		return channels;
	}

	/**
	 * Filters a list of bundles by matching up the platform tag
	 * If no platform tag is found in a bundle we interpret this as universal
	 * @param channels the list of channels to select from
	 * @param osName the name of the operating system
	 * @param osArch the architecture of the operating system
	 * @param wsName the name of the windowing system
	 * @return the filtered bundles
	 */
	public static Collection filterByEnvironment(Collection channels, String osName, String osArch, String wsName) {
		// Forms "osName.osArch.wsName", e.g. "linux.x86_64.gtk", compared exactly; a null part
		// throws NullPointerException.
		String platform = osName.concat(".").concat(osArch).concat(".").concat(wsName);
		List filtered = new ArrayList();
		for ( Iterator i = channels.iterator(); i.hasNext(); ) {
			RssChannel channel = (RssChannel) i.next();
			RssFeedSource candidate = new CandidateLookup(channel).findCandidate(Category.platform);
			if ( ( candidate == null ) || 
				 ( new FeatureChecker(candidate).getPlatform().equals(platform) ) ) {
				filtered.add(channel);
			}
		}
		return filtered;
	}

	/**
	 * Filter re version
	 * @param channels the list to select from
	 * @param version the given version
	 * @return the list of bundles that matches the given version
	 */
	public static Collection filterByVersion(Collection channels, Version version) {
		List filtered = new ArrayList();
		for ( Iterator i = channels.iterator(); i.hasNext(); ) {
			RssChannel channel = (RssChannel) i.next();
			RssFeedSource candidate = new CandidateLookup(channel).findCandidate(Category.version);
			if ( candidate == null ) {
				filtered.add(channel);
				continue;
			}
			FeatureChecker checker = new FeatureChecker(candidate);
			// cmp orders the given version against the tag's, so "lt 2.0" keeps a channel when
			// running 1.5; a malformed tag version throws IllegalArgumentException.
			int cmp = version.compareTo(new Version(checker.getVersion()));
			// Any operator other than lt, eq or gt drops the channel.
			ComparisonOp operator = checker.getComparison();
			if ( ( operator == ComparisonOp.lt ) && ( cmp < 0 ) ) {
				filtered.add(channel);
			}
			else if ( ( operator == ComparisonOp.eq ) && ( cmp == 0 ) ) {
				filtered.add(channel);
			}
			else if ( ( operator == ComparisonOp.gt ) && ( cmp > 0 ) ) {
				filtered.add(channel);
			}
		}
		return filtered;
	}

	/**
	 * Filter re license
	 * @param channels the bundles to select from
	 * @param licenseChecker the installed license
	 * @return the filtered bundles
	 */
	public static Collection filterByLicense(Collection channels, LicenseChecker licenseChecker) {
		List filtered = new ArrayList();
		for ( Iterator i = channels.iterator(); i.hasNext(); ) {
			RssChannel channel = (RssChannel) i.next();
			RssFeedSource candidate = new CandidateLookup(channel).findCandidate(Category.license);
			if ( candidate == null ) {
				filtered.add(channel);
				continue;
			}
			FeatureChecker checker = new FeatureChecker(candidate);
			FeatureType featureType = checker.getFeatureType();
			// The license is queried only for tagged channels; a feature type outside these four
			// drops the channel.
			if ( featureType == FeatureType.trial && licenseChecker.getLicense().isTrial() ) {
				filtered.add(channel);				
			}
			else if ( featureType == FeatureType.standard && licenseChecker.getLicense().isStandard() ) {
				filtered.add(channel);				
			}
			else if ( featureType == FeatureType.pro && licenseChecker.getLicense().isPro() ) {
				filtered.add(channel);				
			}
			else if ( featureType == FeatureType.publisher && licenseChecker.getLicense().isPublisher() ) {
				filtered.add(channel);				
			}
		}
		return filtered;
	}

	/**
	 * Filter re locale
	 * @param channels the channels to select from
	 * @param locale the given locale
	 * @return the list of bundles that matches the given locale
	 */
	public static Collection filterByLocale(Collection channels, String locale) {
		List filtered = new ArrayList();
		for ( Iterator i = channels.iterator(); i.hasNext(); ) {
			RssChannel channel = (RssChannel) i.next();
			RssFeedSource candidate = new CandidateLookup(channel).findCandidate(Category.nl);
			if ( candidate == null ) {
				filtered.add(channel);
				continue;
			}
			FeatureChecker checker = new FeatureChecker(candidate);
			String nl = checker.getNl();
			// Prefix match: tag "en" accepts locale "en_US", but tag "en_US" rejects "en".
			if ( locale.startsWith(nl) ) {
				filtered.add(channel);
			}
		}
		return filtered;
	}

}
