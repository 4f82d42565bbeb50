/*
 * Lets the user choose a new password for the box and checks it live against four rules. Text
 * watchers on both fields rerun the rules on each edit, colour each requirement row, and enable
 * the submit button only when every rule passes and both fields match. Submitting sends the
 * password through passwordManager and, once that completes, starts a login; passwordDisposable
 * always holds whichever step is running, so onDestroy can dispose it. The intent extra
 * SET_INSTALLATION_VIEW_KEY marks the installation flow: it pushes an analytics page in onCreate,
 * pops it in onDestroy, and enables the Cancel action.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.core.NavigationTracker;
import app.home.icons.OnboardingAnimations;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;
import app.ui.listeners.SetPasswordCancelListener;
import app.ui.listeners.SetPasswordDismissListener;
import app.ui.listeners.PasswordSetCallback;
import app.update.PasswordRecoveryManager;
import app.actions.AppSessions;

import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

public class SetInternetBoxPasswordActivity extends BaseActivity {

	public EditTextWithError newPasswordEditText;
	public EditTextWithError confirmPasswordEditText;

	public Button setNewPassword;

	public LottieAnimationView internetBoxImg;

	public ImageView requirementLengthImage;
	public ImageView requirementLettersImage;
	public ImageView requirementNumbersImage;
	public ImageView requirementUmlautsImage;

	public TextView setPasswordDescriptionText;

	public TextView requirementLengthText;
	public TextView requirementLettersText;
	public TextView requirementNumbersText;
	public TextView requirementUmlautsText;

	public View passwordPreview;

	/**
	 * Handed to PasswordRecoveryManager in each onResume; a click opens WelcomeActivity with an
	 * empty bundle and FLAG_ACTIVITY_CLEAR_TOP.
	 */
	public View.OnClickListener welcomeClickListener = (view) -> {
		NavigationUtils.startActivity(WelcomeActivity.class, new Bundle(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
	};

	/**
	 * Holds the submit or login subscription that is current; it is disposed before a new submit
	 * and in onDestroy.
	 */
	public Disposable passwordDisposable;

	public app.api.PasswordRecoveryManager passwordManager;

	/**
	 * super.onCreate is not called directly here; the base class's initActivity receives the saved
	 * state and layout id instead, hence the lint suppression.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.initActivity(savedInstanceState, R.layout.set_internetbox_password);

		initPasswordManager();
		// initViews writes to view fields, so it has to run after initActivity has set the layout.
		initViews();
		// Analytics (onboarding)
		Bundle extras = this.getIntent().getExtras();
		// With no extras, or without the key, this is false, and no analytics page is pushed;
		// onDestroy checks the same key, so pushes and pops stay paired.
		if (extras != null && extras.getBoolean("SET_INSTALLATION_VIEW_KEY", false)) {
			NavigationTracker.pushPageAndUpdate(R.string.analytics_IBInstallationStep_SetNewIBPassword, false);
		}
	}

	@Override
	public void onDestroy() {
		// Disposes the pending submit or login step before the base class tears down.
		DisposableUtils.dispose(passwordDisposable);
		super.onDestroy();
		// Analytics (onboarding)
		Bundle extras = this.getIntent().getExtras();
		if (extras != null && extras.getBoolean("SET_INSTALLATION_VIEW_KEY", false)) {
			NavigationTracker.goBack();
		}
	}

	@Override
	public void onPause() {
		ActivityUtils.hideKeyboard();
		// Pairs with onResume: the recovery manager is reset while paused, then refreshed and
		// given the welcome listener again on resume.
		PasswordRecoveryManager.getInstance().reset(true);
		super.onPause();
	}

	@Override
	public void onResume() {
		PasswordRecoveryManager.getInstance().refresh(true);
		PasswordRecoveryManager.getInstance().setClickListener(welcomeClickListener);
		super.onResume();
	}

	@Override
	public boolean hasRightAction() {
		return true;
	}

	@Override
	public String getRightActionTitle() {
		return getString(R.string.Cancel);
	}

	@Override
	public boolean isRightActionEnabled() {
		Bundle extras = this.getIntent().getExtras();
		// Cancel is always shown (hasRightAction is true), but it is enabled only in the
		// installation flow.
		return extras != null && extras.getBoolean("SET_INSTALLATION_VIEW_KEY", false);
	}

	@Override
	public boolean isRightActionGrey() {
		return false;
	}

	@Override
	public void onRightActionClicked() {
		DialogFactory.showStopInstallationDialog(view -> {
			// On confirming, the caller receives RESULT_OK with user_canceled_installation set to
			// true, and the screen finishes.
			Intent returnIntent = new Intent();
			returnIntent.putExtra("user_canceled_installation", true);
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		});
	}

	/**
	 * The view binding names this method for the submit button. If the two fields differ, only the
	 * confirm field's error is shown and nothing is sent.
	 */
	public void onSetNewPasswordClicked() {
		String newPassword = newPasswordEditText.getText();

		if (!newPassword.equals(confirmPasswordEditText.getText())) {
			confirmPasswordEditText.showError(getString(R.string.PasswordDoesNotMatch));
		}
		else {
			ActivityUtils.hideKeyboard();
			DialogFactory.showProgressDialog(getString(R.string.Loading), false, true);
			// The earlier subscription is disposed before the field is replaced, so a repeated tap
			// leaves no older submit running.
			DisposableUtils.dispose(passwordDisposable);
			passwordDisposable = passwordManager.submitRecoveryAddress(newPassword).subscribe(() -> {
				// The completed submit is replaced by the login disposable, so onDestroy disposes
				// whichever step is current. On error a log entry is written and an error is shown.
				DisposableUtils.dispose(passwordDisposable);
				passwordDisposable = passwordManager.login();
			}, e -> {
				Log.e(this, "<ENCODED>lGetc8zUFAKzwmWF36PX2Fpi9Q8oBwQ8lD1TULS3IJmrNL9f5QUyqhj0c9ph9643</ENCODED>");
				showCommunicationError();
			});
		}
	}

	public final void initPasswordManager() {
		passwordManager = AppSessions.getObservable().getPreferences();
	}

	public final void initViews() {
		updateDescription();
		setupPasswordWatchers();
	}

	public final void setupPasswordWatchers() {
		newPasswordEditText.setTextWatcher(new PasswordRequirementWatcher());
		newPasswordEditText.setFocusChangeListener(new PasswordFocusListener());

		confirmPasswordEditText.setTextWatcher(new PasswordRequirementWatcher());
		confirmPasswordEditText.setFocusChangeListener(new PasswordFocusListener());
	}

	/**
	 * Chooses the description and pairing animation by box type, testing Stargate, InternetBox
	 * Plus, Starlink and Starlite in that order. If none matches, the text stays unchanged and a
	 * null asset is passed to playPairingAnimation.
	 */
	public final void updateDescription() {
		OnboardingAnimations.AnimationAsset animationAsset = null;
		if (AppSessions.isStargate()) {
			setPasswordDescriptionText.setText(R.string.PleaseAuthenticateYourselfStargateV2);
			animationAsset = isIbV3Requested() ? OnboardingAnimations.AnimationAsset.pair_ib_v3 : OnboardingAnimations.AnimationAsset.pair_ib_v2;
		}
		else if (AppSessions.isInternetBoxPlus()) {
			setPasswordDescriptionText.setText(R.string.PleaseAuthenticateYourself);
			animationAsset = OnboardingAnimations.AnimationAsset.pair_ib_plus;
		}
		else if (AppSessions.isStarlink()) {
			setPasswordDescriptionText.setText(R.string.PleaseAuthenticateYourselfStarlink);
			animationAsset = OnboardingAnimations.AnimationAsset.pair_ib_light;
		}
		else if (AppSessions.isStarlite()) {
			setPasswordDescriptionText.setText(R.string.PleaseAuthenticateYourselfStarlite);
			animationAsset = OnboardingAnimations.AnimationAsset.pair_ib_standard;
		}

		OnboardingAnimations.playPairingAnimation(internetBoxImg, animationAsset);
	}

	public final boolean isIbV3Requested() {
		Bundle extras = this.getIntent().getExtras();
		// When the SET_INSTALLATION_VIEW_IB_V3 extra is present it decides; otherwise the current
		// box's isStargateV3 is used. With no extras at all, the result is false.
		return extras != null && extras.getBoolean("SET_INSTALLATION_VIEW_IB_V3", AppSessions.getInternetBox().isStargateV3());
	}

	public void onPreviewRequested() {
		moveToPreview();
	}

	public void moveToPreview() {
		// The preview flag is set before reconnecting, so it is already in place when
		// PasswordSetCallback receives the result.
		AppSessions.setMovedToPreview(true);
		AppSessions.reconnect(new PasswordSetCallback(this));
	}

	/**
	 * matches() tests the whole string, which is why the "contains" rules are wrapped in .* on
	 * both sides. The icon and the text turn jade green on success and warm grey otherwise. The
	 * result is returned so callers can combine the rules.
	 */
	public final boolean applyRequirementStyle(String pattern, String description, TextView descriptionTv, ImageView statusIv) {
		boolean success = Pattern.compile(pattern).matcher(description).matches();

		statusIv.setColorFilter(AppHolder.getColor(success ? R.color.jade_green : R.color.warm_grey));
		descriptionTv.setTextColor(AppHolder.getColor(!success ? R.color.warm_grey : R.color.jade_green));

		return success;
	}

	/**
	 * Recolours the same four rows as the watcher, but leaves the submit button unchanged; it also
	 * hides the preview and sets the title.
	 */
	public void updateRequirements() {
		passwordPreview.setVisibility(View.GONE);
		setTitle(R.string.NewPassword);
		// The length must be 8 to 64 characters, counting any character except line terminators.
		applyRequirementStyle("^.{8,64}$", newPasswordEditText.getText(), requirementLengthText, requirementLengthImage);
		// At least one ASCII letter is required.
		applyRequirementStyle(".*[A-Za-z]+.*", newPasswordEditText.getText(), requirementLettersText, requirementLettersImage);
		// At least one digit, or one of the listed symbols or a space, is required.
		applyRequirementStyle(".*[0-9@#$%&*\\\\(){}\\[\\]\\/\\?!\\.,:;\\|\\+\\-_= ].*", newPasswordEditText.getText(), requirementNumbersText, requirementNumbersImage);
		// Every character must come from the allowed set. An empty string passes this rule;
		// "äbc12345" fails it, because ä is outside A-Za-z.
		applyRequirementStyle("^[A-Za-z0-9@#$%&*\\\\(){}\\[\\]\\/\\?!\\.,:;\\|\\+\\-_= ]*$", newPasswordEditText.getText(), requirementUmlautsText, requirementUmlautsImage);
	}

	public void showCommunicationError() {
		// The open progress dialog is dismissed first, so the message dialog replaces it.
		DialogFactory.dismissCurrentDialog();
		DialogFactory.showMessageDialog(getString(R.string.Error), getString(R.string.CommunicationError), new SetPasswordDismissListener(this));
	}

	public void showAccessDenied() {
		DialogFactory.dismissCurrentDialog();
		DialogFactory.showMessageDialog(getString(R.string.AccessDenied), (String) null, new SetPasswordCancelListener(this));
	}

	/**
	 * Attached to both fields, so an edit to either field rechecks the match as well as the rules.
	 */
	class PasswordRequirementWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String newPassword = newPasswordEditText.getText();
			String confirmPassword = confirmPasswordEditText.getText();
			// Clears any mismatch error shown by the focus listener or by a submit.
			newPasswordEditText.resetState();
			confirmPasswordEditText.resetState();

			// Uses &= rather than &&, so all four rows are recoloured even after an earlier rule
			// fails. For example, "password" typed in both fields passes the length, letter and
			// allowed-set rules but fails the digit-or-symbol rule, so the button stays disabled.
			boolean valid = (!newPassword.isEmpty() && newPassword.equals(confirmPassword));
			valid &= applyRequirementStyle("^.{8,64}$", newPassword, requirementLengthText, requirementLengthImage);
			valid &= applyRequirementStyle(".*[A-Za-z]+.*", newPassword, requirementLettersText, requirementLettersImage);
			valid &= applyRequirementStyle(".*[0-9@#$%&*\\\\(){}\\[\\]\\/\\?!\\.,:;\\|\\+\\-_= ].*", newPassword, requirementNumbersText, requirementNumbersImage);
			valid &= applyRequirementStyle("^[A-Za-z0-9@#$%&*\\\\(){}\\[\\]\\/\\?!\\.,:;\\|\\+\\-_= ]*$", newPassword, requirementUmlautsText, requirementUmlautsImage);

			setNewPassword.setEnabled(valid);
			// A disabled button is drawn at half opacity.
			setNewPassword.setAlpha(valid ? 1f : 0.5f);
		}
	}

	class PasswordFocusListener implements View.OnFocusChangeListener {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Reacts only when a field loses focus. The mismatch error appears only when both
			// fields are filled in and differ, so a half-filled form shows no error.
			if (!hasFocus) {
				String newPassword = newPasswordEditText.getText();
				String confirmPassword = confirmPasswordEditText.getText();

				if (!newPassword.isEmpty() && !confirmPassword.isEmpty() && !confirmPassword.equals(newPassword)) {
					confirmPasswordEditText.showError(getString(R.string.PasswordDoesNotMatch));
					newPasswordEditText.clearError();
				}
				else {
					newPasswordEditText.resetState();
					confirmPasswordEditText.resetState();
				}
			}
		}
	}
}
