/*
 * Binds the mobile booster row's views into InternetBoosterViewHolder's fields by resource ID and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor creates this with the
 * row view as source, so the lookups run once per holder rather than on every bind. unbind works
 * only once: it drops its own target reference first, and a second call throws.
 */
package nl.symevan.homengti.internal.booster.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class BoosterInfoAdapter$InternetBoosterViewHolder_ViewBinding implements Unbinder {
  private BoosterInfoAdapter.InternetBoosterViewHolder target;

  public BoosterInfoAdapter$InternetBoosterViewHolder_ViewBinding(BoosterInfoAdapter.InternetBoosterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the ID is absent from source or
    // the view has another type, so row_booster_info_mobile must contain all eight IDs with
    // matching view classes.
    target.connectionSignalLayout = Utils.findRequiredViewAsType(source, R.id.booster_mobile_connection_signal, "field 'connectionSignalLayout'", FrameLayout.class);
    target.nodeView = Utils.findRequiredView(source, R.id.booster_mobile_node, "field 'nodeView'");
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_status, "field 'statusTextView'", TextView.class);
    target.connectionImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_connection_image, "field 'connectionImageView'", ImageView.class);
    target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_chevron, "field 'chevronImageView'", ImageView.class);
    target.noteImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_note, "field 'noteImageView'", ImageView.class);
    target.lineTopImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_line_image_top, "field 'lineTopImageView'", ImageView.class);
    target.statusTitleTextView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_status_title, "field 'statusTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BoosterInfoAdapter.InternetBoosterViewHolder target = this.target;
    // A second unbind ends up here, because the first call set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views alive after unbinding.
    target.connectionSignalLayout = null;
    target.nodeView = null;
    target.statusTextView = null;
    target.connectionImageView = null;
    target.chevronImageView = null;
    target.noteImageView = null;
    target.lineTopImageView = null;
    target.statusTitleTextView = null;
  }
}
