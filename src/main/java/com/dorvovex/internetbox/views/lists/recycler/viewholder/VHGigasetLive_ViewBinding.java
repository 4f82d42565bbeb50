/*
 * Binds the Gigaset holder's name text, mode text and four mode icons by id, and nulls them again
 * on unbind. No listeners are attached here; the holder sets its own click listeners in
 * bindDevice, and unbind leaves those on the views.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHGigasetLive_ViewBinding implements Unbinder {
  public VHGigasetLive target;

  public VHGigasetLive_ViewBinding(VHGigasetLive target, View source) {
    this.target = target;

    target.tvGigasetName = Utils.findRequiredViewAsType(source, R.id.tv_gigaset_name, "field 'tvGigasetName'", TextView.class);
    target.tvCurrentMode = Utils.findRequiredViewAsType(source, R.id.tv_current_mode, "field 'tvCurrentMode'", TextView.class);
    target.ivHomeMode = Utils.findRequiredViewAsType(source, R.id.iv_home_mode, "field 'ivHomeMode'", ImageView.class);
    target.ivAwayMode = Utils.findRequiredViewAsType(source, R.id.iv_away_mode, "field 'ivAwayMode'", ImageView.class);
    target.ivNightMode = Utils.findRequiredViewAsType(source, R.id.iv_night_mode, "field 'ivNightMode'", ImageView.class);
    target.ivCustomMode = Utils.findRequiredViewAsType(source, R.id.iv_custom_mode, "field 'ivCustomMode'", ImageView.class);
  }

  @Override
  public void unbind() {
    VHGigasetLive target = this.target;
    // A second unbind throws because target was nulled on the first call; the holder's gigaset
    // field is not touched here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGigasetName = null;
    target.tvCurrentMode = null;
    target.ivHomeMode = null;
    target.ivAwayMode = null;
    target.ivNightMode = null;
    target.ivCustomMode = null;
  }
}
