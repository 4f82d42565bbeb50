/*
 * Finds the ten views of a topology row by id, stores each in a BriviVikTopologyHolder, and nulls
 * them all again on unbind. The constructor calls findRequiredViewAsType for every field, which
 * throws with the field's name when an id is absent or maps to a view of another type. Between
 * construction and unbind every view field of the holder is non-null.
 * BriviVikTopologyEpoxyModel.bind relies on this when it writes to each view without checks.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BriviVikTopologyEpoxyModel$BriviVikTopologyHolder_ViewBinding implements Unbinder {
  public BriviVikTopologyEpoxyModel.BriviVikTopologyHolder target;

  public BriviVikTopologyEpoxyModel$BriviVikTopologyHolder_ViewBinding(BriviVikTopologyEpoxyModel.BriviVikTopologyHolder target, View view) {
    this.target = target;
    // row is the view that receives the model's row click listener.
    target.row = Utils.findRequiredViewAsType(view, R.id.wlan_test_connection, "field 'row'", ConstraintLayout.class);
    target.topLineImageView = Utils.findRequiredViewAsType(view, R.id.wlan_test_connection_top_line, "field 'topLineImageView'", ImageView.class);
    target.signalImageView = Utils.findRequiredViewAsType(view, R.id.wlan_test_connection_signal_image, "field 'signalImageView'", ImageView.class);
    // The signal container and its image are separate fields: bind sets visibility on the
    // container and the drawable on the image.
    target.connectionSignal = Utils.findRequiredViewAsType(view, R.id.wlan_test_connection_signal, "field 'connectionSignal'", FrameLayout.class);
    target.deviceImageView = Utils.findRequiredViewAsType(view, R.id.wlan_test_connection_device, "field 'deviceImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(view, R.id.wlan_test_connection_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(view, R.id.wlan_test_connection_subtitle, "field 'subTitleTextView'", TextView.class);
    target.bottomLineImageView = Utils.findRequiredViewAsType(view, R.id.wlan_test_connection_bottom_line, "field 'bottomLineImageView'", ImageView.class);
    target.chevronImageView = Utils.findRequiredViewAsType(view, R.id.wlan_test_connection_chevron, "field 'chevronImageView'", ImageView.class);
    target.noteImageView = Utils.findRequiredViewAsType(view, R.id.wlan_test_connection_note, "field 'noteImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BriviVikTopologyEpoxyModel.BriviVikTopologyHolder briviVikTopologyHolder = this.target;
    // A second call is refused: it sees a null target and throws.
    if (briviVikTopologyHolder == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // The holder's two saved margins are not reset here; only the view references are cleared.
    this.target = null;
    briviVikTopologyHolder.row = null;
    briviVikTopologyHolder.topLineImageView = null;
    briviVikTopologyHolder.signalImageView = null;
    briviVikTopologyHolder.connectionSignal = null;
    briviVikTopologyHolder.deviceImageView = null;
    briviVikTopologyHolder.titleTextView = null;
    briviVikTopologyHolder.subTitleTextView = null;
    briviVikTopologyHolder.bottomLineImageView = null;
    briviVikTopologyHolder.chevronImageView = null;
    briviVikTopologyHolder.noteImageView = null;
  }
}
