/*
 * Manages this device's user account on the box and the authenticated session built from it. On
 * connect, an admin login reported through handler leads to verifyLogin, which removes any old
 * user for this device, checks for a free slot and creates a user named by the Android id with a
 * random password. The stored credentials then feed a shared login Completable that retries
 * unauthorized replies and is reset to null when a run ends. Logout disposes the pending requests,
 * removes the user when paired and clears the stored session. Device-specific info and NAT state
 * are refreshed after each successful session check.
 */
package com.dorvovex.internetbox.controller.settings;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.dorvovex.internetbox.http.responses.NPDeviceInfoResponse;
import com.dorvovex.internetbox.httpclient.InternetBoxPasswordClient;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.listeners.APInfoIPListener;
import com.dorvovex.internetbox.httpclient.listeners.BehindNATListener;
import com.dorvovex.internetbox.httpclient.listeners.WANInfoListener;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.PCBUser;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.utils.AuthenticationResult;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.RuleNotificationManager;
import com.dorvovex.internetbox.utils.TextUtils;
import app.ui.SessionInfo;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitException;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import retrofit2.Response;

public class SettingsController extends BasicController {

    /**
     * Cached login chain handed to every caller of getAuthCompletable until a run ends; each
     * ending path sets it back to null, so the next call builds a chain that reads the current
     * session.
     */
    private Completable authCompletable;

    public enum EventType {
        INTERNET_PROVIDER_CHANGED,
        AUTHORIZED,
    }

    /**
     * Each holds the latest subscription of one operation; most are disposed before being
     * reassigned, and logout disposes all six.
     */
    private Disposable retryDisposable;
    private Disposable sendDeviceInfoDisposable;
    private Disposable addUserDisposable;
    private Disposable removeUserDisposable;
    private Disposable usersDisposable;
    private Disposable fetchDeviceInfoDisposable;

    /**
     * Written by setBehindNat and updateBehindNat; refreshDeviceInfo restores it from storage when
     * the box cannot be queried.
     */
    protected boolean behindNat;

    public void setBehindNat(boolean behindNat) {
        this.behindNat = behindNat;
    }

    private InternetBoxPasswordClient passwordClient = new InternetBoxPasswordClient();

    public InternetBoxPasswordClient getPasswordClient() {
        return passwordClient;
    }

    /**
     * Restoring here means an already configured app starts with its stored credentials set as the
     * session.
     */
    public SettingsController() {
        restoreSession();
    }

    @Override
    public void runConnect(final InternetBoxResponseListener listener) {
        app.clearAdminSession();
        clearAccountSession();
    }

    /**
     * State is reset and pending requests are disposed first, so no earlier callback runs during
     * logout. When paired over Wi-Fi the user is removed before logging out, and a failed removal
     * still completes the logout.
     */
    public void logout(final InternetBoxResponseListener listener) {
        resetState();
        DisposableUtils.dispose(
                retryDisposable,
                sendDeviceInfoDisposable,
                addUserDisposable,
                removeUserDisposable,
                usersDisposable,
                fetchDeviceInfoDisposable
        );

        if (app.isPairedWifi()) {
            // if remove user failed it will not affect logout
            removeCurrentUser(new InternetBoxResponseListener() {
                @Override
                public void handleSuccess() {
                    completeLogout(listener);
                }

                @Override
                public void handleFailure(boolean userError) {
                    handleSuccess();
                }
            });
        } else {
            completeLogout(listener);
        }
    }

    /**
     * The contacts cache and both sessions are cleared before updateState(false) clears the paired
     * flag and notifies listeners, and only then is success reported; the listener is called
     * directly, so callers must pass one.
     */
    private void completeLogout(InternetBoxResponseListener listener) {
        ContactsManager.resetCache();
        runConnect(null);
        updateState(false);
        listener.handleSuccess();
    }

    public boolean isSettingsConfigured() {
        return AppDataManager.getAppDataManager().isSettingsConfigured();
    }

    /**
     * Connecting stores device info, disconnecting clears the paired Wi-Fi flag; in both cases
     * availability listeners are notified.
     */
    public void updateState(boolean isConnected) {
        if (isConnected) {
            storeDeviceInfo();
        } else {
            app.clearPairedWifi();
        }
        notifyAvailableChanged();
    }

    @Override
    public boolean isAvailable() {
        return app.isAnyAuthorized()
                && app.isConnectedToInternetBox();
    }

    @Override
    protected void doConnect() {
        Log.d(this, "<ENCODED>kR7SOd43mPPM7ABrWTpUXxkCLIm/whBbmgUbH9nimVY=</ENCODED>");

        if (!isSettingsConfigured()) {

            if (app.getStoredPassword() != null) {
                setConnecting(true);
                app.requestAdminLogin(handler);
            } else {
                onPasswordNeeded();
            }
        } else {
            setConnecting(true);
            verifyLogin();
        }
    }

    public Single<List<PCBUser>> loadUsers() {
        return NPClientRetrofitAPIHelper.getUsers(true);
    }

    /**
     * With no stored VoIP user the account must be created, which needs a paired Wi-Fi connection.
     * With a stored user that is not authorized, a session check is scheduled if the box is
     * reachable. An authorized session completes the connection at once.
     */
    private void verifyLogin() {
        Log.d(this, "<ENCODED>kAg9qMyEzcG+tcI2rKQ2AyGJqYOyGq/A89yMAExtAei40wEk2GA4ZkL6P4wsb1NB</ENCODED>");

        if (AppDataManager.getAppDataManager().getVoipUser() == null) {
            if (app.isPairedWifi()) {
                setConnecting(true);
                // if remove user failed it will not affect verify login process
                removeCurrentUser(new InternetBoxResponseListener() {
                    @Override
                    public void handleSuccess() {
                        // User limit passed to the helper: 4 when isStarlinkDevice is true, 10
                        // otherwise.
                        int freeUserLimiter = app.isStarlinkDevice()
                                ? 4
                                : 10;
                        DisposableUtils.dispose(usersDisposable);
                        // A success value leads to creating the local user, an error to a
                        // communication error, and an empty completion to onNoFreeUser.
                        usersDisposable = NPClientRetrofitAPIHelper.getUsersIfFewerThan(true, freeUserLimiter)
                              .subscribe(
                                    users -> onUsersLoaded(users),
                                    error -> onUsersError(error),
                                    this::onUsersComplete
                              );
                    }

                    private void onUsersLoaded(List users) throws Exception {
                        addLocalUser();
                    }

                    private void onUsersError(Throwable e) throws Exception {
                        onCommunicationError();
                    }

                    private void onUsersComplete() throws Exception {
                        onNoFreeUser();
                    }

                    @Override
                    public void handleFailure(boolean userError) {
                        handleSuccess();
                    }
                });
            } else {
                onPasswordNeeded();
            }
        } else if (!app.isAnyAuthorized()) {
            if (app.isConnectedToInternetBox()) {
                scheduleSessionCheck();
            } else {
                onCommunicationError();
            }
        } else {
            completeWithSuccess();
        }
    }

    private void addLocalUser() {
        // Default login
        final String username = MobileUtils.getAndroidId(app);
        final String password = TextUtils.generateRandomPassword();
        final String description = MobileUtils.getDeviceDescription();
        final PCBUser user = new PCBUser(username, password, description, new ArrayList<>(Arrays.asList("http", "smartvoice")));

        DisposableUtils.dispose(addUserDisposable);
        addUserDisposable = NPClientRetrofitAPIHelper.addUser(user)
              .subscribe(
                    () -> onUserAdded(user),
                    e -> onAddUserError(e)
              );
    }

    private void onUserAdded(PCBUser user) throws Exception {
        storeUser(user);
        updateState(true);
    }

    private void onAddUserError(Throwable e) throws Exception {
        onCommunicationError();
    }

    /**
     * The session is set only when settings are configured and both stored username and password
     * are non-null; otherwise the app session is left unchanged.
     */
    public void restoreSession() {

        if (isSettingsConfigured()) {
            String username = AppDataManager.getAppDataManager().getVoipUser();
            String password = AppDataManager.getAppDataManager().getVoipPassword();

            if (username != null && password != null) {
                app.setSession(new Session(username, password));
            }
        }
    }

    /**
     * Saves the credentials, marks settings configured, and activates the session, which schedules
     * a login check with these credentials.
     */
    public void storeUser(PCBUser user) {
        final Session session = new Session(user.getName(), user.getPassword());
        AppDataManager.getAppDataManager().saveVoipSession(session);
        AppDataManager.getAppDataManager().setSettingsConfigured(true);
        activateSession(session);
    }

    /**
     * Reverses storeUser, so the next doConnect takes the admin login path.
     */
    public void clearAccountSession() {
        app.setSession((Session) null);
        AppDataManager.getAppDataManager().clearVoipSession();
        AppDataManager.getAppDataManager().setSettingsConfigured(false);
    }

    private void activateSession(Session session) {
        Log.v(this, "<ENCODED>xVb3sCInECXG/CS5rj0uFfqZnOYhdO9Sf0n8exbXlVPNpBQUIphh/Yn62rLcq/dZ</ENCODED>", session.getUsername());
        app.setSession(session);
        scheduleSessionCheck();
    }

    /**
     * A new check starts only when no earlier one is still emitting, so repeated calls do not
     * stack. It waits 1000 ms on the computation scheduler and then runs the shared login chain.
     */
    private void scheduleSessionCheck() {
        Log.d(this, "<ENCODED>tDIxCyWa09rQPZen15YvmPJPKstiCOQP2Y/YeDL8g7ex3rwxTcmD6cwTyDG/R7Ey</ENCODED>");
        if (DisposableUtils.notEmitting(retryDisposable)) {
            Log.e(this, "<ENCODED>/BNBYZWPC4FAQ16RxUK9EoiebmKLD/LI0tcORoNET9lNZtDCrpQ43zlY48OpZDYE</ENCODED>");

            retryDisposable = Completable.timer(
                  1000L,
                  TimeUnit.MILLISECONDS,
                  Schedulers.computation()
            ).andThen(getAuthCompletable())
                  .subscribe(
                        this::onSessionCheckDelayed,
                        e -> onSessionCheckFailure(e)
                  );
        }
    }

    /**
     * Device info is refreshed after every successful check, but the connection is completed only
     * while a connect attempt is in progress.
     */
    private void onSessionCheckDelayed() throws Exception {
        Log.d(this, "<ENCODED>nGQTUrzi93/TTiUcYhN3wSihUvf3gtefx3vfYT/p4ELm/ZdqoD7OsZWDLzPHwuppzbLEe//mHDr6BC4A6JUjCg==</ENCODED>");
        refreshDeviceInfo();
        if (isConnecting()) {
            completeWithSuccess();
        }
    }

    private void onSessionCheckFailure(Throwable e) throws Exception {
        Log.d(
              this,
              "<ENCODED>uWio18pLJsnqczbEwBeFQWkMJbhaQbm0jfmFqILFJoUm9bKSB9Uhhsn1k/12GgK8MrPAB8Ijaw/LFejifwrvMg==</ENCODED>",
              e
        );
        onCommunicationError();
    }

    /**
     * Synchronized so concurrent callers share one chain. It reads the session, fails when the box
     * is unreachable, completes without a request when already authorized, and otherwise logs in.
     * A non-200 reply becomes a RetrofitException. retryWhen resubscribes from the session read,
     * so each retry logs in again with the current session. Results go to handleAuthResult and
     * errors to handleAuthError.
     */
    private synchronized Completable getAuthCompletable() {
        if (authCompletable == null) {
            Log.e(this, "<ENCODED>qXNqO7dHz8XVInGmmB7pWbve+ek7NCk7cldT3NH4iePNeKjbUlpCGUdNApZGZCzn</ENCODED>");
            authCompletable = Maybe.fromCallable(app::getSession)
                  .map(this::validateSession)
                  .flatMap(SettingsController::skipIfAuthorized)
                  .flatMapSingleElement(SettingsController::loginSingle)
                  .map(SettingsController::checkResponse)
                  .retryWhen(SettingsController::retryAuth)
                  .map(response -> AuthenticationResult.fromResponse((Response<LoginResponse>) response))
                  .flatMapCompletable(this::handleAuthResult)
                  .onErrorResumeNext(this::handleAuthError);
        }
        return authCompletable;
    }

    private Session validateSession(Session session) throws Exception {
        if (session == null || !app.isConnectedToInternetBox()) {
            throw new RuntimeException("No session or cannot send NP requests");
        }
        return session;
    }

    /**
     * An empty Maybe lets the rest of the chain complete without a login request.
     */
    private static MaybeSource<Session> skipIfAuthorized(Session session) throws Exception {
        return session.isAuthorized() ? Maybe.empty() : Maybe.just(session);
    }

    private static SingleSource<Response<LoginResponse>> loginSingle(Session session) throws Exception {
        return NPClientRetrofitAPIHelper.login(session.getUsername(), session.getPassword());
    }

    private static Response checkResponse(Response response) throws Exception {
        if (response.code() != HttpStatus.OK.code()) {
            throw new RetrofitException(response);
        }
        return response;
    }

    private static Pair toRetryPair(Throwable throwable, Integer step) throws Exception {
        return new Pair(throwable, step);
    }

    /**
     * Pairs each error with an attempt number from 1 to 3; retryDelay decides for each pair
     * whether to resubscribe.
     */
    private static Publisher retryAuth(Flowable<Throwable> errors) throws Exception {
        return errors
              .zipWith(Flowable.range(1, 3), SettingsController::toRetryPair)
              .flatMapSingle(SettingsController::retryDelay);
    }

    /**
     * Only an unauthorized RetrofitException on attempts 1 and 2 is retried, each after 3000 ms.
     * Three unauthorized replies give two retries, and the third error passes on. Any other error
     * fails on its first occurrence, so a run makes at most three logins.
     */
    private static SingleSource retryDelay(Pair pair) throws Exception {
        Throwable error = (Throwable) pair.first;
        int retryStep = (int) pair.second;
        boolean shouldRetry = retryStep < 3
              && error instanceof RetrofitException
              && ((RetrofitException) error).isUnauthorized();
        if (shouldRetry) {
            return Single.timer(3000L, TimeUnit.MILLISECONDS, Schedulers.computation());
        } else {
            return Single.error(error);
        }
    }

    /**
     * A valid result with a current session is applied and ends the run. Otherwise the
     * RuntimeException is sent by onErrorResumeNext to handleAuthError, which clears the cache.
     */
    private CompletableSource handleAuthResult(AuthenticationResult authResult) throws Exception {
        final Session session = app.getSession();
        if (session != null && authResult != null && authResult.isValid()) {
            app.applyLogin(session, new SessionInfo(authResult.contextId, authResult.sessionId, authResult.sessionPath, authResult.httpCode));
            authCompletable = null;
            Log.e(this, "<ENCODED>RC4U6tzuJXPa+U/QEJZk/I1TnbQnXcNqVTWO8S96cW3qWTF5bouefOMJlvRhMRLw</ENCODED>");
            return Completable.complete();
        } else {
            return Completable.error(new RuntimeException("handleVoipAuthorSuccess error"));
        }
    }

    /**
     * An unauthorized error that outlasted the retries waits for app.runWithFallback to report
     * whether a session becomes available; any other error clears the cache and reaches the
     * subscriber.
     */
    private CompletableSource handleAuthError(Throwable error) throws Exception {
        if (error instanceof RetrofitException
              && ((RetrofitException) error).isUnauthorized()) {
            return Completable.create(this::waitForSession);
        }
        authCompletable = null;
        Log.e(this, "<ENCODED>RC4U6tzuJXPa+U/QEJZk/I1TnbQnXcNqVTWO8S96cW3qWTF5bouefOMJlvRhMRLw</ENCODED>");
        return Completable.error(error);
    }

    /**
     * Whichever callback runs clears the cache and ends the emitter, completing or failing the
     * chain.
     */
    private void waitForSession(CompletableEmitter emitter) throws Exception {
        app.runWithFallback(
              () -> onSessionAvailable(emitter),
              () -> onSessionUnavailable(emitter)
        );
    }

    private void onSessionAvailable(CompletableEmitter emitter) {
        authCompletable = null;
        Log.e(this, "<ENCODED>RC4U6tzuJXPa+U/QEJZk/I1TnbQnXcNqVTWO8S96cW3qWTF5bouefOMJlvRhMRLw</ENCODED>");
        emitter.onComplete();
    }

    private void onSessionUnavailable(CompletableEmitter emitter) {
        authCompletable = null;
        Log.e(this, "<ENCODED>RC4U6tzuJXPa+U/QEJZk/I1TnbQnXcNqVTWO8S96cW3qWTF5bouefOMJlvRhMRLw</ENCODED>");
        emitter.onError(new RuntimeException("handleSmartVoiceUserDisabled error"));
    }

    public Completable authenticate() {
        Log.e(this, "<ENCODED>zrac0dFNclFORkqZPT4Rs9tlDIwAPaYaNhe6RO03H92raJ/mEmgHp1khi7QBZN94</ENCODED>");
        return getAuthCompletable();
    }

    @Override
    protected boolean shouldRetry() {
        // Retrying makes sense only when the admin login can be made again.
        return super.shouldRetry()
              && app.getStoredPassword() != null;
    }

    public void removeCurrentUser(InternetBoxResponseListener listener) {
        // -1 is never positive, so the handset is always found by the Android id username.
        removeUser(MobileUtils.getAndroidId(app), -1, listener);
    }

    /**
     * When isStarlinkDevice is true and userId is positive, the handset is taken by index;
     * otherwise it is found by its auth user. The rule notification recipient is removed first.
     * The user is deleted, then the handset is fetched, cleared and written back; if no handset is
     * found the chain still succeeds. Errors reach the listener as handleFailure(true).
     */
    public void removeUser(String username, int userId, InternetBoxResponseListener listener) {
        Maybe<Handset> handset;
        if (app.isStarlinkDevice() && userId > 0) {
            handset = NPClientRetrofitAPIHelper.getHandsetAt(userId);
        } else {
            handset = NPClientRetrofitAPIHelper.findHandsetByAuthUser(username);
        }
        DisposableUtils.dispose(removeUserDisposable);
        RuleNotificationManager.removeRecipient(username);
        removeUserDisposable = NPClientRetrofitAPIHelper.removeUser(username)
              .andThen(handset)
              .flatMapCompletable(SettingsController::clearAndSetHandset)
              .subscribe(
                    listener::handleSuccess,
                    e -> onRemoveUserError(listener, e)
              );
    }

    private static CompletableSource clearAndSetHandset(Handset handset) throws Exception {
        return NPClientRetrofitAPIHelper.setHandset(handset.clear());
    }

    private void onRemoveUserError(
          InternetBoxResponseListener listener,
          Throwable e
    ) throws Exception {
        Log.e(this, "<ENCODED>u44DCsXud6POEJULFIxYnNadwequI7BS2ruIAZS/+K9Ly+DC/2c8K5wuTtB9GMk8</ENCODED>", e.getMessage());
        listener.handleFailure(true);
    }

    public void fetchDeviceInfo() {
        fetchDeviceInfoDisposable = NPClientRetrofitAPIHelper.getDeviceInfo()
              .subscribe(
                    SettingsController::applyDeviceInfo,
                    this::onDeviceInfoError
              );
    }

    /**
     * A new device takes its info from the response; otherwise a fresh DeviceInfo gets
     * setPairedInternetBoxWifi applied with the stored info.
     */
    private static void applyDeviceInfo(NPDeviceInfoResponse deviceInfoResponse) throws Exception {
        DeviceInfo deviceInfo;
        if (deviceInfoResponse.isNewDevice()) {
            deviceInfo = deviceInfoResponse.createDeviceInfo();
        } else {
            DeviceInfo storedDeviceInfo = AppDataManager.getAppDataManager().getDeviceInfo();
            deviceInfo = new DeviceInfo();
            deviceInfo.setPairedInternetBoxWifi(storedDeviceInfo);
        }
        IBAppHolder.getApp().updateDeviceInfo(deviceInfo);
    }

    private void onDeviceInfoError(Throwable e) throws Exception {
        // A failed request clears the app's device info.
        IBAppHolder.getApp().updateDeviceInfo((DeviceInfo) null);
        Log.e(this, "<ENCODED>C4phtfvcG9X5WTTmnOahimhdBPaA4+igeSG/eGpgiS0=</ENCODED>", e.getMessage());
    }

    /**
     * Updates the field and the stored flag together, so the value refreshDeviceInfo reads from
     * storage when offline stays current.
     */
    public void updateBehindNat(boolean behindNat) {
        setBehindNat(behindNat);
        AppDataManager.getAppDataManager().setBehindNat(behindNat);
    }

    /**
     * Builds one sequential job. When isStarliteDevice is true, app service info is fetched first.
     * When authorized and reachable, a device with an access point sends its AP IP, or else a
     * router fetches its connection type, and then NAT state is queried; each result is handled by
     * the composed listener. Steps run through andThen, so a failure skips the rest and is only
     * logged.
     */
    public void refreshDeviceInfo() {
        Completable job = Completable.complete();

        if (app.isStarliteDevice()) {
            job = job.andThen(
                  NPClientRetrofitAPIHelper.getAppServiceInfo()
                        .ignoreElement()
            );
        }

        if (app.isAnyAuthorized()
              && app.isConnectedToInternetBox()
        ) {
            if (app.hasAccessPoint()) {
                job = job.andThen(
                      NPClientRetrofitAPIHelper.setApIp()
                            .compose(new APInfoIPListener())
                            .ignoreElement()
                );
            } else if (app.isRouterDevice()) {
                job = job.andThen(
                      NPClientRetrofitAPIHelper.getConnectionType()
                            .compose(new WANInfoListener())
                            .ignoreElement()
                );
            }

            job = job.andThen(
                  NPClientRetrofitAPIHelper.isBehindNat()
                        .compose(new BehindNATListener())
                        .ignoreElement()
            );
        } else {
            setBehindNat(AppDataManager.getAppDataManager().isBehindNat());
        }

        // Disposing the previous job first keeps a single refresh running.
        DisposableUtils.dispose(sendDeviceInfoDisposable);
        sendDeviceInfoDisposable = job.subscribe(
              SettingsController::onDeviceInfoSent,
              SettingsController::logSendError
        );
    }

    private static void logSendError(Throwable e) throws Exception {
        Log.d("Error on sending device info", e.getLocalizedMessage());
    }

    private static void onDeviceInfoSent() throws Exception {
    }

    /**
     * Receives the result of the admin login requested in doConnect. Success marks any device info
     * as paired over Wi-Fi and continues with verifyLogin. An error reports a communication error,
     * and failure or cancel asks for the password again. Any other message is ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(this, "<ENCODED>uM1T4F4S+CSLxCtJbS4fmHqCOnQsMSslSsj4avnd4PELcEV0ugks9OB7zFsoLSdr</ENCODED>", msg);

            if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.matchesMessage(msg)) {
                DeviceInfo deviceInfo = app.getDeviceInfo();
                if (deviceInfo != null) {
                    deviceInfo.setPairedInternetBoxWifi(true);
                }
                verifyLogin();
            } else if (SettingsLauncher.ResultCode.ACTION_ERROR.matchesMessage(msg)) {
                onCommunicationError();
            } else if (SettingsLauncher.ResultCode.ACTION_FAILED.matchesMessage(msg) || SettingsLauncher.ResultCode.ACTION_CANCEL.matchesMessage(msg)) {
                onPasswordNeeded();
            }
        }
    };
}
