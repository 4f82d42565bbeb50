/*
 * Binds the view's progressBar to the GifImageView with id R.id.loading at construction, and
 * clears it again in unbind.
 */
package nl.symevan.homengti.internal.dalrorex;

import android.view.View;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class DalroRexView_ViewBinding extends BaseView_ViewBinding {
  private DalroRexView target;

  public DalroRexView_ViewBinding(DalroRexView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if no view with R.id.loading
    // exists or if that view is not a GifImageView.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    DalroRexView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    super.unbind();
  }
}
