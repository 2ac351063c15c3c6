package app.core.license.check;

/**
 * Handed in by whoever selects channels; it answers the installed license.
 */
public interface LicenseChecker {
	/**
	 * It has a single method, so a lambda can supply it, as the test does.
	 */
	public License getLicense();
}
