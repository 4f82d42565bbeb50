/*
 * Binds BaseErrorView's title and description views on top of the base bindings, and clears them
 * on unbind. Base fields are bound first by the super constructor and released last by
 * super.unbind().
 */
package nl.symevan.homengti.internal.error;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BaseErrorView_ViewBinding extends BaseView_ViewBinding {
  private BaseErrorView target;

  public BaseErrorView_ViewBinding(BaseErrorView target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.booster_error_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.booster_error_desc, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseErrorView target = this.target;
    // A second unbind() throws here, before super.unbind() can run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;

    // Runs after the own fields are nulled, so base and own bindings are released in the reverse
    // of their binding order.
    super.unbind();
  }
}
