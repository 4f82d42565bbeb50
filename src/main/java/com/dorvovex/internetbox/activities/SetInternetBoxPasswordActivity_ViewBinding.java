/*
 * Binds SetInternetBoxPasswordActivity's view fields to views in its layout, using ButterKnife's
 * Unbinder contract. The constructor looks each id up in source; a missing required view fails
 * there, and the submit button is also cast to Button and given SetPasswordClickListener. unbind
 * nulls the same fields and removes that click listener. Calling unbind a second time throws.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;

import app.ui.listeners.SetPasswordClickListener;

public class SetInternetBoxPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  public SetInternetBoxPasswordActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's
   * setNewPassword field has been nulled.
   */
  public View setNewPasswordView;

  public SetInternetBoxPasswordActivity_ViewBinding(SetInternetBoxPasswordActivity target,
      View source) {
    this.target = target;

    // passwordPreview is bound as a plain View, because only its visibility is changed.
    target.passwordPreview = Utils.findRequiredView(source, R.id.password_preview, "field 'passwordPreview'");
    target.internetBoxImg = Utils.findRequiredViewAsType(source, R.id.internet_box_animation_view, "field 'internetBoxImg'", LottieAnimationView.class);
    target.setPasswordDescriptionText = Utils.findRequiredViewAsType(source, R.id.set_password_description, "field 'setPasswordDescriptionText'", TextView.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'newPasswordEditText'", EditTextWithError.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirm_password_input, "field 'confirmPasswordEditText'", EditTextWithError.class);
    target.requirementLengthText = Utils.findRequiredViewAsType(source, R.id.requirement_length_tv, "field 'requirementLengthText'", TextView.class);
    target.requirementLengthImage = Utils.findRequiredViewAsType(source, R.id.requirement_length_iv, "field 'requirementLengthImage'", ImageView.class);
    target.requirementLettersText = Utils.findRequiredViewAsType(source, R.id.requirement_letters_tv, "field 'requirementLettersText'", TextView.class);
    target.requirementLettersImage = Utils.findRequiredViewAsType(source, R.id.requirement_letters_iv, "field 'requirementLettersImage'", ImageView.class);
    target.requirementNumbersText = Utils.findRequiredViewAsType(source, R.id.requirement_numbers_tv, "field 'requirementNumbersText'", TextView.class);
    target.requirementNumbersImage = Utils.findRequiredViewAsType(source, R.id.requirement_numbers_iv, "field 'requirementNumbersImage'", ImageView.class);
    target.requirementUmlautsText = Utils.findRequiredViewAsType(source, R.id.requirement_umlauts_tv, "field 'requirementUmlautsText'", TextView.class);
    target.requirementUmlautsImage = Utils.findRequiredViewAsType(source, R.id.requirement_umlauts_iv, "field 'requirementUmlautsImage'", ImageView.class);
    // One lookup serves both the setNewPassword field and the click wiring; the description string
    // covers both in the failure message.
    View view = Utils.findRequiredView(source, R.id.set_new_password, "field 'setNewPassword' and method 'onSetNewPasswordClicked'");
    target.setNewPassword = Utils.castView(view, R.id.set_new_password, "field 'setNewPassword'", Button.class);
    setNewPasswordView = view;
    view.setOnClickListener(new SetPasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    SetInternetBoxPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordPreview = null;
    target.internetBoxImg = null;
    target.setPasswordDescriptionText = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.requirementLengthText = null;
    target.requirementLengthImage = null;
    target.requirementLettersText = null;
    target.requirementLettersImage = null;
    target.requirementNumbersText = null;
    target.requirementNumbersImage = null;
    target.requirementUmlautsText = null;
    target.requirementUmlautsImage = null;
    target.setNewPassword = null;

    // Removing the listener drops its references to this binding and the activity.
    setNewPasswordView.setOnClickListener(null);
    setNewPasswordView = null;
  }
}
