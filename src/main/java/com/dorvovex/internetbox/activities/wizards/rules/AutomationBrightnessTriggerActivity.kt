/*
 * Runs the rule editor screen for a brightness trigger, which is either any brightness or a level
 * above or below a percentage set on two number pickers. setComparisonType and setHour only store
 * incoming values, and showBrightnessTrigger later copies them into the pickers. Each picker
 * change is copied into a PercentOptionsModel, and getComparisonType and getStartHour read the
 * screen's answer back from that model. All views are reached through getCachedView, which finds
 * each id once. setupContent styles a chart once and setChartEntries fills it, while the other
 * RuleEditorView members are forwarded to RuleEditorBindings.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import app.actions.ResourceIds
import app.chart.axis.ColorPair
import app.chart.axis.scale.ChartValueFormat
import app.rules.editor.EditorScreen
import app.rules.editor.EmptyScreenInfo
import app.rules.editor.RuleEditorBindings
import app.rules.editor.RuleEditorView
import app.viewmodel.PercentOptionsModel

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.ChartEntry
import com.dorvovex.internetbox.views.CustomNumberPicker
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView
import com.dorvovex.internetbox.views.widgets.chart.ChartsView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange

import java.util.HashMap

class AutomationBrightnessTriggerActivity : BaseAutomationActivity(), RuleEditorView {

    class LevelDuration {
        @JvmField
        var level = 0

        @JvmField
        var durationMs: Long = 0

        fun getDurationMs() : Long {
            return durationMs
        }

        fun getLevel() : Int {
            return level
        }
    }

    /**
     * Created on the first getCachedView call, then maps each view id to its view so that
     * findViewById runs only once per id.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * True while the any-brightness row is selected. Only updateSelectionState writes it, and
     * isTestRunning returns it.
     */
    private var alwaysChecked: Boolean = false
    /**
     * clampValueToRange sets this when it moves the value picker, and valueChangeListener clears
     * it after reading the clamped index.
     */
    var valueClamped: Boolean = false

    /**
     * enabled is true for above and false for below, and selectedIndex is the value picker's
     * index. The field is null until onCreate obtains the model.
     */
    private var viewModel: PercentOptionsModel? = null

    /**
     * Runs at construction, before onCreate, so the base class already has this screen's layout
     * and editor type when it starts.
     */
    init {
        layoutResId = R.layout.activity_sensor_rules_trigger_brightness
        screenType = EditorScreen.BRIGHTNESS_TRIGGER
    }

    /**
     * Both strings go to Color.parseColor. The second is the same RGB with alpha b3 in front,
     * which makes it a translucent variant of the first.
     */
    private val primaryColor = "#a63297"
    private val primaryColorTranslucent = "#b3a63297"

    private val sampleIntervalMs: Long = 10 * 60 * 1000

    /**
     * 60 * 720 * 1000 is 43,200,000 ms, which is 12 hours. Adding sampleIntervalMs (600,000 ms, 10
     * minutes) gives 43,800,000 ms, which setupContent applies negated as the chart's time offset.
     */
    val chartOffsetMs = 60 * 720L * 1000L + sampleIntervalMs

    /**
     * Only showBrightnessTrigger reads this field, to choose the comparison row. getComparisonType
     * ignores it and reports from viewModel instead.
     */
    private var comparisonType: String = "NumGreater"

    /**
     * Handles both pickers. A comparison change updates viewModel first, then the value is
     * clamped. When clamping moved the picker, selectedIndex is read from the clamped value and the
     * flag is reset, so it only affects this one change.
     */
    private val valueChangeListener = NumberPicker.OnValueChangeListener { picker, _, _ ->
        if (picker.id == ResourceIds.aboveBelowNumberPicker) {
            readComparisonFromPicker()
        }
        // Clamping comes before the read so that selectedIndex gets the moved index. For example,
        // switching to below while the value picker is at 0 moves the picker to 1 and stores 1.
        clampValueToRange()
        if (!valueClamped) {
            readValueFromPicker()
        } else {
            readValueFromPicker()
            valueClamped = false
        }
    }

    /**
     * Selecting either row unselects the other. updateSelectionState also shows or hides the
     * pickers and the chart.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v?.id) {
            ResourceIds.itemAlways -> {
                updateSelectionState(true)
            }

            ResourceIds.itemCustomBrightness -> {
                updateSelectionState(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fetched before super.onCreate so it is already set while the base onCreate runs.
        // ViewModelProviders returns the same instance across configuration changes of this
        // activity.
        viewModel = ViewModelProviders.of(this).get(PercentOptionsModel::class.java)
        super.onCreate(savedInstanceState)
    }


    // keeps the value inside the range that makes sense for "above" (below 100) or "below" (above 0)
    fun clampValueToRange() {
        // Above is detected by matching the displayed text at the current index against the
        // localized above string. With setupContent's order [above, below], index 0 gives true.
        val isPresenceModeAbove = (getCachedView(ResourceIds.aboveBelowNumberPicker) as CustomNumberPicker).let {
            it.displayedValues[it.value] == getString(R.string.WeatherStationNotificationsAbove)
        }
        (getCachedView(ResourceIds.valueNumberPicker) as CustomNumberPicker).let {
            // This is the picker index, not the displayed text. Under above, index 100 becomes 99,
            // and under below, index 0 becomes 1. Any other index is left unchanged.
            val value = it.value
            if (isPresenceModeAbove) {
                if (value == 100) {
                    it.value = 99
                    valueClamped = true
                }
            } else {
                if (value == 0) {
                    it.value = 1
                    valueClamped = true
                }
            }

        }
    }

    fun readComparisonFromPicker() {
        val picker = getCachedView(ResourceIds.aboveBelowNumberPicker) as CustomNumberPicker
        val comparisonValue = picker.displayedValues[picker.value]
        // enabled ends up true only for the above entry. If viewModel is null, nothing is stored.
        viewModel?.enabled = comparisonValue == getString(R.string.WeatherStationNotificationsAbove)
    }

    fun readValueFromPicker() {
        // Stores the index, not the label. getStartHour returns it later.
        viewModel?.selectedIndex = (getCachedView(ResourceIds.valueNumberPicker) as CustomNumberPicker).value
    }

    override fun setupContent() {
        // The any-brightness row gets its label, green icon tint, click handler and a padded
        // bottom line. The custom row below it gets the same setup but hides its top line instead.
        val alwaysText = getCachedView(ResourceIds.itemAlways) as SimpleRowItemView
        alwaysText.setLabelText(R.string.AnyBrightness)
        (getCachedView(ResourceIds.itemAlways) as SimpleRowItemView).setStateIconTint(R.color.jade_green)
        (getCachedView(ResourceIds.itemAlways) as SimpleRowItemView).setOnClickListener(clickListener)
        (getCachedView(ResourceIds.itemAlways) as SimpleRowItemView).setBottomLineLeftPadded(true)

        val customText = getCachedView(ResourceIds.itemCustomBrightness) as SimpleRowItemView
        customText.setLabelText(R.string.CustomBrightnessLevel)
        (getCachedView(ResourceIds.itemCustomBrightness) as SimpleRowItemView).setStateIconTint(R.color.jade_green)
        (getCachedView(ResourceIds.itemCustomBrightness) as SimpleRowItemView).setOnClickListener(clickListener)
        (getCachedView(ResourceIds.itemCustomBrightness) as SimpleRowItemView).setTopLineVisible(false)

        // The order matters: index 0 is above and 1 is below. Both showBrightnessTrigger's index
        // mapping and the text match in clampValueToRange depend on it.
        val values = listOf<String>(getString(R.string.WeatherStationNotificationsAbove), getString(R.string.WeatherStationNotificationsBelow)).toTypedArray()
        // setup comparison number picker
        (getCachedView(ResourceIds.aboveBelowNumberPicker) as CustomNumberPicker).minValue = 0
        (getCachedView(ResourceIds.aboveBelowNumberPicker) as CustomNumberPicker).maxValue = values.size - 1
        (getCachedView(ResourceIds.aboveBelowNumberPicker) as CustomNumberPicker).displayedValues = values

        // setup value number  picker
        val percentValues = viewModel?.getPercentOptions()
        (getCachedView(ResourceIds.valueNumberPicker) as CustomNumberPicker).minValue = 0
        // The range is set before displayedValues because NumberPicker rejects a displayed array
        // shorter than its range. With n options, the indexes run from 0 to n - 1.
        if (percentValues != null) (getCachedView(ResourceIds.valueNumberPicker) as CustomNumberPicker).maxValue = percentValues.size - 1
        (getCachedView(ResourceIds.valueNumberPicker) as CustomNumberPicker).displayedValues = percentValues


        (getCachedView(ResourceIds.valueNumberPicker) as CustomNumberPicker).setOnValueChangedListener(valueChangeListener)
        (getCachedView(ResourceIds.aboveBelowNumberPicker) as CustomNumberPicker).setOnValueChangedListener(valueChangeListener)


        (getCachedView(ResourceIds.chartView) as ChartsView).apply {
            setChartConfig(ColorPair.create(Color.parseColor(primaryColor), Color.parseColor(primaryColorTranslucent)))
            setIndicatorAlignment(ChartsView.IndicatorAlignment.RIGHT)
            // The chart ignores touches and is given the surrounding scroll view as
            // parentContainer.
            chartModel.setTouchLocked(true)
            setValueTypeData(ChartValueFormat.BRIGHTNESS)
            // This works out to -43,800,000 ms.
            chartModel.timeController.offset = -chartOffsetMs
            parentContainer = getCachedView(ResourceIds.scrollview) as ScrollView
        }
    }


    /**
     * Must be called after setComparisonType and setHour, since it copies comparisonType and
     * storedValue into the pickers and then into viewModel.
     */
    override fun showBrightnessTrigger() {
        updateSelectionState(storedValue == null)

        // picker index 0 is "above", 1 is "below"
        (getCachedView(ResourceIds.aboveBelowNumberPicker) as CustomNumberPicker).value = when (comparisonType) {
            "NumGreater" -> 0x1
            else -> 0x0
        } xor 0x1

        // The when/xor maps NumGreater to 1 xor 1 = 0 (above) and any other type to 0 xor 1 = 1
        // (below). Reading the picker back then makes viewModel.enabled match.
        readComparisonFromPicker()

        (getCachedView(ResourceIds.valueNumberPicker) as CustomNumberPicker).value = storedValue ?: 0x0

        // With no storedValue, the value picker goes to index 0 and selectedIndex follows it.
        readValueFromPicker()

    }

    override fun isTestRunning() = alwaysChecked
    /**
     * Marks exactly one row with the check icon and a green label, leaving the other with no icon
     * and a black label. When any brightness is chosen, it also removes the pickers and the chart
     * from the layout.
     */
    fun updateSelectionState(isAlwaysOn: Boolean) {
        alwaysChecked = isAlwaysOn
        (getCachedView(ResourceIds.itemAlways) as SimpleRowItemView).setStateIcon(if (isAlwaysOn) R.drawable.icon_home_check else null)
        (getCachedView(ResourceIds.itemAlways) as SimpleRowItemView).setLabelTextColor(AppHolder.getColor(if (isAlwaysOn) R.color.jade_green else R.color.black))
        (getCachedView(ResourceIds.itemCustomBrightness) as SimpleRowItemView).setLabelTextColor(AppHolder.getColor(if (isAlwaysOn) R.color.black else R.color.jade_green))
        (getCachedView(ResourceIds.itemCustomBrightness) as SimpleRowItemView).setStateIcon(if (isAlwaysOn) null else R.drawable.icon_home_check)
        (getCachedView(ResourceIds.itemCustomBrightness) as SimpleRowItemView).setBottomLineLeftPadded(!isAlwaysOn)
        (getCachedView(ResourceIds.spinnersLayout) as ConstraintLayout).visibility = if (isAlwaysOn) View.GONE else View.VISIBLE
        (getCachedView(ResourceIds.chartLayout) as ConstraintLayout).visibility = if (isAlwaysOn) View.GONE else View.VISIBLE
    }

    /**
     * enabled true gives NumGreater. enabled false or a null viewModel gives NumLower.
     */
    override fun getComparisonType() = if (viewModel?.enabled == true) "NumGreater" else "NumLower"

    /**
     * Picker index passed in through setHour, where null means any brightness.
     */
    private var storedValue: Int? = null

    override fun getStartHour(): Int? {
        // Returns the index last stored by readValueFromPicker, or null if viewModel is null.
        return viewModel?.selectedIndex
    }

    override fun setComparisonType(comparisonType: String) {
        this.comparisonType = comparisonType
    }

    override fun setHour(hour: Int?) {
        // Only stores the value and sets the row selection. The pickers pick it up on the next
        // showBrightnessTrigger call.
        storedValue = hour
        updateSelectionState(hour == null)
    }

    /**
     * From here on, the RuleEditorView members pass this activity and their arguments straight to
     * RuleEditorBindings. Only the brightness-specific members above are handled here.
     */
    override fun setEnabled(enabled: Boolean) = RuleEditorBindings.setEnabled(this, enabled)

    override fun setChartEntries(chartEntries: List<ChartEntry>) {
        (getCachedView(ResourceIds.chartView) as ChartsView).setChartPointsData(chartEntries)
    }

    override fun setDeviceTypes(deviceTypes: MutableList<DeviceType>?) = RuleEditorBindings.setDeviceTypes(this, deviceTypes)


    override fun getEndHour(): Int? = RuleEditorBindings.getEndHour(this)

    override fun setCondition(condition: Condition?) = RuleEditorBindings.setCondition(this, condition)
    override fun getCommands(): MutableList<ICommand>? = RuleEditorBindings.getCommands(this)
    override fun setDeviceId(deviceId: String?)  = RuleEditorBindings.setDeviceId(this, deviceId)

    override fun setTimeRange(timeRange: TimeRange?) = RuleEditorBindings.setTimeRange(this, timeRange)

    override fun setDeviceProperty(propertyName: String?, propertyValue: String?) = RuleEditorBindings.setDeviceProperty(this, propertyName, propertyValue)
    override fun getTimeRange(): TimeRange? = RuleEditorBindings.getTimeRange(this)

    override fun getDuration(): Long? =  RuleEditorBindings.getDuration(this)

    override fun isChanged() : Boolean =  RuleEditorBindings.isChanged(this)

    override fun setRepeat(repeat: Boolean) = RuleEditorBindings.setRepeat(this, repeat)
    override fun getSelectedAction(): String? = RuleEditorBindings.getSelectedAction(this)

    override fun setChosenDays(chosenDays: ChosenDays?) = RuleEditorBindings.setChosenDays(this, chosenDays)

    override fun setLabelAndValue(label: String?, value: String?) = RuleEditorBindings.setLabelAndValue(this, label, value)

    override fun setRuleMode(ruleMode: EmptyScreenInfo?) = RuleEditorBindings.setRuleMode(this, ruleMode)

    override fun setDeviceActions(actionDevicesMode: ActionDevicesListView.ActionDevicesMode?) = RuleEditorBindings.setDeviceActions(this, actionDevicesMode)

    override fun setActive(active: Boolean) = RuleEditorBindings.setActive(this, active)

    override fun setDuration(duration: Long?) = RuleEditorBindings.setDuration(this, duration)

    override fun setDescription(description: String?) = RuleEditorBindings.setDescription(this, description)

    override fun showDevices() = RuleEditorBindings.showDevices(this)

    override fun showSensorSettings() = RuleEditorBindings.showSensorSettings(this)




    override fun showTestActions() = RuleEditorBindings.showTestActions(this)

    override fun showHoursRange() = RuleEditorBindings.showHoursRange(this)

    override fun setDevicePropertyFlag(key: String?, value: String?, selected: Boolean) = RuleEditorBindings.setDevicePropertyFlag(this, key, value, selected)

    override fun setOptionEnabled(option: Int?, enabled : Boolean) = RuleEditorBindings.setOptionEnabled(this, option, enabled)
    override fun setOptionLabel(option: Int?, label: String?) = RuleEditorBindings.setOptionLabel(this, option, label)

    override fun getSelectedDevice(): String? = RuleEditorBindings.getSelectedDevice(this)

    override fun setSensorName(sensorName: String?) = RuleEditorBindings.setSensorName(this, sensorName)

    override fun setSubtitle(subtitle: String?) = RuleEditorBindings.setSubtitle(this, subtitle)
    /**
     * Looks up an id with findViewById only on its first request and keeps the result, so every
     * later call returns the stored view.
     */
    fun getCachedView (resId: Int) : View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
       // On a cache miss, the Elvis operator falls through to the lookup. The map was created just
       // above, so the !! cannot fail.
       var view = viewCache?.get(resId) ?: kotlin.run {
           val view = findViewById<View>(resId)
           viewCache!![resId] = view
           view
       }
        return view
    }}
