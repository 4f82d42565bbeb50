/*
 * Extends the shared switchable-row binding so that it also looks up the required seek bar into
 * mSeekBarHint, after the superclass has bound its own views. unbind clears the seek bar and then
 * lets the superclass release the rest; a second call throws.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.seekbarhint.SeekBarHint;

public class VHActionBulbBrightness_ViewBinding extends VHSwitchableAnimatedItemAction_ViewBinding {
  public VHActionBulbBrightness target;

  public VHActionBulbBrightness_ViewBinding(VHActionBulbBrightness target, View source) {
    super(target, source);

    this.target = target;

    target.mSeekBarHint = Utils.findRequiredViewAsType(source, R.id.action_seekbar_value, "field 'mSeekBarHint'", SeekBarHint.class);
  }

  @Override
  public void unbind() {
    VHActionBulbBrightness target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBarHint = null;

    super.unbind();
  }
}
