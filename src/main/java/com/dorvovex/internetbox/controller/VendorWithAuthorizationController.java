/*
 * Extends a vendor controller with a login step, a failed-authorization check and a pending-login
 * flag.
 */
package com.dorvovex.internetbox.controller;

public interface VendorWithAuthorizationController extends VendorController {
    void startLogin();

    boolean isVendorAuthorizationFailed();

    boolean isLoginPending();

    void setLoginPending(boolean isLoginPending);
}
