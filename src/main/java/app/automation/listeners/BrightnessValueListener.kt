/*
 * Handles value changes on the brightness trigger screen's number pickers. The activity first
 * clamps the value, then the changed picker is read back into the activity.
 */
package app.automation.listeners

import android.widget.NumberPicker
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity
import com.dorvovex.internetbox.views.CustomNumberPicker
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import app.actions.ResourceIds

class BrightnessValueListener(private val activity: AutomationBrightnessTriggerActivity) : NumberPicker.OnValueChangeListener {
  override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
    activity.clampValueToRange()
    // After a clamp, both pickers are re-read and the flag is reset. The menu refresh and the
    // analytics event are skipped for that change.
    if (activity.valueClamped) {
      activity.readComparisonFromPicker()
      activity.readValueFromPicker()
      activity.valueClamped = false
    } else {
      // Any picker other than the value picker is treated as the comparison picker.
      if (picker == activity.findViewById<CustomNumberPicker>(ResourceIds.valueNumberPicker)) {
        activity.readValueFromPicker()
      } else {
        activity.readComparisonFromPicker()
      }
      activity.refreshOptionsMenu()
      TrackingHelper.trackAction(activity.getString(R.string.analytics_SensorRule_ValueChanged))
    }
  }
}
