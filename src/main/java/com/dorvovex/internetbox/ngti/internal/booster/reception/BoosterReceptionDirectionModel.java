/*
 * Epoxy row model for one recommended direction: bind writes the direction label and signal text
 * into the holder and colours the signal text green for a good signal, grey otherwise.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.devicedetails.rows.ButterKnifeEpoxyModel;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class BoosterReceptionDirectionModel extends EpoxyModelWithHolder<BoosterReceptionDirectionModel.DirectionHolder> {
  public String directionName;
  public String signalText;
  /**
   * Boxed, but unboxed in bind, so it must be set before binding or bind throws
   * NullPointerException.
   */
  public Boolean isGoodSignal;

  public static class DirectionHolder extends ButterKnifeEpoxyModel {
    public TextView directionTextView;
    public TextView signalTextView;
  }

  @Override public void bind(DirectionHolder holder) {
    holder.directionTextView.setText(directionName);
    holder.signalTextView.setText(signalText);
    holder.signalTextView.setTextColor(AppHolder.getColor(isGoodSignal ? R.color.jade_green : R.color.warm_grey));
  }

  @Override public int getDefaultLayout() {
    return R.layout.view_booster_reception_direction_item;
  }
}
