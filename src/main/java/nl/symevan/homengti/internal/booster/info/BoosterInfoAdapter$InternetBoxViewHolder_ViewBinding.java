/*
 * Binds the home-connection row's twelve views into InternetBoxViewHolder's fields by resource ID
 * and nulls them on unbind. ButterKnife.bind in the holder's constructor creates this with the row
 * view as source, so the lookups happen once per holder, not on each bind. unbind works only once:
 * it clears its target reference before touching the fields, and a second call throws
 * IllegalStateException.
 */
package nl.symevan.homengti.internal.booster.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class BoosterInfoAdapter$InternetBoxViewHolder_ViewBinding implements Unbinder {
  private BoosterInfoAdapter.InternetBoxViewHolder target;

  public BoosterInfoAdapter$InternetBoxViewHolder_ViewBinding(BoosterInfoAdapter.InternetBoxViewHolder target,
      View source) {
    this.target = target;

    // nodeView is looked up as a plain View with no cast. The other eleven go through
    // findRequiredViewAsType, which throws IllegalStateException naming the field when the ID is
    // missing or the view's type differs.
    target.nodeView = Utils.findRequiredView(source, R.id.booster_child_node, "field 'nodeView'");
    target.linkTypeTextView = Utils.findRequiredViewAsType(source, R.id.booster_child_link_type, "field 'linkTypeTextView'", TextView.class);
    target.linkQualityTextView = Utils.findRequiredViewAsType(source, R.id.booster_child_link_quality, "field 'linkQualityTextView'", TextView.class);
    target.connectionImageView = Utils.findRequiredViewAsType(source, R.id.booster_child_connection_image, "field 'connectionImageView'", ImageView.class);
    target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.booster_child_chevron, "field 'chevronImageView'", ImageView.class);
    target.noteImageView = Utils.findRequiredViewAsType(source, R.id.booster_child_note, "field 'noteImageView'", ImageView.class);
    target.lineTopImageView = Utils.findRequiredViewAsType(source, R.id.booster_child_line_image_top, "field 'lineTopImageView'", ImageView.class);
    target.connectionSignalLayout = Utils.findRequiredViewAsType(source, R.id.booster_child_connection_signal, "field 'connectionSignalLayout'", FrameLayout.class);
    // infoLayout must be a LinearLayout in row_booster_info_child, because the holder hides it as
    // a single block for an offline box.
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.booster_child_info_layout, "field 'infoLayout'", LinearLayout.class);
    target.linkTypeTitleTextView = Utils.findRequiredViewAsType(source, R.id.booster_child_link_type_title, "field 'linkTypeTitleTextView'", TextView.class);
    target.linkQualityTitleTextView = Utils.findRequiredViewAsType(source, R.id.booster_child_link_quality_title, "field 'linkQualityTitleTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.booster_child_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BoosterInfoAdapter.InternetBoxViewHolder target = this.target;
    // A repeat call lands here, because the first unbind already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the row's views be collected even if the holder object lives on.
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
