/*
 * Device-selection step for rule automations: scheduler, holiday mode and IFTTT rules. It fills in
 * the hooks of the shared add/remove flow. The base right-action handler calls saveAutomation when
 * an existing automation ends with no devices selected, and applySelection when an edit only
 * removes or swaps devices or is in holiday mode. In every other case it calls navigateToNext. All
 * three hooks read and change the coordinator's current AutomationConfig, so they always act on
 * the automation being edited.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.RuleCustomizeNameAndIconActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import app.ui.AutomationRules;

public class RulesAddRemoveDevicesActivity extends ScenesRulesAddRemoveDevicesActivity {

    @Override
    protected void navigateToNext(Bundle bundle) {
        // Holiday mode has no per-device actions to define, so it skips ahead to naming; every
        // other mode goes on to define actions for the selected devices.
        NavigationUtils.changeActivity(getAutomationConfig().isHolidayMode() ? RuleCustomizeNameAndIconActivity.class : RuleDevicesWithDefinedActionsActivity.class, bundle);
    }

    @Override
    protected void saveAutomation() {
        // Only reached when no device is left selected, so for each mode "saving" means deleting
        // the automation; a mode not listed here deletes nothing.
        switch (getAutomationConfig().getMode()) {
            case SCHEDULER:
                AutomationUtils.removeScheduler(getAutomationConfig());
                break;
            case HOLIDAY_MODE:
                IBAppHolder.getHAEngineController().removeRedisApp((RedisApp) getAutomationConfig().getAutomationInterface());
                break;
            case IFTTT:
                Device deviceForModification = IBAppHolder.getHAEngineController().findDeviceById(getAutomationConfig().getDeviceId());
                // A device with two or more rules loses only the edited rule and its remaining
                // rules are saved back; with one rule, all of its rules are removed instead.
                if (deviceForModification.getRules().size() > 1) {
                    AutomationUtils.removeRule(deviceForModification, (Rule) getAutomationConfig().getAutomationInterface());
                    AutomationRules.saveDeviceRules(deviceForModification);
                } else
                    AutomationUtils.removeRules(IBAppHolder.getHAEngineController().findDeviceById(getAutomationConfig().getDeviceId()));
                break;
        }
    }

    /**
     * True for scheduler or scene mode, or for any rule the config marks as a sensor rule.
     */
    protected boolean isSchedulerOrSceneOrSensor() {
        return getAutomationConfig().getMode() == AutomationInterface.Mode.SCHEDULER || getAutomationConfig().getMode() == AutomationInterface.Mode.SCENE || getAutomationConfig().isSensorRule();
    }

    @Override
    protected void applySelection() {
        // The selection is stored first so the mode-specific update below works from the current
        // selected IDs.
        getAutomationConfig().setSelectedIdsRemovingUnselectedFromMap(selectedDevices);
        switch (getAutomationConfig().getMode()) {
            case SCHEDULER:
                // The base field schedulerPosition is copied into the config before
                // updateScheduler runs, so the update targets that scheduler entry.
                getAutomationConfig().setSchedulerPosition(schedulerPosition);
                getAutomationConfig().updateScheduler();
                break;
            case HOLIDAY_MODE:
                IBAppHolder.getHAEngineController().updateRedisAppDevices((RedisApp) getAutomationConfig().getAutomationInterface(), getAutomationConfig().getSelectedDevicesIds());
                break;
            case IFTTT:
                getAutomationConfig().addOrUpdateIftttRule();
                break;
        }
    }

    @Override
    protected AutomationConfig getAutomationConfig() {
        return AutomationManipulationCoordinator.getCurrentConfig();
    }

    @Override
    protected int getTitleResId() {
        return isHolidayMode() ? R.string.devices_prompt_holiday : R.string.actions_nature_runrules_header;
    }

    @Override
    public String getRightActionTitle() {
        return getString(R.string.conf_next);
    }

    @Override
    protected void updateTitle() {
        // isNew is set by the base onActivityReady just before it calls this method.
        setTitle(isNew ? R.string.automation_title_schedule_action_scene : R.string.actions_nature_runrules_title);
    }

    @Override
    public int getMode() {
        // Returns the icon drawable for rules, not an automation mode.
        return R.drawable.ic_rules;
    }

    @Override
    public boolean isHolidayMode() {
        return getAutomationConfig().isHolidayMode();
    }
}
