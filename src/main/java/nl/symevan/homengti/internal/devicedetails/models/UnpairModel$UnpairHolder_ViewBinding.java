/*
 * Points the holder's unpairButton at device_details_unpair_button in the row view and clears it
 * on unbind. Because target is dropped, a second unbind throws.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class UnpairModel$UnpairHolder_ViewBinding implements Unbinder {
  private UnpairModel.UnpairHolder target;

  public UnpairModel$UnpairHolder_ViewBinding(UnpairModel.UnpairHolder target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a Button; the quoted field name is used in that
    // message.
    target.unpairButton = Utils.findRequiredViewAsType(source, R.id.device_details_unpair_button, "field 'unpairButton'", Button.class);
  }

  @Override
  public void unbind() {
    UnpairModel.UnpairHolder target = this.target;
    // target was set to null by the first unbind, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unpairButton = null;
  }
}
