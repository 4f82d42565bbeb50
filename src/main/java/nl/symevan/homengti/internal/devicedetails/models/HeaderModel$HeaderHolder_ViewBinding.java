/*
 * Sets headerTitle on a HeaderModel.HeaderHolder from an inflated row view and clears it again on
 * unbind. The constructor fails if the row has no TextView with the header title id.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class HeaderModel$HeaderHolder_ViewBinding implements Unbinder {
  private HeaderModel.HeaderHolder target;

  public HeaderModel$HeaderHolder_ViewBinding(HeaderModel.HeaderHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.device_details_header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderModel.HeaderHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
