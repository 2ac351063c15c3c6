/*
 * Builds a JFace dialog whose whole content comes from five abstract hooks that a subclass
 * supplies. configureShell puts the title on the shell, getInitialSize takes its size from
 * getDialogSize, and createDialogArea stacks two wrapping labels for message and description above
 * one push button. Pressing that button runs okPressed, which sets the OK return code and closes
 * the dialog, as the standard button bar would.
 */
package app.common.dialog;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog with a title, a message, a description and one button that closes it with OK.
 */
public abstract class BaseDialog extends Dialog {
	protected BaseDialog(Shell parentShell) {
		super(parentShell);
	}
	protected abstract String getTitle();
	protected abstract String getMessage();
	protected abstract String getButtonText();
	protected abstract String getDescription();
	protected abstract Dimension getDialogSize();
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(this.getTitle());
	}
	@Override
	protected Point getInitialSize() {
		// Converts the draw2d Dimension into the SWT Point that JFace expects; a null from
		// getDialogSize throws NullPointerException here.
		Dimension size = this.getDialogSize();
		return new Point(size.width, size.height);
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		new Label(area, SWT.WRAP).setText(this.getMessage());
		new Label(area, SWT.WRAP).setText(this.getDescription());
		Button button = new Button(area, SWT.PUSH);
		button.setText(this.getButtonText());
		button.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> this.okPressed()));
		return area;
	}
}
