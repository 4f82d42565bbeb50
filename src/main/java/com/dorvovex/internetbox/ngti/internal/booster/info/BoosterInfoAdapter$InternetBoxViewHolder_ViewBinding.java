/*
 * Connects an InternetBoxViewHolder to the views of the home-box row layout. The constructor
 * resolves each required child by id, casts it to the class the holder calls methods on, and
 * stores it in the holder. unbind nulls every one of those fields. ButterKnife.bind in the
 * holder's constructor runs this, so the holder's own setup code can rely on non-null views. A
 * second unbind call throws because target is already null.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BoosterInfoAdapter$InternetBoxViewHolder_ViewBinding implements Unbinder
{
    /**
     * Holder being filled; unbind sets it to null so that a repeated unbind is detected.
     */
    public BoosterInfoAdapter.InternetBoxViewHolder target;
    
    public BoosterInfoAdapter$InternetBoxViewHolder_ViewBinding(final BoosterInfoAdapter.InternetBoxViewHolder target, final View view) {
        this.target = target;
        // nodeView is fetched as a plain View because the holder only attaches click listeners to
        // it. The other lookups are cast to the class whose methods the holder uses.
        target.nodeView = Utils.findRequiredView(view, R.id.booster_child_node, "field 'nodeView'");
        target.linkTypeTextView = Utils.findRequiredViewAsType(view, R.id.booster_child_link_type, "field 'linkTypeTextView'", TextView.class);
        target.linkQualityTextView = Utils.findRequiredViewAsType(view, R.id.booster_child_link_quality, "field 'linkQualityTextView'", TextView.class);
        target.connectionImageView = Utils.findRequiredViewAsType(view, R.id.booster_child_connection_image, "field 'connectionImageView'", ImageView.class);
        target.chevronImageView = Utils.findRequiredViewAsType(view, R.id.booster_child_chevron, "field 'chevronImageView'", ImageView.class);
        target.noteImageView = Utils.findRequiredViewAsType(view, R.id.booster_child_note, "field 'noteImageView'", ImageView.class);
        target.lineTopImageView = Utils.findRequiredViewAsType(view, R.id.booster_child_line_image_top, "field 'lineTopImageView'", ImageView.class);
        target.connectionSignalLayout = Utils.findRequiredViewAsType(view, R.id.booster_child_connection_signal, "field 'connectionSignalLayout'", FrameLayout.class);
        target.infoLayout = Utils.findRequiredViewAsType(view, R.id.booster_child_info_layout, "field 'infoLayout'", LinearLayout.class);
        target.linkTypeTitleTextView = Utils.findRequiredViewAsType(view, R.id.booster_child_link_type_title, "field 'linkTypeTitleTextView'", TextView.class);
        target.linkQualityTitleTextView = Utils.findRequiredViewAsType(view, R.id.booster_child_link_quality_title, "field 'linkQualityTitleTextView'", TextView.class);
        // titleTextView must sit directly inside a ConstraintLayout, because the holder casts its
        // layout params to ConstraintLayout.LayoutParams to change its top margin.
        target.titleTextView = Utils.findRequiredViewAsType(view, R.id.booster_child_title, "field 'titleTextView'", TextView.class);
    }
    
    @Override
    public void unbind() {
        final BoosterInfoAdapter.InternetBoxViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that the null check above catches any later call.
        this.target = null;
        target.nodeView = null;
        target.linkTypeTextView = null;
        target.linkQualityTextView = null;
        target.connectionImageView = null;
        target.chevronImageView = null;
        target.noteImageView = null;
        target.lineTopImageView = null;
        target.connectionSignalLayout = null;
        target.infoLayout = null;
        target.linkTypeTitleTextView = null;
        target.linkQualityTitleTextView = null;
        target.titleTextView = null;
    }
}
