/*
 * Epoxy row shown while reception data is loading or has failed: bind shows either the error view
 * or the loader, never both.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.view.View;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class BoosterReceptionIdleStateModel extends EpoxyModelWithHolder<BoosterReceptionIdleStateModel.LoaderHolder> {
  public Boolean showError;

  public static class LoaderHolder extends ButterKnifeEpoxyModel {
    public View errorInfo;
    public View loader;
  }

  @Override public void bind(LoaderHolder holder) {
    // showError is unboxed here, so a null value throws NullPointerException in bind.
    holder.loader.setVisibility(showError ? View.GONE : View.VISIBLE);
    holder.errorInfo.setVisibility(showError ? View.VISIBLE : View.GONE);
  }

  @Override public int getDefaultLayout() {
    return R.layout.view_booster_reception_loader_item;
  }
}
