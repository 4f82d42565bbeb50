/*
 * Looks up the icon, the text view and both buttons of the rules step in the given root view and
 * stores them on the target, after the parent binding has bound its own views. unbind clears these
 * four fields first and then calls the parent unbind.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AddNewDeviceFromRulesView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  public AddNewDeviceFromRulesView target;

  public AddNewDeviceFromRulesView_ViewBinding(AddNewDeviceFromRulesView target, View source) {
    super(target, source);

    // A separate typed target reference at this level lets unbind detect a repeated call before it
    // touches the fields.
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceFromRulesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.iconView = null;
    target.nextButton = null;
    target.cancelButton = null;

    // The parent unbind is called only after this level's references are cleared, so each level
    // clears just the fields it set.
    super.unbind();
  }
}
