/*
 * Binds the loader and error views of the reception idle-row holder from the item view by id and
 * clears them on unbind, which throws if repeated.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BoosterReceptionIdleStateModel$LoaderHolder_ViewBinding implements Unbinder {
  public BoosterReceptionIdleStateModel.LoaderHolder target;

  public BoosterReceptionIdleStateModel$LoaderHolder_ViewBinding(
      BoosterReceptionIdleStateModel.LoaderHolder target, View source) {
    this.target = target;

    // Plain View lookups with no type cast; each throws if its id is missing from the item layout.
    target.loader = Utils.findRequiredView(source, R.id.preloader, "field 'loader'");
    target.errorInfo = Utils.findRequiredView(source, R.id.error, "field 'errorInfo'");
  }

  @Override
  public void unbind() {
    BoosterReceptionIdleStateModel.LoaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.errorInfo = null;
  }
}
