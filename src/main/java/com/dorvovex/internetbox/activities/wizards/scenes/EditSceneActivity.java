/*
 * Scene-editing screen built on the shared scene and rule editor. It keeps each device's commands
 * in the current config's map, keyed by device id. The list is rebuilt from the inherited room
 * items, then a spacer, then a two-button group for device selection and settings. Choosing
 * actions for a device writes that device's list into the map, saves the scene and rebuilds the
 * list. The base class reads the same map through getCommandsByDevice and getCommandsFor. Device
 * actions, device selection and settings are each started for a result with their own request
 * code.
 */
package com.dorvovex.internetbox.activities.wizards.scenes;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.ScenesAddRemoveDevicesActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectedDeviceActionsActivity;
import com.dorvovex.internetbox.activities.wizards.EditSceneRuleActivity;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.Command;

import java.util.List;
import java.util.Map;

public class EditSceneActivity extends EditSceneRuleActivity {
	@BindView(R.id.nav_bar_name)
	protected TextView titleView;

	@Override
	protected void updateTitle() {
		// The automation interface can be absent; in that case the title keeps whatever text it
		// already had.
		if (config.getAutomationInterface() != null) {
			this.titleView.setText(config.getAutomationInterface().getName());
		}
	}

	@Override
	protected String getScreenName() {
	    return getString(R.string.edit_scene_screen_name);
	}

	@Override
	protected void saveState() {
	    config.updateScene();
	}

	@Override
	protected void refreshContent() {
	    // Clearing first makes each refresh a full rebuild, so repeated calls don't stack
	    // duplicate rows. notifyDataSetChanged comes last so the adapter sees the finished list.
	    this.items.clear();
        populateRoomItems();
        addItem(new HomeEmptySpaceItem(true));
        addItem(new HomeButtonGroupItem(getString(R.string.edit_button_rule_header_text_not_test_automation_mode), getString(R.string.content_title_second), new OnSelectDeviceButtonListener(), new OnSettingsButtonListener()));
        this.adapter.notifyDataSetChanged();
	}

	@Override
    protected void applyDeviceActions(List<Command> actions, String deviceId) {
        // put replaces any earlier list for this device, so new actions overwrite rather than
        // merge. The scene is saved before the list is rebuilt from the updated map.
        this.config.getCommandsToDeviceIdsMap().put(deviceId, actions);
        this.config.addOrUpdateScene();
        refreshContent();
    }

	@Override
    protected List<Command> getCommandsFor(Device device) {
        // Returns null when the device has no entry in the map.
        return this.config.getCommandsToDeviceIdsMap().get(device.getId());
    }

	@Override
    protected void navigateTo(Bundle extras) {
        NavigationUtils.startActivityForResult(SelectedDeviceActionsActivity.class, extras, 513);
    }

	@Override
    protected Map<String, List<Command>> getCommandsByDevice() {
        return this.config.getCommandsToDeviceIdsMap();
    }

	@Override
    protected void openDeviceSelection(Bundle extras) {
        NavigationUtils.startActivityForResult(ScenesAddRemoveDevicesActivity.class, extras, 125);
    }

	@Override
    protected void openSettings(Bundle extras) {
        NavigationUtils.startActivityForResult(SettingsSceneActivity.class, extras, 124);
    }

    @Override
    public void onRightActionClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_scene;
    }

    @OnClick(R.id.nav_bar_close)
    void closeClicked() {
        finish();
    }
}
