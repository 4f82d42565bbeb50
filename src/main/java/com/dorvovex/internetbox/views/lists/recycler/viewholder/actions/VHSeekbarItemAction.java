/*
 * Drives a volume row whose seek bar sits in the collapsible container of a switchable row.
 * bindView keeps the ActionVolumeItem and its change listener, then runs the inherited bind. That
 * bind calls updateContent, which sets the seek bar from the item's command value, and then
 * onAfterBind, which attaches a VolumeSeekBarListener built with this holder. notifyVolumeChanged
 * passes a progress value on to the item's listener, if there is one.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionVolumeItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.seekbarhint.SeekBarHint;

import app.camera.events.actions.VolumeSeekBarListener;
import app.ui.MobileUtils;
import app.seekbar.hint.HintTextProvider;

public class VHSeekbarItemAction extends VHSwitchableAnimatedItemAction {

  public SeekBarHint mSeekBarHint;
  public ActionVolumeItem volumeItem;
  public ActionVolumeItem.VolumeChangeActionListener volumeChangeListener;

  public HintTextProvider seekBarListener;

  public VHSeekbarItemAction(View itemView) {
    super(itemView);
    // These 23 dp are added to the measured seek bar height when the container expands.
    extraHeight = (int) MobileUtils.dpToPx(23.0F, AppHolder.getContext());
    seekBarListener = new VolumeSeekBarListener(this);
  }

  @Override
  public void notifyItemSelected() {
    super.notifyItemSelected();
    if (!getActionItem().getSelected()) {
      // If the item is still unselected after the selection listener has run, its command value is
      // reset to the string "20", which syncProgress later parses into progress 20.
      volumeItem.setActionCommandValue(String.valueOf(20));
    }
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem item) {
    // Both fields are set before the inherited bindView, because that call runs updateContent and
    // onAfterBind, and syncProgress reads volumeItem.
    this.volumeItem = (ActionVolumeItem) item;
    this.volumeChangeListener = volumeItem.getOnVolumeChangeListener();
    super.bindView(position, item);
  }

  public final void notifyVolumeChanged(int progress) {
    if (volumeChangeListener != null) {
      volumeChangeListener.onVolumeChanged(progress);
    }
  }

  @Override
  public void onAfterBind() {
    mSeekBarHint.setOnSeekBarChangeListener(seekBarListener);
  }

  @Override
  public void updateContent() {
    super.updateContent();
    syncProgress();
  }

  public final void syncProgress() {
    // The command value must be a String holding an integer; anything else throws
    // ClassCastException or NumberFormatException here.
    mSeekBarHint.setProgress(Integer.parseInt((String) volumeItem.getActionCommandValue()));
  }

  public static VHSeekbarItemAction create(ViewGroup parent) {
    View view = wrapWithSwitch(AppHolder.getLayoutInflater().inflate(R.layout.view_action_seekbar, parent, false), parent);
    return new VHSeekbarItemAction(view);
  }
}
