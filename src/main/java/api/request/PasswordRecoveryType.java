/*
 * Maps the single recovery type to its wire string "PasswordRecovery" through value.
 */
package api.request;

public enum PasswordRecoveryType {
    PASSWORD_RECOVERY("PasswordRecovery");
    public final String value;
    PasswordRecoveryType(String value) {
        this.value = value;
    }
}
