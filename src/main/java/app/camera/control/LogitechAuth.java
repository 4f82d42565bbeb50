/*
 * Holds the account state for the camera vendor and decides when that vendor counts as ready or
 * available. The access token, client id and refresh token live in replay subjects that keep only
 * the latest value; the account id and auth code are plain fields. The token, account and code
 * setters funnel into onCodeChanged. It starts an empty camera viewer once everything is present,
 * or after a delay of 100 reports an authorization failure if something is still missing. The
 * sign-in link carries a random state, and a token exchange is accepted only when the returned
 * intent carries that same state.
 */
package app.camera.control;

import android.os.Handler;
import android.text.TextUtils;

import com.dorvovex.internetbox.http.responses.LogitechGetTokenResponse;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.connect.ConnectionController;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.callback.ConnectCallbacks;

import io.reactivex.Single;
import io.reactivex.subjects.ReplaySubject;

import java.util.UUID;

import static app.api.LogitechAuth.getToken;

public class LogitechAuth extends ConnectionController implements ConnectionStatus {
    /**
     * Each subject replays only its latest value. An empty string stands for no value, and
     * cleanupBuffer trims the buffer.
     */
    public final ReplaySubject<String> tokenSubject = ReplaySubject.createWithSize(1);
    public final ReplaySubject<String> clientIdSubject = ReplaySubject.createWithSize(1);
    public final ReplaySubject<String> refreshTokenSubject = ReplaySubject.createWithSize(1);
    public String accountId;
    public String authCode;
    /**
     * The state sent with the last sign-in link; the answer must carry it back.
     */
    public String authState;
    public CameraManager cameraManager;
    public RedisDeviceSync connectionState;
    public boolean authorized;
    public boolean refreshSuspended;

    /**
     * Registers as an observer of the sync state, then calls the inherited onLoginSuccess.
     */
    public LogitechAuth(CameraManager cameraManager, RedisDeviceSync connectionStatus) {
        this.cameraManager = cameraManager;
        connectionState = connectionStatus;
        connectionState.addObserver(this);
        onLoginSuccess();
    }

    /**
     * Available means ready and also holding a non-empty auth code.
     */
    @Override
    public boolean isDeviceAvailable() {
        return isVendorReady() && !TextUtils.isEmpty(authCode);
    }

    @Override
    public boolean isVendorReady() {
        // getValue returns the latest token, or null. An empty string left by a reset also counts
        // as not ready.
        return !TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(tokenSubject.getValue());
    }

    /**
     * With a live connection but no readiness, it marks itself connected and asks the sync to
     * fetch vendor keys. A lost connection goes to onCommunicationError.
     */
    @Override
    public void checkConnection() {
        if (connectionState.isConnected()) {
            if (!isVendorReady()) {
                setConnected(true);
                connectionState.fetchLogitechKeys();
            }
        } else {
            onCommunicationError();
        }
    }

    /**
     * Returns an error Single without calling the API when no preview code is set or the answer's
     * state is not the one sent with the sign-in link.
     */
    public Single<LogitechGetTokenResponse> fetchTokenResponse() {
        String deviceCode = super.getPreviewCode();
        // If the current activity's intent has no data, getData returns null and this line throws.
        if (!TextUtils.isEmpty(deviceCode) && authState != null
                && authState.equals(AppAccessor.getCurrentActivity().getIntent().getData().getQueryParameter("state"))) {
            return getToken(deviceCode);
        }
        return Single.error(new RuntimeException("Wrong state in on checkIfAuthorizationSucceed"));
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public ReplaySubject<String> getRefreshTokenSubject() {
        return refreshTokenSubject;
    }

    public ReplaySubject<String> getTokenSubject() {
        return tokenSubject;
    }

    public ReplaySubject<String> getClientIdSubject() {
        return clientIdSubject;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * new Handler() binds to the calling thread's looper, so callers need a thread that has one.
     * Example: setAuthCode("x") with account and token present completes the listener and starts
     * the empty viewer. setAuthCode("") while refresh is not suspended posts a check that reports
     * failure 100 later if the vendor is still unavailable. A non-empty value while unavailable
     * does nothing.
     */
    public final void onCodeChanged(String secretString) {
        if (!TextUtils.isEmpty(secretString)) {
            if (isDeviceAvailable()) {
                completeListener();
                startViewerIfAuthorized();
            }
        } else if (!refreshSuspended) {
            new Handler().postDelayed(() -> {
                if (!isDeviceAvailable() && !refreshSuspended) {
                    onVendorAuthorizationFailed();
                }
            }, 100);
        }
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
        onCodeChanged(accountId);
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
        onCodeChanged(authCode);
    }

    /**
     * Empties the client id and refresh token, then reports a communication error. The access
     * token is kept.
     */
    public void resetSubjects() {
        clientIdSubject.onNext("");
        clientIdSubject.cleanupBuffer();
        refreshTokenSubject.onNext("");
        refreshTokenSubject.cleanupBuffer();
        onCommunicationError();
    }

    /**
     * A null or empty refresh token is not emitted; the buffer is trimmed instead.
     */
    public void setRefreshToken(String refreshToken) {
        if (refreshToken != null && !refreshToken.isEmpty()) {
            refreshTokenSubject.onNext(refreshToken);
        } else {
            refreshTokenSubject.cleanupBuffer();
        }
    }

    /**
     * Clears the account and token and marks the vendor unauthorized before reporting the failure,
     * so listeners see the cleared state.
     */
    public void resetAccount() {
        accountId = null;
        tokenSubject.onNext("");
        tokenSubject.cleanupBuffer();
        this.authorized = false;
        onVendorAuthorizationFailed();
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public void startViewerIfAuthorized() {
        if (isDeviceAvailable()) {
            cameraManager.startEmptyViewer();
        }
    }

    @Override
    public boolean isReachable() {
        // Reachable needs availability and a running viewer.
        return isDeviceAvailable() && !cameraManager.isViewerStopped();
    }

    public void releaseViewer() {
        cameraManager.releaseEmptyViewer();
    }

    @Override
    public Vendor getVendor() {
        return Vendor.LOGITECH;
    }

    /**
     * Clears the account, token and refresh token and releases the empty viewer before reset. The
     * client id is kept for the next sign-in link.
     */
    @Override
    public void connect() {
        accountId = null;
        tokenSubject.onNext("");
        refreshTokenSubject.cleanupBuffer();
        releaseViewer();
        reset();
    }

    @Override
    public String getPreviewLink() {
        // Each call makes a new random state and stores it in authState as a side effect of
        // argument evaluation, so only the answer to the latest link can pass fetchTokenResponse.
        // The client id is the latest value emitted, or null before any.
        return String.format("https://accounts.logi.com/identity/oauth2/authorize" +
                        "?client_id=%s" +
                        "&response_type=code" +
                        "&state=%s" +
                        "&redirect_uri=internetbox://logitech" +
                        "&duration=permanent" +
                        "&scope=circle:activities_basic," +
                        "+circle:activities," +
                        "+circle:accessories," +
                        "+circle:accessories_ro," +
                        "+circle:live," +
                        "+circle:live_image," +
                        "+circle:notifications," +
                        "+circle:summaries",
                clientIdSubject.getValue(), authState = UUID.randomUUID().toString());
    }

    /**
     * Marks the vendor unavailable, then clears its state through connect.
     */
    public void onRevoked(ConnectCallbacks callback) {
        setAvailable(false);
        connect();
    }

    public void setClientId(String clientId) {
        if (clientId != null && !clientId.isEmpty()) {
            clientIdSubject.onNext(clientId);
        } else {
            clientIdSubject.cleanupBuffer();
        }
    }

    @Override
    public void registerDevice() {
        // Hands this controller and four store commands to the network service. One sets the
        // refresh token key to an empty value, and three delete keys.
        AppAccessor.getNetworkService().startVendorController(
                this,
                String.format("SET/gateway:logitech:refresh_token/%s", ""),
                String.format("DEL/%s", "gateway:logitech:access_token"),
                String.format("DEL/%s", "gateway:logitech:refresh_token"),
                String.format("DEL/%s", "gtc:logitech")
        );
    }

    /**
     * A null token becomes an empty string in the subject, but onCodeChanged gets the raw value.
     * Both cases take the missing-code path.
     */
    public void setToken(String accessToken) {
        if (accessToken != null && !accessToken.isEmpty()) {
            tokenSubject.onNext(accessToken);
        } else {
            tokenSubject.onNext("");
        }
        onCodeChanged(accessToken);
    }

    /**
     * Lifting the suspension while unavailable posts the same delayed failure check as
     * onCodeChanged. The check rereads both conditions when it runs.
     */
    public void setRefreshSuspended(boolean refreshSuspended) {
        this.refreshSuspended = refreshSuspended;
        if (!this.refreshSuspended && !isDeviceAvailable()) {
            new Handler().postDelayed(() -> {
                if (!this.refreshSuspended && !isDeviceAvailable()) {
                    onVendorAuthorizationFailed();
                }
            }, 100);
        }
    }
}
