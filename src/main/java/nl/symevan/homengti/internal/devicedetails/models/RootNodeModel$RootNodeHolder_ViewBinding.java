/*
 * Fills the holder's title and subTitle from device_details_title and device_details_subtitle in
 * the row view, and clears both on unbind. Both lookups are required, so a layout lacking either
 * id fails while the binding is being built.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class RootNodeModel$RootNodeHolder_ViewBinding implements Unbinder {
  private RootNodeModel.RootNodeHolder target;

  public RootNodeModel$RootNodeHolder_ViewBinding(RootNodeModel.RootNodeHolder target, View source
      ) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.device_details_title, "field 'title'", TextView.class);
    // Reached only if the title lookup succeeded; a failure there stops construction before
    // subTitle is set.
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.device_details_subtitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RootNodeModel.RootNodeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws instead of nulling them again.
    this.target = null;

    target.title = null;
    target.subTitle = null;
  }
}
