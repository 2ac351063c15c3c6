// Host stand-in for the Eclipse workbench, which cannot be had here: it runs the real Equinox
// framework and the real Eclipse runtime, installs one bundle that stands for the plug-in, and
// starts and stops RssPlugin with that bundle's context, as the framework does a Bundle-Activator.
package app.host;

import app.rss.RssPlugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.connect.FrameworkUtilHelper;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

public class EclipseHost {
	public static final String SYMBOLIC_NAME = "app.rss";
	public static final String VERSION = "1.0.0";
	// the activators of equinox.common, equinox.preferences and core.runtime, in Eclipse's order
	private static final String[] RUNTIME_ACTIVATORS = {
		"org.eclipse.core.internal.runtime.Activator",
		"org.eclipse.core.internal.preferences.Activator",
		"org.eclipse.core.internal.runtime.PlatformActivator" };
	private static Bundle pluginBundle;
	private final Framework framework;
	private final BundleContext context;
	private final List<BundleActivator> activators = new ArrayList<>();
	private final RssPlugin plugin = new RssPlugin();

	public EclipseHost(Path workspace) throws Exception {
		Map<String, String> config = new HashMap<>();
		config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		config.put("osgi.instance.area", "file:" + workspace.toAbsolutePath() + "/");
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		attributes.putValue(Constants.BUNDLE_MANIFESTVERSION, "2");
		attributes.putValue(Constants.BUNDLE_SYMBOLICNAME, SYMBOLIC_NAME);
		attributes.putValue(Constants.BUNDLE_VERSION, VERSION);
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		new JarOutputStream(jar, manifest).close();
		pluginBundle = framework.getBundleContext().installBundle(SYMBOLIC_NAME, new ByteArrayInputStream(jar.toByteArray()));
		pluginBundle.start();
		context = pluginBundle.getBundleContext();
		for (String name : RUNTIME_ACTIVATORS) {
			BundleActivator activator = (BundleActivator) Class.forName(name).getDeclaredConstructor().newInstance();
			activator.start(context);
			activators.add(0, activator);
		}
		plugin.start(context);
	}

	public void stop() throws Exception {
		plugin.stop(context);
		for (BundleActivator activator : activators) {
			activator.stop(context);
		}
		framework.stop();
		framework.waitForStop(10000);
	}

	/** Answers the plug-in's bundle, so that FrameworkUtil.getBundle works on the flat class path. */
	public static class BundleHelper implements FrameworkUtilHelper {
		@Override
		public Optional<Bundle> getBundle(Class<?> type) {
			return Optional.ofNullable(pluginBundle);
		}
	}
}
