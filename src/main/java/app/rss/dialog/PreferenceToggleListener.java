/*
 * Selection listener for the dialog's check box: on each toggle it stores the check box state as a
 * boolean in the plugin's preference store. The key is keyPrefix joined with the subject of the
 * subscription of the channel the dialog currently shows.
 */
package app.rss.dialog;

import app.rss.RssPlugin;
import app.store.index.Handle;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

class PreferenceToggleListener extends SelectionAdapter {
	final RssPromotionalDialog dialog;
	PreferenceToggleListener(RssPromotionalDialog dialog) {
		super();
		this.dialog = dialog;
	}
	private static final String keyPrefix = PreferenceToggleListener.decode("");
	public void widgetSelected(SelectionEvent e) {
		// The cast holds because this listener is attached only to the buttons that
		// RssPromotionalDialog.createButton makes.
		boolean value = ((Button) e.widget).getSelection();
		// currentPage is read at click time, so the flag is written for whichever channel is on
		// screen, and each subject keeps its own setting.
		RssPlugin.getInstance().getPreferenceStore().setValue(PreferenceToggleListener.keyPrefix.concat(this.dialog.currentPage().getSubscription().getSubject()), value);
		if (Handle.getHooks() != null)
			{
				RssPromotionalDialog.setHooks(new Handle[3]);
			}
	}
	// Reverses the XOR masking applied to the string constants.
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		int pos = 0;
		while (pos < chars.length) {
			int mask;
			switch (pos % 7) {
			case 0:
				mask = 29;
				break;
			case 1:
				mask = 91;
				break;
			case 2:
				mask = 108;
				break;
			case 3:
				mask = 85;
				break;
			case 4:
				mask = 33;
				break;
			case 5:
				mask = 96;
				break;
			default:
				mask = 115;
				break;
			}
			chars[pos] = (char) (chars[pos] ^ (85 ^ mask));
			pos++;
		}
		return new String(chars).intern();
	}
}
