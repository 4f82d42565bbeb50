/*
 * Last step for scene devices: it lists each selected device with the commands defined for it.
 * Commands live in automationConfig as a map from device ID to command list. A result from the
 * command editor (request 513) stores the commands for one device and redraws the list. The right
 * action does nothing until at least one device has a command. After that, an existing scene is
 * saved and the app returns to the main screen. A new scene passes the intent extras on to the
 * name-and-icon step.
 */
package com.dorvovex.internetbox.activities.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.wizards.scenes.SceneCustomizeNameAndIconActivity;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneDevicesWithDefinedActionsActivity extends DevicesWithDefinedActionsActivity {

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device list is built once on creation and rebuilt after every returned activity
        // result.
        updateStep();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new scene gets the generic scene title; an existing one shows its own name.
        setTitle(automationConfig.isNew() ? getString(R.string.automation_title_schedule_scene) : automationConfig.getAutomationInterface().getName());
    }

    private void updateStep() {
        setupDeviceList();
    }

    @Override
    public void onRightActionClicked() {
        // The click is ignored while no device in the map has a command.
        if (CommandUtils.hasAnyCommand(automationConfig.getCommandsToDeviceIdsMap())) {
            final Bundle extras = getIntent().getExtras();
            if (!automationConfig.isNew()) {
                TrackingHelper.trackAction(getString(R.string.action_track_rules_add_action_finish));
                automationConfig.addOrUpdateScene();
                NavigationUtils.startActivityClearTop(MainNavigationActivity.class);
            } else if (extras != null) {
                TrackingHelper.trackAction(getString(R.string.action_track_scene_add_âction_confirm));
                NavigationUtils.changeActivity(SceneCustomizeNameAndIconActivity.class, extras);
            } else
                Log.d(this,"<ENCODED>TiJVZGmSXSv+qmn62rISrSlWkd+3dixZjwMIwuTTWGuY70LAaylm+hStx1QJsHrE/aimephJJkVxSw9YudH5rg==</ENCODED>");
        }
    }

    @Override
    public Map<String, List<Command>> getCommandsToDeviceIdsMap() {
        return automationConfig.getCommandsToDeviceIdsMap();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result from request 513 updates a device: the returned command list is
        // stored for the device described by DEVICE_INFO.
        if (requestCode == 513 && resultCode == Activity.RESULT_OK) {
            setCommandForDevice((ArrayList<Command>) data.getSerializableExtra("DEVICE_ACTION_COMMANDS_LIST"), data.getStringExtra("DEVICE_INFO"));
        }
        // The list is redrawn for every result, including cancelled ones.
        setupDeviceList();
    }

    @Override
    public void updateTitle() {
        // The title is set in onResume; this override only resets the device list.
        resetDeviceList();
    }

    @Override
    protected String getTrackingName() {
        return getString(R.string.action_track_scene_devices_with_action_activity);
    }

    @Override
    public String getSubmitLabel() {
        return AppHolder.getString(R.string.conf_finish);
    }

    @Override
    public String getHeaderText() {
        return AppHolder.getString(R.string.conf_devices_state_header);
    }

    @Override
    public HomeViewType getViewType() {
        return HomeViewType.ButtonGrey;
    }

    @Override
    public void saveExtras(Bundle bundle) {
        super.saveExtras(bundle);
        // Adds the automation's name under RULE_NAME on top of the extras stored by the base
        // class.
        bundle.putString("RULE_NAME", automationConfig.getAutomationInterface().getName());
    }

    @Override
    public boolean supportsDeletion() {
        return false;
    }

    @Override
    public void setNewState(boolean isNew) {
    }

    protected String getSummaryText() {
        return getString(automationConfig.isNew() ? R.string.schedule_device_list_sub_header_new : R.string.recap_sceneBody);
    }

    @Override
    public boolean isAutomationEnabled() {
        return true;
    }

    @Override
    public Bundle createResultBundle() {
        // An empty bundle: this screen returns no result data.
        return new Bundle();
    }

    @Override
    public int getNavigationLevel() {
        // A new scene sits one level deeper in navigation (3) than an edited one (2).
        return automationConfig.isNew() ? 3 : 2;
    }
}
