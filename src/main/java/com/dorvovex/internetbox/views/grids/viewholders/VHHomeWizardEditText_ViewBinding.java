/*
 * Attaches the wizard text row's title and editable field by id, and unbind clears both. The
 * field's listeners are set in the holder's constructor, not here.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardEditText_ViewBinding implements Unbinder {
  public VHHomeWizardEditText target;

  public VHHomeWizardEditText_ViewBinding(VHHomeWizardEditText target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_title, "field 'title'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_value, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardEditText target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editText = null;
  }
}
