/*
 * Manages the app's session with the box. It keeps a local VoIP session built from stored
 * credentials, logs that session in through InternetBoxApi with bounded retries, and creates a
 * dedicated smartvoice user when no VoIP key is stored. The entry points reconnect,
 * connectIfPossible and connectWithCallback choose a path from the stored password, the stored
 * VoIP key and the app's admin and local authorization flags. They end in inherited hooks such as
 * completeListener, onPasswordNeeded or onCommunicationError. Each background request keeps its
 * Disposable in a field, and connectWithCallback disposes all six before a new attempt.
 */
package app.wlan.control;

import android.os.Handler;
import android.util.Pair;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.PCBUser;
import com.dorvovex.internetbox.model.Session;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.InternetBoxApi;
import app.api.PasswordRecoveryManager;
import app.connect.ConnectionController;
import app.contacts.ContactsManager;
import app.data.AppDataManager;
import app.info.transform.ApInfoTransformer;
import app.info.transform.StatusBooleanTransformer;
import app.info.transform.WanInfoTransformer;
import app.json.ApiException;
import app.ui.AppAccessor;
import app.ui.MobileUtils;
import app.ui.RuleNotificationManager;
import app.ui.SessionInfo;
import app.ui.callback.ConnectCallbacks;
import util.RandomCredentials;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class InternetBoxConnectionManager extends ConnectionController {

    public enum ConnectionEvent {
        INTERNET_PROVIDER_CHANGED,
        AUTHORIZED
    }

    public PasswordRecoveryManager preferences;

    public Disposable handsetSubscription;

    public Disposable loginSubscription;

    /**
     * Holds the login chain built by authorizeVoip while it can be reused. It is reset to null
     * after a login result or an error, so the next call builds a fresh chain.
     */
    public Completable authCompletable;

    /**
     * Mirrors the behind-NAT flag: setVoipEnabled sets both together, and sendDeviceInfo copies
     * the stored flag here when the box is not reachable and authorized.
     */
    public boolean reconnectPending;

    public Disposable deviceInfoSubscription;

    /**
     * Guards scheduleAuthRetry, which only schedules a new delayed login while this timer is not
     * emitting.
     */
    public Disposable retryTimer;

    public Disposable requestSubscription;
    public Disposable deviceInfoRequest;


    /**
     * restoreSession runs here, so an app whose settings are configured starts with its local
     * session already set from the stored VoIP credentials.
     */
    public InternetBoxConnectionManager() {
        preferences = new PasswordRecoveryManager();
        restoreSession();
    }

    @Override
    public boolean isDeviceAvailable() {
        return app.isConnectedToInternetBox() && app.isAnyAuthorized();
    }

    @Override
    public boolean isVendorReady() {
        return AppDataManager.getInstance().isSettingsConfigured();
    }

    @Override
    public void reconnect() {
        Log.d(this, "<ENCODED>JlPwh3rm93a/N/bxpfMNL+iyod3/V6qhEk4X87d4Spg=</ENCODED>");
        // Unconfigured settings mean no VoIP user is stored yet. With a stored password, the admin
        // login runs and its result reaches messageHandler2, which continues into
        // connectIfPossible on success. Without a stored password, the user is asked for one.
        if (!isVendorReady()) {
            if (app.getStoredPassword() != null) {
                setConnected(true);
                app.requestAdminLogin(messageHandler2);
            } else {
                onPasswordNeeded();
            }
        } else {
            // Configured settings go straight to connectIfPossible, which picks the login path
            // from the stored VoIP key.
            setConnected(true);
            connectIfPossible();
        }
    }

    /**
     * Registers a new box user named by the Android ID, with a random password, the device
     * description and the http and smartvoice rights. On success those credentials become the
     * stored VoIP session and access is refreshed; on failure onCommunicationError runs.
     */
    public final void createSmartVoiceUser() {
        String uuid = MobileUtils.getAndroidId(app);
        String password = RandomCredentials.generateRandomPassword();
        String description = MobileUtils.getDeviceDescription();

        ArrayList<String> accessRights = new ArrayList<>(Arrays.asList("http", "smartvoice"));
        PCBUser pcbUser = new PCBUser(uuid, password, description, accessRights);

        // Disposing first keeps only the latest user creation alive, so an earlier pending
        // creation can no longer save its session.
        DisposableUtils.dispose(loginSubscription);
        loginSubscription = InternetBoxApi.addUser(pcbUser)
                                          .subscribe(
                                                  () -> {
                                                      // Saving comes before updateAccess because
                                                      // saveUserSession marks settings configured and
                                                      // schedules the login.
                                                      saveUserSession(pcbUser);
                                                      updateAccess(true);
                                                  },
                                                  e -> onCommunicationError());
    }

    public void refreshDeviceInfo() {
        // Evaluated before the request is sent, so the flag reflects the provider state at call
        // time.
        boolean internetProviderChanged = AppAccessor.getApp().updateInternetProviderState();

        deviceInfoRequest = InternetBoxApi.getDeviceInfo().subscribe(
                response -> {
                    DeviceInfo deviceInfo;
                    // A new device takes its info from the response. Otherwise a fresh DeviceInfo
                    // is seeded from the stored one through setPairedInternetBoxWifi(DeviceInfo).
                    if (response.isNewDevice()) {
                        deviceInfo = response.createDeviceInfo();
                    } else {
                        DeviceInfo oldInfo = AppDataManager.getInstance().getDeviceInfo();
                        deviceInfo = new DeviceInfo();
                        deviceInfo.setPairedInternetBoxWifi(oldInfo);
                    }
                    // A changed provider always clears the paired flag, whichever branch built the
                    // info.
                    if (internetProviderChanged) {
                        deviceInfo.setPairedInternetBoxWifi(false);
                    }

                    AppAccessor.getApp().updateDeviceInfo(deviceInfo);
                },
                e -> {
                    // On failure the app's device info is replaced with null rather than left
                    // unchanged.
                    AppAccessor.getApp().updateDeviceInfo(null);
                    Log.e(this, "<ENCODED>CX8a/fXzwFvK/LLYT6A+Pw/+rHEHjORo6yigc8ZQ/gc=</ENCODED>", e.getMessage());
                });
    }

    /**
     * Drops the local session, the VoIP credentials and the configured flag, so the next reconnect
     * takes the unconfigured branch.
     */
    public void clearSession() {
        app.setLocalSession(null);
        AppDataManager.getInstance().clearVoipCredentials();
        AppDataManager.getInstance().setSettingsConfigured(false);
    }

    public final void connectIfPossible() {
        Log.d(this, "<ENCODED>9Aq8kTPIVc+OsMmO4Zzz+ruep1BlEulq+UPJD5RUjqW/dFt8NZfxaAHroMW0YjQi</ENCODED>");

        // With no stored VoIP user key, an admin session first clears this device's handset and
        // then, through SessionRefreshCallback, creates a fresh smartvoice user. Without admin
        // rights, a password is requested.
        if (AppDataManager.getInstance().getVoipUserKey() == null) {
            if (app.isAdminAuthorized()) {
                setConnected(true);
                connectToHandset(new SessionRefreshCallback(this));
            } else {
                onPasswordNeeded();
            }
        } else if (!app.isLocalAuthorized()) {
            if (!app.isConnectedToInternetBox()) {
                onCommunicationError();
            } else {
                scheduleAuthRetry();
            }
        } else {
            // The local session is already logged in, so the listener completes at once.
            completeListener();
        }
    }

    public void restoreSession() {
        if (isVendorReady()) {
            String voipUserKey = AppDataManager.getInstance().getVoipUserKey();
            String voipPasswordKey = AppDataManager.getInstance().getVoipPasswordKey();
            // Both keys are required; if either is missing, the local session is left untouched.
            if (voipUserKey != null && voipPasswordKey != null) {
                app.setLocalSession(new Session(voipUserKey, voipPasswordKey));
            }
        }
    }

    public PasswordRecoveryManager getPreferences() {
        return preferences;
    }

    public Single<List<PCBUser>> listPcbUsers() {
        return InternetBoxApi.getSmartvoiceUsers(true);
    }

    public final void scheduleAuthRetry() {
        Log.d(this, "<ENCODED>DX8IcRwWwQW8jSjVAz0S05V33RnF9bJyuBfbtEmmXMp8d5cOshF9IgcXciGIsRMD</ENCODED>");
        // Rapid calls schedule only one login, because the call is skipped while an earlier timer
        // is still running.
        if (DisposableUtils.notEmitting(retryTimer)) {
            Log.e(this, "<ENCODED>XgOZyk6ApvIvrnqQg26f3qIAtx5HTCgBJu1OJtvm7qKcBcDbMK5SYTPBKiO2qU/Y</ENCODED>");
            // Waits 1000 ms on the computation scheduler, then subscribes to authorizeVoip. If the
            // box answers unauthorized twice, that chain's retries add 6 s more before the third
            // login.
            retryTimer = Completable
                    .timer(1000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .andThen(authorizeVoip())
                    .subscribe(() -> {
                        Log.d(this, "<ENCODED>17yXRYttx7Lf7b4fadVyQW1dG0EY9jDMoUYGFHkGkf8MKakogsz0oG+A434dA8EVIGRaokpFmiA2qVe2/w/+Lw==</ENCODED>");
                        // After a successful login the device info is pushed. The listener
                        // completes only while isConnected still holds.
                        sendDeviceInfo();
                        if (isConnected()) {
                            completeListener();
                        }
                    }, e -> {
                        Log.d(this, "<ENCODED>9CIuvUJTWbqxpcAqNMLfyr7GQhYtHM8BmSHg7495i7kZZ0fAmThmOuDqXH6K1xVSRkLwdJq88fy9jZbGOOj/SQ==</ENCODED>", e);
                        onCommunicationError();
                    });
        }
    }

    /**
     * Synchronized so that concurrent callers receive the same Completable instead of each
     * building one. The chain is cold, so every subscription runs its own login.
     */
    public final synchronized Completable authorizeVoip() {
        if (authCompletable == null) {
            Log.e(this, "<ENCODED>UCN0AgyZkZCLB44BQocVGVuncjaAy3w/NpbLbsnDjSRojAS0t0nwcbwyiBKwHfBh</ENCODED>");
            // Reads the local session lazily at subscription, so each retry sees the current
            // session. An already authorized session becomes an empty Maybe, and the chain then
            // completes without sending a login.
            authCompletable = Maybe.fromCallable(app::getLocalSession)
                                   .map(session -> {
                                       // A missing session or missing box connection fails the
                                       // chain before any request. That RuntimeException is not an
                                       // ApiException, so it skips both the retry and the
                                       // unauthorized fallback.
                                       if (session == null || !app.isConnectedToInternetBox()) {
                                           throw new RuntimeException("No session or cannot send NP requests");
                                       }
                                       return session;
                                   })
                                   .flatMap(session -> session.isAuthorized() ? Maybe.empty() : Maybe.just(session))
                                   .flatMapSingleElement(session -> InternetBoxApi.login(session.getUsername(),
                                                                                         session.getPassword()))
                                   .map(InternetBoxConnectionManager::checkHttpOk)
                                   .retryWhen(flowable -> flowable
                                           .zipWith(Flowable.range(1, 3), Pair::new)
                                                      .flatMapSingle(pair -> {
                                                          // Errors are zipped with attempts 1 to 3. On
                                                          // attempts 1 and 2, an unauthorized ApiException
                                                          // waits 3000 ms and resubscribes from the session
                                                          // read; anything else fails at once. Example: two
                                                          // unauthorized replies followed by a 200 mean three
                                                          // logins and 6 s of waiting, while a third
                                                          // unauthorized reply is passed on.
                                                          Throwable e = pair.first;
                                                          Integer attempt = pair.second;
                                                          if (attempt < 3 && e instanceof ApiException
                                                              && ((ApiException)e).isUnauthorized()) {
                                                              return Single.timer(3000, TimeUnit.MILLISECONDS,
                                                                                  Schedulers.computation());
                                                          }
                                                          return Single.error(e);
                                                      }))
                                   .map(SessionInfo::fromLoginResponse)
                                   .flatMapCompletable(sessionInfo -> {
                                       Session session = app.getLocalSession();
                                       // A login result counts only with a current session and a
                                       // valid SessionInfo, which applyLogin then stores on the
                                       // app. Anything else raises a plain RuntimeException, which
                                       // onErrorResumeNext passes on.
                                       if (session != null && sessionInfo != null && sessionInfo.isValid()) {
                                           app.applyLogin(session, sessionInfo);
                                           // Clearing the cached chain lets the next authorizeVoip
                                           // call build a new one.
                                           authCompletable = null;
                                           Log.e(this,
                                                 "<ENCODED>95PYy5waogfVI5pqCk7Y3uGT5cMxyrPTG5sTj4umg45lAXPcCHDUkLlfcww7LcUu</ENCODED>");
                                           return Completable.complete();
                                       }
                                       return Completable.error(new RuntimeException("handleVoipAuthorSuccess error"));
                                   })
                                   .onErrorResumeNext(e -> {
                                       // An unauthorized ApiException that survives the retries is
                                       // handed to app.runWithFallback. Its first action completes
                                       // the chain and its second fails it, and both clear the
                                       // cached chain.
                                       if (e instanceof ApiException && ((ApiException)e).isUnauthorized()) {
                                           return Completable.create(emitter -> app.runWithFallback(() -> {
                                               authCompletable = null;
                                               Log.e(this,
                                                     "<ENCODED>95PYy5waogfVI5pqCk7Y3uGT5cMxyrPTG5sTj4umg45lAXPcCHDUkLlfcww7LcUu</ENCODED>");
                                               emitter.onComplete();
                                           }, () -> {
                                               authCompletable = null;
                                               Log.e(this,
                                                     "<ENCODED>95PYy5waogfVI5pqCk7Y3uGT5cMxyrPTG5sTj4umg45lAXPcCHDUkLlfcww7LcUu</ENCODED>");
                                               emitter.onError(new RuntimeException("handleSmartVoiceUserDisabled error"));
                                           }));
                                       }
                                       // Any other error clears the cached chain and is passed on
                                       // unchanged.
                                       authCompletable = null;
                                       Log.e(this,
                                             "<ENCODED>95PYy5waogfVI5pqCk7Y3uGT5cMxyrPTG5sTj4umg45lAXPcCHDUkLlfcww7LcUu</ENCODED>");
                                       return Completable.error(e);
                                   })
            ;
        }
        return authCompletable;
    }

    /**
     * Public alias that returns the same Completable as authorizeVoip.
     */
    public Completable ensureAuthorized() {
        Log.e(this, "<ENCODED>NDCICIgdugl/4DD9LGBgeHE+15A9HWaRObK+zKzYjH+v+bLYueuSCbNLvIdkJfoY</ENCODED>");
        return authorizeVoip();
    }

    public void setReconnectPending(boolean reconnectPending) {
        this.reconnectPending = reconnectPending;
    }

    public void sendDeviceInfo() {
        // Starts from an empty Completable and appends steps with andThen, so the steps run one
        // after another and the first failure stops the rest.
        Completable pendingTasks = Completable.complete();
        if (app.isStarliteDevice()) {
            // Starlite devices first fetch app service info; the result is discarded.
            pendingTasks = pendingTasks.andThen(InternetBoxApi.getAppServiceInfo().ignoreElement());
        }
        if (app.isConnectedToInternetBox() && app.isAnyAuthorized()) {
            // An access point posts its AP IP; otherwise a router reads its WAN connection type.
            // In either case the behind-NAT status follows, and each result passes through its
            // transformer and is then discarded.
            if (app.hasAccessPoint()) {
                pendingTasks = pendingTasks.andThen(InternetBoxApi.setApIp()
                                                                  .compose(new ApInfoTransformer())
                                                                  .ignoreElement());
            } else if (app.isRouterDevice()) {
                pendingTasks = pendingTasks.andThen(InternetBoxApi.getConnectionType()
                                                                  .compose(new WanInfoTransformer())
                                                                  .ignoreElement());
            }
            pendingTasks = pendingTasks.andThen(InternetBoxApi.isBehindNat()
                                                              .compose(new StatusBooleanTransformer())
                                                              .ignoreElement());
        } else {
            // Without a reachable, authorized box, nothing is requested beyond the Starlite step,
            // and the stored behind-NAT flag is copied into reconnectPending.
            setReconnectPending(AppDataManager.getInstance().isBehindNat());
        }
        DisposableUtils.dispose(deviceInfoSubscription);
        // Failures are only logged; nothing is retried or reported to listeners.
        deviceInfoSubscription = pendingTasks.subscribe(
                () -> {
                },
                e -> Log.d("Error on sending device info", e.getLocalizedMessage())
        );
    }

    public void connectWithCallback(ConnectCallbacks callback) {
        reset();
        // Cancels every pending request and timer, so no late result from an earlier attempt lands
        // after the reset.
        DisposableUtils.dispose(retryTimer, deviceInfoSubscription,
                                loginSubscription, handsetSubscription, requestSubscription, deviceInfoRequest);
        // With admin rights, the handset is cleaned up first, and ForwardingCallback runs
        // finishConnect whatever the outcome. Without admin rights, finishConnect runs at once.
        if (app.isAdminAuthorized()) {
            connectToHandset(new ForwardingCallback(this, callback));
        } else {
            finishConnect(callback);
        }
    }

    @Override
    public boolean canRetry() {
        // Retrying additionally requires a stored password.
        return super.canRetry() && app.getStoredPassword() != null;
    }

    /**
     * Receives the result of the admin login requested in reconnect. PairingMessageHandler turns
     * it into connectIfPossible, onCommunicationError or onPasswordNeeded.
     */
    public Handler messageHandler2 = new PairingMessageHandler(this);

    @Override
    public void connect() {
        // Clears both the admin session and, through clearSession, the local VoIP session and its
        // stored credentials; finishConnect runs this before notifying its callback.
        app.clearAdminSession();
        clearSession();
    }

    void runCallback(ConnectCallbacks callback) {
        finishConnect(callback);
    }

    /**
     * Stores the new user's name and password as the VoIP session and marks settings configured,
     * so reconnect later takes the configured branch. It then logs in through startSession.
     */
    public void saveUserSession(PCBUser user) {
        Session session = new Session(user.getName(), user.getPassword());
        AppDataManager.getInstance().saveVoipSession(session);
        AppDataManager.getInstance().setSettingsConfigured(true);
        startSession(session);
    }

    /**
     * Installs the session locally and schedules the delayed login; if a retry timer is already
     * running, no second one is queued.
     */
    public final void startSession(Session session) {
        Log.v(this, "<ENCODED>q0DHaBtOaWwLutrcjV9UqtJllwDNgqJMbBSPjyxGXNyhtJSRjcdtLtekORuEQnIj</ENCODED>", session.getUsername());
        app.setLocalSession(session);
        scheduleAuthRetry();
    }

    /**
     * Order matters: contact limits are reset and sessions cleared, then updateAccess(false)
     * clears the paired Wi-Fi and notifies availability listeners. Only after that does the
     * callback receive onConnected.
     */
    public final void finishConnect(ConnectCallbacks callback) {
        ContactsManager.resetLimits();
        connect();
        updateAccess(false);
        callback.onConnected();
    }

    public void connectToHandset(ConnectCallbacks callback) {
        // Passing -1 means requestHandset never takes the id branch, which needs id > 0, so the
        // handset is looked up by this device's Android ID.
        requestHandset(MobileUtils.getAndroidId(app), -1, callback);
    }

    public void setVoipEnabled(boolean enabled) {
        // Keeps reconnectPending and the stored behind-NAT flag equal.
        setReconnectPending(enabled);
        AppDataManager.getInstance().setBehindNat(enabled);
    }

    public void updateAccess(boolean setConnected) {
        // True syncs device info and false clears the paired Wi-Fi; both then notify availability
        // listeners.
        if (setConnected) {
            syncDeviceInfo();
        } else {
            app.clearPairedWifi();
        }
        notifyAvailableChange();
    }


    /**
     * Any status other than 200 becomes an ApiException, which is what the retry and the
     * unauthorized fallback in authorizeVoip test for.
     */
    public static Response checkHttpOk(Response r) throws Exception {
        if (r.code() != HttpStatus.OK.code()) {
            throw new ApiException(r);
        }
        return r;
    }

    public void requestHandset(final String uuid, final int id, ConnectCallbacks callback) {
        // The id lookup applies only to Starlink devices with a positive id. For example, id -1,
        // or any other device type, uses the Android ID lookup.
        Maybe<Handset> handsetRequest = app.isStarlinkDevice() && id > 0
                ? InternetBoxApi.getHandset(id)
                : InternetBoxApi.getHandsetByAuthUser(uuid);
        DisposableUtils.dispose(handsetSubscription);
        // The device's notification recipient and box user are removed before the handset is
        // fetched. The handset is then cleared with clear() and written back.
        RuleNotificationManager.removeRecipient(uuid);
        handsetSubscription =
                InternetBoxApi.removeUser(uuid)
                              .andThen(handsetRequest)
                              .flatMapCompletable(h -> InternetBoxApi.setHandset(h.clear()))
                              .subscribe(callback::onConnected,
                                         e -> {
                                             Log.e(this,
                                                   "<ENCODED>I0DvElfcfwpQroXHTe4hPv8RuordNWV4sOJx0iiFIzu8JjSCv0K6pUjqJ6G1YEMZ</ENCODED>",
                                                   e.getMessage());
                                             callback.onConnectFailed(true);
                                         });
    }

    /**
     * Assigns and returns the disposable, so SessionRefreshCallback can store its request in one
     * expression.
     */
    Disposable setRequestSubscription(Disposable requestSubscription) {
        return this.requestSubscription = requestSubscription;
    }

    Disposable getRequestSubscription() {
        return requestSubscription;
    }

    /**
     * Package-private wrappers that let SessionRefreshCallback and PairingMessageHandler start
     * user creation and the connect decision.
     */
    void createUserFor() {
        createSmartVoiceUser();
    }

    void triggerConnect() {
        connectIfPossible();
    }

    InternetBoxApplication getApp() {
        return app;
    }
}
