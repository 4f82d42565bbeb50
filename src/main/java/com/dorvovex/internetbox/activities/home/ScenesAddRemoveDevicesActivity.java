/*
 * Scene version of the device add/remove step. Going forward opens the scene's defined-actions
 * screen. When every device is deselected, the scene is removed from the controller. When the
 * selection is only narrowed, the scene is updated in place.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

public class ScenesAddRemoveDevicesActivity extends ScenesRulesAddRemoveDevicesActivity {

    @Override
    protected void navigateToNext(Bundle bundle) {
        NavigationUtils.changeActivity(SceneDevicesWithDefinedActionsActivity.class, bundle);
    }

    @Override
    protected void saveAutomation() {
        // Only reached with no device selected, so "saving" deletes the scene.
        IBAppHolder.getHAEngineController().removeScene((Scene) getAutomationConfig().getAutomationInterface());
    }

    @Override
    protected void applySelection() {
        // Unselected devices leave the command map before the scene is written back.
        getAutomationConfig().setSelectedIdsRemovingUnselectedFromMap(selectedDevices);
        getAutomationConfig().addOrUpdateScene();
    }

    @Override
    public String getRightActionTitle() {
        return getString(R.string.conf_next);
    }

    @Override
    protected void updateTitle() {
        setTitle(R.string.automation_title_schedule_scene);
    }

    @Override
    protected int getTitleResId() {
        return R.string.scene_devices_selection_heading;
    }

    @Override
    public int getMode() {
        return R.drawable.ic_scene;
    }
}
