package app.automation.listeners

import com.dorvovex.internetbox.activities.wizards.rules.SelectedDeviceActionsActivity

class DeviceIdSupplier(private val activity: SelectedDeviceActionsActivity) : () -> String? {
  /**
   * The id the editor put in the "DEVICE_ID" extra when it opened the actions step (onDeviceSelected);
   * null when the intent carries none.
   */
  override fun invoke() = activity.intent?.extras?.getString("DEVICE_ID")
}
