/*
 * Fills the home rules tab with RVHomeRuleItem rows and opens the matching editor when a row is
 * tapped. loadItems adds a row for the default app when it exists and owns devices, then one row
 * per intact schedule, then one per intact rule grouped by device. onItemsBuilt then sorts the
 * rows by name. Taps pass through pendingUpdate: the first tap sets it, and later taps are ignored
 * until updateView clears it. The remaining overrides give the shared base view its empty-state
 * texts, animations, analytics ids and new-rule activity.
 */
package app.home.sections;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity;
import com.dorvovex.internetbox.model.home.items.RVHomeRuleItem;
import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;

import app.automation.model.AutomationApp;
import app.automation.scheduler.Scheduler;
import app.device.util.DeviceUtils;
import app.home.recycler.adapters.HomeRuleAdapter;
import app.rules.editor.EditorHolder;
import app.rules.editor.GigasetAlarmRuleEditor;
import app.rules.editor.HolidayModeRuleEditor;
import app.rules.editor.SensorRulePresenter;
import app.rules.editor.TimeBasedRuleEditor;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.MediaUtils;
import app.ui.NavigationUtils;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Observer;

public class RulesListView extends HomeScenesRulesListView implements Observer {

    /**
     * Lottie assets for the empty state; getLottieAnimationPath picks one by locale.
     */
    public final String englishAnimationPath = "animations/empty_state_rules_en.json"; //NON-NLS
    public final String germanAnimationPath = "animations/empty_state_rules_de.json"; //NON-NLS
    /**
     * Set by both click listeners and cleared in updateView; while it is true, taps return at
     * once, so at most one editor starts per refresh.
     */
    public boolean pendingUpdate;

    @Override
    public void onItemsBuilt() {
        // Only pairs of rule rows are compared, by name with a Collator for the default locale;
        // any other pair compares as equal.
        Collections.sort(items, new Comparator<AbstractRecyclerItem>() {
            @Override
            public int compare(final AbstractRecyclerItem o1, final AbstractRecyclerItem o2) {
                if (o1 instanceof RVHomeRuleItem && o2 instanceof RVHomeRuleItem) {
                    final RVHomeRuleItem p1 = (RVHomeRuleItem) o1;
                    final RVHomeRuleItem p2 = (RVHomeRuleItem) o2;
                    return Collator.getInstance().compare(p1.getAutomationInterface().getName(), p2.getAutomationInterface().getName());
                }
                return 0;
            }
        });
    }

    @Override
    public AbstractRecyclerAdapter createAdapter() {
        // The adapter gets the same items list that loadItems fills and onItemsBuilt sorts.
        return new HomeRuleAdapter(items);
    }

    @Override
    public void loadItems() {
        final RedisDeviceSync redisSync = AppAccessor.getNetworkService();
        final AutomationApp defaultApp = redisSync.getDefaultRedisApp();
        // The default app row needs an app and at least one app-owned device. It carries index -1
        // and flag true, while schedule rows pass false and their index.
        if (defaultApp != null && redisSync.countAppOwnedDevices() > 0) {
            items.add(new RVHomeRuleItem(defaultApp, true, -1, new ItemClickListener()));
        }

        // Add schedulers
        final List<Scheduler> schedules = redisSync.getSchedules();
        // The index is the position in the full getSchedules list, broken entries included. For
        // example, if schedule 1 is broken, rows carry 0 and 2.
        for (int index = 0; index < schedules.size(); ++index) {
            Scheduler schedule = schedules.get(index);

            // Broken schedules are logged with their raw JSON and get no row.
            if (schedule.isBroken()) {
                Log.w("<ENCODED>t/IOq4IMQi6kRB1WINy+07jD2Feul4psCbwwX+5Ngck=</ENCODED>", "<ENCODED>5Qcb5ATWtr475DQu23kMtUfmBta6Ax4Mi0JYNjIIrN0=</ENCODED>", schedule.getRawJSON()); //NON-NLS
            } else {
                items.add(new RVHomeRuleItem(schedule, false, index, new ItemClickListener()));
            }
        }

        // Add rules
        final Map<String, List<Rule>> devRules = DeviceUtils.getRulesByDevice();
        // Rules are walked device by device; each row keeps its device key, which later reaches
        // the editor.
        for (Map.Entry<String, List<Rule>> devRuleEntry : devRules.entrySet()) {
            for (final Rule rule : devRuleEntry.getValue()) {

                if (rule.isBroken()) {
                    Log.w("<ENCODED>IMa6sDf5V3xOL6nhE0FPKADxOR5JV8Ngz1G7Mbitqy4=</ENCODED>", "<ENCODED>i0B13PTOWuygrJIDDtBcrWQKhuo+oN/jTNfr8WXTJGs=</ENCODED>", rule.getRawJSON()); //NON-NLS
                } else {
                    items.add(new RVHomeRuleItem(rule, devRuleEntry.getKey(), new RuleClickListener()));
                }
            }
        }
    }

    /**
     * Handles the default app and schedule rows: isNight opens the holiday-mode editor built from
     * the controller, and otherwise the time-based editor opens the rule at selectedRuleIndex.
     */
    private class ItemClickListener implements RVHomeRuleItem.OnRuleItemClickListener {
        @Override
        public void onRuleClick(final int selectedRuleIndex, final boolean isNight) {

            if (pendingUpdate) {
                return;
            }

            // Set before tracking and starting the editor, so a quick second tap returns at the
            // check above.
            pendingUpdate = true;

           TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));

            if (isNight) {
                EditorHolder.startEditor(HolidayModeRuleEditor.createFromController());
            } else {
                EditorHolder.startEditor(TimeBasedRuleEditor.openRule(selectedRuleIndex));
            }
        }
    }

    /**
     * Handles device rule rows: the rule is cast to Rule and sent to the alarm editor or the
     * sensor presenter by type, and any other rule is only logged.
     */
    private class RuleClickListener implements RVHomeRuleItem.OnRuleItemClickListener {
        @Override
        public void onRuleClick(final AutomationInterface rule, final String deviceID) {

            if (pendingUpdate) {
                return;
            }

            pendingUpdate = true;

            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));

            Rule iRule = (Rule) rule;

            // The intrusion-mode check runs first, so a rule that also counts as a sensor rule
            // opens the alarm editor.
            if (AutomationValidationManager.isIftttGigasetIntrusionMode(iRule)) {
                EditorHolder.startEditor(GigasetAlarmRuleEditor.createFromAutomation(rule, deviceID));
            } else if (AutomationValidationManager.isIftttSensorRule(iRule)) {
                EditorHolder.startEditor(SensorRulePresenter.createFromRule(rule, deviceID));
            } else {
                Log.e(this, "<ENCODED>8UZXgzfVddLMFDzsCkxlq9Op1JTmYnOKdIcSffKEg3ieyh8C71FcyBPIuhYcsk+q</ENCODED>", iRule);
            }
        }
    }

    @Override
    public String getLottieAnimationPath() {
        if (MediaUtils.isGermanLocale()) {
            return germanAnimationPath;
        } else {
            return englishAnimationPath;
        }
    }

    @Override
    public Class<?> getNewSceneRuleActivityClass() {
        return NewRuleActivity.class;
    }

    @Override
    public RedisDeviceSync.EventType getUpdateEvent() {
        // Names SCHEDULER_LOADED as this tab's update event for the base view.
        return RedisDeviceSync.EventType.SCHEDULER_LOADED;
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();

        // The empty-state animation starts when the tab is selected and is reset in
        // onPageUnselected.
        scheduleAnimationStart();
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();

        resetPlaceholderAnimation();
    }

    @Override
    public void trackActionString(final int analyticsString) {
        // Sends the given analytics id before switching to NewRuleActivity.
        AnalyticsAction.build(new int[]{analyticsString}).send();
        NavigationUtils.changeActivity(NewRuleActivity.class);
    }

    @Override
    public void updateView(String str) {
        super.updateView(str);
        // Cleared only after the base refresh has run, so taps stay blocked until then.
        pendingUpdate = false;
    }

    @Override
    public int getCreateNewSceneRuleAnalyticsString() {
        return R.string.analytics_CreateNewRule;
    }

    @Override
    public int getCreateFirstSceneRuleAnalyticsString() {
        return R.string.analytics_CreateFirstRule;
    }

    @Override
    public int getEmptyViewTitleResId() {
        return R.string.NoRulesTitle;
    }

    @Override
    public int getEmptyViewDescriptionResId() {
        return R.string.NoRulesDescription;
    }

    @Override
    public int getCreateFirstSceneRuleButtonTitle() {
        return R.string.CreateFirstRule;
    }

    @Override
    public int getAddButtonItemTitle() {
        return R.string.NewTimeBasedRuleButtonLabel;
    }
}
