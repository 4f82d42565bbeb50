/*
 * Edits an existing automation whose kind is given by config.getMode(): an IFTTT rule, a
 * scheduler, or holiday mode. refreshContent rebuilds the list with an active switch, the room
 * items, and a button group that opens device selection or settings. Each hook the parent calls
 * branches on the mode to choose which devices to list, which commands to show and how to save.
 * Toggling the switch calls saveState, which copies the switch state into the automation and
 * persists it according to the mode.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.RulesAddRemoveDevicesActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectedDeviceActionsActivity;
import com.dorvovex.internetbox.activities.wizards.EditSceneRuleActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeWizardSwitchItem;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditRuleActivity extends EditSceneRuleActivity {

    /**
     * Created by refreshContent; saveState reads it, so refreshContent must have run before any
     * save.
     */
    private HomeWizardSwitchItem activeSwitchItem;

    @Override
    protected void updateTitle() {
        setTitle(config.getAutomationInterface().getName());
    }

    @Override
    protected String getScreenName() {
        // Checked in order: holiday mode, then the alarm check, then the sensor-rule check,
        // falling back to the scheduler name.
        return getString(config.isHolidayMode() ?
                R.string.tracking_edit_rule_holiday_mode
                : config.isGigasetAlarm() ? R.string.tracking_edit_rule_gigaset_alarm
                : config.isSensorRule() ? R.string.tracking_edit_rule_sensor_rule
                : R.string.tracking_edit_rule_scheduler);
    }


    @Override
    protected void saveState() {
        AutomationInterface automationInterface = config.getAutomationInterface();
        // The switch row is the source of the active flag for every mode.
        automationInterface.setActive(activeSwitchItem.isOn());

        HAEngineController controller = IBAppHolder.getHAEngineController();

        // IFTTT rules and schedulers are saved through the config. Holiday mode saves the
        // automation cast to RedisApp, so in that mode the interface must be a RedisApp. Any other
        // mode saves nothing.
        switch (config.getMode()) {
            case IFTTT:
                config.addOrUpdateIftttRule();
                break;
            case SCHEDULER:
                config.updateScheduler();
                break;
            case HOLIDAY_MODE:
                controller.saveRedisApp((RedisApp) automationInterface);
                break;
        }
    }

    @Override
    protected void refreshContent() {
        // Cleared first so repeated refreshes do not duplicate rows.
        items.clear();

        // A null automation interface shows the switch as off.
        activeSwitchItem = new HomeWizardSwitchItem(
                getString(R.string.content_title),
                config.getAutomationInterface() != null && config.getAutomationInterface().isActive(),
                new OnActiveChangeListener());
        addItem(activeSwitchItem);

        populateRoomItems();

        addItem(new HomeEmptySpaceItem(true));

        addItem(new HomeButtonGroupItem(
                getString(R.string.edit_button_rule_header_text_not_test_automation_mode),
                getString(R.string.content_title_second),
                new EditSceneRuleActivity.OnSelectDeviceButtonListener(),
                new EditSceneRuleActivity.OnSettingsButtonListener()));

        // One notify after all rows are added redraws the whole list.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ArrayList<AbstractRecyclerItem> buildDeviceItems(List<Device> devices) {
        ArrayList<AbstractRecyclerItem> tiles = null;

        // IFTTT and scheduler use the parent's tiles. Holiday mode builds one command-free entry
        // for each device whose app id equals RedisApp.defaultId. Any other mode returns null.
        switch (config.getMode()) {
            case IFTTT:
            case SCHEDULER:
                tiles = super.buildDeviceItems(devices);
                break;
            case HOLIDAY_MODE:
                tiles = new ArrayList<>();
                for (Device device : devices) {
                    if (RedisApp.defaultId.equals(device.getRedisAppId())) {
                        tiles.add(createEntryAction(null, device));
                    }
                }
                break;
        }
        return tiles;
    }

    @Override
    protected void applyDeviceActions(List<Command> commands, String deviceId) {
        switch (config.getMode()) {
            case IFTTT:
                // The new commands replace any existing entry for this device before saving.
                // Holiday mode stores nothing, but the list is refreshed in every mode.
                config.getCommandsToDeviceIdsMap().put(deviceId, commands);
                config.addOrUpdateIftttRule();
                break;
            case SCHEDULER:
                config.getCommandsToDeviceIdsMap().put(deviceId, commands);
                config.updateScheduler();
                break;
        }
        refreshContent();
    }

    @Override
    protected List<Command> getCommandsFor(Device device) {
        // Scheduler commands are looked up per device, while IFTTT returns the same list for every
        // device. Holiday mode and unknown modes have none.
        switch (config.getMode()) {
            case HOLIDAY_MODE:
                return null;
            case SCHEDULER:
                return config.getCommandsToDeviceIdsMap().get(device.getId());
            case IFTTT:
                return config.getCommandsList();
        }
        return null;
    }


    @Override
    public void onDeviceClicked(Device device) {
        // Disable simple control for holiday mode
        if (!config.isHolidayMode()) {
            super.onDeviceClicked(device);
        }
    }

    @Override
    protected void navigateTo(Bundle data) {
        // The rule name travels with the device data, under request code 513.
        data.putString("RULE_NAME", config.getAutomationInterface().getName());
        NavigationUtils.startActivityForResult(SelectedDeviceActionsActivity.class, data, 513);
    }

    @Override
    protected Map<String, List<Command>> getCommandsByDevice() {
        // Only the scheduler exposes a per-device command map; every other mode returns null.
        switch (config.getMode()) {
            case HOLIDAY_MODE:
                return null;
            case SCHEDULER:
                return config.getCommandsToDeviceIdsMap();
            case IFTTT:
                return null;
        }
        return null;
    }

    @Override
    protected ArrayList<String> getDeviceIds() {
        switch (config.getMode()) {
            case IFTTT:
                // IFTTT targets come from the rule itself, so the interface must be a Rule in this
                // mode.
                return AutomationUtils.getTargetIds((Rule) config.getAutomationInterface());
            case SCHEDULER:
                return super.getDeviceIds();
            case HOLIDAY_MODE:
                // Only devices bound to the holiday mode app are listed
                Map<String, Device> deviceMap = IBAppHolder.getHAEngineController().getDevices();
                // For example, three devices of which two carry RedisApp.defaultId as their app id
                // yield a list of those two ids.
                ArrayList<String> deviceIds = new ArrayList<>();
                for (Device device : deviceMap.values()) {
                    if (RedisApp.defaultId.equals(device.getRedisAppId())) {
                        deviceIds.add(device.getId());
                    }
                }
                return deviceIds;
        }
        return null;
    }

    @Override
    protected void openDeviceSelection(Bundle data) {
        // The mode is passed by name, under request code 125.
        data.putString("automateInterfaceMode", config.getMode().name());
        NavigationUtils.startActivityForResult(RulesAddRemoveDevicesActivity.class, data, 125);

    }

    @Override
    protected void openSettings(Bundle data) {
        // The settings screen also receives the mode by name, under request code 124.
        data.putString("automateInterfaceMode", config.getMode().name());
        NavigationUtils.startActivityForResult(SettingsRuleActivity.class, data, 124);
    }

    private class OnActiveChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each toggle saves at once; there is no separate save step for the switch.
            saveState();

            // The event is sent after saving and reads the switch item, so it reports the new on
            // or off state.
            AnalyticsAction.build(new int[]{
                    R.string.tracking_holiday_mode_switch,
                    activeSwitchItem.isOn() ?
                            R.string.tracking_checked_on
                            : R.string.tracking_checked_off
            }).send();
        }
    }

}
