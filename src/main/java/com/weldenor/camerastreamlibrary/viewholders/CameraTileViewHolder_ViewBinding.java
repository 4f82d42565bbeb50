/*
 * Binds the tile's overlays, content layout and upgrade view on top of the menu holder's bindings.
 * All are required except layoutToSwipe, looked up as an optional RelativeLayout that stays null
 * when the layout lacks it, which the tile code checks. unbind throws if already cleared, nulls
 * these five fields, then hands over to the parent binding.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class CameraTileViewHolder_ViewBinding extends CameraWithMenuViewHolder_ViewBinding {
  public CameraTileViewHolder tileTarget;

  public CameraTileViewHolder_ViewBinding(CameraTileViewHolder tileTarget, View source) {
    super(tileTarget, source);

    this.tileTarget = tileTarget;

    tileTarget.settingsOverlay = Utils.findRequiredView(source, R.id.settings_overlay, "field 'settingsOverlay'");
    tileTarget.disabledOverlay = Utils.findRequiredView(source, R.id.disabled_overlay, "field 'disabledOverlay'");
    tileTarget.layoutToSwipe = Utils.findOptionalViewAsType(source, R.id.layout_to_swipe, "field 'layoutToSwipe'", RelativeLayout.class);
    tileTarget.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    tileTarget.firmwareUpgradeView = Utils.findRequiredView(source, R.id.upgrade_view, "field 'firmwareUpgradeView'");
  }

  @Override
  public void unbind() {
    CameraTileViewHolder tileTarget = this.tileTarget;
    if (tileTarget == null) throw new IllegalStateException("Bindings already cleared.");
    this.tileTarget = null;

    tileTarget.settingsOverlay = null;
    tileTarget.disabledOverlay = null;
    tileTarget.layoutToSwipe = null;
    tileTarget.layout = null;
    tileTarget.firmwareUpgradeView = null;

    super.unbind();
  }
}
