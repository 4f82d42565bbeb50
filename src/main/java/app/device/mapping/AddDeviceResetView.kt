/*
 * Shows factory-reset instructions for the device type the listener reports. populateInstructions
 * runs once from onCreateView, after the base view is set up. It picks a header, up to six
 * instruction string ids, three visibility flags and an animation for that type. It then writes
 * them into fixed text views and starts the animation. A string id of 0 means the row keeps its
 * layout text, so only values a branch sets replace anything. The next and cancel buttons are
 * relabelled last, and create wraps a new instance in BaseRequiredView.
 */
package app.device.mapping

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.actions.ResourceIds
import app.home.icons.OnboardingAnimations
import app.home.icons.OnboardingAnimations.AnimationAsset
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView.DeviceType2
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView.Listener
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView
import com.weldenor.commonutilityandroid.view.extended.ExButton

class AddDeviceResetView(client: Listener) : BaseAddDeviceView(client) {
    override fun getAnalyticsNameId(): Int = R.string.analytics_HowToResetDevice

    override fun getLayoutId(): Int = R.layout.view_add_new_device_reset

    override fun onCreateView() {
        // The base call comes first because populateInstructions looks views up with findViewById,
        // which needs the layout from getLayoutId to be in place.
        super.onCreateView()
        populateInstructions()
    }

    fun populateInstructions() {
        // getDeviceType may return null, which falls through to the else branch of the when below.
        val deviceType: DeviceType2? = listener.getDeviceType()
        // The defaults are the generic button instructions; BUTTON and BUTTON_PLUS keep them and
        // change only the header, the sixth line and the animation.
        var text1 = R.string.ResetButtonInstruction1
        var text2 = R.string.ResetButtonInstruction2
        var text3 = R.string.ResetButtonInstruction3
        var text4 = R.string.ResetButtonInstruction4
        var text5 = R.string.ResetButtonInstruction5
        // 0 is the "no string" marker that each setText below checks; header and text6 start with
        // no value at all.
        var text6 = 0
        // These flags decide whether the fifth, sixth and seventh text rows and their point views
        // are shown; true keeps a row visible.
        var text5Visible = true
        var text6ButtonDefault = true
        var text7ButtonDefault = true
        var header = 0
        var animation: AnimationAsset? = null

        // Example: MOTION_SENSOR sets three steps and all three flags to false, so only the header
        // and three steps stay visible. SWITCH keeps text5Visible true, so four steps show, and
        // its text_6 and text_7 rows are hidden.
        when (deviceType) {
            DeviceType2.SWITCH -> {
                header = R.string.HowWSWFactoryReset
                text1 = R.string.ResetWSWInstruction1
                text2 = R.string.ResetWSWInstruction2
                text3 = R.string.ResetWSWInstruction3
                text4 = R.string.ResetWSWInstruction4
                text5 = 0
                text6ButtonDefault = false
                text7ButtonDefault = false
                text6 = 0
                animation = AnimationAsset.mystrom_switch_reset
            }
            DeviceType2.MOTION_SENSOR -> {
                header = R.string.HowMotionSensorFactoryReset
                text1 = R.string.ResetMotionSensorInstruction1
                text2 = R.string.ResetMotionSensorInstruction2
                text3 = R.string.ResetMotionSensorInstruction3
                text4 = 0
                text5 = 0
                text5Visible = false
                text6ButtonDefault = false
                text7ButtonDefault = false
                text6 = 0
                animation = AnimationAsset.mystrom_motion_sensor_reset
            }
            DeviceType2.BUTTON -> {
                header = R.string.HowWBSFactoryReset
                text6 = R.string.ResetButtonInstruction6WBS
                animation = AnimationAsset.button_light_add
            }
            DeviceType2.BUTTON_PLUS -> {
                header = R.string.HowWBPFactoryReset
                text6 = R.string.ResetButtonInstruction6WBP
                animation = AnimationAsset.button_plus_add
            }
            DeviceType2.MYSTROM_BULB -> {
                header = R.string.HowWRBFactoryReset
                text1 = R.string.ResetWRBInstruction1
                text2 = R.string.ResetWRBInstruction2
                text3 = R.string.ResetWRBInstruction3
                text4 = 0
                text5 = 0
                text5Visible = false
                text6ButtonDefault = false
                text7ButtonDefault = false
                text6 = 0
                animation = AnimationAsset.bulb_reset
            }
            DeviceType2.QBEE_CAMERA -> {
                header = R.string.HowQbeeCameraFactoryReset
                text1 = R.string.ResetQbeeCameraInstruction1
                text2 = R.string.ResetQbeeCameraInstruction2
                text3 = R.string.ResetQbeeCameraInstruction3
                text4 = R.string.ResetQbeeCameraInstruction4
                text5 = 0
                text6ButtonDefault = false
                text7ButtonDefault = false
                text6 = 0
                animation = AnimationAsset.qbee_reset
            }
            else -> {
                // no device type or an unsupported one: no instruction texts
                text1 = 0
                text2 = 0
                text3 = 0
                text4 = 0
                text5 = 0
            }
        }
        // The ids are shifted by one: header goes to text_1, text1 to text_2, and so on up to
        // text6 in text_7.
        val text_1 = findViewById<TextView>(ResourceIds.text_1)
        if (header != 0) text_1.setText(header)

        val text_2 = findViewById<TextView>(ResourceIds.text_2)
        if (text1 != 0) text_2.setText(text1)

        val text_3 = findViewById<TextView>(ResourceIds.text_3)
        if (text2 != 0) text_3.setText(text2)

        val text_4 = findViewById<TextView>(ResourceIds.text_4)
        if (text3 != 0) text_4.setText(text3)

        // Rows text_5 to text_7 are written only when a value is set; their visibility is decided
        // separately below.
        if (text4 != 0) {
            val text_5 = findViewById<TextView>(ResourceIds.text_5)
            text_5.setText(text4)
        }
        if (text5 != 0) {
            val text_6 = findViewById<TextView>(ResourceIds.text_6)
            text_6.setText(text5)
        }
        if (text6 != 0) {
            val text_7 = findViewById<TextView>(ResourceIds.text_7)
            text_7.setText(text6)
        }

        // Each flag hides a text row and its matching point view together, so no point is left
        // without its text.
        val text_5 = findViewById<TextView>(ResourceIds.text_5)
        text_5.setVisibility(if (text5Visible) View.VISIBLE else View.GONE)
        val point_4 = findViewById<TextView>(ResourceIds.point_4)
        point_4.setVisibility(if (text5Visible) View.VISIBLE else View.GONE)

        val text_6x = findViewById<TextView>(ResourceIds.text_6)
        text_6x.setVisibility(if (text6ButtonDefault) View.VISIBLE else View.GONE)
        val point_5 = findViewById<TextView>(ResourceIds.point_5)
        point_5.setVisibility(if (text6ButtonDefault) View.VISIBLE else View.GONE)

        val text_7 = findViewById<TextView>(ResourceIds.text_7)
        text_7.setVisibility(if (text7ButtonDefault) View.VISIBLE else View.GONE)
        val point_6 = findViewById<TextView>(ResourceIds.point_6)
        point_6.setVisibility(if (text7ButtonDefault) View.VISIBLE else View.GONE)


        // The animation frame is sized before the intro and loop views start playing.
        val animationFrame = findViewById<FrameLayout>(ResourceIds.view)
        applyAnimationSize(animationFrame)

        // animation
        OnboardingAnimations.playIntroThenLoop(
            findViewById<ExtendedLottieAnimationView>(ResourceIds.animation_view),
            findViewById<ExtendedLottieAnimationView>(ResourceIds.animation_loop_view),
            animation
        )

        // redo next and cancel button texts
        val nextButton = findViewById<ExButton>(ResourceIds.next_button)
        // Only the label of the next button changes here; its click handling is left as it is.
        nextButton.setText(R.string.RestartAddingProcess)

        val cancelButton = findViewById<ExButton>(ResourceIds.cancel_button)
        cancelButton.setText(R.string.Cancel)
    }

    companion object {

        /**
         * Callers get the view wrapped in BaseRequiredView rather than the bare instance.
         */
        fun create(client: Listener): BaseRequiredView {
            return BaseRequiredView(AddDeviceResetView(client))
        }
    }
}
