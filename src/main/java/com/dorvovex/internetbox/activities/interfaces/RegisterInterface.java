/*
 * Callbacks for account registration with int codes. Values 1 to 10 name registration outcomes,
 * mostly per-field invalid or taken checks, and DIALOG_LOCAL_DEVICE_AVAILABLE shares the value 0
 * only by number. Failure takes a code; success takes none.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface RegisterInterface {
    public static final int DIALOG_LOCAL_DEVICE_AVAILABLE = 0;

    public static final int REGISTER_FAILURE = 1;
    public static final int REGISTER_ERROR = 2;
    public static final int REGISTER_USERNAME_INVALID = 3;
    public static final int REGISTER_USERNAME_TAKEN = 4;
    public static final int REGISTER_EMAIL_INVALID = 5;
    public static final int REGISTER_EMAIL_TAKEN = 6;
    public static final int REGISTER_PASSWORD_INVALID = 7;
    public static final int REGISTER_FIRSTNAME_INVALID = 8;
    public static final int REGISTER_LASTNAME_INVALID = 9;
    public static final int REGISTER_UNEXPECTED_ERROR = 10;

    void handleRegistrationSuccess();

    void handleRegistrationFailure(int errorCode);
}
