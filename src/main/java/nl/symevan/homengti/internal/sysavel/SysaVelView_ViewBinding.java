/*
 * ButterKnife binding for SysaVelView layered on BaseView_ViewBinding; the base binds first in the
 * constructor and unbinds last in unbind.
 */
package nl.symevan.homengti.internal.sysavel;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

/**
 * Binds sysaVelText on creation and clears it on unbind.
 */
public class SysaVelView_ViewBinding extends BaseView_ViewBinding {
  private SysaVelView target;

  public SysaVelView_ViewBinding(SysaVelView target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException, naming the field in its message, if the layout has no TextView
    // with id placing_tips_text.
    target.sysaVelText = Utils.findRequiredViewAsType(source, R.id.placing_tips_text, "field 'sysaVelText'", TextView.class);
  }

  @Override
  public void unbind() {
    SysaVelView target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sysaVelText = null;

    super.unbind();
  }
}
