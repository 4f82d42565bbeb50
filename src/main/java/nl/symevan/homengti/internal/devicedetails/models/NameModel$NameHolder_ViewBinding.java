/*
 * Fills a NameModel.NameHolder with the whole name row view and its text view, and sets both to
 * null on unbind. The constructor fails if either id is missing or if the text id is not a
 * TextView.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class NameModel$NameHolder_ViewBinding implements Unbinder {
  private NameModel.NameHolder target;

  public NameModel$NameHolder_ViewBinding(NameModel.NameHolder target, View source) {
    this.target = target;

    target.nameMainView = Utils.findRequiredView(source, R.id.device_details_name, "field 'nameMainView'");
    target.name = Utils.findRequiredViewAsType(source, R.id.device_details_name_text, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NameModel.NameHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameMainView = null;
    target.name = null;
  }
}
