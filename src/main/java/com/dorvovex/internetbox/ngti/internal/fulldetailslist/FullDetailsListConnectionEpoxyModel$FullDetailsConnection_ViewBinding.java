/*
 * Butter Knife binding that fills the six view fields of a FullDetailsConnection holder from an
 * inflated row and clears them again. The constructor looks up each field's view by id with
 * findOptionalViewAsType, which casts the view to the given class and leaves the field null when
 * the id is absent from the row. The quoted field name is used only in the error message if a cast
 * fails. unbind nulls the same six fields and may run only once per binding.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListConnectionEpoxyModel$FullDetailsConnection_ViewBinding implements Unbinder {
  private FullDetailsListConnectionEpoxyModel.FullDetailsConnection target;

  public FullDetailsListConnectionEpoxyModel$FullDetailsConnection_ViewBinding(FullDetailsListConnectionEpoxyModel.FullDetailsConnection target,
      View source) {
    this.target = target;

    target.topLineImageView = Utils.findOptionalViewAsType(source, R.id.full_list_connection_top_line, "field 'topLineImageView'", ImageView.class);
    target.signalImageView = Utils.findOptionalViewAsType(source, R.id.full_list_connection_signal_image, "field 'signalImageView'", ImageView.class);
    target.deviceImageView = Utils.findOptionalViewAsType(source, R.id.full_list_connection_device, "field 'deviceImageView'", ImageView.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.full_list_connection_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findOptionalViewAsType(source, R.id.full_list_connection_subtitle, "field 'subTitleTextView'", TextView.class);
    target.bottomLineImageView = Utils.findOptionalViewAsType(source, R.id.full_list_connection_bottom_line, "field 'bottomLineImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListConnectionEpoxyModel.FullDetailsConnection target = this.target;
    // The first unbind clears target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLineImageView = null;
    target.signalImageView = null;
    target.deviceImageView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.bottomLineImageView = null;
  }
}
