/*
 * Controls a motion sensor device. It shows the sensor's brightness and temperature and lists its
 * movement rules, with entries to edit a rule or create a new one. Readings are refreshed after
 * the base class sets up the view, after the on/off switch changes and after each device update.
 * While the device is off, each reading shows a dash.
 */
package ui.motionsensor

import android.annotation.SuppressLint
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.WakeableCallback
import app.rules.editor.EditorHolder
import app.rules.editor.SensorRulePresenter
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.home.BaseControlDeviceView
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor
import kotlinx.android.synthetic.main.view_device_control_motion_sensor.view.*
import ui.decoration.DividerItemDecoration

@SuppressLint("ViewConstructor")
class MotionSensorControlView(deviceId: String, container: WakeableCallback) : BaseControlDeviceView<DeviceMotionSensor>(deviceId, container) {

    private fun setBrightness(value: Int?) {
        brightness_value.text = formatBrightness(value)
    }

    private fun setTemperature(value: Double?) {
        temperature_value.text = formatTemperature(value)
    }

    /**
     * Passing null while the device is off makes both formatters show a dash instead of a stale
     * reading.
     */
    fun updateSensorValues() {
        val device = this.device as DeviceMotionSensor

        setBrightness(if (device.isOn) device.light else null)

        setTemperature(if (device.isOn) device.temperature else null)
    }

    override fun initView() {
        super.initView()

        updateSensorValues()

        // The rules adapter is built once here from device.rules; updateView only refreshes the
        // readings.
        movement_rules_list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MovementRulesAdapter(
                deviceId = device.id,
                movementRules = device.rules,
                onRuleClicked = {
                    EditorHolder.startEditor(SensorRulePresenter.createEditing(it, device.id))
                },
                onCreateNewRuleClicked = {
                    EditorHolder.startEditor(SensorRulePresenter.createForMotionSensor(device.id))
                }
            )
            // Nested scrolling is off so the list scrolls with its parent, and the decoration
            // draws the dividers that MovementRulesAdapter turns off on each row.
            isNestedScrollingEnabled = false
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.DividerStyle.DEFAULT))
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, state: Boolean) {
        super.onCheckedChanged(buttonView, state)

        updateSensorValues()
    }

    override fun updateView(deviceId: String?) {
        super.updateView(deviceId)

        updateSensorValues()
    }


    override fun getLayoutId(): Int = R.layout.view_device_control_motion_sensor

    fun formatTemperature(temperature: Double?): String = temperature?.let { BaseDeviceUtils.formatTemperature(it) } ?: "-"
    fun formatBrightness(brightness: Int?): String = brightness?.let { BaseDeviceUtils.formatPercent(it) } ?: "-"

    companion object {
        @JvmStatic
        fun create(deviceId: String, container: WakeableCallback): BaseRequiredView {
            return BaseRequiredView(MotionSensorControlView(deviceId, container))
        }
    }
}
