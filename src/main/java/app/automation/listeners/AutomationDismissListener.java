package app.automation.listeners;

import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;

import d.b.a.m;
import app.rules.editor.EditorHolder;

public class AutomationDismissListener extends m.b_2
{
    public final AutomationSettingsActivity activity;

    public AutomationDismissListener(AutomationSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void d(m dialog)
    {
        // Marks the settings as changed before the editor confirms, and only then closes the
        // dialog.
        activity.dirty = true;

        EditorHolder.getCurrentEditor().onDialogConfirmed();
        dialog.dismiss();
    }
}
