/*
 * Edits the actions of a button-triggered automation. It lists the devices the automation targets
 * and lets the user open either a per-device action screen or a device add/remove screen. Every
 * change goes through the inherited automationConfig, which all methods here read and write.
 * Results arrive in onActivityResult: request 513 stores the commands for one device, and request
 * 514 replaces the selected device set. A changed selection switches the screen into test mode,
 * which greys the tile, swaps the header text, adds a submit label and turns off deletion.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.ButtonAddRemoveDevicesActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.home.DevicesWithDefinedActionsActivity;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditButtonRuleActivity extends DevicesWithDefinedActionsActivity {

    /**
     * Snapshot of the selected device ids, taken in setupView outside test mode. The request-514
     * branch compares it with the returned selection to decide whether to switch to test mode.
     */
    private List<String> selectedDeviceIds = new ArrayList<>();

    /**
     * The device that owns this automation, found in loadConfig by the config's device id.
     * setNewState passes it to the rule lookup.
     */
    private Device device;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
    }

    protected boolean isTestMode() {
        return automationConfig.isTestAutomationMode();
    }

    @Override
    public void onRightActionClicked() {
        // Done does nothing unless at least one device has a command in the map.
        if (CommandUtils.hasAnyCommand(automationConfig.getCommandsToDeviceIdsMap())) {
            TrackingHelper.trackAction(getString(R.string.tracking_done_clicked_action_new));
            openDeviceControl();
        }
    }

    @Override
    public void onBackPressed() {
        TrackingHelper.trackAction(getString(R.string.tracking_back_pressed_action));
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 513) {
            if (resultCode == Activity.RESULT_OK) {
                // The action screen returns the chosen commands together with the id of the device
                // they apply to.
                ArrayList<Command> commandList = (ArrayList<Command>) data.getSerializableExtra("DEVICE_ACTION_COMMANDS_LIST");
                String deviceId = data.getStringExtra("DEVICE_INFO");
                setCommandForDevice(commandList, deviceId);

                // New or test-mode automations are not saved here. openDeviceControl saves them
                // when Done is clicked.
                if (!automationConfig.isNew() && !automationConfig.isTestAutomationMode()) {
                    saveRule();
                }
            }
        } else if (requestCode == 514) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selectedDeviceIds = data.getStringArrayListExtra("SELECTED_DEVICE_RESULT_KEY");
                // Command entries of deselected devices are dropped, so the map only holds
                // selected devices, and the result is saved at once.
                automationConfig.setSelectedIdsRemovingUnselectedFromMap(selectedDeviceIds);
                saveRule();

                // A selection that differs from the setupView snapshot, as judged by
                // CommandUtils.areEqual, turns test mode on. A matching selection leaves the mode
                // as it was.
                if(!CommandUtils.areEqual(this.selectedDeviceIds, automationConfig.getSelectedDevicesIds())) {
                    automationConfig.setTestAutomationMode(true);
                }
                refreshList();
            }
        }
        // Runs for every result, including cancelled ones and other request codes, so the list is
        // rebuilt from the current config each time.
        setupDeviceList();
    }

    @Override
    protected String getTrackingName() {
        return automationConfig.isNew() ?
                getString(R.string.tracking_button_rule_remove_devices) + "/" +
                        getString(R.string.tracking_edit_button_rule_tracking_name) :
                getString(R.string.tracking_button_rule_add_devices);
    }

    @Override
    public boolean isAutomationEnabled() {
        AutomationInterface automationInterface = automationConfig.getAutomationInterface();
        // A missing automation interface counts as disabled.
        return automationInterface != null && automationInterface.isActive();
    }

    @Override
    public Map<String, List<Command>> getCommandsToDeviceIdsMap() {
        return automationConfig.getCommandsToDeviceIdsMap();
    }

    @Override
    public String getHeaderText() {
        return getString(automationConfig.isTestAutomationMode() ? R.string.edit_button_rule_header_text_test_automation_mode : R.string.edit_button_rule_header_text_not_test_automation_mode);
    }

    @Override
    public HomeViewType getViewType() {
        return automationConfig.isTestAutomationMode() ? HomeViewType.ButtonGrey : HomeViewType.Button;
    }

    @Override
    public void updateTitle() {
        // In test mode the title action resets the device list; otherwise it opens the device
        // add/remove screen.
        if (automationConfig.isTestAutomationMode()) {
            resetDeviceList();
        } else {
            openAddDevices();
        }
    }

    @Override
    public void setNewState(boolean state) {
        // The active flag is changed and saved only when the owning device has a rule for this
        // condition. Otherwise the toggle has no effect on stored data.
        if (AutomationUtils.findRuleForCondition(device, automationConfig.getAutomationCondition()) != null) {
            automationConfig.getAutomationInterface().setActive(state);
            saveRule();
        }
    }

    @Override
    public boolean supportsDeletion() {
        return !automationConfig.isTestAutomationMode();
    }

    @Override
    public Bundle createResultBundle() {
        Bundle result = new Bundle();
        // The caller is told which condition was edited through its event name.
        result.putString("ACTION_CONDITION", automationConfig.getAutomationCondition().getEventName());
        return result;
    }

    @Override
    public String getSubmitLabel() {
        // Outside test mode this returns null rather than a label.
        return automationConfig.isTestAutomationMode() ? getString(R.string.rule_devices_with_defined_actions_submit_label) : null;
    }

    @Override
    public int getNavigationLevel() {
        return 2;
    }

    private void setupView() {
        setActionTitle();

        // The snapshot is taken only outside test mode and only while it is still empty, so later
        // setup calls keep the first selection.
        if (!automationConfig.isTestAutomationMode()) {
            selectedDeviceIds = selectedDeviceIds.isEmpty() ? new ArrayList<>(automationConfig.getSelectedDevicesIds()) : selectedDeviceIds;
        }

        setupDeviceList();
    }

    private void setActionTitle() {
        setTitle(getString(RulesUtils.getActionTitleRes(automationConfig.getAutomationCondition())));
    }

    @Override
    protected void loadConfig() {
        super.loadConfig();

        Bundle data = getIntent().getExtras();
        device = IBAppHolder.getHAEngineController().findDeviceById(automationConfig.getDeviceId());

        // When the launching intent carries a selection, commands of devices missing from it are
        // removed before the screen is built.
        if (data.containsKey("SELECTED_DEVICE_RESULT_KEY")) {
            ArrayList<String> selectedDevices = data.getStringArrayList("SELECTED_DEVICE_RESULT_KEY");

            // Removing unselected devices from the commands map
            automationConfig.setSelectedIdsRemovingUnselectedFromMap(selectedDevices);
        }
    }

    private void openDeviceControl() {
        // Saved before leaving so device control sees the current commands.
        saveRule();

        Bundle data = new Bundle();
        data.putString("DEVICE_INFO", automationConfig.getDeviceId());

        // Open Device Control and clear the rule screens above it
        NavigationUtils.startActivityWithFlags(DeviceControlActivity.class, data, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This screen is closed as well as cleared, so it is not left behind device control.
        finish();
    }

    public void saveRule() {
        automationConfig.addOrUpdateIftttRule();
    }

    private void openAddDevices() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_add_devices_screen));
        Bundle data = new Bundle();
        // Request code 514 sends the returned selection to the matching branch of
        // onActivityResult. Editing is switched off while the user picks devices.
        NavigationUtils.startActivityForResult(ButtonAddRemoveDevicesActivity.class, data, 514);
        setEditing(false);
    }

    @Override
    protected void saveConfig() {
        // Saving the config only sets the exit animation; rule data is persisted through saveRule
        // instead.
        overrideExitAnimation(true);
    }
}
