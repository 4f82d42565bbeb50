/*
 * Points the holder's textView at the device_details_no_devices_text view inside a row and clears
 * it again on unbind. The target reference is dropped, so unbind succeeds only once.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class NoConnectedDevicesModel$NoConnectedDevicesHolder_ViewBinding implements Unbinder {
  private NoConnectedDevicesModel.NoConnectedDevicesHolder target;

  public NoConnectedDevicesModel$NoConnectedDevicesHolder_ViewBinding(
      NoConnectedDevicesModel.NoConnectedDevicesHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView; the quoted field name goes into that
    // error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.device_details_no_devices_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    NoConnectedDevicesModel.NoConnectedDevicesHolder target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
