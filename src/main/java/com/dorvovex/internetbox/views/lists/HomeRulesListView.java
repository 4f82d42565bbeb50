/*
 * Fills a rules list with three kinds of rows: one app-level row when the default app exists and
 * owns at least one device, one row per non-broken scheduler, and one row per non-broken device
 * rule. Clicks go to one of two listeners, which open the matching editor through EditorHolder.
 * Both listeners are guarded by the shared ruleClickPending flag, which updateView clears. Other
 * methods supply string resources, the new-rule activity, a locale-dependent empty-state animation
 * and the update event. Selecting the page starts the empty-state animation, and leaving it resets
 * that animation.
 */
package com.dorvovex.internetbox.views.lists;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity;
import com.dorvovex.internetbox.model.home.items.RVHomeRuleItem;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeRulesAdapter;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;

import app.automation.model.AutomationApp;
import app.automation.scheduler.Scheduler;
import app.device.util.DeviceUtils;
import app.rules.editor.EditorHolder;
import app.rules.editor.GigasetAlarmRuleEditor;
import app.rules.editor.HolidayModeRuleEditor;
import app.rules.editor.SensorRulePresenter;
import app.rules.editor.TimeBasedRuleEditor;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;

import java.util.List;
import java.util.Map;
import java.util.Observer;

public class HomeRulesListView extends HomeScenesRulesListView implements Observer {

    /**
     * getLottieAnimationPath returns the de file for a German locale and the en file for every
     * other locale.
     */
    private final String emptyAnimationEn = "animations/empty_state_rules_en.json";
    private final String emptyAnimationDe = "animations/empty_state_rules_de.json";

    // blocks further rule clicks until the view is updated again
    private boolean ruleClickPending;

    @Override
    protected int getEmptyViewTitleResId() {
        return R.string.home_rules_list_empty_view_title;
    }

    @Override
    protected int getEmptyViewDescriptionResId() {
        return R.string.home_rules_list_empty_view_description;
    }

    @Override
    protected int getCreateFirstSceneRuleAnalyticsString() {
        return R.string.tracking_home_rules_list_create_first_scene_rule_analytics;
    }

    @Override
    protected int getCreateNewSceneRuleAnalyticsString() {
        return R.string.tracking_home_rules_list_create_new_scene_rule_analytics;
    }

    @Override
    protected int getCreateFirstSceneRuleButtonTitle() {
        return R.string.home_rules_list_create_first_scene_rule_button_title;
    }

    @Override
    protected int getAddButtonItemTitle() {
        return R.string.home_rules_list_add_button_item_title;
    }

    @Override
    public void trackActionString(int sceneIndex) {
        // Sends the analytics action for the given id, then opens NewRuleActivity directly.
        AnalyticsAction.build(new int[]{sceneIndex}).send();
        NavigationUtils.startActivity(NewRuleActivity.class);
    }

    @Override
    protected Class<?> getNewSceneRuleActivityClass() {
        return NewRuleActivity.class;
    }

    @Override
    protected String getLottieAnimationPath() {
        return Utils.isGermanLocale() ? emptyAnimationDe : emptyAnimationEn;
    }

    @Override
    protected RedisDeviceSync.EventType getUpdateEvent() {
        return RedisDeviceSync.EventType.SCHEDULER_LOADED;
    }

    @Override
    protected void loadItems() {
        RedisDeviceSync haEngineController = AppAccessor.getNetworkService();

        AutomationApp redisApp = haEngineController.getDefaultRedisApp();
        // Needs both a non-null default app and a positive count of app-owned devices.
        if (redisApp != null && haEngineController.countAppOwnedDevices() > 0) {
            // Given index -1 because it is not a scheduler entry; its boolean is true, where
            // scheduler rows pass false.
            RVHomeRuleItem iftttRule = new RVHomeRuleItem(redisApp, true, -1, new OnRuleClickListener());
            items.add(iftttRule);
        }

        List<Scheduler> schedulers = haEngineController.getSchedules();

        // i is the scheduler's index in the controller list, not the row position. Skipping broken
        // entries leaves gaps: if entry 1 is broken, rows carry 0 and 2. This index reaches
        // TimeBasedRuleEditor.openRule on click.
        for (int i = 0; i < schedulers.size(); i++) {
            Scheduler scheduler = schedulers.get(i);
            // A broken scheduler is logged with its raw JSON and gets no row.
            if (scheduler.isBroken()) {
                Log.w("<ENCODED>3VOg/MujHpTXWMbdeqz+MvEJVA9E7XLyZx2cXIT1vx0=</ENCODED>",
                        "<ENCODED>i8mcYCb/IA9Osf+m/HrGsBdsJmJKRmiBkAbI5Hw/Bik=</ENCODED>", scheduler.getRawJSON());
                continue;
            }
            RVHomeRuleItem rule = new RVHomeRuleItem(scheduler, false, i, new OnRuleClickListener());
            items.add(rule);
        }

        // Maps a device key to that device's rules; each rule row is given its map key.
        Map<String, List<Rule>> rulesByDevice = DeviceUtils.getRulesByDevice();

        for (Map.Entry<String, List<Rule>> rulesByDeviceEntry : rulesByDevice.entrySet()) {
            for (Rule rule : rulesByDeviceEntry.getValue()) {
                // Broken device rules are logged with their raw JSON and skipped, just as broken
                // schedulers are.
                if (rule.isBroken()) {
                    Log.w("<ENCODED>6XtsBuA6cwPBNxm4dgGi7T8qIrYij3ZM4RbBFt0M2u0=</ENCODED>",
                            "<ENCODED>FA3rCS5FhURKl3fzFvx9nNIC6nrcS3yIw1gar5PKjIo=</ENCODED>", rule.getRawJSON());
                    continue;
                }
                RVHomeRuleItem ruleItem = new RVHomeRuleItem(rule, rulesByDeviceEntry.getKey(), new OnDeviceIftttRuleClickedListener());
                items.add(ruleItem);
            }
        }
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return new HomeRulesAdapter(items);
    }

    @Override
    protected void updateView(String message) {
        super.updateView(message);

        // Set after the base update, so clicks are accepted again once the list has been
        // refreshed.
        ruleClickPending = false;
    }

    private class OnRuleClickListener implements RVHomeRuleItem.OnRuleItemClickListener {

        @Override
        public void onRuleClick(int position, boolean isHoliday) {
            // The first click sets the flag, and later clicks on rows of either listener are
            // ignored until updateView runs.
            if (!ruleClickPending) {
                ruleClickPending = true;
                TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_rule_click_action));
                // The holiday case builds its editor from the controller; otherwise position is
                // the scheduler index stored by loadItems, which selects the rule to open.
                if (isHoliday) {
                    EditorHolder.startEditor(HolidayModeRuleEditor.createFromController());
                } else {
                    EditorHolder.startEditor(TimeBasedRuleEditor.openRule(position));
                }
            }
        }
    }

    private class OnDeviceIftttRuleClickedListener implements RVHomeRuleItem.OnRuleItemClickListener {
        @Override
        public void onRuleClick(AutomationInterface automation, String deviceName) {
            if (!ruleClickPending) {
                ruleClickPending = true;
                TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_rule_click_action));
                // The cast requires the automation to be a Rule; loadItems builds these rows only
                // from Rule objects.
                Rule rule = (Rule) automation;
                // The intrusion-mode check runs first, so a rule matching both checks opens the
                // alarm editor. A rule matching neither is only logged, and the flag stays set
                // until the next updateView.
                if (AutomationValidationManager.isIftttGigasetIntrusionMode(rule)) {
                    EditorHolder.startEditor(GigasetAlarmRuleEditor.createFromAutomation(automation, deviceName));
                } else if (AutomationValidationManager.isIftttSensorRule(rule)) {
                    EditorHolder.startEditor(SensorRulePresenter.createFromRule(automation, deviceName));
                } else {
                    Log.e(this, "<ENCODED>ZYdZFsoWNQxhzixzW0OQegVqXx/LPrDAMbHFuJK2Q4h9CHeCJwrok18TFgpEK8eE</ENCODED>", rule);
                }

            }

        }
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();

        // Starts the empty-state animation each time the page is shown; onPageUnselected resets
        // it.
        scheduleAnimationStart();
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();

        resetPlaceholderAnimation();
    }
}
