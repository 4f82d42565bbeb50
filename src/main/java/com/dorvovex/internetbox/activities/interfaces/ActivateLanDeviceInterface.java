/*
 * Success and failure callbacks for activating a LAN device. The failure callback takes an int
 * reason, and the twelve LD_ constants hold the distinct values 1 to 12 in non-numeric declaration
 * order, so match them by name, not position.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface ActivateLanDeviceInterface {

    public static final int LD_ERROR = 4;
    public static final int LD_MANUAL = 5;
    public static final int LD_NOT_CONNECTED = 2;
    public static final int LD_ALREADY_ACTIVATED = 1;
    public static final int LD_INCORRECT_CODE = 3;
    public static final int LD_NOT_SUPPORTED = 6;
    public static final int LD_ANOTHER_ACCOUNT_ASSIGNED = 7;
    public static final int LD_REACHED_MAXDEVICE_COUNT = 8;
    public static final int LD_NO_ANSWER = 9;
    public static final int LD_NO_ACCESS = 10;
    public static final int LD_ACTIVATION_OUTSIDE_LOCAL_NETWORK = 11;
    public static final int LD_UNEXPECTED_ERROR = 12;

    public void handleActivateLanDeviceFailure(int reason);

    public void handleActivateLanDeviceSuccess();
}
