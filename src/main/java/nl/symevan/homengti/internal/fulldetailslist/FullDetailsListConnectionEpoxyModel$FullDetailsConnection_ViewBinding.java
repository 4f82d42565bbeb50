/*
 * Connects the six views of a connection row's holder to their layout ids when constructed, and
 * nulls them on unbind. Each lookup goes through findRequiredViewAsType, so a missing id or a
 * wrong view type throws at that point instead of leaving a null field.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListConnectionEpoxyModel$FullDetailsConnection_ViewBinding implements Unbinder {
  private FullDetailsListConnectionEpoxyModel.FullDetailsConnection target;

  public FullDetailsListConnectionEpoxyModel$FullDetailsConnection_ViewBinding(
      FullDetailsListConnectionEpoxyModel.FullDetailsConnection target, View source) {
    this.target = target;

    target.topLineImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_top_line, "field 'topLineImageView'", ImageView.class);
    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_signal_image, "field 'signalImageView'", ImageView.class);
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_device, "field 'deviceImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_subtitle, "field 'subTitleTextView'", TextView.class);
    target.bottomLineImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_bottom_line, "field 'bottomLineImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListConnectionEpoxyModel.FullDetailsConnection target = this.target;
    // Guards against unbinding twice: the first call clears the target, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.topLineImageView = null;
    target.signalImageView = null;
    target.deviceImageView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.bottomLineImageView = null;
  }
}
