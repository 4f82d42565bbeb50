/*
 * Binds BoosterInfoView's list and link fields to views in the inflated layout and clears them
 * again on unbind.
 */
package nl.symevan.homengti.internal.booster.info;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;
import nl.symevan.homengti.internal.util.IconInfoView;

public class BoosterInfoView_ViewBinding extends BaseView_ViewBinding {
  private BoosterInfoView target;

  public BoosterInfoView_ViewBinding(BoosterInfoView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.boosterInfoList = Utils.findRequiredViewAsType(source, R.id.booster_info_list, "field 'boosterInfoList'", RecyclerView.class);
    target.linkBehaviour = Utils.findRequiredViewAsType(source, R.id.booster_info_link, "field 'linkBehaviour'", IconInfoView.class);
  }

  @Override
  public void unbind() {
    BoosterInfoView target = this.target;
    // A second unbind fails fast. The target is cleared first, so the fields are nulled exactly
    // once before the base class unbinds its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boosterInfoList = null;
    target.linkBehaviour = null;

    super.unbind();
  }
}
