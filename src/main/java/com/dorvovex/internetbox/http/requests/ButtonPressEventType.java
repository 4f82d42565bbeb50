/*
 * Lists the kinds of button-press event, each holding its string form in value.
 */
package com.dorvovex.internetbox.http.requests;

public enum ButtonPressEventType {
    PASSWORD_RECOVERY("PasswordRecovery");

    public final String value;

    ButtonPressEventType(String value) {
        this.value = value;
    }
}
