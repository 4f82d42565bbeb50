/*
 * Connects an InternetBoosterViewHolder to the views in its row layout. The constructor looks up
 * each required child of the row view by id and stores it in the matching holder field. unbind
 * later clears those fields. ButterKnife.bind in the holder's constructor creates this object, so
 * the fields are filled before the holder sets labels, colours or listeners. unbind may run once;
 * a second call finds target null and throws.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BoosterInfoAdapter$InternetBoosterViewHolder_ViewBinding implements Unbinder
{
    /**
     * Holder whose fields this object fills; unbind sets it to null to record that the bindings
     * are gone.
     */
    public BoosterInfoAdapter.InternetBoosterViewHolder target;
    
    public BoosterInfoAdapter$InternetBoosterViewHolder_ViewBinding(final BoosterInfoAdapter.InternetBoosterViewHolder target, final View view) {
        this.target = target;
        // Each lookup throws, naming the quoted field, if the id is missing from the row or the
        // view has another class. A layout change therefore fails when the holder is created, not
        // on its first bind.
        target.connectionSignalLayout = Utils.findRequiredViewAsType(view, R.id.booster_mobile_connection_signal, "field 'connectionSignalLayout'", FrameLayout.class);
        target.nodeView = Utils.findRequiredView(view, R.id.booster_mobile_node, "field 'nodeView'");
        target.statusTextView = Utils.findRequiredViewAsType(view, R.id.booster_mobile_status, "field 'statusTextView'", TextView.class);
        target.connectionImageView = Utils.findRequiredViewAsType(view, R.id.booster_mobile_connection_image, "field 'connectionImageView'", ImageView.class);
        target.chevronImageView = Utils.findRequiredViewAsType(view, R.id.booster_mobile_chevron, "field 'chevronImageView'", ImageView.class);
        target.noteImageView = Utils.findRequiredViewAsType(view, R.id.booster_mobile_note, "field 'noteImageView'", ImageView.class);
        target.lineTopImageView = Utils.findRequiredViewAsType(view, R.id.booster_mobile_line_image_top, "field 'lineTopImageView'", ImageView.class);
        target.statusTitleTextView = Utils.findRequiredViewAsType(view, R.id.booster_mobile_status_title, "field 'statusTitleTextView'", TextView.class);
    }
    
    @Override
    public void unbind() {
        final BoosterInfoAdapter.InternetBoosterViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the null check above rejects any later call.
        this.target = null;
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
