/*
 * Butter Knife binding for PasswordRecoveryActivity: the constructor finds the required
 * password_recovery_switch view in source and assigns it to the activity's field, and unbind
 * clears that field again.
 */
package com.dorvovex.internetbox.activities.passwordRecovery;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;

public class PasswordRecoveryActivity_ViewBinding implements Unbinder {
    public PasswordRecoveryActivity target;

    public PasswordRecoveryActivity_ViewBinding(PasswordRecoveryActivity target, View source) {
        this.target = target;

        target.passwordRecoverySwitch = Utils.findRequiredViewAsType(source, R.id.password_recovery_switch, "field 'passwordRecoverySwitch'", SimpleRowItemView.class);
    }

    @Override
    public void unbind() {
        PasswordRecoveryActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordRecoverySwitch = null;
    }
}
