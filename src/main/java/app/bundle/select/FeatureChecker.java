package app.bundle.select;

import app.rss.model.RssFeedSource;

/**
 * Reads one tag of a channel: its summary names the category, its title holds the value, such as
 * "linux.x86_64.gtk", "en", "lt 2.0" or "pro".
 */
public class FeatureChecker {

	private RssFeedSource tag;

	public FeatureChecker(RssFeedSource tag) {
		this.tag = tag;
	}

	/**
	 * @return the category that the summary names, null when it names none
	 */
	public Category getCategory() {
		// An unknown category, such as "news", yields null rather than an exception.
		return valueOf(Category.class, tag.getSummary());
	}

	public String getPlatform() {
		return tag.getTitle();
	}

	public String getNl() {
		return tag.getTitle();
	}

	/**
	 * @return the operator of "operator version", null when it is none of lt, eq and gt
	 */
	public ComparisonOp getComparison() {
		// Only the first word counts: "lt 2.0" gives lt, while "le 2.0" gives null.
		return valueOf(ComparisonOp.class, tag.getTitle().trim().split("\\s+")[0]);
	}

	/**
	 * @return the version text of "operator version"
	 */
	public String getVersion() {
		// The limit of 2 keeps the rest whole: "lt 2.0" gives "2.0", and a single word is returned
		// unchanged.
		String[] parts = tag.getTitle().trim().split("\\s+", 2);
		return parts[parts.length - 1];
	}

	public FeatureType getFeatureType() {
		return valueOf(FeatureType.class, tag.getTitle());
	}

	/**
	 * Unlike Enum.valueOf, an unmatched name gives null instead of throwing.
	 */
	private static <E extends Enum<E>> E valueOf(Class<E> type, String name) {
		for ( E constant : type.getEnumConstants() ) {
			if ( constant.name().equals(name) ) {
				return constant;
			}
		}
		return null;
	}

}
