/*
 * Drives the scene editing flow, with a Scene as the config's automation interface. createNew
 * wraps a scene from AutomationUtils.createNewScene. loadFromPosition copies the stored scene at
 * an index, records that index, and loads its commands into commandsById plus a baseline copy.
 * initialize routes by screenType, but except on SETTINGS it proceeds only when isNextAllowed
 * permits. savePressed re-takes the baseline and applies commandsById to the config, and
 * finishFlow removes the scene before exiting. In scene mode the title getters show a fixed
 * string, otherwise the scene's name.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.ScenesCoordinatorAnalytics
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.RulesUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.scenes.Scene

class ScenesCoordinator(config: AutomationConfig) : BaseAutomationCoordinator(config) {
    
    override var analytics: BaseCoordinatorAnalytics = ScenesCoordinatorAnalytics(this)
    
    private val emptyScreenInfo = EmptyScreenInfo(
        AppHolder.getString(2131887104),
        null,
        null,
        2131231741,
        AppHolder.getString(2131886121)
    )
    
    companion object {
        @JvmStatic
        fun createNew(): ScenesCoordinator {
            val config = AutomationConfig(true)
            val scene = AutomationUtils.createNewScene()
            config.automationInterface = scene
            // Neither command map is assigned here; only loadFromPosition fills them from an
            // existing scene.
            return ScenesCoordinator(config)
        }
        
        @JvmStatic
        fun loadFromPosition(scenePosition: Int): ScenesCoordinator {
            val config = AutomationConfig(false)
            // The !! throws when no scene exists at scenePosition; the copy() result is what the
            // flow edits, and the position is kept in config.index.
            val scene = IBAppHolder.getHAEngineController().getScene(scenePosition)!!.copy()
            config.automationInterface = scene
            config.index = scenePosition
            
            val coordinator = ScenesCoordinator(config)
            
            coordinator.commandsById = CommandUtils.convertCommandsToMap(config.automationInterface.commands)
            // The baseline is a separate HashMap, so edits to commandsById leave it unchanged.
            coordinator.initialCommandsById = HashMap(coordinator.commandsById)
            
            return coordinator
        }
    }
    
    override fun initialize() {
        // Example: on SELECT_DEVICES with isNextAllowed false, this returns before both dispatch
        // and analytics tracking. SETTINGS bypasses the check and always reaches onSavePressed.
        if (!isNextAllowed() && screenType != AutomationScreenType.SETTINGS) return
        
        when (screenType) {
            AutomationScreenType.SELECT_DEVICES -> onSelectDevicesNext()
            AutomationScreenType.TEST_ACTIONS -> {
                // A scene-mode config moves on to SETTINGS; otherwise the current state is
                // snapshotted and the flow exits without visiting settings.
                if (config.isSceneMode) {
                    navigateTo(AutomationScreenType.SETTINGS)
                } else {
                    saveSnapshot()
                    resetAndExit()
                }
            }
            AutomationScreenType.SETTINGS -> onSavePressed()
            else -> Log.d(this, "<ENCODED>aKTMB8EqZsTuxcl739oQINUv8tnEraWgchkwROysYqo=</ENCODED>")
        }
        analytics.trackCurrentScreen()
    }
    
    override fun savePressed() {
        val scene = config.automationInterface as? Scene
        if (scene != null) {
            // The baseline is reset before the commands are applied, so the stored initial
            // commands match what config now holds.
            initialCommandsById = HashMap(this.commandsById)
            config.applyCommands(this.commandsById)
        }
    }
    
    override fun finishFlow() {
        val scene = config.automationInterface as? Scene
        if (scene != null) {
            IBAppHolder.getHAEngineController().removeScene(scene)
        }
        resetAndExit()
    }
    
    override fun showMainScreenContent() {
        // Only switches the screen to its loading state.
        screen?.setLoading(true)
    }
    
    override fun showTestActionsTitle() {
        screen?.setDescription(AppHolder.getString(2131887744))
    }
    
    override fun onSettingsShown() {
        screen?.showError(config.automationInterface.name, AppHolder.getString(2131887528))
        
        val icon = config.automationInterface.icon
        // A null or empty icon name shows the message with no icon instead of looking one up
        // through RulesUtils.
        if (icon.isNullOrEmpty()) {
            screen?.showItemMessage(null, AppHolder.getString(2131887527))
        } else {
            screen?.showItemMessage(
                RulesUtils.getIconResForName(config.automationInterface.icon),
                AppHolder.getString(2131887527)
            )
        }
        if (!config.isSceneMode) {
            screen?.showSummary(AppHolder.getString(2131887445))
        }
    }
    
    /**
     * All three title getters follow this rule: a scene-mode config gets a fixed string, and any
     * other config gets the scene's own name.
     */
    override fun getMainTitle(): String {
        return if (config.isSceneMode) {
            AppHolder.getString(2131887104)
        } else {
            config.automationInterface.name
        }
    }
    
    override fun getTestActionsTitle(): String {
        return if (config.isSceneMode) {
            AppHolder.getString(2131887104)
        } else {
            config.automationInterface.name
        }
    }
    
    override fun getSettingsTitle(): String {
        return if (config.isSceneMode) {
            AppHolder.getString(2131887104)
        } else {
            config.automationInterface.name
        }
    }
    
    /**
     * Unlike the other title getters, the non-scene-mode case here uses a second fixed string
     * instead of the scene's name.
     */
    override fun getSelectDevicesTitle(): String {
        return if (config.isSceneMode) {
            AppHolder.getString(2131887104)
        } else {
            AppHolder.getString(2131887549)
        }
    }
    
    override fun getDefaultSubtitle(): String = AppHolder.getString(2131887555)
    
    /**
     * Returns the single instance built when the coordinator was constructed.
     */
    override fun getSelectDevicesScreenInfo() = emptyScreenInfo
    
}
