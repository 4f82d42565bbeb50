/*
 * Looks up the two text views, the icon and both buttons of the intro step in the given root view
 * and stores them on the target, after the parent binding has bound its own views. unbind nulls
 * these five fields and then calls the parent unbind.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AddNewDeviceIntroView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  public AddNewDeviceIntroView target;

  public AddNewDeviceIntroView_ViewBinding(AddNewDeviceIntroView target, View source) {
    super(target, source);

    // This class keeps its own typed target reference apart from the parent's; nulling it in
    // unbind is what makes a second unbind call throw at this level.
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceIntroView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.iconView = null;
    target.nextButton = null;
    target.cancelButton = null;

    // The parent unbind runs last, once this level's target is detached and its five fields are
    // cleared.
    super.unbind();
  }
}
