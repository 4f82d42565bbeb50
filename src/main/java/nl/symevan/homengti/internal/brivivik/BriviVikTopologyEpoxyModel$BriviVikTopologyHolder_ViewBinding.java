/*
 * Fills the ten view fields of a BriviVikTopologyHolder from an inflated connection row and clears
 * them again on unbind(). Each lookup goes through Utils.findRequiredViewAsType. It throws an
 * IllegalStateException naming the quoted field if the id is missing from the source view or the
 * view has a different type, so a layout lacking any of these ids fails in the constructor. The
 * holder's saved margin defaults are neither set nor cleared here.
 */
package nl.symevan.homengti.internal.brivivik;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class BriviVikTopologyEpoxyModel$BriviVikTopologyHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes a later second call throw.
   */
  private BriviVikTopologyEpoxyModel.BriviVikTopologyHolder target;

  public BriviVikTopologyEpoxyModel$BriviVikTopologyHolder_ViewBinding(BriviVikTopologyEpoxyModel.BriviVikTopologyHolder target,
      View source) {
    this.target = target;

    // The row itself is also found by id, and findViewById matches the view it is called on, so
    // source may be the row or a parent containing it.
    target.row = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection, "field 'row'", ConstraintLayout.class);
    target.topLineImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_top_line, "field 'topLineImageView'", ImageView.class);
    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_signal_image, "field 'signalImageView'", ImageView.class);
    target.connectionSignal = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_signal, "field 'connectionSignal'", FrameLayout.class);
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_device, "field 'deviceImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_subtitle, "field 'subTitleTextView'", TextView.class);
    target.bottomLineImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_bottom_line, "field 'bottomLineImageView'", ImageView.class);
    target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_chevron, "field 'chevronImageView'", ImageView.class);
    target.noteImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_note, "field 'noteImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BriviVikTopologyEpoxyModel.BriviVikTopologyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row = null;
    target.topLineImageView = null;
    target.signalImageView = null;
    target.connectionSignal = null;
    target.deviceImageView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.bottomLineImageView = null;
    target.chevronImageView = null;
    target.noteImageView = null;
  }
}
