package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import c.a.d_2;

import com.weldenor.commonutilityandroid.R;

public class CameraTileViewHolder_ViewBinding extends CameraWithMenuViewHolder_ViewBinding {
  public CameraTileViewHolder tileTarget;

  /**
   * layoutToSwipe is the only binding given a class, RelativeLayout, matching its field type.
   */
  public CameraTileViewHolder_ViewBinding(CameraTileViewHolder tileTarget, View source) {
    super(tileTarget, source);

    this.tileTarget = tileTarget;

    tileTarget.settingsOverlay = d_2.a(source, R.id.settings_overlay, "field 'settingsOverlay'");
    tileTarget.disabledOverlay = d_2.a(source, R.id.disabled_overlay, "field 'disabledOverlay'");
    tileTarget.layoutToSwipe = d_2.b(source, R.id.layout_to_swipe, "field 'layoutToSwipe'", RelativeLayout.class);
    tileTarget.layout = d_2.a(source, R.id.layout, "field 'layout'");
    tileTarget.firmwareUpgradeView = d_2.a(source, R.id.upgrade_view, "field 'firmwareUpgradeView'");
  }

  @Override
  public void unbind() {
    // Tile fields are cleared before super.unbind; a second call throws before reaching super.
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
