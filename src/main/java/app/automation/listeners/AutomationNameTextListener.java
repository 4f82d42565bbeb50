/*
 * Reacts to edits of the rule name field. Each keystroke only refreshes the options menu, while
 * finishing an edit records an analytics action, stores the field's value as the rule name in the
 * current editor and refreshes the menu again.
 */
package app.automation.listeners;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

import app.rules.editor.EditorHolder;

public class AutomationNameTextListener implements RVHomeWizardLabelWithFloatingEdit.OnTextChangeListener
{
    public final AutomationSettingsActivity activity;

    public AutomationNameTextListener(AutomationSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void textChange()
    {
        // Nothing reaches the editor here, so the name is stored only once editing finishes.
        activity.refreshOptionsMenu();
    }

    @Override
    public void textChangeFinish()
    {
        TrackingHelper.trackAction(activity.getString(R.string.analytics_NameChanged));

        EditorHolder.getCurrentEditor().setRuleName(activity.nameEdit.getValue());
        activity.refreshOptionsMenu();
    }
}
