/*
 * Sensor-rule wizard step where the user picks the single device that triggers the rule, shown in
 * a single-select grid. On confirm, the first selected ID becomes the config's device ID. The next
 * screen is chosen from the condition's state or event name. Every screen reads the same
 * coordinator config, so the bundle passed on stays empty. On resume, the title is built from the
 * rule's condition.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.google.android.gms.common.util.CollectionUtils;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SensorRuleTriggeringDeviceDetailsActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.views.grids.SingleSelectDeviceGridView;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;

@TrackNavigation(navigationLvl = 3, pathId = R.string.action_track_select_device_triggering_rule)
public class SelectDeviceTriggeringRuleActivity extends AddRemoveDevicesActivity {

    @Override
    protected AbstractViewSingleChildLayout createContentView() {
        // A single-select grid, so onConfirm only reads the first selected ID.
        return SingleSelectDeviceGridView.newInstance();
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.automation_sensor_select_sensor_title);
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.automation_sensor_action_sub_header);
    }

    @Override
    public String getFooterText() {
        return getString(R.string.schedule_device_list_header);
    }

    @Override
    protected String getHintText() {
        return null;
    }

    @Override
    public String getConfirmText() {
        return getString(R.string.automation_sensor_select_sensor);
    }

    @Override
    protected void onConfirm() {
        // A null or empty selection leaves the screen as it is.
        if (CollectionUtils.isEmpty(selectedIds))
            return;

        TrackingHelper.trackAction(AppHolder.getString(R.string.action_track_scene_add_âction_confirm));
        final Bundle bundle = new Bundle();
        // The trigger device must be stored before navigating, since the next screens read it from
        // the shared config.
        getAutomationConfig().setDeviceId(selectedIds.get(0));

        // Motion events go straight to the action devices, other triggers need their details first
        switch (getAutomationConfig().getAutomationCondition().getStateOrEventName()) {
            // An exact, case-sensitive match; a null name would throw a NullPointerException in
            // this string switch.
            case "motiondetected":
                NavigationUtils.changeActivity(RulesAddRemoveDevicesActivity.class, bundle);
                break;
            default:
                NavigationUtils.changeActivity(SensorRuleTriggeringDeviceDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the current automation is a Rule, because the title comes from its condition.
        setTitle(RulesUtils.getConditionTitle(((Rule) getAutomationConfig().getAutomationInterface()).getCondition()));
    }

    @Override
    protected int getStepCount() {
        // The sensor-rule wizard is shown as four steps.
        return 4;
    }

    @Override
    protected AutomationConfig getAutomationConfig() {
        return AutomationManipulationCoordinator.getCurrentConfig();
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_sensors;
    }
}
