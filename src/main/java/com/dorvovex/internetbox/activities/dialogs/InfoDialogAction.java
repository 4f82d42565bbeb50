/*
 * Single callback that InfoDialogWithActionFragment runs after its button closes the dialog.
 */
package com.dorvovex.internetbox.activities.dialogs;

public interface InfoDialogAction {
	public void performAction();
}
