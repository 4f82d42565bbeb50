/*
 * Edits a time-based Scheduler rule, moving from device selection and test actions through the
 * hour, the days, an optional duration and settings, while TimeBasedRuleStep handles step actions.
 * While the rule is being edited, the time, weekdays and delay live in RuleEditorConfig. They are
 * written back to the Scheduler only in saveStepState, which then saves or updates the rule and
 * snapshots its commands again. config.iconId holds that delay: openRule reads it from the
 * commands, the duration screen sets it, and saveStepState writes it back through
 * CommandUtils.updateDelayCommand.
 */
package app.rules.editor

import app.automation.scheduler.Scheduler
import app.rules.wizard.RuleStepBase
import app.rules.wizard.TimeBasedRuleStep
import app.ui.AppAccessor
import app.ui.AutomationRules
import app.ui.CommandUtils
import app.ui.RulesUtils
import app.ui.TimeFormatUtils
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange

class TimeBasedRuleEditor(config:RuleEditorConfig): AutomationNavigator(config){
    private var stepHelper:RuleStepBase = TimeBasedRuleStep(this)
    private val emptyState=EmptyScreenInfo(AppHolder.getString(R.string.NewRuleTitle),null,null,R.drawable.zeplin_icon_dorvovex_rules_empty_state,AppHolder.getString(R.string.AddDevices))

    override fun onStepStart(){
        // Deletes the rule described by config, then leaves the editor.
        AutomationRules.deleteAutomation(config)
        resetAndExit()
    }
    override fun saveStepState(){
        val ai=config.automationInterface
        if (ai is Scheduler){
            // allCommands replaces the scheduler's whole command list before the delay command is
            // updated within it.
            ai.commands=allCommands
            // Without chosen days the scheduler keeps its old days; with them, the days are
            // rebuilt with the TIME_BASED rule type.
            config.chosenDays?.let {
                ai.chosenDays= ChosenDays(RuleType.TIME_BASED,it.selectedWeekDays)
            }
            // A null timeRange passes null to setWhen.
            ai.setWhen(config.timeRange?.getTimeWhenAsString())
            CommandUtils.updateDelayCommand(config.iconId,ai.commands)
            if (config.isNewRule){
                AutomationRules.saveNewAutomation(config)
            } else {
                AutomationRules.updateAutomation(config)
            }
            // Regroup from the just-saved commands and snapshot them, so the working map and
            // snapshot both match what was saved.
            commandsByDevice=CommandUtils.groupByTargetId(config.automationInterface.commands)
            savedCommands= HashMap(commandsByDevice)
        }
    }

    override fun onRuleClosed() {
        navigator.trackEditFireTime()
        navigateToScreen(EditorScreen.HOUR)
    }

    override fun onSelectActionsDone(){
        // Unlike SceneEditor, DAYS also gets past this guard, so an incomplete rule can reach the
        // DAYS branch and show test actions.
        if (!isStepComplete() && currentScreen != EditorScreen.SETTINGS && currentScreen != EditorScreen.DAYS) return
        when (currentScreen) {
            EditorScreen.SELECT_DEVICES -> {
                onNextPressed()
            }
            EditorScreen.TEST_ACTIONS -> {
                if (config.isNewRule) navigateToScreen(EditorScreen.HOUR)
                else {
                    saveCurrentCommands()
                    resetAndExit()
                }
            }
            EditorScreen.HOUR ->{
                navigator.onEmptyHook()
                // The hour screen's duration field carries the time of day; it is stored as
                // timeWhenAsLong, the reverse of onHourShown.
                config.timeRange?.timeWhenAsLong=automationScreen?.duration
                navigateToScreen(EditorScreen.DAYS)
            }
            EditorScreen.DAYS -> {
                if (isStepComplete()){
                    // The duration step appears only when isHaEngineReady is true; otherwise the
                    // days lead straight to settings.
                    navigateToScreen(if (isHaEngineReady()) EditorScreen.TIME_DURATION else EditorScreen.SETTINGS)
                } else {
                    automationScreen?.showTestActions()
                }
            }
            EditorScreen.TIME_DURATION -> {
                config.iconId=automationScreen?.endHour
                navigateToScreen(EditorScreen.SETTINGS)
            }
            EditorScreen.SETTINGS -> onNameStepDone()
            // With no screen, the rule is marked active.
            EditorScreen.MAIN_SCREEN ->config.automationInterface.isActive=automationScreen?.isChanged()?:true
            else -> super.onSelectActionsDone()
        }
        navigator.onPrimaryAction()
    }
    override fun onHourShown(){
        automationScreen?.duration=config.timeRange?.timeWhenAsLong
    }
    override fun onHourDone(){
        navigator.onEmptyHook()
        // Existing rules save the new time at once; new rules get it from the HOUR branch of
        // onSelectActionsDone instead.
        if (!config.isNewRule) {
            config.timeRange?.timeWhenAsLong=automationScreen?.duration
            saveCurrentCommands()
        }
        super.onHourDone()
    }
    override fun onSettingsShown() {
        automationScreen?.setDeviceProperty(config.automationInterface.name,AppHolder.getString(R.string.TimeBasedRuleNameTitle))
        val icon=config.automationInterface.icon
        if (icon.isNullOrEmpty()){
            automationScreen?.setOptionLabel(null,AppHolder.getString(R.string.AnyRuleIconTitle))
        } else {
            automationScreen?.setOptionLabel(RulesUtils.getIconResId(icon),AppHolder.getString(R.string.AnyRuleIconTitle))
        }
        if (!config.isNewRule){
            automationScreen?.timeRange=config.timeRange
            automationScreen?.setChosenDays(config.chosenDays)
            // The duration row appears only when isHaEngineReady is true, matching the
            // TIME_DURATION step.
            if (isHaEngineReady())automationScreen?.setLabelAndValue(AppHolder.getString(R.string.Duration), TimeFormatUtils.formatDuration(config.iconId))
            automationScreen?.setDeviceId(AppHolder.getString(R.string.RuleTypeTimeRule))
            automationScreen?.setSensorName(AppHolder.getString(R.string.RemoveRule))
        }
    }
    override val navigator:RuleStepBase
    get()=stepHelper

    companion object{
        fun createNewRule():TimeBasedRuleEditor{
            val config=RuleEditorConfig(true)
            config.automationInterface=Scheduler()
            // A new rule starts on every weekday at the current time, active, with empty command
            // maps.
            config.chosenDays= ChosenDays.createFullWeek(RuleType.TIME_BASED)
            config.timeRange= TimeRange()
            config.timeRange?.let { it.timeWhenAsLong= System.currentTimeMillis() }
            config.automationInterface.isActive=true
            val editor=TimeBasedRuleEditor(config)
            editor.commandsByDevice=HashMap()
            editor.savedCommands=HashMap()
            return editor
        }
        @JvmStatic
        fun openRule(position:Int):TimeBasedRuleEditor{
            val config=RuleEditorConfig(false)
            config.automationInterface=AppAccessor.getNetworkService().getSchedule(position).copy()
            // The copied scheduler's days are reused, and its when string is parsed into a fresh
            // TimeRange.
            config.chosenDays=(config.automationInterface as Scheduler).chosenDays
            config.timeRange=TimeRange()
            config.timeRange?.setTimeWhenAsString((config.automationInterface as Scheduler).getWhen())
            config.position=position
            // The delay is read from the command list into iconId, which saveStepState later
            // writes back.
            config.iconId=CommandUtils.getDelay(config.automationInterface.commands)
            val editor=TimeBasedRuleEditor(config)
            editor.commandsByDevice= CommandUtils.groupByTargetId(config.automationInterface.commands)
            editor.savedCommands= HashMap(editor.commandsByDevice)
            return editor
        }
    }
}
