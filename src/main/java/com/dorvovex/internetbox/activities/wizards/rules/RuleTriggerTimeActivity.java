/*
 * Wizard step where the user picks the weekdays, and optionally a time, on which an automation
 * runs. onCreate reads the shared AutomationConfig from AutomationManipulationCoordinator and
 * fills one recycler list: an optional header plus time picker, a header, one check item per
 * WEEK_DAYS entry, and a trailing spacer. Check items are kept in a second list in the same order
 * as WEEK_DAYS, so an index in one maps to the same day in the other. For a new config, the right
 * action writes the days and time into the config or its Scheduler and moves on to
 * RuleCustomizeNameAndIconActivity. For an existing config, finish writes the days back and
 * returns RESULT_OK with the time.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeWizardCheckItem;
import com.dorvovex.internetbox.model.home.items.HomeWizardTimePickerItem;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.dorvovex.internetbox.utils.DateUtils;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RuleTriggerTimeActivity extends BaseActivity implements HomeWizardCheckItem.OnCheckItemClickListener {
  /**
   * The order of this array fixes the item order: check item i, and the position passed to
   * onCheckClick, both stand for WEEK_DAYS[i].
   */
  private static final WeekDay[] WEEK_DAYS = DateUtils.weekDays;

  /**
   * Shared config from AutomationManipulationCoordinator, assigned in loadConfig and changed in
   * place rather than copied.
   */
  protected AutomationConfig config;

  @BindView(R.id.recyclerView) protected RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;
  private AbstractRecyclerAdapter adapter;

  private List<AbstractRecyclerItem> items = new ArrayList<>();
  /**
   * Replaced by addWeekDayItems on each refresh; buildChosenDays depends on its order matching
   * WEEK_DAYS.
   */
  private List<HomeWizardCheckItem> checkItems = new ArrayList<>();
  /**
   * Defaults to the current time and is replaced by the "selectedTimeKey" extra when one is
   * passed; it is handed to the time picker item.
   */
  private Calendar selectedTime = Calendar.getInstance();

  /**
   * Stays false when the intent has no extras; with extras it is true unless "canShowTimePicker"
   * is set to false.
   */
  private boolean showTimePicker;

  private int titleResId;

  /**
   * trackScreen overwrites this with 3 before it is used.
   */
  private int level = 2;

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    playEnterAnimation();
  }

  @SuppressLint("MissingSuperCall") @Override public void onCreate(Bundle savedInstanceState) {
    // Sets the layout through initActivity instead of super.onCreate, hence the suppressed
    // MissingSuperCall. The layout manager must exist before setupAdapter, and loadConfig must run
    // before refreshItems, which reads config and showTimePicker.
    super.initActivity(savedInstanceState, R.layout.activity_rule_trigger_time);
    ButterKnife.bind(this);

    createLayoutManager();
    setupAdapter();
    loadConfig();
    refreshItems();
    refreshOptionsMenu();

    trackScreen();

    setTitle(getString(R.string.items_title_on_repeat_select_listener));
  }

  @Override
  public void onResume() {
    super.onResume();
    TrackingHelper.trackNavigation();
  }

  /**
   * Only new configs get a right action; an existing config saves through finish instead.
   */
  @Override public boolean isRightActionEnabled() {
    return config.isNew();
  }

  @Override public boolean hasRightAction() {
    return config.isNew();
  }

  @Override public String getRightActionTitle() {
    return AppHolder.getString(config.isNew() ? R.string.select_time_frame_done_button_text : R.string.rule_devices_with_defined_actions_done_button_text);
  }

  @Override public boolean isRightActionGrey() {
    // Greyed while no weekday is checked; onCheckClick calls refreshOptionsMenu after each toggle
    // so this can follow the checks.
    return !hasSelectedDays(false);
  }

  /**
   * When no day is checked, this returns silently, because showError is false here.
   */
  @Override public void onRightActionClicked() {
    if (hasSelectedDays(false)) {
      Bundle extras = getIntent().getExtras();

      // Without extras there is nothing to forward to the next step, so the click is logged and
      // ignored.
      if (extras == null) {
        Log.d(this,
            "<ENCODED>af0nQtNF78YADRm7Cm2/Bf/SzjKddc0FMMkfjLTVz3GcHshaARf5WoY8h3bAAb1yNGsux/RGPGCS5xk3GyEWvA==</ENCODED>");
        return;
      }

      TrackingHelper.trackAction(getString(R.string.tracking_done_clicked_action_time_range_valid));

      // findSelectedTime returns null when the time picker was not added, so this extra may hold
      // null.
      extras.putSerializable("selectedTimeKey", findSelectedTime());

      // Sensor rules keep the days on the config itself; time-based rules store them on the
      // Scheduler, along with the time as a 24-hour string.
      if (config.isSensorRule()) {
        config.setChosenDays(buildChosenDays());
      } else {
        Scheduler scheduler = (Scheduler) config.getAutomationInterface();

        if (scheduler != null) {
          scheduler.setTime(DateUtils.formatTime24h(findSelectedTime().getTime()));
          scheduler.setChosenDays(buildChosenDays());
        }
      }

      NavigationUtils.changeActivity(RuleCustomizeNameAndIconActivity.class, extras);
      playEnterAnimation();
    }
  }

  /**
   * For an existing config, closing is refused with a message while no day is checked. Otherwise
   * the days are written to the config and the time is returned in the result intent. A new config
   * just closes without saving anything.
   */
  @Override public void finish() {
    if (!config.isNew()) {
      if (!hasSelectedDays(true)) {
        return;
      }

      Intent intent = new Intent();
      intent.putExtra("selectedTimeKey", findSelectedTime());
      config.setChosenDays(buildChosenDays());
      setResult(Activity.RESULT_OK, intent);

      super.finish();
      playExitAnimation();
    } else {
      super.finish();
    }
  }

  /**
   * showError chooses whether a dialog explains the refusal; the result is false whenever no check
   * item is checked.
   */
  private boolean hasSelectedDays(boolean showError) {
    if (buildChosenDays().isEmpty()) {
      if (showError) {
        DialogUtils.showMessage(AppHolder.getString(R.string.has_selected_days_message));
      }

      return false;
    }

    return true;
  }

  private void loadConfig() {
    Bundle bundle = getIntent().getExtras();

    // The config is read even without extras; the title and showTimePicker are only set when
    // extras exist.
    config = AutomationManipulationCoordinator.getCurrentConfig();

    if (bundle != null) {
      if (bundle.containsKey("selectedTimeKey")) {
        selectedTime = (Calendar) bundle.getSerializable("selectedTimeKey");
      }

      setTitle(config.isNew() ? AppHolder.getString(R.string.resume_title) : AppHolder.getString(
          R.string.items_title_on_repeat_select_listener));

      showTimePicker = bundle.getBoolean("canShowTimePicker", true);
    }
  }

  /**
   * Starts from an empty ChosenDays of the config's rule type and adds WEEK_DAYS[i] for each
   * checked item; for example, if items 0 and 2 are checked, it holds WEEK_DAYS[0] and
   * WEEK_DAYS[2]. It is empty before the check items exist.
   */
  private ChosenDays buildChosenDays() {
    ChosenDays chosenDays =
        ChosenDays.createEmpty(config.isSensorRule() ? RuleType.SENSOR_RULE : RuleType.TIME_BASED);

    for (int i = 0; i < checkItems.size(); ++i) {
      if (checkItems.get(i).isChecked()) {
        chosenDays.getSelectedWeekDays().add(WEEK_DAYS[i]);
      }
    }

    return chosenDays;
  }

  /**
   * Takes the time from the first time-picker item in the list, or returns null when the picker
   * was not shown.
   */
  private Calendar findSelectedTime() {
    for (AbstractRecyclerItem item : items) {
      if (item instanceof HomeWizardTimePickerItem) {
        return ((HomeWizardTimePickerItem) item).getTime();
      }
    }

    return null;
  }

  private void createLayoutManager() {
    layoutManager = new LinearLayoutManager(this);
  }

  private void setupAdapter() {
    // The adapter wraps this same items list, so refreshItems can rebuild it in place and then
    // notify.
    adapter = new HomeWizardAdapter(items);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  private void refreshItems() {
    // Clearing first keeps a rebuild from leaving stale headers or check items behind.
    items.clear();

    if (showTimePicker) {
      addTimeItems();
    }

    addWeekDayItems();

    adapter.notifyDataSetChanged();
  }

  private void addTimeItems() {
    items.add(new RVRulesWizzardHeader(getString(R.string.time_items_title)));
    items.add(new HomeWizardTimePickerItem(selectedTime));
  }

  private void addWeekDayItems() {
    items.add(new RVRulesWizzardHeader(getString(R.string.week_day_items_title)));

    checkItems = new ArrayList<>();

    List<WeekDay> selectedWeekDays = config.getChosenDays().getSelectedWeekDays();

    for (int i = 0; i < WEEK_DAYS.length; ++i) {
      // A new config with no saved days starts with every day checked; otherwise only the days
      // already in the config's list are checked.
      boolean selected = (config.isNew() && selectedWeekDays.size() == 0) || selectedWeekDays.contains(WEEK_DAYS[i]);

      // We don't want space after last item
      int bottomSpace = i == WEEK_DAYS.length - 1 ? 0 : 20;

      HomeWizardCheckItem checkItem =
          new HomeWizardCheckItem(i, WEEK_DAYS[i].getFullName(), selected, this, bottomSpace);

      checkItems.add(checkItem);
      items.add(checkItem);
    }

    // Trailing spacer after the last day.
    items.add(new HomeEmptySpaceItem());
  }

  /**
   * position is the index given when the item was built, so it indexes WEEK_DAYS directly. The
   * menu refresh re-evaluates the right action's grey state.
   */
  @Override public void onCheckClick(int position, boolean checked) {
    AnalyticsAction.build(WEEK_DAYS[position].getAnalyticsName()).addLevel(
        checked ? R.string.tracking_checked_on : R.string.tracking_checked_off).send();

    refreshOptionsMenu();
  }

  /**
   * Sets tracking level 3 and picks the screen title by whether the config is a sensor rule.
   */
  private void trackScreen() {
    level = 3;
    titleResId = config.isSensorRule() ? R.string.tracking_track_screen_sensor_rule : R.string.tracking_track_screen_not_sensor_rule;

    AppImmersionTrackingHelper.setAtLevel(level, titleResId);
  }
}
