/*
 * Runs the holiday-mode automation flow on top of BaseAutomationCoordinator, with a RedisApp as
 * the config's automation interface. The companion factories either build a new app with empty
 * command maps, or copy the engine controller's stored holiday mode and load its selected devices.
 * initialize then routes by screenType. savePressed re-takes the command baseline and hands the
 * app and its command ids to the engine controller. finishFlow removes the app before exiting, and
 * analytics tracks the screen at the end of every initialize call.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.HolidayModeCoordinatorAnalytics
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.RulesUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp

class HolidayModeCoordinator(config: AutomationConfig) : BaseAutomationCoordinator(config) {
    
    override var analytics: BaseCoordinatorAnalytics = HolidayModeCoordinatorAnalytics(this)
    
    private val emptyScreenInfo = EmptyScreenInfo(
        AppHolder.getString(2131887103),
        null,
        null,
        2131231740,
        AppHolder.getString(2131886121)
    )
    
    companion object {
        fun createNew(): HolidayModeCoordinator {
            val config = AutomationConfig(true)
            val app = RedisApp(RedisApp.DEFAULT_ID)
            app.setActive(true)
            app.deviceClasses = HashSet(listOf("switch", "bulb"))
            app.name = AppHolder.getString(2131886742)
            app.icon = "palmtree"
            config.automationInterface = app
            
            val coordinator = HolidayModeCoordinator(config)
            // Both maps start empty, so a new coordinator begins with no commands and a baseline
            // that already equals them.
            coordinator.commandsById = HashMap()
            coordinator.initialCommandsById = HashMap()
            
            return coordinator
        }
        
        @JvmStatic
        fun createFromExisting(): HolidayModeCoordinator {
            val config = AutomationConfig(false)
            // The !! throws when the engine controller has no holiday mode; the flow works on the
            // copy() result rather than the stored instance until savePressed passes it back for
            // saving.
            val app = IBAppHolder.getHAEngineController().holidayMode!!.copy()
            config.automationInterface = app
            
            val coordinator = HolidayModeCoordinator(config)
            
            val selectedDevices = IBAppHolder.getHAEngineController().selectedDevices
            coordinator.applyDeviceIds(selectedDevices)
            // Takes the baseline as a separate HashMap of the loaded commands, so later changes to
            // commandsById do not alter it.
            coordinator.initialCommandsById = HashMap(coordinator.commandsById)
            
            return coordinator
        }
    }
    
    override fun getSubtitle(): String? {
        return when (screenType) {
            AutomationScreenType.SELECT_DEVICES -> AppHolder.getString(2131887553)
            else -> null
        }
    }
    
    override fun onSettingsShown() {
        screen?.showError(config.automationInterface.name, AppHolder.getString(2131887762))
        screen?.showItemMessage(
            RulesUtils.getIconResForName(config.automationInterface.icon),
            AppHolder.getString(2131886190)
        )
        if (!config.isSceneMode) {
            screen?.setName(AppHolder.getString(2131887499))
            screen?.showSummary(AppHolder.getString(2131887444))
        }
    }
    
    override fun savePressed() {
        val app = config.automationInterface as? RedisApp
        if (app != null) {
            // Resets the baseline from the current commands before saving, so after a save the two
            // maps hold the same entries.
            initialCommandsById = HashMap(this.commandsById)
            IBAppHolder.getHAEngineController().updateRedisAppDevices(app, this.commandIds)
            IBAppHolder.getHAEngineController().saveRedisApp(app)
        }
    }
    
    override fun finishFlow() {
        val app = config.automationInterface as? RedisApp
        if (app != null) {
            // Removal happens only when the interface is a RedisApp; resetAndExit below runs in
            // either case.
            IBAppHolder.getHAEngineController().removeRedisApp(app)
        }
        resetAndExit()
    }
    
    override fun openDeviceActions(deviceId: String) {
    }
    
    override fun getPrimaryLabelRes(): Int {
        return if (config.isSceneMode) {
            2131887112
        } else {
            2131886515
        }
    }
    
    override fun initialize() {
        when (screenType) {
            AutomationScreenType.SELECT_DEVICES -> {
                // Trace: a scene-mode config with commands goes to SETTINGS, and a scene-mode
                // config with none does nothing. Otherwise, non-empty commands are snapshotted
                // before advancing, and empty ones end the flow.
                if (config.isSceneMode && commandsById.isNotEmpty()) {
                    navigateTo(AutomationScreenType.SETTINGS)
                } else if (!config.isSceneMode) {
                    if (commandsById.isNotEmpty()) {
                        saveSnapshot()
                        onNextPressed()
                    } else {
                        // No devices selected, close the flow
                        terminate()
                        resetAndExit()
                    }
                }
            }
            AutomationScreenType.SETTINGS -> {
                // On the settings screen, initialize goes straight to the save path through
                // onSavePressed.
                onSavePressed()
            }
            else -> {
            }
        }
        // Runs after every branch, including the one that has just called resetAndExit.
        analytics.trackCurrentScreen()
    }
    
}
