/*
 * Tracks Logitech sign-in state. Access and refresh tokens are held in fields, and replay subjects
 * of size one hand late subscribers the latest access token, client id and device id.
 * setAccessToken, setRefreshToken and pushAccessToken all run onTokenChanged. Once both tokens
 * exist, it completes the connection and starts the empty home monitor viewer; when a token is
 * cleared and the controller is not paused, it schedules a new login after 100 ms. getRedirectUrl
 * builds the authorize link with a fresh random state, and requestToken exchanges the returned
 * code only when the answer carries that same state. unregister asks the HA engine to clear the
 * stored Logitech keys.
 */
package com.dorvovex.internetbox.controller.camera;

import android.os.Handler;
import android.text.TextUtils;

import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.http.responses.LogitechGetTokenResponse;
import com.dorvovex.internetbox.httpclient.LogitechAuthRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import app.camera.control.CameraManager;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.ReplaySubject;

import java.util.UUID;

public class LogitechController extends BasicController {

    /**
     * Each subject replays only its latest value, which getValue also returns.
     */
    private final ReplaySubject<String> accessTokenSubject = ReplaySubject.createWithSize(1);
    private final ReplaySubject<String> clientIdSubject = ReplaySubject.createWithSize(1);
    private final ReplaySubject<String> deviceIdSubject = ReplaySubject.createWithSize(1);

    private HAEngineController engine;
    private CameraManager homeMonitor;
    private boolean requestingTokens;
    private String accessToken;
    private String refreshToken;
    private boolean paused;
    // The state sent with the last sign-in link; the answer must carry it back.
    private String authState;

    public LogitechController(CameraManager homeMonitor, HAEngineController engine) {
        super();

        this.homeMonitor = homeMonitor;
        this.engine = engine;
        engine.addObserver(this);
        ensureResponseListener();
    }

    @Override
    public void runConnect(InternetBoxResponseListener responseListener) {
        accessToken = null;
        // Clears the field and pushes an empty value, so hasTokens turns false and subscribers see
        // the reset.
        accessTokenSubject.onNext("");
        deviceIdSubject.cleanupBuffer();
        releaseHomeMonitorHold();
    }

    public void hasListener(InternetBoxResponseListener responseListener) {
        setLoginPending(false);
        runConnect(null);
    }

    public boolean hasTokens() {
        // Both the field and the subject's latest value must be non-empty. pushAccessToken alone
        // updates only the subject, and setAccessToken only the field.
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(accessTokenSubject.getValue());
    }

    @Override
    protected void doConnect() {
        // Engine unavailable leads to a communication error. With the engine available but tokens
        // missing, it marks connecting and clears the engine's stored credentials.
        if (engine.isAvailable()) {
            if (!hasTokens()) {
                setConnecting(true);
                engine.clearLogitechCredentials();
            }
        } else {
            onCommunicationError();
        }
    }

    @Override
    public boolean isAvailable() {
        return hasTokens() && !TextUtils.isEmpty(refreshToken);
    }

    public boolean isDeviceUsable(Device device) {
        // Non-Logitech devices always pass. Logitech cameras need full availability and a viewer
        // that is not stopped.
        return !DeviceUtils.isLogitechCamera(device) || isAvailable() && !homeMonitor.isViewerStopped();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        onTokenChanged(accessToken);
    }

    public void pushAccessToken(String token) {
        if (token != null && !token.isEmpty()) {
            accessTokenSubject.onNext(token);
        } else {
            // Null or empty input still emits, so subscribers are told the token is gone, and
            // onTokenChanged takes the retry path.
            accessTokenSubject.onNext("");
        }
        onTokenChanged(token);
    }

    public void pushClientId(String clientId) {
        if (clientId != null && !clientId.isEmpty()) {
            clientIdSubject.onNext(clientId);
        } else {
            // Unlike the access token, an empty client id drops the replayed value, so new
            // subscribers get nothing until the next push.
            clientIdSubject.cleanupBuffer();
        }
    }

    public void pushDeviceId(String deviceId) {
        if (deviceId != null && !deviceId.isEmpty()) {
            deviceIdSubject.onNext(deviceId);
        } else {
            deviceIdSubject.cleanupBuffer();
        }
    }

    public Observable<String> accessTokenObservable() {
        return accessTokenSubject;
    }

    public Observable<String> clientIdObservable() {
        return clientIdSubject;
    }

    public Observable<String> deviceIdObservable() {
        return deviceIdSubject;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        onTokenChanged(refreshToken);
    }

    public boolean isRequestingTokens() {
        return requestingTokens;
    }

    public void setRequestingTokens(boolean requestingTokens) {
        this.requestingTokens = requestingTokens;
    }

    private void onTokenChanged(String token) {
        if (!TextUtils.isEmpty(token)) {
            // A non-empty token alone is not enough. For example, with an access token set but the
            // refresh token null, isAvailable is false and nothing happens.
            if (isAvailable()) {
                completeWithSuccess();
                startHomeMonitorViewer();
            }
        } else if (!paused) {
            // new Handler() binds to the calling thread's Looper. After 100 ms the retry checks
            // availability and pause again, so a token set in between cancels the login.
            new Handler().postDelayed(this::retryAuthorization, 100);
        }
    }

    private void retryAuthorization() {
        if (!isAvailable() && !paused) {
            startLogin();
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!this.paused && !isAvailable()) {
            // Resuming while unavailable schedules the same delayed check.
            new Handler().postDelayed(this::retryAuthorizationLater, 100);
        }
    }

    private void retryAuthorizationLater() {
        if (!paused && !isAvailable()) {
            startLogin();
        }
    }

    public void resetSubjects() {
        // Emitting an empty value first notifies current subscribers, and cleanupBuffer then keeps
        // it from replaying to new ones.
        clientIdSubject.onNext("");
        clientIdSubject.cleanupBuffer();
        deviceIdSubject.onNext("");
        deviceIdSubject.cleanupBuffer();
        onCommunicationError();
    }

    public void clearTokens() {
        accessToken = null;
        accessTokenSubject.onNext("");
        accessTokenSubject.cleanupBuffer();
        requestingTokens = false;
        // Starts login at once, without the 100 ms delay or the pause check.
        startLogin();
    }

    public void startHomeMonitorViewer() {
        if (isAvailable())
            homeMonitor.startEmptyViewer();
    }

    public void releaseHomeMonitorHold() {
        homeMonitor.releaseEmptyViewer();
    }

    @Override
    public Vendor getVendor() {
        return Vendor.LOGITECH;
    }

    @Override
    protected String getRedirectUrl() {
        // The first %s takes the latest pushed client id, or the text "null" if none was pushed; the
        // state is new for each link.
        return String.format("https://accounts.logi.com/identity/oauth2/authorize?client_id=%s&response_type=code&state=%s&redirect_uri=internetbox://logitech&duration=permanent&scope=circle:activities_basic,+circle:activities,+circle:accessories,+circle:accessories_ro,+circle:live,+circle:live_image,+circle:notifications,+circle:summaries",
                clientIdSubject.getValue(), authState = UUID.randomUUID().toString());
    }

    public Single<LogitechGetTokenResponse> requestToken() {
        String code = super.extractAuthCode();

        // authState is null until a link has been built, so an answer before any link is rejected.
        if (!TextUtils.isEmpty(code) && authState != null
                && authState.equals(IBAppHolder.getCurrentActivity().getIntent().getData().getQueryParameter("state"))) {
            return LogitechAuthRetrofitAPIHelper.login(code);
        } else {
            // Without an authorization code, or with an answer whose state is not the one sent,
            // the returned Single fails instead of calling the login endpoint.
            return Single.error(new RuntimeException("Wrong state in on checkIfAuthorizationSucceed"));
        }
    }

    @Override
    public void unregister() {
        // Sets the stored refresh token to empty and deletes the access token, refresh token and
        // gtc:logitech keys.
        IBAppHolder.getHAEngineController().disconnectVendor(this,
                String.format("SET/gateway:logitech:refresh_token/%s", ""),
                String.format("DEL/%s", "gateway:logitech:access_token"),
                String.format("DEL/%s", "gateway:logitech:refresh_token"),
                String.format("DEL/%s", "gtc:logitech"));
    }

}
