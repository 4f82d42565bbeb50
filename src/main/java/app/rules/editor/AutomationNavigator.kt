/*
 * Runs the rule editor wizard. It maps each EditorScreen to the activity that shows it, records
 * which screen is current, and decides on every back or next press whether to save, close the
 * activity or leave the editor. The commands picked for each device live in commandsByDevice,
 * keyed by device id. savedCommands is the last committed snapshot: saveCurrentCommands copies
 * into it, and discarding a device selection copies out of it. Screens are launched through the
 * navigate methods, and goToScreen or switchScreen then sets currentScreen and runs the tracking
 * and refresh hooks for that screen. Subclasses supply the RuleStepBase used for tracking, plus
 * saveStepState and onStepStart.
 */
package app.rules.editor

import android.os.Bundle
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationHourAndDayActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationHoursRangeActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationMainTestActionsActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSensorSettingsActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationTestActionsActivity
import com.dorvovex.internetbox.activities.wizards.rules.SelectDeviceTriggeringRuleActivity
import com.dorvovex.internetbox.activities.wizards.rules.SelectRuleSensorTypeActivity
import com.dorvovex.internetbox.activities.wizards.rules.SelectedDeviceActionsActivity
import com.dorvovex.internetbox.activities.wizards.rules.TimeDurationActivity
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import app.rules.wizard.RuleStepBase
import app.ui.AppAccessor
import app.ui.CommandUtils
import app.ui.MediaUtils
import app.ui.NavigationUtils
import app.ui.RulesUtils

/**
 * Base navigator of the rule editor wizard.
 * Step specific behaviour is provided by subclasses, common navigation is here.
 */
abstract class AutomationNavigator(
    val config: RuleEditorConfig
) {
    /**
     * Only switchScreen and goToScreen assign this; the navigate methods do not. Every
     * step-dependent query, such as completion, labels, titles and back handling, reads the screen
     * last set there. It starts as NONE, for which isStepComplete is false and the next button
     * shows Done.
     */
    var currentScreen = EditorScreen.NONE
        private set
    /**
     * Receives every tracking call, as well as the onStart, onEmptyHook, onPrimaryAction and
     * onWizardClosed callbacks made by this class.
     */
    abstract val navigator: RuleStepBase

    /**
     * Committed snapshot of commandsByDevice. saveCurrentCommands replaces it with a shallow
     * HashMap copy and resetAndExit empties it, so the inner lists are shared with the working
     * map.
     */
    var savedCommands: Map<String, List<ICommand>> = HashMap()
    /**
     * Working selection. A key whose list is empty still counts as a chosen device for
     * selectedDeviceIds and for the isEmpty checks.
     */
    var commandsByDevice: MutableMap<String, List<ICommand>> = HashMap()
    private var commands: List<ICommand> = ArrayList()

    /**
     * HOUR and DAYS open the same activity, and navigateToScreen tells them apart with a bundle
     * extra. Only screens listed here may be passed to the navigate methods, because each one
     * casts the lookup result to a non-null class.
     */
    private val screenActivities = hashMapOf(
        EditorScreen.SELECT_DEVICES to AutomationAddRemoveDevicesActivity::class.java,
        EditorScreen.TEST_ACTIONS to AutomationTestActionsActivity::class.java,
        EditorScreen.MAIN_SCREEN to AutomationMainTestActionsActivity::class.java,
        EditorScreen.SELECT_ACTIONS to SelectedDeviceActionsActivity::class.java,
        EditorScreen.HOUR to AutomationHourAndDayActivity::class.java,
        EditorScreen.DAYS to AutomationHourAndDayActivity::class.java,
        EditorScreen.HOURS_RANGE to AutomationHoursRangeActivity::class.java,
        EditorScreen.SETTINGS to AutomationSettingsActivity::class.java,
        EditorScreen.SENSOR_TYPE to SelectRuleSensorTypeActivity::class.java,
        EditorScreen.TIME_DURATION to TimeDurationActivity::class.java,
        EditorScreen.DEVICE_TO_TRIGGER to SelectDeviceTriggeringRuleActivity::class.java,
        EditorScreen.SENSOR_SETTINGS to AutomationSensorSettingsActivity::class.java,
        EditorScreen.BRIGHTNESS_TRIGGER to AutomationBrightnessTriggerActivity::class.java,
    )
    // Navigation
    open fun onInitialScreen() {
        // A new rule starts at device selection. An existing rule opens on its main summary
        // screen.
        navigateToScreen(if (isNewRule) EditorScreen.SELECT_DEVICES else EditorScreen.MAIN_SCREEN)
    }
    /**
     * Chooses what back does from currentScreen. For existing rules most edit screens commit
     * through saveCurrentCommands before closing. For new rules, edits stay only in
     * commandsByDevice and config, and back on MAIN_SCREEN does nothing.
     */
    fun onBackNavigation() {
        when (currentScreen) {
            EditorScreen.SELECT_DEVICES -> {
                // discard selection changes and reset to original selection
                commandsByDevice = HashMap(savedCommands)
                finishActivity()
            }
            EditorScreen.TEST_ACTIONS -> {
                finishActivity()
                // Runs only after the test activity has been asked to finish.
                navigator.onStart()
            }
            EditorScreen.DEVICE_TO_TRIGGER -> finishActivity()
            EditorScreen.SELECT_ACTIONS -> {
                // Unlike SELECT_DEVICES, leaving the actions screen with back keeps the actions
                // shown on screen for that device.
                saveSelectedActions()
                finishActivity()
            }
            EditorScreen.SETTINGS -> {
                if (!isNewRule) saveCurrentCommands()
                finishActivity()
            }
            EditorScreen.HOURS_RANGE -> {
                onHoursRangeDone()
            }
            EditorScreen.TIME_DURATION -> {
                if (!isNewRule) {
                    // The screen's endHour goes into config.iconId, the same field
                    // updateTimeDurationScreen reads back to preset this screen.
                    this.config.iconId = this.automationScreen?.endHour
                    saveCurrentCommands()
                }
                finishActivity()
            }
            // Time based rules
            EditorScreen.DAYS -> {
                onDaysDone()
            }
            EditorScreen.HOUR -> {
                onHourDone()
            }
            EditorScreen.MAIN_SCREEN -> {
                if (!isNewRule) {
                    // The active flag comes from the screen's isChanged, or true with no screen.
                    // The rule is then committed, and the editor is cleared and left.
                    config.automationInterface.isActive = automationScreen?.isChanged ?: true
                    saveCurrentCommands()
                    resetAndExit()
                }
            }

            EditorScreen.BRIGHTNESS_TRIGGER -> {
                onBrightnessTriggerDone()
            }
            EditorScreen.SENSOR_SETTINGS -> {
                onSensorSettingsDone()
            }
            else -> {
            }
        }
    }
    /**
     * Returns CommandUtils.allTargetsNonEmpty over commandsByDevice unchanged. TEST_ACTIONS
     * completion uses it directly, and hasSelection is its negation.
     */
    fun isCommandMapEmpty(): Boolean {
        return CommandUtils.allTargetsNonEmpty(this.commandsByDevice)
    }
    /**
     * Invoked from finishSelectionStep, before the editor is reset on the empty-selection exit of
     * onNextPressed.
     */
    abstract fun onStepStart()
    fun finishActivity() {
        AppAccessor.getCurrentActivity().finish()
    }
    /**
     * Sets currentScreen and, for the two device-list screens, passes the subclass's
     * EmptyScreenInfo (null by default) to setRuleMode. No tracking happens here, unlike
     * goToScreen.
     */
    fun switchScreen(newScreen: EditorScreen) {
        currentScreen = newScreen
        when (currentScreen) {
            EditorScreen.SELECT_DEVICES -> {
                this.automationScreen?.setRuleMode(getAvailableDevices())
            }
            EditorScreen.DEVICE_TO_TRIGGER -> {
                this.automationScreen?.setRuleMode(getTriggerDevices())
            }
            EditorScreen.SENSOR_SETTINGS -> {
                onSensorSettingsStart()
            }
            EditorScreen.BRIGHTNESS_TRIGGER -> {
                onBrightnessScreenOpened()
            }
            else -> {
            }
        }
    }
    /**
     * Forwards with no device, so SELECT_ACTIONS opened this way is never tracked.
     */
    fun openScreen(screen: EditorScreen) {
        goToScreen(screen)
    }
    fun navigateToScreen(screen: EditorScreen) {
        // For DAYS and HOUR, the shared activity gets the screen's toString() under
        // "automationScreenType" so it knows which of the two to show.
        if (screen == EditorScreen.DAYS || screen == EditorScreen.HOUR) {
            val bundle = Bundle()
            bundle.putString("automationScreenType", screen.toString())
            navigateToScreenWithBundle(screen, bundle)
        } else {
            // Other screens are started with no extras through NavigationUtils.
            val activityClass = screenActivities[screen] as Class<BaseActivity>
            NavigationUtils.changeActivity(activityClass)
        }
    }
    /**
     * Uses BaseNavigationUtils, unlike the no-bundle branch of navigateToScreen.
     */
    fun navigateToScreenWithBundle(screen: EditorScreen, bundle: Bundle) {
        val activityClass = screenActivities[screen] as Class<BaseActivity>
        BaseNavigationUtils.changeActivity(activityClass, bundle)
    }
    /**
     * With a null resultCode this falls back to a plain launch with the bundle, the same as
     * navigateToScreenWithBundle.
     */
    fun navigateToScreenForResult(screen: EditorScreen, bundle: Bundle, resultCode: Int?) {
        if (resultCode != null) {
            val activityClass = screenActivities[screen] as Class<BaseActivity>
            NavigationUtils.startActivityForResult(activityClass, bundle, resultCode)
        } else {
            val activityClass = screenActivities[screen] as Class<BaseActivity>
            BaseNavigationUtils.changeActivity(activityClass, bundle)
        }
    }
    /**
     * Called when a screen becomes visible. It sets currentScreen, calls showSensorSettings, runs
     * the tracking call and refresh hook for the screen type, then calls showBrightnessTrigger and
     * refreshes the options menu through closeActivity.
     */
    fun goToScreen(type: EditorScreen, device: Device? = null) {
        currentScreen = type
        val navigationView = this.automationScreen
        navigationView?.showSensorSettings()
        when (type) {
            EditorScreen.SELECT_DEVICES -> {
                navigator.trackSelectDevices()
                onSelectDevicesShown()
            }
            EditorScreen.TEST_ACTIONS -> {
                navigator.trackRuleDevicesSummary()
                updateTestScreen()
            }
            EditorScreen.MAIN_SCREEN -> {
                navigator.trackExistingRule()
                updateMainScreen()
            }
            EditorScreen.SELECT_ACTIONS -> {
                // Device selection is tracked only when a device is passed in.
                if (device != null) {
                    navigator.trackDeviceSelected(device)
                }
            }
            EditorScreen.HOUR -> {
                navigator.trackChangeFireTime()
                onHourShown()
            }
            EditorScreen.DAYS -> {
                navigator.trackSensorActiveDays()
                updateDaysScreen()
            }
            // Sensor specific
            EditorScreen.SENSOR_TYPE -> {
                navigator.trackRuleEventSelection()
            }
            EditorScreen.SETTINGS -> {
                navigator.trackSettingsNavigation()
                onSettingsShown()
            }
            EditorScreen.DEVICE_TO_TRIGGER -> {
                navigator.trackSelectTriggerDevice()
                onDeviceToTriggerShown()
            }
            EditorScreen.HOURS_RANGE -> {
                navigator.trackSensorActiveHours()
                onHoursRangeShown()
            }
            EditorScreen.SENSOR_SETTINGS -> {
                navigator.trackSensorTriggerSettings()
                onSensorSettingsShown()
            }
            EditorScreen.TIME_DURATION -> {
                navigator.trackRuleDuration()
                updateTimeDurationScreen()
            }
            EditorScreen.BRIGHTNESS_TRIGGER -> {
                // Entering this screen here calls onBrightnessScreenClosed, while switchScreen
                // calls onBrightnessScreenOpened for the same screen.
                onBrightnessScreenClosed()
            }
            else -> {
            }
        }
        this.automationScreen?.showBrightnessTrigger()
        closeActivity()
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    open fun onSelectDevicesShown() {}
    /**
     * For an existing rule with no weekday chosen, it shows test actions and stays put. Otherwise
     * an existing rule is committed and both kinds of rule close the activity.
     */
    fun onDaysDone() {
        val chosenDays = config.chosenDays

        // check if any day is selected
        if ((chosenDays == null || chosenDays.selectedWeekDays?.isEmpty() != false) && !isNewRule) {
            val navigation = automationScreen
            navigation?.showTestActions()
            return
        }

        if (!isNewRule) {
            saveCurrentCommands()
        }
        finishActivity()
    }

    /**
     * Only refreshes the current activity's options menu, and does nothing when there is no
     * current activity.
     */
    fun closeActivity() = AppAccessor.getCurrentActivity()?.refreshOptionsMenu()

    // Screen navigation
    fun openSelectDevicesScreen() {
        // The event is tracked before the selection screen is launched.
        navigator.trackAddOrRemoveDevices()
        navigateToScreen(EditorScreen.SELECT_DEVICES)
    }

    /**
     * Opens the step that edits the rule's trigger; the editor picks that step, this only tracks.
     */
    open fun openNextScreen() {
        navigator.trackEditTriggerSettings()
    }

    open fun openTimeDurationScreen() {
        navigator.trackEditDuration()
        navigateToScreen(EditorScreen.TIME_DURATION)
    }

    /**
     * Does nothing until the current step is complete. It then opens TEST_ACTIONS unless the rule
     * already exists and neither hasSelection nor hasCommandsChanged holds, in which case it
     * closes instead.
     */
    fun onNextPressed() {
        if (!isStepComplete()) return

        // no changes were made (and nothing was selected) so proceed to main screen
        if (!hasSelection() && !hasCommandsChanged() && !isNewRule) {

            // discard changes made to commands, because no devices are selected
            if (commandsByDevice.isEmpty()) {
                // With no device left, onStepStart runs through finishSelectionStep before
                // resetAndExit clears both maps and returns to main navigation.
                finishSelectionStep()
                resetAndExit()
            } else {
                // Otherwise the current state is committed and the back handling for currentScreen
                // is reused. On SELECT_DEVICES that restores a copy of the snapshot just taken and
                // closes.
                saveCurrentCommands()
                onBackNavigation()
            }
            return
        }

        // proceed to test screen
        navigateToScreen(EditorScreen.TEST_ACTIONS)
    }
    /*** DAY **/
    fun openDaysScreen() {
        navigator.trackEditActiveDays()
        navigateToScreen(EditorScreen.DAYS)
    }

    fun setChosenDays(chosenDays: ChosenDays) {
        // Stores the result of copy(RuleType.SENSOR_RULE) rather than the object passed in.
        this.config.chosenDays = chosenDays.copy(RuleType.SENSOR_RULE)
    }
    fun onActiveChanged(newState: Boolean) {
        // Both active methods track the toggle, but only this one commits. For an existing rule,
        // isActive is taken from the screen's isChanged, not from newState.
        navigator.trackActiveToggle(newState)
        if (!isNewRule) {
            this.config.automationInterface.isActive =
                automationScreen?.isChanged ?: true
            saveCurrentCommands()
        }
    }
    fun onActiveToggled(newState: Boolean) {
        navigator.trackActiveToggle(newState)
    }
    /**
     * Clears both maps, starts main navigation, then clears the editor held in EditorHolder, in
     * that order.
     */
    fun resetAndExit() {
        savedCommands = HashMap()
        commandsByDevice = HashMap()
        openMainNavigation()
        EditorHolder.clearEditor()
    }

    fun putCommands(key: String, result: List<ICommand>?) {
        // A null result is stored as an empty list, so the device stays in commandsByDevice and
        // selectedDeviceIds. Each store also calls showHoursRange.
        commandsByDevice[key] = result ?: ArrayList()
        this.automationScreen?.showHoursRange()
    }
    fun getCommands(key: String): List<ICommand>? = commandsByDevice[key]
    val allCommands: MutableList<ICommand>
        get() {
        // Builds a new list on every read by concatenating each device's commands in the map's
        // iteration order, which HashMap does not define.
        val allCommands = mutableListOf<ICommand>()
        for ((key, value) in commandsByDevice) {
            allCommands.addAll(value)
        }

        return allCommands
    }

    open fun trackScreenAction() {
        // The default screen action only forwards to the step navigator's onEmptyHook.
        navigator.onEmptyHook()
    }

    fun closeWizard() {
        navigator.onWizardClosed()
    }
    abstract fun saveStepState()
    fun openSettingsScreen() {
        navigator.trackSettingsAction()
        navigateToScreen(EditorScreen.SETTINGS)
    }

    /**
     * Commits and exits only when the current step is complete. Otherwise it shows the devices
     * view, but only when the rule name is null or empty. For example, on SETTINGS with a name but
     * no icon, nothing happens.
     */
    fun onNameStepDone() {
        // Validation
        if (isStepComplete()) {
            saveCurrentCommands()
            resetAndExit()
        } else {
            val deviceName = config.automationInterface.name
            if (deviceName.isNullOrEmpty()) {
                automationScreen?.showDevices()
            }
        }
    }

    val selectedDeviceIds: List<String>
        get() {
            // Includes devices whose command list is empty.
            val deviceIds: MutableList<String> = ArrayList()
            for ((key) in commandsByDevice) {
                deviceIds.add(key)
            }
            return deviceIds
        }

    // Selection
    fun isNoCommandSelected(): Boolean {
        return isCommandMapEmpty()
    }

    fun hasSelection(): Boolean {
        // True exactly when isCommandMapEmpty is false. onNextPressed and the select-devices label
        // pair it with hasCommandsChanged, which compares the snapshot with the working map
        // through CommandUtils.hasMissingKey.
        return !CommandUtils.allTargetsNonEmpty(commandsByDevice)
    }

    fun hasCommandsChanged(): Boolean {
        return CommandUtils.hasMissingKey(savedCommands, commandsByDevice)
    }

    open val isRuleActive: Boolean
        get() = false

    val isNewRule: Boolean
        get() = config.isNewRule

    // checks whether the current step is complete
    fun isStepComplete(): Boolean {
        // On SELECT_DEVICES, only a new rule with an empty map is incomplete, so an existing rule
        // may continue with no devices. SENSOR_SETTINGS completes only for new rules. HOURS_RANGE
        // uses isRuleActive, which is false unless a subclass overrides it.
        return when (currentScreen) {
            EditorScreen.SELECT_DEVICES -> !(isNewRule && commandsByDevice.isEmpty())
            EditorScreen.SENSOR_TYPE,
            EditorScreen.TIME_DURATION,
            EditorScreen.BRIGHTNESS_TRIGGER -> true
            EditorScreen.DEVICE_TO_TRIGGER -> isTriggerDeviceSet()
            EditorScreen.TEST_ACTIONS -> isCommandMapEmpty()
            EditorScreen.SETTINGS -> isNameAndIconSet()
            EditorScreen.HOURS_RANGE -> isRuleActive
            EditorScreen.DAYS -> hasSelectedDays()
            EditorScreen.HOUR -> canSkipHour()
            EditorScreen.SENSOR_SETTINGS -> {
                isNewRule
            }
            EditorScreen.SELECT_ACTIONS -> hasActionsForSelectedDevice()
            else -> {
                false
            }
        }
    }

    /**
     * Always true, so the HOUR step is always complete.
     */
    fun canSkipHour(): Boolean = true

    fun isTriggerDeviceSet(): Boolean {
        return !config.deviceId.isNullOrEmpty()
    }

    fun isStepEnabled(): Boolean {
        // MAIN_SCREEN is never enabled. The listed edit screens are enabled only for new rules,
        // and every other screen, NONE included, is enabled.
        return when (currentScreen) {
            EditorScreen.MAIN_SCREEN -> false
            EditorScreen.SETTINGS,
            EditorScreen.HOURS_RANGE,
            EditorScreen.HOUR,
            EditorScreen.DAYS,
            EditorScreen.SENSOR_SETTINGS,
            EditorScreen.TIME_DURATION,
            EditorScreen.BRIGHTNESS_TRIGGER -> isNewRule
            else -> true
        }
    }

    fun hasActionsForSelectedDevice(): Boolean {
        // Only the actions activity knows which device it edits. On any other current screen the
        // result is false, and a stored empty list also gives false.
        val screen = this.automationScreen
        return if (screen is SelectedDeviceActionsActivity) {
            commandsByDevice[screen.selectedDevice]?.isNotEmpty() == true
        } else {
            false
        }
    }


    fun hasSelectedDays(): Boolean {
        // With no ChosenDays or no weekday set, this gives false.
        return config.chosenDays?.selectedWeekDays?.isNotEmpty() ?: false
    }


    // Main screen
    open fun onSelectActionsDone() {
        // Acts only on SELECT_ACTIONS. onPrimaryAction is called even when saveActionsAndFinish
        // stores nothing because the step is incomplete.
        when (currentScreen) {
            EditorScreen.SELECT_ACTIONS -> {
                saveActionsAndFinish()
                // Track
                navigator.onPrimaryAction()
            }
            else -> {}
        }
    }

    fun saveActionsAndFinish() {
        // The completion check reads commandsByDevice, so the device must already hold a non-empty
        // list from an earlier putCommands before the on-screen choice is saved and the activity
        // closes.
        if (isStepComplete()) {
            saveSelectedActions()
            finishActivity()
        }
    }

    // stores the actions chosen on the current screen for its device
    fun saveSelectedActions() {
        // Device and commands both come from the current screen. Nothing is stored unless both are
        // non-null.
        val selectedCommands = automationScreen?.selectedCommands
        val deviceId = automationScreen?.selectedDevice
        if (selectedCommands != null && deviceId != null) {
            putCommands(deviceId, selectedCommands)
        }
    }

    open fun onDeviceSelected(deviceId: String) {
        val bundle = Bundle()
        // The actions screen receives the device id under "DEVICE_ID". The selection is tracked
        // after the launch.
        bundle.putString("DEVICE_ID", deviceId)
        navigateToScreenWithBundle(EditorScreen.SELECT_ACTIONS, bundle)
        navigator.trackSelectSingleEntity()
    }

    fun finishSelectionStep() {
        // The removal event is tracked only when leaving from a screen other than device
        // selection. onStepStart runs either way.
        if (currentScreen != EditorScreen.SELECT_DEVICES) {
            navigator.trackRemoveAfterConfirmation()
        }
        onStepStart()
    }

    open fun openMainNavigation() {
        // Returns to main navigation with clear-top, dropping the wizard activities above it.
        NavigationUtils.changeActivityClearTop(MainNavigationActivity::class.java)
    }

    // Save
    fun saveCurrentCommands() {
        // The subclass's step state is saved before the map snapshot is taken. The snapshot is a
        // shallow copy.
        saveStepState()
        savedCommands = HashMap(commandsByDevice)
    }

    fun setRuleIcon(icon: String) {
        config.automationInterface.icon = icon
    }

    fun setRuleName(name: String) {
        config.automationInterface.name = name
    }

    open val settingsTitle: String?
        get() {
        return AppHolder.getString(if (isNewRule) R.string.NewRuleTitle else R.string.Settings)
    }

    open val ruleTitle: String?
        get() {
        return if (isNewRule) {
            AppHolder.getString(R.string.NewRuleTitle)
        } else {
            config.automationInterface.name
        }
    }

    open val selectDevicesHint: String?
        get() {
        return AppHolder.getString(R.string.SelectDevicesForThisRule)
    }

    open fun getSelectDevicesButtonLabelRes(): Int {
        // Uses the same test as onNextPressed's early exit, so Done is shown exactly when pressing
        // the button would close the step instead of opening the test screen.
        val isEmpty = !hasSelection() && !hasCommandsChanged() && !isNewRule
        return if (isEmpty) {
            R.string.Done
        } else {
            R.string.Next
        }
    }

    open val buttonLabelRes: Int
        get() {
        return if (isNewRule) {
            R.string.Next
        } else {
            R.string.Done
        }
    }

    open fun updateTimeDurationScreen() {
        // The time value is preset from config.iconId, or 3600 when it is unset, and the second
        // argument tells whether a value was set. Inversion follows CommandUtils.allTargetsActive.
        automationScreen?.setOptionEnabled(config.iconId ?: 3600, config.iconId != null)
        automationScreen?.setInverted(CommandUtils.allTargetsActive(commandsByDevice))
    }

    open fun updateMainScreen() {
        automationScreen?.setRepeat(config.automationInterface.isActive)
        automationScreen?.setDeviceActions(ActionDevicesListView.ActionDevicesMode.ADD_AND_SETTINGS)
        // The active state shown comes from MediaUtils.isEnabled, not from the rule.
        automationScreen?.setActive(MediaUtils.isEnabled())
    }

    open fun updateTestScreen() {
        automationScreen?.setSubtitle(AppHolder.getString(R.string.TestThisRule))
    }

    open fun updateDaysScreen() {
        automationScreen?.setChosenDays(config.chosenDays)
    }

    fun updateSelectedDevices(newList: List<String>) {
        // After the selection is applied, any kept device whose list is null or empty but appears
        // in savedCommands gets its saved list back. For example, with saved {"a":[c1]} and "a"
        // now empty, "a" is restored to [c1].
        applyDeviceSelection(newList)
        for (entry in commandsByDevice.entries) {
            val key = entry.key
            val commands = entry.value
            if (commands.isNullOrEmpty() && savedCommands.containsKey(key)) {
                commandsByDevice[key] = savedCommands[key] ?: ArrayList()
            }
        }
    }

    open fun onHourDone() = finishActivity()

    fun applyDeviceSelection(newDeviceIds: List<String>) {
        // On the trigger screen, the selection sets config.deviceId instead of the command map.
        // Elsewhere, CommandUtils.selectCommandsByKeys rebuilds the map for the new ids.
        when (currentScreen) {
            EditorScreen.DEVICE_TO_TRIGGER -> {
                // Only the first id is used: ["x","y"] sets "x", and an empty list clears the
                // trigger.
                config.deviceId = if (newDeviceIds.isEmpty()) null else newDeviceIds[0]
            }
            else -> commandsByDevice = CommandUtils.selectCommandsByKeys(newDeviceIds, commandsByDevice)
        }
    }


    /*** HOURS **/
    open fun onHoursRangeDone() { finishActivity() }
    open fun onHoursRangeShown() { }
    open fun onBrightnessTriggerDone() = finishActivity()
    open fun getHoursRangeHint(): String = ""
    open fun getSensorSettingsHint(): String {
        return ""
    }
    open fun onHourShown() {

    }
    /**
     * Both device-list providers return null by default, so setRuleMode receives null unless a
     * subclass overrides them.
     */
    open fun getTriggerDevices() :EmptyScreenInfo? = null
    open fun getAvailableDevices() :EmptyScreenInfo? = null
    open val hintText: String?
        get() {
        // Only these three screens have a hint. All others return null.
        return when (currentScreen) {
            EditorScreen.SELECT_DEVICES -> selectDevicesHint
            EditorScreen.TEST_ACTIONS -> AppHolder.getString(R.string.AdjustDeviceSettingsRule)
            EditorScreen.DEVICE_TO_TRIGGER -> AppHolder.getString(R.string.WhichDeviceShouldTriggerRule)
            else -> null
        }
    }
    fun getScreenTitle(): String? {
        // SENSOR_SETTINGS and HOURS_RANGE take their titles from the hint hooks, which return an
        // empty string by default. Unmapped screens get a fixed literal.
        return when (currentScreen) {
            EditorScreen.SENSOR_SETTINGS -> getSensorSettingsHint()
            EditorScreen.SELECT_DEVICES -> selectDevicesTitle
            EditorScreen.TEST_ACTIONS -> testActionsTitle
            EditorScreen.DEVICE_TO_TRIGGER -> getTriggerDescription()
            EditorScreen.HOURS_RANGE -> getHoursRangeHint()
            EditorScreen.SETTINGS -> settingsTitle
            EditorScreen.MAIN_SCREEN -> ruleTitle
            EditorScreen.DAYS -> daysTitle
            EditorScreen.HOUR -> hourTitle
            EditorScreen.BRIGHTNESS_TRIGGER -> AppHolder.getString(R.string.Brightness)
            EditorScreen.TIME_DURATION -> AppHolder.getString(R.string.Duration)
            else -> "Not set title"
        }
    }

    fun getTriggerDescription(): String {
        // When the rule interface is not a Rule, a null condition is passed to
        // RulesUtils.getStateLabel.
        val rule = config.automationInterface as? Rule
        return RulesUtils.getStateLabel(rule?.condition)
    }

    val daysTitle: String
        get() = AppHolder.getString(R.string.TimeBasedRuleDaysTitle)

    open val testActionsTitle: String?
        get() {
        return if (isNewRule) {
            AppHolder.getString(R.string.NewRuleTitle)
        } else {
            config.automationInterface.name
        }
    }

    open val selectDevicesTitle: String?
        get() {
        return AppHolder.getString(if (isNewRule) R.string.NewRuleTitle else R.string.SelectDevices)
    }

    open fun onDeviceToTriggerShown() { }

    open fun onSensorSettingsStart() = Unit
    open fun onSensorSettingsShown() = Unit
    open fun onSensorSettingsDone() = finishActivity()
    fun getNextButtonLabel(): Int {
        // Trigger selection shows Next for new rules and Done for existing ones. The actions
        // screen shows the apply label.
        return when (currentScreen) {
            EditorScreen.TEST_ACTIONS -> buttonLabelRes
            EditorScreen.SELECT_DEVICES -> getSelectDevicesButtonLabelRes()
            EditorScreen.SENSOR_TYPE -> R.string.Event
            EditorScreen.DEVICE_TO_TRIGGER -> {
                if (isNewRule) R.string.Next
                else R.string.Done
            }
            EditorScreen.SENSOR_SETTINGS,
            EditorScreen.HOURS_RANGE,
            EditorScreen.HOUR,
            EditorScreen.DAYS,
            EditorScreen.TIME_DURATION,
            EditorScreen.BRIGHTNESS_TRIGGER -> R.string.Next
            EditorScreen.SELECT_ACTIONS -> R.string.RuleActionApply
            else -> R.string.Done
        }
    }


    fun isHaEngineReady(): Boolean {
        return AppAccessor.getNetworkService().isFirmwareAtLeast205
    }

    open val hourTitle: String
        get() = AppHolder.getString(R.string.TimeBasedRuleTimeTitle)
    enum class AutomationType {
        UNDEFINED, BUTTON, SCENES, TIMEBASED, HOLIDAY, GIGASET, SENSOR
    }

    fun isNameAndIconSet(): Boolean {
        // Both the name and the icon must be non-null and non-empty for SETTINGS to count as
        // complete.
        return !this.config.automationInterface.name.isNullOrEmpty() && !this.config.automationInterface.icon.isNullOrEmpty()
    }

    /**
     * The current activity must implement RuleEditorView; with no current activity this is null.
     */
    val automationScreen: RuleEditorView?
        get() = AppAccessor.getCurrentActivity() as RuleEditorView?

    open fun onBrightnessScreenOpened() {}
    /**
     * Hooks for subclasses; each does nothing by default.
     */
    open fun onBrightnessScreenClosed() {}

    open fun onRuleClosed() {}

    open fun onTimeRangeChanged(timeRange: TimeRange) {}
    open fun onStepEnter() {}
    open fun onSettingsShown() {}
}
