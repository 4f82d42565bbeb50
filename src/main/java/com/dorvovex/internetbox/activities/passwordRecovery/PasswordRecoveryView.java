/*
 * Screen callbacks the password-recovery presenter uses for login success, errors, the recovery
 * switch and loading.
 */
package com.dorvovex.internetbox.activities.passwordRecovery;

interface PasswordRecoveryView {

    void onPasswordVerified();

    void showError();

    void setRecoveryEnabled(boolean logic);

    void setLoading(boolean logic);
}
