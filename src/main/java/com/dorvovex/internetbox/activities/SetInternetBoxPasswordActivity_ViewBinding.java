package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.d_2;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;

import app.ui.listeners.SetPasswordClickListener;

/**
 * Binds the activity's view fields from the inflated layout and wires the set-password click.
 * unbind() nulls them again.
 */
public class SetInternetBoxPasswordActivity_ViewBinding implements Unbinder {
  public SetInternetBoxPasswordActivity target;

  public View setNewPasswordView;

  public SetInternetBoxPasswordActivity_ViewBinding(SetInternetBoxPasswordActivity target,
      View source) {
    this.target = target;

    target.passwordPreview = d_2.a(source, R.id.password_preview, "field 'passwordPreview'");
    target.internetBoxImg = d_2.c(source, R.id.internet_box_animation_view, "field 'internetBoxImg'", LottieAnimationView.class);
    target.setPasswordDescriptionText = d_2.c(source, R.id.set_password_description, "field 'setPasswordDescriptionText'", TextView.class);
    target.newPasswordEditText = d_2.c(source, R.id.password_input, "field 'newPasswordEditText'", EditTextWithError.class);
    target.confirmPasswordEditText = d_2.c(source, R.id.confirm_password_input, "field 'confirmPasswordEditText'", EditTextWithError.class);
    target.requirementLengthText = d_2.c(source, R.id.requirement_length_tv, "field 'requirementLengthText'", TextView.class);
    target.requirementLengthImage = d_2.c(source, R.id.requirement_length_iv, "field 'requirementLengthImage'", ImageView.class);
    target.requirementLettersText = d_2.c(source, R.id.requirement_letters_tv, "field 'requirementLettersText'", TextView.class);
    target.requirementLettersImage = d_2.c(source, R.id.requirement_letters_iv, "field 'requirementLettersImage'", ImageView.class);
    target.requirementNumbersText = d_2.c(source, R.id.requirement_numbers_tv, "field 'requirementNumbersText'", TextView.class);
    target.requirementNumbersImage = d_2.c(source, R.id.requirement_numbers_iv, "field 'requirementNumbersImage'", ImageView.class);
    target.requirementUmlautsText = d_2.c(source, R.id.requirement_umlauts_tv, "field 'requirementUmlautsText'", TextView.class);
    target.requirementUmlautsImage = d_2.c(source, R.id.requirement_umlauts_iv, "field 'requirementUmlautsImage'", ImageView.class);
    // The same view is both bound to setNewPassword and kept in setNewPasswordView, so unbind can
    // detach its listener after the target is gone.
    View view = d_2.a(source, R.id.set_new_password, "field 'setNewPassword' and method 'onSetNewPasswordClicked'");
    target.setNewPassword = d_2.a(view, R.id.set_new_password, "field 'setNewPassword'", Button.class);
    setNewPasswordView = view;
    // Clicks are routed through SetPasswordClickListener, which holds both this binding and the
    // target.
    view.setOnClickListener(new SetPasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    SetInternetBoxPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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

    // Removing the listener drops the view's reference to the binding and activity.
    setNewPasswordView.setOnClickListener(null);
    setNewPasswordView = null;
  }
}
