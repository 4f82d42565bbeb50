/*
 * Serves as the sensor-type step of the rule editor, acting as the RuleEditorView for whichever
 * editor EditorHolder currently holds. Creation inflates the layout and asks the current editor to
 * switch to the SENSOR_TYPE screen, and every resume asks it to open that screen again. When a
 * sensor action is picked, setConditionStateOrEventName stores it and tells the editor that
 * selection is done. The editor can then read the action back through getSelectedAction. Most
 * other view methods keep no state of their own and forward to RuleEditorBindings, passing this
 * activity as the target.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.model.ChartEntry
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import app.rules.editor.EditorHolder
import app.rules.editor.EditorScreen
import app.rules.editor.EmptyScreenInfo
import app.rules.editor.RuleEditorBindings
import app.rules.editor.RuleEditorView

class SelectRuleSensorTypeActivity : BaseActivity(), RuleEditorView {

    /**
     * With no current editor this does nothing; otherwise the title becomes the editor's
     * next-button label.
     */
    override fun showBrightnessTrigger() {
        val editor = EditorHolder.currentEditor
        if (editor != null) {
            setTitle(editor.getNextButtonLabel())
        }
    }

    /**
     * Precondition: setConditionStateOrEventName must have run first, since reading the
     * uninitialized lateinit field throws UninitializedPropertyAccessException.
     */
    override fun getSelectedAction(): String {
        return mConditionStateOrEventName
    }

    /**
     * Holds the chosen sensor condition state or event name, set only by
     * setConditionStateOrEventName.
     */
    private lateinit var mConditionStateOrEventName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutInflater.inflate(R.layout.activity_select_rule_sensor_type, null))

        // The safe call skips the screen switch when no editor is held, leaving an empty layout on
        // screen.
        val editor = EditorHolder.currentEditor
        editor?.switchScreen(EditorScreen.SENSOR_TYPE)
    }

    override fun onResume() {
        super.onResume()
        // Asking for the screen on every resume, and not only in onCreate, lets the editor reapply
        // it after returning from another activity.
        val editor = EditorHolder.currentEditor
        editor?.openScreen(EditorScreen.SENSOR_TYPE)
    }

    /**
     * The value is stored before onSelectActionsDone runs, so the editor can already read it
     * through getSelectedAction. The !! throws when no editor is held.
     */
    fun setConditionStateOrEventName(sensorAction: String) {
        this.mConditionStateOrEventName = sensorAction
        EditorHolder.currentEditor!!.onSelectActionsDone()
    }

    /**
     * Nullable getters such as this one, getStartHour and getEndHour pass through whatever
     * RuleEditorBindings returns, null included.
     */
    override fun getDuration(): Long? {
        return RuleEditorBindings.getDuration(this)
    }

    override fun getRuleTitle(): String {
        return RuleEditorBindings.getSelectedAction(this)
    }

    override fun showDevices() {
        RuleEditorBindings.showBrightnessTrigger(this)
    }

    /**
     * Like the setters below, this keeps nothing in the activity, so the bindings object decides
     * what is shown.
     */
    override fun showHoursRange() {
        RuleEditorBindings.showHoursRange(this)
    }

    override fun isChanged(): Boolean {
        return RuleEditorBindings.isTestRunning(this)
    }

    override fun showTestActions() {
        RuleEditorBindings.showSensorSettings(this)
    }

    override fun getStartHour(): Int? {
        return RuleEditorBindings.getStartHour(this)
    }

    override fun showSensorSettings() {
        RuleEditorBindings.showDevices(this)
    }

    override fun getEndHour(): Int? {
        return RuleEditorBindings.getEndHour(this)
    }

    override fun getSelectedDevice(): String {
        return RuleEditorBindings.getSensorName(this)
    }

    override fun setDeviceActions(deviceActionsMode: ActionDevicesListView.ActionDevicesMode) {
        RuleEditorBindings.setDeviceActions(this, deviceActionsMode)
    }

    override fun setChosenDays(chosenDays: ChosenDays?) {
        RuleEditorBindings.setChosenDays(this, chosenDays)
    }

    override fun setCondition(condition: Condition) {
        RuleEditorBindings.setCondition(this, condition)
    }

    /**
     * The time range is handed straight to the bindings; getTimeRange later reads it back from the
     * bindings, not from this class.
     */
    override fun setTimeRange(timeRange: TimeRange) {
        RuleEditorBindings.setTimeRange(this, timeRange)
    }

    override fun setRuleMode(currentEmptyScreenInfo: EmptyScreenInfo) {
        RuleEditorBindings.setRuleMode(this, currentEmptyScreenInfo)
    }

    override fun setHour(hour: Int?) {
        RuleEditorBindings.setStartHour(this, hour)
    }

    /**
     * A null dropDownType is passed on unchanged, for RuleEditorBindings to handle.
     */
    override fun setOptionLabel(dropDownType: Int?, optionLabel: String) {
        RuleEditorBindings.setOptionLabel(this, dropDownType, optionLabel)
    }

    override fun setOptionEnabled(dropDownType: Int?, enabled: Boolean) {
        RuleEditorBindings.setOptionEnabled(this, dropDownType, enabled)
    }

    override fun setDuration(duration: Long?) {
        RuleEditorBindings.setDuration(this, duration)
    }

    override fun setDeviceProperty(label: String, value: String) {
        RuleEditorBindings.setLabelAndValue(this, label, value)
    }

    override fun setDevicePropertyFlag(label: String, value: String, isOn: Boolean) {
        RuleEditorBindings.setDevicePropertyFlag(this, label, value, isOn)
    }

    override fun setDeviceTypes(validDeviceTypes: List<DeviceType>) {
        RuleEditorBindings.setChartEntries(this, validDeviceTypes)
    }

    override fun setChartEntries(entries: List<ChartEntry>?) {
        RuleEditorBindings.setDeviceTypes(this, entries)
    }

    override fun setTitle2(title: String) {
        RuleEditorBindings.setDeviceName(this, title)
    }

    override fun setLabelAndValue(label: String, value: String?) {
        RuleEditorBindings.setDeviceProperty(this, label, value)
    }

    override fun setRepeat(repeat: Boolean) {
        RuleEditorBindings.setRepeat(this, repeat)
    }

    /**
     * The command list comes from the bindings on each call, so it reflects the current bindings
     * state rather than a copy kept here.
     */
    override fun getCommands(): List<ICommand> {
        return RuleEditorBindings.getCommands(this)
    }

    override fun setSubtitle(subtitle: String) {
        RuleEditorBindings.setDescription(this, subtitle)
    }

    override fun setDescription(description: String) {
        RuleEditorBindings.setDeviceId(this, description)
    }

    override fun getTimeRange(): TimeRange {
        return RuleEditorBindings.getTimeRange(this)
    }

    override fun setSensorName(sensorName: String) {
        RuleEditorBindings.setSensorName(this, sensorName)
    }

    override fun setActive(active: Boolean) {
        RuleEditorBindings.setActive(this, active)
    }

    override fun setDeviceId(deviceId: String) {
        RuleEditorBindings.setSubtitle(this, deviceId)
    }

    override fun isTestRunning(): Boolean {
        return RuleEditorBindings.isChanged(this)
    }

    override fun setInverted(inverted: Boolean) {
        RuleEditorBindings.setEnabled(this, inverted)
    }
}
