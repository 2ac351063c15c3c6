/*
 * Opens RssPromotionalDialog without blocking on two channels that share one RSS 2.0 feed, then
 * walks the shell's widget tree to find its labels, close button and check box. It checks the
 * first page, what the check box writes to the plug-in's preference store, paging to the second
 * channel and the return code on close. The store is read through RssPlugin's instance, which
 * exists only while the host runs, so the host is started before the dialog and stopped last.
 */
package app.rss.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.host.EclipseHost;
import app.rss.RssPlugin;
import app.rss.model.Options;
import app.rss.model.RssChannel;
import app.store.index.ItemFactory;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RssPromotionalDialogTest {
	private final ItemFactory factory = new ItemFactory();

	/**
	 * The subscription subject, the title plus "-subject", is the preference key the check box
	 * writes, so "first" gives "first-subject".
	 */
	private RssChannel channel(Options feed, String title) {
		RssChannel channel = factory.newChannel(null, feed, new Date());
		channel.setTitle(title);
		factory.newSubscription(channel, title + "-subject", Boolean.TRUE);
		return channel;
	}

	private static void collect(Control control, List<Control> controls) {
		controls.add(control);
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collect(child, controls);
			}
		}
	}

	/**
	 * Setting the selection from code sends no Selection event in SWT, so the listener is fired by
	 * hand.
	 */
	private static void select(Button button, boolean selected) {
		button.setSelection(selected);
		button.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void showsPageAfterPageAndStoresTheCheck(@TempDir Path workspace) throws Exception {
		Display.getDefault();
		EclipseHost host = new EclipseHost(workspace);
		Options feed = factory.newOptions(null, null);
		feed.setFeedType("RSS 2.0");
		RssChannel second = channel(feed, "second");
		RssPromotionalDialog dialog = new RssPromotionalDialog(null, List.of(channel(feed, "first"), second));
		dialog.setBlockOnOpen(false);
		dialog.open();
		assertEquals("", dialog.getShell().getText());
		List<Control> controls = new ArrayList<>();
		collect(dialog.getShell(), controls);
		List<String> labels = new ArrayList<>();
		Button close = null;
		Button check = null;
		for (Control control : controls) {
			if (control instanceof Label) {
				labels.add(((Label) control).getText());
			} else if (control instanceof Button) {
				// Any button with the CHECK style counts as the check box and every other button
				// as close; if there are several of a kind, the last one found wins.
				if ((control.getStyle() & SWT.CHECK) != 0) {
					check = (Button) control;
				} else {
					close = (Button) control;
				}
			}
		}
		// Only the first channel is shown, its feed type and then its title, in the order the tree
		// walk meets them.
		assertEquals(List.of("RSS 2.0", "first"), labels);
		assertEquals("Close", close.getText());
		assertEquals("Do not show again", check.getText());
		// the key prefix is a hidden literal, empty here
		select(check, true);
		assertTrue(RssPlugin.getInstance().getPreferenceStore().getBoolean("first-subject"));
		select(check, false);
		assertFalse(RssPlugin.getInstance().getPreferenceStore().getBoolean("first-subject"));

		assertTrue(dialog.hasNextPage());
		assertSame(second, dialog.nextPage());
		assertFalse(dialog.hasNextPage());
		close.notifyListeners(SWT.Selection, new Event());
		assertEquals(Window.OK, dialog.getReturnCode());
		host.stop();
	}
}
