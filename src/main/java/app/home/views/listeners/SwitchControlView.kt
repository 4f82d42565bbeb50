/*
 * Control screen for a switch device, showing power usage, an optional temperature reading and a
 * dismissible tip card above a button bar. Setup runs in two steps: onCreateView toggles the
 * temperature block, then initView wires the energy presenter, the scroll layout listener and the
 * tip card. The energy presenter is attached in initView and onResume and detached in onPause,
 * while updateView refreshes the temperature on each device update. RecommendationListener and
 * ScrollLayoutListener call back into hideButtonBar and updateButtonBar. These two methods share
 * the button background, the divider and the bottom padding of the switch container.
 */
package app.home.views.listeners

import android.annotation.SuppressLint
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import app.actions.ResourceIds
import app.callbacks.WakeableCallback
import app.data.AppDataManager
import app.device.util.DeviceTextUpdater
import app.home.listitem.RecommendationCard
import app.ui.MediaUtils
import app.util.DeviceUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.home.BaseControlDeviceView
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch
import java.util.ArrayList
import java.util.Arrays

/**
 * Control view for switch device
 */

@SuppressLint("ViewConstructor")
class SwitchControlView(deviceId: String, container: WakeableCallback) :
    BaseControlDeviceView<DeviceSwitch>(deviceId, container) {

    /**
     * The value stays null until initView runs; the null checks in onResume and onPause cover
     * calls made before that.
     */
    private var energyUsagePresenter: DeviceTextUpdater? = null

    override fun getLayoutId(): Int = R.layout.view_device_control_switch

    override fun onCreateView() {
        super.onCreateView()
        val supportTempSensor: Boolean =
            device!!.isTemperatureSensorSupported()
        val temperatureGroup =
            findViewById<Group>(ResourceIds.group_temperature)
        temperatureGroup.visibility =
            if (supportTempSensor) View.VISIBLE else View.GONE
        val guideLine = findViewById<Guideline>(ResourceIds.guideline)
        // 0.5 puts the guideline at the middle of the parent while the temperature group is shown;
        // 1 moves it to the end edge when the group is gone.
        guideLine.setGuidelinePercent(if (supportTempSensor) 0.5f else 1f)
    }

    fun hideButtonBar() {
        findViewById<View>(ResourceIds.buttonBg).visibility = View.GONE
        findViewById<View>(ResourceIds.line2).visibility = View.GONE
        // The padding is reset to zero here; updateButtonBar sets it back to
        // switch_view_elements_margin when it shows the bar.
        findViewById<ConstraintLayout>(ResourceIds.container_switch).setPadding(0, 0, 0, 0)
    }

    /**
     * This method only ever shows the bar and leaves hiding to hideButtonBar. It compares measured
     * heights, so it is only meaningful after layout. Example: a 600px scroll view holding 900px
     * of content shows the bar, while equal heights leave it unchanged.
     */
    fun updateButtonBar() {
        val scrollView =
            findViewById<ScrollView>(ResourceIds.scroll_view)
        val contentView = scrollView.getChildAt(0)
        if (contentView != null) {
            if (scrollView!!.height < contentView.height) {
                findViewById<View>(ResourceIds.buttonBg).visibility = View.VISIBLE
                findViewById<View>(ResourceIds.line2).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(ResourceIds.container_switch).setPadding(0, 0, 0, AppHolder.getDimensionPixelSize(
                    R.dimen.switch_view_elements_margin))
            }
        }
    }

    override fun initView() {
        super.initView()

        energyUsagePresenter = DeviceTextUpdater(
            device as Device,
            findViewById<TextView>(ResourceIds.tv_energy_usage_value)
        )
        // The presenter is marked loaded and attached at once, so it starts updating the energy
        // text straight away.
        energyUsagePresenter?.setLoaded(true)
        energyUsagePresenter?.attachObserver()
        // The current power is also written straight into the same text view, so it shows a value
        // before any update arrives.
        val power: String = DeviceUtils.formatPower(device!!.power)
        (findViewById<View>(ResourceIds.tv_energy_usage_value) as TextView).text =
            power
        val scrollView =
            findViewById<ScrollView>(ResourceIds.scroll_view)

        // View heights are 0 before the first layout, so the button bar check waits for the global
        // layout callback.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(ScrollLayoutListener(this))

        if (shouldShowRecommendation()) {
            findViewById<RecommendationCardPager>(ResourceIds.tab_pager).visibility = View.VISIBLE
            val cardList =
                ArrayList(Arrays.asList(RecommendationCard.createTipCard()))
            findViewById<RecommendationCardPager>(ResourceIds.tab_pager)
                .setTabs(cardList)
            findViewById<RecommendationCardPager>(ResourceIds.tab_pager)
                .setRecommendationCardListener(
                    RecommendationListener(
                        this
                    )
                )
        } else {
            // With no tip to show, the button bar and the pager are both hidden.
            hideButtonBar()
            findViewById<RecommendationCardPager>(ResourceIds.tab_pager).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Attaching here pairs with the detach in onPause, so no updates arrive while the screen
        // is paused.
        if (energyUsagePresenter != null) energyUsagePresenter!!.attachObserver()
    }

    override fun onPause() {
        super.onPause()
        if (energyUsagePresenter != null) energyUsagePresenter!!.detachObserver()
    }

    override fun updateView(deviceId: String?) {
        super.updateView(deviceId)
        updateTemperature()
    }

    fun updateTemperature() {
        if (device!!.isTemperatureSensorSupported()) {
            val temperatureC: Double? = device!!.temperature
            // A missing temperature clears the text rather than leaving an old reading on screen.
            val tempStr = if (temperatureC != null) DeviceUtils.formatTemperature(temperatureC) else ""
            (findViewById<View>(ResourceIds.tv_temperature_value) as TextView).text = tempStr
        }
    }

    /**
     * Returns true when at least 30 days have passed since the stored dismissal time
     * (30*24*3600*1000 = 2,592,000,000 ms) and MediaUtils.isEnabled is false. Example: for a tip
     * dismissed 10 days ago, now minus 30 days is earlier than the stored time, so the result is
     * false.
     */
    fun shouldShowRecommendation(): Boolean {
        val dm =
            AppDataManager.getInstance()
        val tipDismissedTime =
            dm.getMystromSwitchTipDismissedTime()
        return (System.currentTimeMillis() - 30L * 24 * 3600 * 1000 >= tipDismissedTime
                && !MediaUtils.isEnabled())
    }

    companion object {
        fun create(deviceId: String, container: WakeableCallback): BaseRequiredView {
            return BaseRequiredView(
                SwitchControlView(
                    deviceId,
                    container
                )
            )
        }
    }
}
