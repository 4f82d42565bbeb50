/*
 * Vendor controller for Gigaset devices whose readiness depends on an OAuth access token and
 * refresh token. It calls into the `RedisDeviceSync` it observes to fetch or send keys. Replies
 * return through `parseTokens`, which stores the tokens and reports success or failure to the base
 * class. `checkAuthState` asks for keys only once devices are loaded and the tokens are missing.
 * `connect` and `clearTokens` drop both tokens.
 */
package app.vendor;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.actions.AppSessions;
import app.connect.ConnectionController;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.AutomationRules;
import app.ui.NavigationUtils;
import app.ui.RuleNotificationManager;
import app.ui.callback.ConnectCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

public class GigasetAuth extends ConnectionController {
    public String accessToken;
    public String refreshToken;
    public String gatewayId;
    public boolean authInProgress;
    public RedisDeviceSync authState;

    public GigasetAuth(RedisDeviceSync device) {
        this.authState = device;
        // Registers for device sync updates, then calls `onLoginSuccess` right away, from inside
        // the constructor.
        authState.addObserver(this);
        onLoginSuccess();

    }

    @Override
    public boolean isDeviceAvailable() {
        return isVendorReady();
    }

    @Override
    public boolean isVendorReady() {
        // Ready only when both tokens are non-empty; one missing token counts as not authorized.
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken);
    }

    @Override
    public void handleMovedToPreview() {
        String previewCode = getPreviewLink();
        AppAccessor.getApp().setMovedToPreview(true);
        NavigationUtils.openUrl(previewCode);
    }

    @Override
    public void checkAuthState() {
        if (authState.isDevicesLoaded()) {
            if (!isVendorReady()) {
                // Marks the controller connected before the fetch, so the state is set while keys
                // are still being requested.
                setConnected(true);
                authState.fetchGigasetOauthKeys();
            }
        } else {
            this.onCommunicationError();
        }
    }

    public boolean restoreSession() {
        String code = super.getPreviewCode();
        if (!TextUtils.isEmpty(code)) {
            authState.sendGigasetKey(code);
            return true;
        }

        // Reached only for a null or empty code: an empty code returns true without sending, and a
        // null code returns false.
        return code != null;
    }

    public boolean isAuthInProgress() {
        return authInProgress;
    }

    public void clearTokens() {
        refreshToken = null;
        accessToken = null;
        authInProgress = false;
        onVendorAuthorizationFailed();
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void parseTokens(String data) {
        try {
            boolean changed;
            if (!TextUtils.isEmpty(data)) {
                // `changed` is computed before the tokens are overwritten. With data present,
                // observers are notified whenever the tokens were not ready before, even if they
                // are still not ready.
                changed = !isVendorReady();
                JSONObject obj = new JSONObject(data);
                accessToken = obj.optString("access_token");
                // `optString` gives an empty string for a missing key, so a reply without a token
                // fails `isVendorReady`.
                refreshToken = obj.optString("refresh_token");
                if (isVendorReady()) {
                    completeListener();
                } else {
                    onVendorAuthorizationFailed();
                }
            } else {
                // Empty data clears both tokens, and notifies only if they had been ready.
                changed = isVendorReady();
                accessToken = refreshToken = null;
                onVendorAuthorizationFailed();
            }
            if (changed) {
                notifyObservers();
            }
        } catch (JSONException ex) {
            Log.e(this, ex);
        }
    }

    @Override
    public void registerDevice() {
        AppAccessor.getNetworkService().startVendorController(this, String.format("SET/gateway:gigaset:oauth2:tokens/%s", ""),
                String.format("DEL/%s", "gateway:gigaset:oauth2:tokens"), String.format("DEL/%s", "gtc:gigaset"));
    }

    public void setAuthInProgress(boolean authInProgress) {
        this.authInProgress = authInProgress;
    }

    @Override
    public Vendor getVendor() {
        return Vendor.GIGASET;
    }

    @Override
    public void connect() {
        refreshToken = null;
        accessToken = null;
        reset();
    }

    @Override
    public String getPreviewLink() {
        return gatewayId;
    }

    public void updateDevice(Device device, boolean isRuleOn) {
        if (!(device instanceof DeviceGigaset)) return;

        RuleNotificationManager.updateRuleForDevice(device, isRuleOn);
        AutomationRules.saveDeviceRules(device);
    }

    /**
     * The handler is not used; resetting marks the controller unavailable and then runs `connect`.
     */
    public void onReset(ConnectCallbacks handler) {
        setAvailable(false);
        connect();
    }
}
