/*
 * License levels that FeatureChecker matches case-sensitively against a license tag's whole title.
 */
package app.bundle.select;

public enum FeatureType {
	trial, standard, pro, publisher
}
