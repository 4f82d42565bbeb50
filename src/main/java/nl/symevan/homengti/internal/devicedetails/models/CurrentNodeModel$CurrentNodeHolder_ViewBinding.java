/*
 * Binds the six extra views of a CurrentNodeHolder on top of the root-node bindings inherited from
 * the parent binding, and releases them in reverse order.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class CurrentNodeModel$CurrentNodeHolder_ViewBinding extends RootNodeModel$RootNodeHolder_ViewBinding {
  /**
   * Kept separately from the parent's target so that this class can clear its own fields and
   * detect a repeated unbind.
   */
  private CurrentNodeModel.CurrentNodeHolder target;

  public CurrentNodeModel$CurrentNodeHolder_ViewBinding(CurrentNodeModel.CurrentNodeHolder target,
      View source) {
    // The parent bindings run first, so the fields inherited from RootNodeHolder are set before
    // the ones below.
    super(target, source);

    this.target = target;

    // Every lookup throws if the id is absent from the row layout or the view has another type.
    target.connectionSignalLayout = Utils.findRequiredViewAsType(source, R.id.device_details_connection_signal, "field 'connectionSignalLayout'", FrameLayout.class);
    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.device_details_connection_signal_image, "field 'signalImageView'", ImageView.class);
    target.lineImageView = Utils.findRequiredViewAsType(source, R.id.device_details_line_image, "field 'lineImageView'", ImageView.class);
    target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.device_details_chevron, "field 'chevronImageView'", ImageView.class);
    target.noteImageView = Utils.findRequiredViewAsType(source, R.id.device_details_note, "field 'noteImageView'", ImageView.class);
    target.nodeMainView = Utils.findRequiredView(source, R.id.device_details_node, "field 'nodeMainView'");
  }

  @Override
  public void unbind() {
    CurrentNodeModel.CurrentNodeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionSignalLayout = null;
    target.signalImageView = null;
    target.lineImageView = null;
    target.chevronImageView = null;
    target.noteImageView = null;
    target.nodeMainView = null;

    // The parent's fields are cleared last, after this class has nulled its own.
    super.unbind();
  }
}
