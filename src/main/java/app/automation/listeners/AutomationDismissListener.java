/*
 * Handles the positive button of a settings dialog: marks the activity as changed, tells the
 * current rule editor a step is starting, then dismisses the dialog.
 */
package app.automation.listeners;

import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import app.rules.editor.EditorHolder;

public class AutomationDismissListener extends MaterialDialog.ButtonCallback
{
    public final AutomationSettingsActivity activity;

    public AutomationDismissListener(AutomationSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog)
    {
        // Set before the editor call, so the change is recorded even if that call throws.
        activity.dirty = true;

        EditorHolder.getCurrentEditor().onStepStart();
        dialog.dismiss();
    }
}
