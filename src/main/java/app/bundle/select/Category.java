/*
 * Tag categories that FeatureChecker matches against a summary by exact constant name.
 */
package app.bundle.select;

public enum Category {
	platform, version, license, nl
}
