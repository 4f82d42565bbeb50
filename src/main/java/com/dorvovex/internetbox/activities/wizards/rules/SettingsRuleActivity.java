/*
 * Settings screen for an existing automation, reusing the name-and-icon customization flow it
 * extends. While the layout manager is created, it seeds the start time or time range and the icon
 * from the shared config, and the content gets an extra red remove button. On finish it validates
 * the name, copies the name and icon into the automation interface, and persists them according to
 * the config's mode. Confirming removal deletes the automation by mode and returns to main
 * navigation. The isDirty flag set there makes a later finish return without saving.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.DateUtils;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;
import app.ui.AutomationRules;

public class SettingsRuleActivity extends RuleCustomizeNameAndIconActivity {
  /**
   * Stays open when the name does not validate. After a removal has set isDirty, it returns
   * without saving or closing, so the deleted automation is not written back.
   */
  @Override public void finish() {
    if (!validateName(true)) {
      return;
    }
    if (isDirty) {
      return;
    }
    refreshSummary();
    setResult(Activity.RESULT_OK, new Intent());
    super.finish();
    playExitAnimation();
  }

  @Override protected void initData() {
    trackingScreen = R.string.tracking_data_tracking_screen;
    // trackingLevel is 3 for a new config and 2 for an existing one.
    trackingLevel = config.isNew() ? 3 : 2;
  }

  @Override protected String getDefaultName() {
    return config.getAutomationInterface().getName();
  }

  @Override protected void createLayoutManager() {
    super.createLayoutManager();
    // Only schedulers seed startTime, and only IFTTT sensor rules seed timeRange; other modes keep
    // the parent's values. The icon is resolved for every mode.
    boolean isScheduler = config.getMode() == AutomationInterface.Mode.SCHEDULER;
    boolean isSensorTime = config.getMode() == AutomationInterface.Mode.IFTTT;
    if (isScheduler) {
      startTime = RulesUtils.toCalendar((Scheduler) config.getAutomationInterface());
    } else if (isSensorTime && config.isSensorRule()) {
      timeRange = config.getTimeRange();
    }
    selectedIcon = RulesUtils.getIconResForName(getInitialIconName());
  }

  @Override protected void setupAdapter() {
    super.setupAdapter();
    recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration());
  }

  /**
   * Adds the remove button after the parent's content, so it is the last item.
   */
  @Override protected void populateContent() {
    super.populateContent();
    addItem(new RVHomeButton(getString(R.string.populate_content_title_other),
        new OnRemoveButtonListener(), HomeViewType.ButtonRed));
  }

  /**
   * Copies the edited name and icon into the automation interface, then persists it by mode. A
   * scheduler gets its time from startTime as a 24-hour string before updateScheduler; a holiday
   * mode is saved through the HA engine; an IFTTT rule goes through addOrUpdateIftttRule. Other
   * modes keep the changes only in memory.
   */
  @Override protected void refreshSummary() {
    AutomationInterface ai = config.getAutomationInterface();
    ai.setName(nameField.getValue());
    ai.setIcon(RulesUtils.getIconNameForRes(selectedIcon.intValue()));
    HAEngineController haEngineController = IBAppHolder.getHAEngineController();
    switch (config.getMode()) {
      case SCHEDULER:
        ((Scheduler)ai).setTime(DateUtils.formatTime24h(startTime.getTime()));
        config.updateScheduler();
        break;
      case HOLIDAY_MODE:
        haEngineController.saveRedisApp((RedisApp) ai);
        break;
      case IFTTT:
        config.addOrUpdateIftttRule();
        break;
      default:
        break;
    }
  }

  @Override public void playEnterAnimation() {
    overrideEnterAnimation(false);
  }

  @Override public void playExitAnimation() {
    overrideExitAnimation(false);
  }

  /**
   * No right action; saving happens when the screen finishes.
   */
  @Override public boolean hasRightAction() {
    return false;
  }

  @Override protected int getTitleRes() {
    return R.string.content_title_second;
  }

  @Override protected boolean shouldSkipSetup() {
    return true;
  }

  @Override public boolean shouldSaveScheduler() {
    return false;
  }

  /**
   * Only opens a confirmation dialog; nothing is deleted unless the dialog's callback runs.
   */
  private class OnRemoveButtonListener implements View.OnClickListener {
    @Override public void onClick(View v) {
      MaterialDialog.ButtonCallback negative = new MaterialDialog.ButtonCallback() {
        // Runs on the dialog's confirm (positive) button. isDirty is set before deleting so that
        // a later finish does not save.
        @Override public void onPositive(MaterialDialog dialog) {
          TrackingHelper.trackAction(getString(R.string.tracking_rule_delete_cancel));
          isDirty = true;
          HAEngineController haEngineController = IBAppHolder.getHAEngineController();
          switch (config.getMode()) {
            case SCHEDULER:
              AutomationUtils.removeScheduler(config);
              break;
            case HOLIDAY_MODE:
              haEngineController.removeRedisApp((RedisApp) config.getAutomationInterface());
              break;
            case IFTTT:
              // IFTTT rules are stored on their device, so the rule is removed from the device
              // found by the config's device id and that device's rules are saved again.
              Device device = IBAppHolder.getHAEngineController().findDeviceById(config.getDeviceId());
              AutomationUtils.removeRule(device, (Rule) config.getAutomationInterface());
              AutomationRules.saveDeviceRules(device);
              break;
            default:
              break;
          }
          // Navigates to the main screen with clear-top, leaving this deleted automation's
          // screens.
          NavigationUtils.startActivityClearTop(MainNavigationActivity.class);
          dialog.dismiss();
        }
      };
      DialogUtils.showMaterialDialog(
          DialogUtils.createResourceDialog(null, Integer.valueOf(R.string.settings_remove_confirm_message), negative,
              Integer.valueOf(R.string.device_room_livingroom), Integer.valueOf(R.string.settings_remove_confirm_negative)));
    }
  }
}
