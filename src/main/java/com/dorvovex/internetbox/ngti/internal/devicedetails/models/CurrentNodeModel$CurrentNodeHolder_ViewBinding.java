/*
 * Extends the root node binding for the child row layout. The superclass constructor first binds
 * title and subtitle, then this one binds the signal frame, the signal, line, chevron and note
 * images, and the node view that takes clicks. Unbind clears these six fields and then delegates
 * to the superclass, which clears the inherited ones.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class CurrentNodeModel$CurrentNodeHolder_ViewBinding extends RootNodeModel$RootNodeHolder_ViewBinding {
  /**
   * Kept apart from the superclass target so each level can detect its own repeated unbind.
   */
  public CurrentNodeModel.CurrentNodeHolder holder;

  public CurrentNodeModel$CurrentNodeHolder_ViewBinding(CurrentNodeModel.CurrentNodeHolder holder,
      View source) {
    super(holder, source);

    this.holder = holder;

    holder.connectionSignalLayout = Utils.findRequiredViewAsType(source, R.id.device_details_connection_signal, "field 'connectionSignalLayout'", FrameLayout.class);
    holder.signalImageView = Utils.findRequiredViewAsType(source, R.id.device_details_connection_signal_image, "field 'signalImageView'", ImageView.class);
    holder.lineImageView = Utils.findRequiredViewAsType(source, R.id.device_details_line_image, "field 'lineImageView'", ImageView.class);
    holder.chevronImageView = Utils.findRequiredViewAsType(source, R.id.device_details_chevron, "field 'chevronImageView'", ImageView.class);
    holder.noteImageView = Utils.findRequiredViewAsType(source, R.id.device_details_note, "field 'noteImageView'", ImageView.class);
    holder.nodeMainView = Utils.findRequiredView(source, R.id.device_details_node, "field 'nodeMainView'");
  }

  @Override
  public void unbind() {
    CurrentNodeModel.CurrentNodeHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.connectionSignalLayout = null;
    holder.signalImageView = null;
    holder.lineImageView = null;
    holder.chevronImageView = null;
    holder.noteImageView = null;
    holder.nodeMainView = null;

    // Because this runs after this level's own reset, a second call throws here before the
    // superclass is reached.
    super.unbind();
  }
}
