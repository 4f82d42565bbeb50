/*
 * Base screen for choosing devices in scenes and rules. Subclasses supply the save, apply and
 * navigate hooks and the title resource. onActivityReady caches whether the automation is new
 * before updateTitle, so titles and getLevel can depend on it. On each right-action click the
 * current selection is written into the shared AutomationConfig. The code then either ignores the
 * click, deletes the automation, applies the edit and finishes, or moves to the next step.
 */
package com.dorvovex.internetbox.activities.home;

import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

public abstract class ScenesRulesAddRemoveDevicesActivity extends AddRemoveDevicesActivity {

    protected abstract void saveAutomation();

    protected abstract void applySelection();

    protected abstract int getTitleResId();

    /**
     * Not set in this class; the rules subclass copies it into the config before updating a
     * scheduler.
     */
    protected int schedulerPosition;

    protected boolean isNew;

    protected abstract void navigateToNext(Bundle bundle);

    @Override
    public void onActivityReady() {
        super.onActivityReady();
        isNew = getAutomationConfig().isNew();
        updateTitle();
    }

    protected void updateTitle() {
        setTitle(R.string.automation_title_schedule_action_scene);
    }

    @Override
    public void onRightActionClicked() {
        // Syncs the on-screen selection into the config so the emptiness checks below see the
        // current choice.
        getAutomationConfig().setSelectedIdsRemovingUnselectedFromMap(selectedDevices);
        // A new automation cannot continue with no devices selected.
        if (isNew && getAutomationConfig().getSelectedDevicesIds().isEmpty())
            return;

        // An existing automation left with no devices is removed through saveAutomation, and the
        // app returns to the main screen with the activities above it cleared.
        if (getAutomationConfig().getSelectedDevicesIds().isEmpty()) {
            TrackingHelper.trackAction(getString(R.string.action_track_rules_add_action_finish));
            saveAutomation();
            NavigationUtils.startActivityClearTop(MainNavigationActivity.class);
        } else if (isNew)
            proceedToNext();
        else
            applyOrNavigate();
    }

    protected void applyOrNavigate() {
        getAutomationConfig().setSelectedIdsRemovingUnselectedFromMap(selectedDevices);
        final Bundle bundle = new Bundle();
        // Example: initial {A,B,C} now {A,B} is unequal and 3 >= 2, so it is applied in place;
        // initial {A} now {A,B} gives 1 >= 2 false and goes on to define actions; {A,B} to {A,C}
        // is unequal with 2 >= 2, so it is applied; an unchanged set goes on.
        final boolean equal = CommandUtils.areEqual(initialDevices, getAutomationConfig().getSelectedDevicesIds());
        final boolean atLeastOneDeselected = !isHolidayMode() && !equal && initialDevices.size() >= getAutomationConfig().getSelectedDevicesIds().size();
        if (isHolidayMode() || atLeastOneDeselected) {
            TrackingHelper.trackAction(getString(R.string.action_track_rules_add_action_finish));
            applySelection();
            // An empty intent with RESULT_OK tells the calling screen that the edit was applied.
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            TrackingHelper.trackAction(getString(R.string.action_track_scene_add_âction_confirm));
            navigateToNext(bundle);
        }
    }

    protected void proceedToNext() {
        TrackingHelper.trackAction(getString(R.string.action_track_scene_add_âction_confirm));
        navigateToNext(new Bundle());
    }

    public boolean isHolidayMode() {
        return getAutomationConfig().isHolidayMode();
    }

    @Override
    public String getAnalyticsName() {
        // No tracking name of its own: trackCurrentLevel skips it, the confirm step tracks
        // through TrackingHelper.
        return null;
    }

    @Override
    public String getPromptText() {
        return getString(R.string.sceneforaction_actions_selection_hint);
    }

    @Override
    public int getLevel() {
        // Matches the navigation levels of the defined-actions step: 3 for a new automation, 2 for
        // an edited one.
        return isNew ? 3 : 2;
    }

    @Override
    public String getTitleText() {
        return getString(getTitleResId());
    }

    @Override
    protected AutomationConfig getAutomationConfig() {
        return AutomationManipulationCoordinator.getCurrentConfig();
    }

    @Override
    public String getSubtitle() {
        return "";
    }
}
