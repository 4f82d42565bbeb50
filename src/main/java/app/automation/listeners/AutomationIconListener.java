package app.automation.listeners;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;

import app.ui.RulesUtils;
import app.rules.editor.EditorHolder;

public class AutomationIconListener implements VHListItemIcon.IconSelectionListener
{
    public final AutomationSettingsActivity activity;

    public AutomationIconListener(AutomationSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onIconSelected(int icon)
    {
        // Stored first because the rule icon and the analytics level are both read back from
        // selectedIcon.
        activity.selectedIcon = icon;
        EditorHolder.getCurrentEditor().setRuleIcon(RulesUtils.getIconName(activity.selectedIcon.intValue()));
        activity.refreshOptionsMenu();

        // The analytics level is the same icon name just written as the rule's icon.
        AnalyticsAction.build(new int[]{R.string.analytics_IconChanged}).addLevel(RulesUtils.getIconName(activity.selectedIcon.intValue())).send();
    }
}
