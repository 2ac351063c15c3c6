/*
 * Operators that FeatureChecker reads from the first word of a version tag's title.
 */
package app.bundle.select;

public enum ComparisonOp {
	lt, eq, gt
}
