/*
 * Drives a switchable bulb-brightness row whose seek bar shows the action's command value.
 * bindView stores the ActionBulbBrightness and its brightness listener before the superclass
 * binds. onAfterBind attaches a BulbBrightnessSeekBarListener, and updateContent pushes the stored
 * value into the seek bar. The listener reads the action through the static accessors and forwards
 * new percentages to notifyBrightnessChanged.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionBulbBrightness;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.seekbarhint.SeekBarHint;

import app.camera.events.actions.BulbBrightnessSeekBarListener;
import app.ui.MobileUtils;
import app.model.color.BulbColor;
import app.seekbar.hint.HintTextProvider;

public class VHActionBulbBrightness extends VHSwitchableAnimatedItemAction {
  public ActionBulbBrightness action;
  public ActionBulbBrightness.BrightnessChangeActionListener brightnessChangeListener;
  public HintTextProvider seekBarListener;

  public SeekBarHint mSeekBarHint;

  public VHActionBulbBrightness(View itemView) {
    super(itemView);

    // 23 dp is converted to pixels for the current display density and stored in the inherited
    // extraHeight.
    extraHeight = (int) MobileUtils.dpToPx(23f, AppHolder.getContext());
    seekBarListener = new BulbBrightnessSeekBarListener(this);
  }

  // Accessors used by the seek bar listener
  public static ActionBulbBrightness accessAction(VHActionBulbBrightness holder) {
    return holder.action;
  }

  public static void accessNotifyBrightnessChanged(VHActionBulbBrightness holder, int brightnessPercent) {
    holder.notifyBrightnessChanged(brightnessPercent);
  }

  @Override
  public void notifyItemSelected() {
    super.notifyItemSelected();
    // If the item is still unselected after the superclass handles selection, the stored value is
    // reset to the percentage that BulbColor gives for 1.0.
    if (!getActionItem().getSelected()) {
      action.setActionCommandValue(BulbColor.valueToPercent(1.0));
    }
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem item) {

    // These are assigned before super.bindView, so updateContent and updateProgress, which read
    // action, see this item if the superclass binding calls them.
    action = (ActionBulbBrightness) item;
    brightnessChangeListener = action.getOnBrightnessChangeActionListener();

    super.bindView(position, item);
  }

  public final void notifyBrightnessChanged(int brightnessPercent) {
    // When the item supplied no listener, brightness changes are dropped.
    if (brightnessChangeListener != null) {
      brightnessChangeListener.onBrightnessChange(brightnessPercent);
    }
  }

  @Override
  public void onAfterBind() {
    super.onAfterBind();
    mSeekBarHint.setOnSeekBarChangeListener(seekBarListener);
  }

  @Override
  public void updateContent() {
    super.updateContent();
    updateProgress();
  }

  public final void updateProgress() {
    // The command value is narrowed to int to match the seek bar's integer progress.
    mSeekBarHint.setProgress((int) action.getActionCommandValue());
  }

  public static VHActionBulbBrightness create(ViewGroup parent) {
    LayoutInflater layoutInflater = AppHolder.getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.view_action_seekbar, parent, false);
    return new VHActionBulbBrightness(VHSwitchableAnimatedItemAction.wrapWithSwitch(view, parent));
  }
}
