/*
 * Binds the edit screen's views from a source view into the public fields of
 * StargateContactEditActivity, using ButterKnife's Utils, and clears them again on unbind. The
 * constructor does every lookup up front by resource id. A lookup throws if a required view is
 * missing or has the wrong type, so the layout must contain every id listed here. unbind may run
 * at most once; a second call throws because target is already null.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class StargateContactEditActivity_ViewBinding implements Unbinder {
  public StargateContactEditActivity target;

  public StargateContactEditActivity_ViewBinding(StargateContactEditActivity target, View source) {
    this.target = target;

    target.firstNameEdit = Utils.findRequiredViewAsType(source, R.id.first_name_row_edit, "field 'firstNameEdit'", EditText.class);
    target.lastNameEdit = Utils.findRequiredViewAsType(source, R.id.last_name_row_edit, "field 'lastNameEdit'", EditText.class);
    target.homeEdit = Utils.findRequiredViewAsType(source, R.id.home_edit, "field 'homeEdit'", EditText.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
    target.officeEdit = Utils.findRequiredViewAsType(source, R.id.office_edit, "field 'officeEdit'", EditText.class);
    target.deleteContactButton = Utils.findRequiredViewAsType(source, R.id.button_delete_contact, "field 'deleteContactButton'", ExButton.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.contact_saving_info, "field 'infoView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'toolbar'", Toolbar.class);
    // toolbarSeparator is held as a plain View, so it is looked up without a type check.
    target.toolbarSeparator = Utils.findRequiredView(source, R.id.toolbar_separator, "field 'toolbarSeparator'");
    target.buttonDone = Utils.findRequiredViewAsType(source, R.id.toolbar_right_action_button, "field 'buttonDone'", TextView.class);
  }

  @Override
  public void unbind() {
    StargateContactEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated unbind hits the check above.
    this.target = null;

    target.firstNameEdit = null;
    target.lastNameEdit = null;
    target.homeEdit = null;
    target.mobileEdit = null;
    target.officeEdit = null;
    target.deleteContactButton = null;
    target.infoView = null;
    target.toolbar = null;
    target.toolbarSeparator = null;
    target.buttonDone = null;
  }
}
