/*
 * Binds the seek bar of a volume row after the parent binding has wired the switch, title and
 * container; unbind clears it and then lets the parent clear its own fields.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.seekbarhint.SeekBarHint;

public class VHSeekbarItemAction_ViewBinding extends VHSwitchableAnimatedItemAction_ViewBinding {
  public VHSeekbarItemAction target;

  public VHSeekbarItemAction_ViewBinding(VHSeekbarItemAction target, View source) {
    super(target, source);

    this.target = target;

    // This is an optional lookup: if the layout has no such view, the field stays null instead of
    // failing at bind time.
    target.mSeekBarHint = Utils.findOptionalViewAsType(source, R.id.action_seekbar_value, "field 'mSeekBarHint'", SeekBarHint.class);
  }

  @Override
  public void unbind() {
    VHSeekbarItemAction target = this.target;
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBarHint = null;

    super.unbind();
  }

}
