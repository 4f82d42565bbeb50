/*
 * Connects a BoosterInfoView to its layout: the constructor finds the booster info list, link row
 * and reception button by id and stores them on the view, and unbind clears them again before
 * handing off to the base binding. Construction must come first, and a second unbind throws.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;
import com.dorvovex.internetbox.ngti.internal.util.IconInfoView;

public class BoosterInfoView_ViewBinding extends BaseView_ViewBinding {
  public BoosterInfoView target;

  public BoosterInfoView_ViewBinding(BoosterInfoView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all three.
    target.boosterInfoList = Utils.findRequiredViewAsType(source, R.id.booster_info_list, "field 'boosterInfoList'", RecyclerView.class);
    target.linkBehaviour = Utils.findRequiredViewAsType(source, R.id.booster_info_link, "field 'linkBehaviour'", IconInfoView.class);
    target.boosterReceptionButton = Utils.findRequiredViewAsType(source, R.id.booster_info_reception, "field 'boosterReceptionButton'", Button.class);
  }

  @Override
  public void unbind() {
    BoosterInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boosterInfoList = null;
    target.linkBehaviour = null;
    target.boosterReceptionButton = null;

    super.unbind();
  }
}
