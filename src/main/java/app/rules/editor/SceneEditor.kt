/*
 * Edits a single scene, giving AutomationNavigator the scene-specific titles, settings labels and
 * screen flow, while SceneStep handles step actions. Instances come from createNewScene or
 * openScene; openScene also seeds the working command map and a snapshot of it. In
 * onSelectActionsDone a new scene moves from device selection through testing to settings, whereas
 * an existing scene is saved and closed right after testing. onStepStart removes the stored scene
 * and leaves the editor.
 */
package app.rules.editor

import app.automation.scene.Scene
import app.rules.wizard.RuleStepBase
import app.rules.wizard.SceneStep
import app.ui.AppAccessor
import app.ui.AutomationRules
import app.ui.CommandUtils
import app.ui.RulesUtils
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

class SceneEditor(config:RuleEditorConfig):AutomationNavigator(config) {
    private var stepHelper:RuleStepBase= SceneStep(this)
    private val emptyState:EmptyScreenInfo=EmptyScreenInfo(AppHolder.getString(R.string.NewScene),null,null,R.drawable.zeplin_icon_dorvovex_scenes_empty_state,AppHolder.getString(R.string.AddDevices))
    override fun onStepStart(){
        val scene=config.automationInterface as? Scene
        // Removal runs only when the edited automation really is a Scene; the editor exits either
        // way.
        scene?.let {
            AppAccessor.getNetworkService().removeScene(it)
        }
        resetAndExit()
    }
    override fun saveStepState(){
        val ai=config.automationInterface
        if (ai is Scene){
            // Snapshot the current per-device commands first, then rebuild the working map from
            // the scene's own command list.
            savedCommands= HashMap(commandsByDevice)
            config.setCommandsByDevice(commandsByDevice)
            commandsByDevice=CommandUtils.groupByTargetId(ai.commands)
        }
    }
    override fun onSelectActionsDone(){
        // Incomplete steps stop here, except on SETTINGS, which is handled even when
        // isStepComplete is false.
        if (!isStepComplete() && currentScreen != EditorScreen.SETTINGS) return
        when (currentScreen) {
            EditorScreen.SELECT_DEVICES -> {
                onNextPressed()
            }
            EditorScreen.TEST_ACTIONS -> {
                if (config.isNewRule) navigateToScreen(EditorScreen.SETTINGS)
                else {
                    saveCurrentCommands()
                    resetAndExit()
                }
            }
            EditorScreen.SETTINGS -> onNameStepDone()
            else -> super.onSelectActionsDone()
        }
        // Reached after every branch that passed the guard, including the save-and-exit path.
        navigator.onPrimaryAction()
    }
    companion object {
        @JvmStatic
        fun createNewScene():SceneEditor{
            val config=RuleEditorConfig(true)
            config.automationInterface= AutomationRules.createAutomation()
            return SceneEditor(config)
        }

        @JvmStatic
        fun openScene(position:Int):SceneEditor{
            val config=RuleEditorConfig(false)
            // The !! throws NullPointerException when getScene returns null for this position.
            config.automationInterface=AppAccessor.getNetworkService().getScene(position)!!.copy()
            config.position=position
            val editor=SceneEditor(config)
            editor.commandsByDevice=CommandUtils.groupByTargetId(config.automationInterface.commands)
            // HashMap(...) is a shallow copy, so later puts or removes on the working map leave
            // this snapshot unchanged.
            editor.savedCommands= HashMap(editor.commandsByDevice)
            return editor
        }
    }
    override fun getAvailableDevices():EmptyScreenInfo=emptyState
    override val navigator:RuleStepBase
    get() = stepHelper

    override fun updateMainScreen() {
        automationScreen?.setActive(true)
    }
    override fun onSettingsShown() {
        automationScreen?.setDeviceProperty(config.automationInterface.name,AppHolder.getString(R.string.SceneNameTitle))
        val icon=config.automationInterface.icon
        // A null or empty icon shows the label with no icon resource.
        if (icon.isNullOrEmpty()){
            automationScreen?.setOptionLabel(null,AppHolder.getString(R.string.SceneIconTitle))
        } else {
            automationScreen?.setOptionLabel(RulesUtils.getIconResId(icon),AppHolder.getString(R.string.SceneIconTitle))
        }
        // Only existing scenes get the remove entry.
        if (!config.isNewRule){
            automationScreen?.setSensorName(AppHolder.getString(R.string.RemoveScene))
        }
    }
    override fun updateTestScreen() {
        automationScreen?.setSubtitle(AppHolder.getString(R.string.TestThisScene))
    }

    override val ruleTitle: String
        get() = if (config.isNewRule) AppHolder.getString(R.string.NewScene) else config.automationInterface.name

    override val selectDevicesTitle: String
        get() = AppHolder.getString(if (config.isNewRule) R.string.NewScene else R.string.SelectDevices)
    override val settingsTitle: String
        get() = if (config.isNewRule) AppHolder.getString(R.string.NewScene)  else config.automationInterface.name
    override val selectDevicesHint: String
        get() =AppHolder.getString(R.string.SelectDevicesForThisScene)
    override val testActionsTitle: String
        get() = if (config.isNewRule) AppHolder.getString(R.string.NewScene) else config.automationInterface.name
}
