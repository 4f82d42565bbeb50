/*
 * Runs the step-by-step screens for creating or editing a time-scheduled automation, whose target
 * is a Scheduler held in the shared config. Each call to initialize reads the value the current
 * screen reports, stores it in config and moves on: select devices, test actions, hour, days,
 * duration, settings. The on...Shown hooks do the reverse and push config values back into the
 * screen. prepareSave copies commands, days, time and delay into the Scheduler and then adds or
 * updates it. createDefault and loadForPosition build the config and command maps that every later
 * step reads.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.TimeBasedRuleCoordinatorAnalytics
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.DateUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.RulesUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler

class TimeBasedRuleCoordinator(config: AutomationConfig) : BaseAutomationCoordinator(config) {

    override var analytics: BaseCoordinatorAnalytics = TimeBasedRuleCoordinatorAnalytics(this)

    /**
     * Built once in init and returned unchanged by getSelectDevicesScreenInfo.
     */
    private val emptyScreenInfo: EmptyScreenInfo

    init {
        emptyScreenInfo = EmptyScreenInfo(
                AppHolder.getString(R.string.rule_select_devices_empty_title),
                null,
                null,
                R.drawable.selector_button_rule,
                AppHolder.getString(R.string.rule_rename_hint)
        )
    }

    override fun prepareSave() {
        // Returns without saving anything when the automation is not a Scheduler.
        val scheduler = config.automationInterface as? Scheduler ?: return

        scheduler.commands = allCommands
        // Days are replaced only when config has a selection; otherwise the Scheduler keeps its
        // own chosenDays.
        if (config.chosenDays != null)
            scheduler.chosenDays = ChosenDays(RuleType.TIME_BASED, config.chosenDays!!.selectedWeekDays)
        // The time is always overwritten, and becomes null when config has no time range.
        scheduler.time = config.timeRange?.timeWhenAsString

        // Runs after the command list is assigned, so config.index is written as a delay into the
        // list the Scheduler now holds.
        CommandUtils.updateDelayCommand(config.index, scheduler.commands)
        // In scene mode a new scheduler is added; otherwise the existing one is updated in place.
        if (config.isSceneMode) {
            AutomationUtils.addScheduler(config)
        } else {
            AutomationUtils.updateScheduler(config)
        }
    }

    override fun initialize() {
        // Settings and days screens handle a blocked "next" themselves
        if (!isNextAllowed && screenType != AutomationScreenType.SETTINGS && screenType != AutomationScreenType.DAYS)
            return
        when (screenType) {
            AutomationScreenType.SELECT_DEVICES -> showSelectDevices()
            // Outside scene mode, testing actions ends the flow after a snapshot is saved, and the
            // hour and days screens are skipped.
            AutomationScreenType.TEST_ACTIONS -> if (config.isSceneMode) {
                navigateTo(AutomationScreenType.HOUR)
            } else {
                saveSnapshot()
                resetAndExit()
            }
            AutomationScreenType.HOUR -> {
                analytics.trackTimeSet()
                // Mirrors onHourShown, which writes timeWhenAsLong into screen.ruleId.
                config.timeRange?.timeWhenAsLong = screen?.ruleId
                navigateTo(AutomationScreenType.DAYS)
            }
            AutomationScreenType.DAYS -> if (isNextAllowed) {
                // The duration screen is offered only when validateDays is true; otherwise the
                // flow goes straight to settings.
                navigateTo(if (validateDays()) AutomationScreenType.TIME_DURATION else AutomationScreenType.SETTINGS)
            } else {
                screen?.refreshView()
            }
            AutomationScreenType.TIME_DURATION -> {
                // Becomes null when there is no screen; onTimeDurationShown then shows the
                // one-hour default as unchecked.
                config.index = screen?.repeatCount
                navigateTo(AutomationScreenType.SETTINGS)
            }
            AutomationScreenType.SETTINGS -> onSaveClicked()
            // With no screen the automation is marked active.
            AutomationScreenType.MAIN_SCREEN -> config.automationInterface.active = screen?.isEditable ?: true
            else -> {}
        }
        // Runs after every branch, including the empty one, but not after the early return above.
        analytics.trackCurrentScreen()
    }

    override fun onSettingsShown() {
        screen?.showError(config.automationInterface.name, AppHolder.getString(R.string.error_repeat_description))
        val icon = config.automationInterface.icon
        if (icon.isNullOrEmpty()) {
            screen?.showItemMessage(null, AppHolder.getString(R.string.dashboard_rule))
        } else {
            screen?.showItemMessage(RulesUtils.getIconResForName(icon), AppHolder.getString(R.string.dashboard_rule))
        }
        // Time, days, duration and summary are only filled in outside scene mode.
        if (!config.isSceneMode) {
            screen?.timeRange = this.config.timeRange
            screen?.chosenDays = this.config.chosenDays
            // For example, with config.index of 3600 the formatted one-hour duration is shown
            // under the hint; it is skipped when validateDays is false.
            if (validateDays()) {
                screen?.showInfo(AppHolder.getString(R.string.rule_time_duration_hint), DateUtils.formatDuration(config.index))
            }
            screen?.name = AppHolder.getString(R.string.rule_settings_title)
            screen?.showSummary(AppHolder.getString(R.string.rule_time_confirm))
        }
    }

    override fun onHourShown() {
        screen?.ruleId = config.timeRange?.timeWhenAsLong
    }

    override fun onTimeDurationShown() {
        // One hour (in seconds) when no duration has been set yet
        screen?.setItemChecked(config.index ?: 3600, config.index != null)
        // The duration screen is enabled only when CommandUtils.allHaveStateCommands holds for the
        // current command map.
        screen?.enabled = CommandUtils.allHaveStateCommands(commandsById)
    }

    override fun onHourSelected() {
        analytics.trackTimeSet()
        // Outside scene mode the chosen hour is stored and snapshotted at once, before the base
        // handling runs.
        if (!config.isSceneMode) {
            config.timeRange?.timeWhenAsLong = screen?.ruleId
            saveSnapshot()
        }
        super.onHourSelected()
    }

    override fun getSelectDevicesScreenInfo(): EmptyScreenInfo {
        return emptyScreenInfo
    }

    override fun onHide() {
        analytics.trackSave()
        navigateTo(AutomationScreenType.TIME_DURATION)
    }

    override fun onShow() {
        analytics.trackTestActions()
        navigateTo(AutomationScreenType.HOUR)
    }

    /**
     * The stored scheduler is removed before the flow is reset and left.
     */
    override fun finishFlow() {
        AutomationUtils.removeScheduler(config)
        resetAndExit()
    }

    /**
     * The days step leads to the duration screen only when the controller reports isNasSupported.
     */
    private fun validateDays(): Boolean {
        val controller = IBAppHolder.getHAEngineController()
        return controller.isNasSupported
    }

    companion object {
        /**
         * Builds a new time rule that runs on every weekday, starts at the current time and is
         * active, with empty command maps.
         */
        fun createDefault(): TimeBasedRuleCoordinator {
            val config = AutomationConfig(true)
            config.setAutomationInterface(Scheduler())
            config.setChosenDays(ChosenDays.createFullWeek(RuleType.TIME_BASED))
            config.setTimeRange(TimeRange())
            config.timeRange?.timeWhenAsLong = System.currentTimeMillis()
            config.automationInterface.active = true
            val coordinator = TimeBasedRuleCoordinator(config)
            coordinator.commandsById = HashMap()
            coordinator.initialCommandsById = HashMap()
            return coordinator
        }

        @JvmStatic
        fun loadForPosition(schedulerPosition: Int): TimeBasedRuleCoordinator {
            val config = AutomationConfig(false)
            config.setAutomationInterface(IBAppHolder.getHAEngineController().getSchedulerAt(schedulerPosition).copy())
            config.setChosenDays((config.automationInterface as Scheduler).chosenDays)
            config.setTimeRange(TimeRange())
            config.timeRange?.timeWhenAsString = (config.automationInterface as Scheduler).time
            // The position is stored in config.delay.
            config.delay = schedulerPosition
            // The delay read from the commands here is what prepareSave writes back through
            // updateDelayCommand.
            config.index = CommandUtils.getDelay(config.automationInterface.commands)
            val coordinator = TimeBasedRuleCoordinator(config)
            coordinator.commandsById = CommandUtils.convertCommandsToMap(config.automationInterface.commands)
            // A new HashMap with the same entries, so later changes to commandsById do not change
            // initialCommandsById.
            coordinator.initialCommandsById = HashMap(coordinator.commandsById)
            return coordinator
        }
    }

}
