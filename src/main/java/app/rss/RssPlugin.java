/*
 * Eclipse UI plugin activator for the RSS bundle: start stores the running instance in a static
 * field and creates the RssModel, and stop clears the instance. Static helpers write INFO or ERROR
 * statuses to the plugin log under the bundle's symbolic name. A static hookDepth counter, read
 * through getGuardToken, decides whether start installs a Handle array, and logError raises it
 * once Handle hooks exist.
 */
package app.rss;

import app.bundle.select.RssModel;
import app.store.index.Handle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class RssPlugin extends AbstractUIPlugin {
	/**
	 * Set only while the bundle is started; the static helpers dereference it, so they throw
	 * NullPointerException before start or after stop.
	 */
	private static RssPlugin instance;
	private RssModel model;
	private static int hookDepth;
	static {
		if (RssPlugin.getHookDepth() != 0)
			{
				RssPlugin.setHookDepth(48);}
	}
	@Override
	public void start(BundleContext context) throws Exception {
		int tok = RssPlugin.getGuardToken();
		super.start(context);
		instance = this;
		this.model = new RssModel();
		if (tok == 0)
			Handle.setHooks(new Handle[4]);
	}
	public RssModel getModel() {
		return this.model;
	}
	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}
	public static RssPlugin getInstance() {
		return RssPlugin.instance;
	}
	public static String getPluginId() {
		return RssPlugin.getInstance().getBundle().getSymbolicName();
	}
	public static void logInfo(String message) {
		RssPlugin.getInstance().getLog().log(new Status(IStatus.INFO, RssPlugin.getPluginId(), message));
	}
	public static void logInfoWithException(String message, Throwable t) {
		RssPlugin.getInstance().getLog().log(new Status(IStatus.INFO, RssPlugin.getPluginId(), message, t));
	}
	public static void logError(String message, Throwable t) {
		int tok = RssPlugin.getGuardToken();
		RssPlugin.getInstance().getLog().log(new Status(IStatus.ERROR, RssPlugin.getPluginId(), message, t));
		if (Handle.getHooks() != null)
			{
				RssPlugin.setHookDepth(tok + 1);}
	}
	public static void setHookDepth(int depth) {
		RssPlugin.hookDepth = depth;
	}
	public static int getHookDepth() {
		return RssPlugin.hookDepth;
	}
	public static int getGuardToken() {
		// Example: with hookDepth at its default 0 the token is 88, so start skips
		// Handle.setHooks, while logError then sets the depth to 89 and later tokens become 0.
		return RssPlugin.getHookDepth() == 0 ? 88 : 0;
	}
}
