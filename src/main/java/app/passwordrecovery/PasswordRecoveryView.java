/*
 * Screen callbacks used by PasswordRecoveryPresenter and its message callback.
 */
package app.passwordrecovery;

public interface PasswordRecoveryView {
    void setLoading(boolean loading);
    void setRecoveryEnabled(boolean enabled);
    void onError();
    void onCompleted();
}
