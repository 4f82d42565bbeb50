/*
 * Binds the loading view's GIF progress indicator from the layout by id and clears it on unbind,
 * which throws if called twice.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class BoosterLoadingView_ViewBinding extends BaseView_ViewBinding {
  public BoosterLoadingView target;

  public BoosterLoadingView_ViewBinding(BoosterLoadingView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.loading is absent or is not a GifImageView, so refresh and showStatus can use
    // progressBar without null checks.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    BoosterLoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    super.unbind();
  }
}
