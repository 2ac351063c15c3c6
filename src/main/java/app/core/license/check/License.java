/*
 * Reports the installed license through one predicate per level: trial, standard, pro, publisher.
 */
package app.core.license.check;

public interface License {
	public boolean isTrial();
	public boolean isStandard();
	public boolean isPro();
	public boolean isPublisher();
}
