/*
 * Binds BoosterLoadingView's progress bar to the R.id.loading view on construction and clears it
 * on unbind, chaining to the base binding for inherited views.
 */
package nl.symevan.homengti.internal.booster.main;

import android.view.View;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class BoosterLoadingView_ViewBinding extends BaseView_ViewBinding {
  private BoosterLoadingView target;

  public BoosterLoadingView_ViewBinding(BoosterLoadingView target, View source) {
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    BoosterLoadingView target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    super.unbind();
  }
}
