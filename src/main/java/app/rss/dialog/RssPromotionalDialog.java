/*
 * Paged dialog over a list of RssChannel objects: index selects the current channel, whose title
 * becomes the description and whose feed type becomes the message, and nextPage moves it forward.
 * The button bar holds a single check box whose PreferenceToggleListener stores a per-subject
 * preference for the channel shown when it is clicked. A static Handle array is set when the class
 * loads and is replaced by nextPage and the listener.
 */
package app.rss.dialog;

import app.common.CommonMessages;
import app.common.dialog.BaseDialog;
import app.rss.RssMessages;
import app.rss.model.RssChannel;
import app.store.index.Handle;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class RssPromotionalDialog extends BaseDialog {
	/**
	 * Raw list whose elements currentPage casts to RssChannel; it needs at least one element,
	 * since index starts at 0.
	 */
	private List items;
	private int index = 0;
	private static Handle[] hooks;
	static {
		RssPromotionalDialog.setHooks(new Handle[1]);
	}
	private static final String title = RssPromotionalDialog.decode("");
	public RssPromotionalDialog(Shell parentShell, List items) {
		super(parentShell);
		this.items = items;
	}
	@Override
	protected String getTitle() {
		return RssPromotionalDialog.title;
	}
	@Override
	protected String getMessage() {
		return this.currentPage().getFeedType();
	}
	@Override
	protected String getButtonText() {
		return CommonMessages.VersionPromotionalDialog_buttonText;
	}
	@Override
	protected String getDescription() {
		return this.currentPage().getTitle();
	}
	@Override
	protected Dimension getDialogSize() {
		return new Dimension(800, 600);
	}
	/**
	 * With an empty list this throws IndexOutOfBoundsException, and an element that is not an
	 * RssChannel throws ClassCastException.
	 */
	public RssChannel currentPage() {
		return (RssChannel) this.items.get(this.index);
	}
	public RssChannel nextPage() {
		Handle[] hs = RssPromotionalDialog.getHooks();
		// Assert.isTrue throws AssertionFailedException when there is no later page, so callers
		// check hasNextPage first.
		Assert.isTrue(this.hasNextPage());
		this.index++;
		RssChannel rssChannel = this.currentPage();
		if (hs == null)
			Handle.setHooks(new Handle[1]);
		return rssChannel;
	}
	public boolean hasNextPage() {
		// True while a later element exists: with 3 items, index 1 gives 3 > 2, true, and index 2
		// gives 3 > 3, false.
		if (this.items.size() > this.index + 1)
			{
				return true;
			}else
			{
				return false;
			}
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// No OK or Cancel push button is added; SWT.CHECK makes the only control a check box with
		// its label from RssMessages.
		this.createButton(parent, IDialogConstants.CANCEL_ID, this.getDoNotShowAgainText(), false, SWT.CHECK);
	}
	private String getDoNotShowAgainText() {
		return RssMessages.RssPromotionalDialog_doNotShowAgainBtn_text;
	}
	/**
	 * Adds one column to the parent's GridLayout before creating the button, so each button gets
	 * its own column; a parent without a GridLayout fails the cast.
	 */
	private Button createButton(Composite parent, int id, String label, boolean defaultButton, int style) {
		((GridLayout) parent.getLayout()).numColumns++;
		Button button = new Button(parent, style);
		button.setText(label);
		button.setFont(JFaceResources.getDialogFont());
		button.setData(new Integer(id));
		button.addSelectionListener(new PreferenceToggleListener(this));
		if (defaultButton)
			{
				Shell shell = parent.getShell();
				if (shell != null)
					{
						shell.setDefaultButton(button);
					}
			}
		this.applyButtonLayout(button);
		return button;
	}
	private void applyButtonLayout(Button button) {
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		int widthHint = convertHorizontalDLUsToPixels(IDialogConstants.BUTTON_WIDTH);
		// The width is the larger of the standard dialog button width and the button's preferred
		// width, so a long label is not clipped.
		data.widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		button.setLayoutData(data);
	}
	public static void setHooks(Handle[] hooks) {
		RssPromotionalDialog.hooks = hooks;
	}
	public static Handle[] getHooks() {
		return RssPromotionalDialog.hooks;
	}
	// Reverses the XOR masking applied to the string constants.
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		int pos = 0;
		while (pos < chars.length) {
			int mask;
			switch (pos % 7) {
			case 0:
				mask = 21;
				break;
			case 1:
				mask = 92;
				break;
			case 2:
				mask = 89;
				break;
			case 3:
				mask = 62;
				break;
			case 4:
				mask = 85;
				break;
			case 5:
				mask = 47;
				break;
			default:
				mask = 70;
				break;
			}
			chars[pos] = (char) (chars[pos] ^ (102 ^ mask));
			pos++;
		}
		return new String(chars).intern();
	}
}
