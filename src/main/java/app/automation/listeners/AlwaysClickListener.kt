/*
 * Click handler for the brightness trigger screen. It tells the activity true only when the
 * clicked view is its itemAlways row, and false for any other view or null.
 */
package app.automation.listeners

import android.view.View
import app.actions.ResourceIds
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView

class AlwaysClickListener(private val activity: AutomationBrightnessTriggerActivity) : View.OnClickListener {
  override fun onClick(view: View?) {
    val isSelected = when (view) {
      activity.findViewById<SimpleRowItemView>(ResourceIds.itemAlways) -> true
      else -> false
    }
    activity.updateSelectionState(isSelected)
  }
}
