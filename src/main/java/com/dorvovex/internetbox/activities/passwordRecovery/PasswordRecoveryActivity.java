/*
 * Admin-only settings screen that shows and toggles password recovery, acting as the view for a
 * PasswordRecoveryPresenter. onCreate builds the presenter and wires the switch to
 * togglePasswordRecovery, and onResume asks it to load the current status. The presenter then
 * calls back through setLoading, setRecoveryEnabled, onCompleted and onError. The presenter lives
 * from onCreate until onDestroy releases it.
 */
package com.dorvovex.internetbox.activities.passwordRecovery;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseSettingsActivity;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;

import app.passwordrecovery.PasswordRecoveryPresenter;
import app.passwordrecovery.PasswordRecoveryView;
import app.dialogs.WarningDialogContent;
import app.ui.DialogFactory;
public class PasswordRecoveryActivity extends BaseSettingsActivity implements PasswordRecoveryView {

    public PasswordRecoveryPresenter presenter;

    public SimpleRowItemView passwordRecoverySwitch;

    {
        // Instance initialisers run before any constructor body, so the inherited authorization
        // type is already ADMIN when any lifecycle method runs.
        authorizationType = AuthorizationType.ADMIN;
    }

    @Override
    public void onCompleted() {
        // After a toggle completes, a warning dialog asks for confirmation, and both of its button
        // callbacks hand control back to the presenter: one calls disableRecovery and the other
        // onRecoveryEnabled.
        DialogFactory.showWarningDialog(new WarningDialogContent(
                R.string.ImportantNote,
                WarningDialogContent.WarningType.WARNING,
                getString(R.string.PasswordRecoveryPopup),
                getString(R.string.Continue),
                R.string.Cancel,
                view -> presenter.disableRecovery(),
                view -> presenter.onRecoveryEnabled()));
    }

    @Override
    public void setRecoveryEnabled(boolean enabled) {
        passwordRecoverySwitch.setSwitchChecked(enabled, false);
    }

    @Override
    public void onError() {
        showLoadFailed();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initActivity takes the place of super.onCreate, which is why the lint check is
        // suppressed. passwordRecoverySwitch must be non-null before the listener line runs, and
        // the binding class is what assigns it.
        super.initActivity(savedInstanceState, R.layout.activity_password_recovery);
        presenter = new PasswordRecoveryPresenter();
        presenter.setView(this);
        passwordRecoverySwitch.setOnCheckedChangedListener((compoundButton, aBoolean)
                -> presenter.togglePasswordRecovery(aBoolean));
    }

    @Override
    public void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status is reloaded on every resume, not only at creation, so coming back to this
        // screen shows the current value.
        presenter.loadRecoveryStatus();
    }

    @Override
    public void setLoading(boolean showLoading) {
        if (showLoading) {
            DialogFactory.showLoadingDialog();
        } else {
            DialogFactory.dismissCurrentDialog();
        }
    }
}
