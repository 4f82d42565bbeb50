/*
 * Holds the Gigaset OAuth access and refresh tokens and reports the vendor's login state from
 * them. Token JSON arrives through updateTokens, which parses both tokens, calls
 * completeWithSuccess or onVendorAuthorizationFailed, and notifies observers only when the
 * have-tokens state flips. doConnect asks the HA engine to clear stored Gigaset credentials when
 * no tokens are held, while logout, runConnect and hasListener drop the tokens locally. unregister
 * sends the HA engine commands that remove this vendor's stored keys.
 */
package com.dorvovex.internetbox.controller.gigaset;

import android.text.TextUtils;

import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.utils.IBAppHolder;
import app.ui.NavigationUtils;
import com.dorvovex.internetbox.utils.RuleNotificationManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import org.json.JSONException;
import org.json.JSONObject;
import app.ui.AutomationRules;

// Manages the Gigaset OAuth tokens through the HA engine

public class GigasetController extends BasicController {

    /**
     * Both tokens must be non-empty for hasTokens, and so isAvailable, to be true.
     */
    private String refreshToken;
    private String accessToken;
    private HAEngineController haEngine;
    /**
     * getRedirectUrl returns this value, so it is what navigateToRedirect opens.
     */
    private String deviceName;
    private boolean active;

    @Override
    public String getRedirectUrl() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Registers as an HA engine observer at construction, so this controller gets the engine's
     * notifications from the start.
     */
    public GigasetController(HAEngineController haEngine) {
        this.haEngine = haEngine;
        this.haEngine.addObserver(this);
        ensureResponseListener();
    }

    @Override
    protected void doConnect() {
        // Without the HA engine no token exchange is possible, so the attempt ends as a
        // communication error.
        if (!haEngine.isAvailable()) {
            onCommunicationError();
            return;
        }

        // With tokens already held nothing is sent; otherwise the controller marks itself
        // connecting and has the engine clear the stored Gigaset credentials.
        if (!hasTokens()) {
            setConnecting(true);
            haEngine.clearGigasetCredentials();
        }
    }

    /**
     * Ignores the listener and only clears both tokens locally.
     */
    @Override
    public void runConnect(InternetBoxResponseListener responseListener) {
        this.refreshToken = null;
        this.accessToken = null;
    }

    public void hasListener(InternetBoxResponseListener responseListener) {
        setLoginPending(false);
        runConnect(null);
    }

    public boolean hasTokens() {
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken);
    }

    /**
     * Example: with no tokens held, JSON carrying non-empty access_token and refresh_token sets
     * shouldNotify to true, completes the login and notifies observers; a later identical update
     * leaves shouldNotify false.
     */
    public void updateTokens(String tokens) {
        try {
            boolean shouldNotify;
            if (!TextUtils.isEmpty(tokens)) {
                shouldNotify = !hasTokens();
                JSONObject tokenObj = new JSONObject(tokens);
                // optString yields an empty string for a missing key, so JSON lacking either field
                // falls into the failure branch below.
                this.accessToken = tokenObj.optString("access_token");
                this.refreshToken = tokenObj.optString("refresh_token");

                if (hasTokens()) {
                    completeWithSuccess();
                } else {
                    // A parse that leaves either token empty never notifies, even if tokens were
                    // held before.
                    shouldNotify = false;
                    onVendorAuthorizationFailed();
                }
            } else {
                // Empty input notifies only when tokens were held, that is, on a logged-in to
                // logged-out change.
                shouldNotify = hasTokens();
                this.refreshToken = null;
                this.accessToken = null;
                onVendorAuthorizationFailed();
            }

            if (shouldNotify) {
                notifyObservers();
            }
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    @Override
    public boolean isAvailable() {
        return hasTokens();
    }

    /**
     * Unlike runConnect, this also resets the active flag and reports failed authorization.
     */
    public void logout() {
        this.refreshToken = null;
        this.accessToken = null;
        this.active = false;
        onVendorAuthorizationFailed();
    }

    @Override
    public void navigateToRedirect() {
        String redirectUrl = app.getGigasetController().getRedirectUrl();

        IBAppHolder.getApp().setMovedToPreview(true);
        NavigationUtils.openUrl(redirectUrl);
    }

    /**
     * A non-empty stored code is sent to the data coordinator and gives true; an empty code also
     * gives true without sending, and only a null code gives false.
     */
    public boolean tryOpenStoredUrl() {
        String storedAuth = extractAuthCode();

        if (!TextUtils.isEmpty(storedAuth)) {
            app.getDataCoordinator().sendGigasetKey(storedAuth);
            return true;
        }

        return storedAuth != null;
    }

    @Override
    public Vendor getVendor() {
        return Vendor.GIGASET;
    }


    @Override
    public void unregister() {
        // Hands the HA engine one SET on the OAuth token key and two DEL commands, for that key
        // and for the gtc:gigaset key.
        IBAppHolder.getHAEngineController()
                .disconnectVendor(this, String.format("SET/gateway:gigaset:oauth2:tokens/%s", ""),
                        String.format("DEL/%s", "gateway:gigaset:oauth2:tokens"),
                        String.format("DEL/%s", "gtc:gigaset"));
    }

    /**
     * Non-Gigaset devices are ignored; the notification flag is set before the rules are saved so
     * the saved rules carry it.
     */
    public void applyRuleNotification(Device device, boolean notificationsEnabled) {
        if (device instanceof DeviceGigaset) {
            RuleNotificationManager.setNotificationEnabled(device, notificationsEnabled);
            AutomationRules.saveDeviceRules(device);
        }
    }

}
