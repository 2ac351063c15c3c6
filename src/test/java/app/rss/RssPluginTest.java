/*
 * Starts the plug-in through EclipseHost on a temporary workspace, checks that its three logging
 * helpers reach the Eclipse runtime log with the expected severity, message, cause and plug-in id,
 * then checks that stopping the host clears the singleton. The listener is added just before the
 * logging calls and removed just after them, so only those three statuses are collected.
 */
package app.rss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import app.host.EclipseHost;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RssPluginTest {
	@Test
	void startsLogsToTheRuntimeAndStops(@TempDir Path workspace) throws Exception {
		EclipseHost host = new EclipseHost(workspace);
		assertNotNull(RssPlugin.getInstance().getModel());
		assertEquals(EclipseHost.SYMBOLIC_NAME, RssPlugin.getPluginId());
		List<IStatus> logged = new ArrayList<>();
		ILogListener listener = (status, plugin) -> logged.add(status);
		Platform.addLogListener(listener);
		RssPlugin.logInfo("info");
		RssPlugin.logInfoWithException("info with exception", new IllegalStateException("cause"));
		RssPlugin.logError("error", new IllegalStateException("failure"));
		Platform.removeLogListener(listener);
		// Severity 1 is IStatus.INFO and 4 is IStatus.ERROR; logInfo carries no exception, so its
		// entry shows null.
		assertEquals(List.of("1 info null app.rss", "1 info with exception cause app.rss", "4 error failure app.rss"),
			logged.stream().map(status -> status.getSeverity() + " " + status.getMessage() + " "
				+ (status.getException() == null ? null : status.getException().getMessage()) + " " + status.getPlugin()).toList());
		host.stop();
		assertNull(RssPlugin.getInstance());
	}
}
