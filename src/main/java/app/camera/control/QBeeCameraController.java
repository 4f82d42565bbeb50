/*
 * Manages one vendor's camera account: credentials, the login session, camera polling,
 * push-notification switches and event queries. Credentials arrive through setUsername,
 * setPassword or onSessionCreated. Once both are non-empty and no authorized session exists,
 * loginAndRetry posts a login. onSessionCreated stores the session, starts the viewer and restarts
 * polling. CameraPollTask then repeatedly fetches the camera list and the recording status, and
 * their callbacks feed onCamerasLoaded and the CameraManager presenter. Most request subscriptions
 * go into a composite that connect clears, while a few single-slot disposables are replaced on
 * each call so that only the newest response reaches its consumer.
 */
package app.camera.control;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraFullscreenActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeLoginActivity;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.model.CameraConfig;
import com.dorvovex.internetbox.model.CameraSettings;
import com.dorvovex.internetbox.model.QBeeSession;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.api.CameraApi;
import app.api.InternetBoxApi2;
import app.connect.ConnectionController;
import app.contacts.BoxUdpConnectionManager;
import app.fcm.FcmManager;
import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;
import app.ui.callback.ConnectCallbacks;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class QBeeCameraController extends ConnectionController implements ConnectionStatus {
    private CameraManager presenter;
    private RedisDeviceSync cameraManager;
    private BoxUdpConnectionManager udpManager;
    private QBeeSession session;
    /**
     * Addresses compared against camera MACs, waiting for their camera to appear; addPendingHmId
     * keeps it free of duplicates, and it is emptied whenever polling restarts or stops.
     */
    private List<String> pendingHmIds = new ArrayList<>();
    /**
     * A single poll task for the controller's lifetime; in this class only restartUdp starts it
     * again after killPollingAndUdp kills it.
     */
    private CameraPollTask pollTask = new CameraPollTask();
    String username;
    String password;
    /**
     * Connect clears this composite; the four single-slot disposables below are separate and are
     * not affected.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable settingsDisposable;
    private Disposable eventsDisposable;
    private Disposable eventListDisposable;
    private Disposable eventListByDateDisposable;
    /**
     * Set true in onCamerasLoaded and false in connect; isReachable requires it together with an
     * authorized session.
     */
    public boolean authorized;

    public enum CameraEventType {CAMERA_EVENTS_CHANGE}

    public QBeeCameraController(CameraManager presenter, RedisDeviceSync devices) {
        this.presenter = presenter;
        this.cameraManager = devices;
        udpManager = new BoxUdpConnectionManager();
        devices.addObserver(this);
        onLoginSuccess();
    }

    /**
     * Clears the session object's own state before the superclass clears its part; the field still
     * points to the same session afterwards.
     */
    @Override
    public void clearSession() {
        if (session != null) {
            session.clearSession();
        }
        super.clearSession();
    }

    private void clearPendingAndUdp(){
        pendingHmIds.clear();
        udpManager.runUdpThread(false);
    }

    void resetUdpConnection(){
        app.killQBeeApp();
    }

    /**
     * Pending addresses are dropped and the UDP thread flag is set false before polling restarts,
     * so each restart begins with an empty pending list.
     */
    private void restartUdp(){
        clearPendingAndUdp();
        pollTask.resetAndRun();
    }

    private void stopUdpAndClear(){
        udpManager.stopTryInitUdpConnection();
        pendingHmIds.clear();
    }

    /**
     * Stops UDP setup, empties the pending list and kills the poll task.
     */
    void killPollingAndUdp(){
        stopUdpAndClear();
        pollTask.kill();
    }

    private void cleanupCameras(){
        presenter.clearViewing();;
    }

    /**
     * isConnected is true only with an authorized session, so session is non-null when its id is
     * passed to startViewer.
     */
    private void logoutSession(){
        if(isConnected()) {
            presenter.startViewer(session.getSessionId());
        }
    }

    /**
     * Logs in again with the stored username and password, handing the outcome to
     * ErrorLogObserver.
     */
    private void loginAndRetry() {
        clearRecordingStatus(new ErrorLogObserver(this));
    }

    public boolean isSessionAuthorized() {
        return session != null && session.isAuthorized();
    }

    @Override
    public boolean hasCredentials(){
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.QBEE;
    }

    CameraManager getPresenter(){
        return presenter;
    }

    /**
     * Returns the controller to a logged-out state: the authorized flag, cameras, viewing and
     * session are cleared, and queued requests are disposed before reset() and the availability
     * notice. After this, isConnected and isDeviceAvailable return false until a new session is
     * set.
     */
    @Override
    public void connect() {
        authorized = false;
        presenter.clearCameras();
        cleanupCameras();
        session = null;

        DisposableUtils.clear(disposables);

        reset();
        notifyAvailableChange();
    }

    /**
     * There are three outcomes. If the device is available and has no credentials, the controller
     * marks itself connected and asks the device sync to fetch them. If it has credentials but no
     * authorized session, it logs in. If the device is unavailable, this is treated as a
     * communication error. With credentials and an authorized session, nothing happens.
     */
    @Override
    public void checkConnection() {
        if(cameraManager.isDeviceAvailable()) {
            if(!hasCredentials()) {
                setConnected(true);
                cameraManager.fetchQbeeCredentials();
            }
            else if(hasCredentials() && !isSessionAuthorized()){
                loginAndRetry();
            }
        }
        else {
            onCommunicationError();
        }
    }

    /**
     * Beyond the superclass handling, resets the app's network manager; setCredentials routes
     * login failures here too.
     */
    @Override
    public void onCommunicationError(){
        super.onCommunicationError();
        app.getNetworkManager().reset();
    }

    @Override
    public boolean isDeviceAvailable() {
        return isSessionAuthorized();
    }

    @Override
    public boolean isVendorReady() {
        return hasCredentials();
    }

    @Override
    public boolean isConnected() {
        return isSessionAuthorized();
    }

    /**
     * True only when onCamerasLoaded has run since the last connect, the session is authorized and
     * the presenter is viewing.
     */
    @Override
    public boolean isReachable() {
        return authorized && isConnected() && presenter.isViewing();
    }

    public void storeCredentials(String username, String password){
        cameraManager.setQbeeCredentials(username, password);
    }

    /**
     * Always sends the disable-push request, whatever the camera's current state; the completion
     * becomes a true value for CameraFlagObserver. The current context is cast to BaseActivity.
     */
    public void toggleCamera(int id) {
        disposables.add(buildCameraCall(false, id)
                .toSingleDefault(true)
                .subscribe(new CameraFlagObserver(this, (BaseActivity)app.getCurrentContext(), id)));
    }

    /**
     * Disposing the previous subscription first means only the newest consumer receives events;
     * the settings fetch and both event-page fetches follow the same rule with their own slots.
     */
    public void fetchEvents(ErrorConsumer<List<QBeeEvent>> success){
        DisposableUtils.dispose(eventsDisposable);
        eventsDisposable = InternetBoxApi2.getEvents().subscribe(success);
    }

    public void fetchCameraSettings(int id, ErrorConsumer<CameraSettings> success) {
        String token = FcmManager.getFcmTokenTag();
        DisposableUtils.dispose(settingsDisposable);
        settingsDisposable = InternetBoxApi2.getCameraSettings(id, token).subscribe(success);
    }

    /**
     * Unlike the settings fetch, earlier config requests are not cancelled, so several
     * CameraConfigObserver callbacks can be pending at once.
     */
    public void fetchCameraConfig(int id, ErrorConsumer<CameraConfig> success) {
        disposables.add(CameraApi.getCameraLocalConfig(id).subscribe(success));
    }

    /**
     * The outcome is only logged; no caller learns whether the siren change succeeded.
     */
    public void changeSirenSetting(int cameraId, boolean enable) {
        disposables.add(CameraApi.updateCameraLocalConfig(cameraId, enable)
                .subscribe(() -> Log.d(this, "changeCameraSirenSetting success"),
                        e -> Log.e(this, "changeCameraSirenSetting", e.getMessage())));
    }

    public void deleteEvents(List<BaseCameraEvent> events, ErrorConsumer<BaseResponse> success) {
        disposables.add(InternetBoxApi2.deleteEvents(events).subscribe(success));
    }

    /**
     * Requests a camera snapshot and notifies observers that the camera events changed.
     */
    public void fetchEventSnapshot(int eventKey) {
        disposables.add(InternetBoxApi2.getCameraSnapshot(eventKey)
                .subscribe(() -> notifyObservers(CameraEventType.CAMERA_EVENTS_CHANGE),
                        e -> Log.e(this, "cameraSnapshot", e.getMessage())));
    }

    /**
     * The enable argument picks the endpoint; both endpoints receive the same FCM token tag from
     * FcmManager.
     */
    public Completable buildCameraCall(boolean enable, int cameraId) {
        String token = FcmManager.getFcmTokenTag();
        return enable ?
                InternetBoxApi2.enablePushForCamera(cameraId, token) :
                InternetBoxApi2.disablePushForCamera(cameraId, token);
    }

    public void fetchEventsForDate(String hmId, Date start, Date end, ErrorConsumer<QBeeEventListsPageResponse> success){
        fetchEventPageBetween(Collections.singletonList(hmId), start, end, success);
    }

    /**
     * Page size is fixed at 50, and the date arguments are null, as in fetchEventPageBetween when
     * no bounds are given; only this hmId is listed.
     */
    public void fetchEventPage(String hmId, int page, ErrorConsumer<QBeeEventListsPageResponse> success){
        DisposableUtils.dispose(eventListDisposable);
        eventListDisposable = InternetBoxApi2.getEventPage(page, 50, null, null, null, Collections.singletonList(hmId))
                .subscribe(success);
    }

    /**
     * Each bound is formatted as a yyyy-MM-dd day string in the default locale and time zone,
     * which drops the time of day; a null bound is sent as null. Only page index 0 is requested,
     * with the same 50 used by fetchEventPage.
     */
    private void fetchEventPageBetween(List<String> hmId, Date start, Date end, ErrorConsumer<QBeeEventListsPageResponse> success){
        String dateStart = null;
        String dateEnd = null;
        if(start != null){
            dateStart = new SimpleDateFormat("yyyy-MM-dd").format(start);
        }

        if(end != null){
            dateEnd = new SimpleDateFormat("yyyy-MM-dd").format(end);
        }

        DisposableUtils.dispose(eventListByDateDisposable);
        eventListByDateDisposable = InternetBoxApi2.getEventPage(0, 50, null, dateStart, dateEnd, hmId)
                .subscribe(success);
    }

    /**
     * Built once with the value 10000 passed to KillableRunnable.
     */
    class CameraPollTask extends KillableRunnable{
        final QBeeCameraController controller = QBeeCameraController.this;
        private Disposable camerasDisposable;
        private Disposable recordingDisposable;

        public CameraPollTask() {
            super(10000);
        }

        @Override
        public void doWork() {
            // repeat() is called only inside this branch, so when the app is in the background or
            // the session is not authorized, the task stops and waits for restartUdp to run it
            // again.
            if(!app.isMovedToBackground() && isSessionAuthorized()) {
                Log.d(this, "<ENCODED>UhxBw653wMDWhVXCxo/W9mZGnGlCtNYEGuvRq1k+bPWWR2eGwPyx7hjgCZsdrJXB</ENCODED>");
                // Each cycle disposes the previous cycle's requests, so a slow response from an
                // earlier cycle is not delivered once a new request has been made.
                DisposableUtils.dispose(camerasDisposable);
                camerasDisposable = InternetBoxApi2.getCameras().subscribe(new QBeeCamerasCallback(this, null));

                DisposableUtils.dispose(recordingDisposable);
                recordingDisposable = InternetBoxApi2.getRecordingStatus().subscribe(new RecordingStatusCallback(this, null));

                repeat();
            }
        }
    }

    /**
     * doOnError runs before the consumer sees the error, so a failed login first calls
     * onCommunicationError, which also resets the network manager, and then the error continues to
     * the given consumer.
     */
    public void setCredentials(String username, String password, ErrorConsumer<BaseResponse> success) {
        disposables.add(InternetBoxApi2.login(username, password, false)
                .doOnError(e -> onCommunicationError())
                .subscribe(success));
    }

    /**
     * The device port serves as the id for the local config request; a value of 0 is treated as
     * missing, logged with the camera's ids and skipped.
     */
    void fetchCameraDetails(Camera camera){
        int id = camera.getDevicePort();
        if(id != 0) {
            fetchCameraConfig(id, new CameraConfigObserver(this, null, camera));
        }
        else{
            Log.e(this, "<ENCODED>dloq1ec1VXToCdNB42Yojh7xE9jI0rsww/DRdEWESm3sqcNGoJUriHAAk75u1gu8</ENCODED>", camera.getId(), camera.getCameraId());
        }
    }

    public void fetchSnapshot(Camera camera){
        int hmId = camera.getHmId();
        disposables.add(InternetBoxApi2.getLastImage(hmId)
                .subscribe(new CameraImageTask(this, null, camera)));
    }

    /**
     * The session must be assigned first, because logoutSession checks isConnected, which reads
     * it. After that, startViewer runs when the session is authorized, polling restarts with an
     * empty pending list, and the listener is completed.
     */
    public void onSessionCreated(QBeeSession session, String username, String password){
        Log.d(this, "<ENCODED>JR6tDRs55TJWwhlQdD8dJ9U+YLBFwPZNbu+7UEXV1wOoMcV5crqnrs8mc2FrA3Xb</ENCODED>");
        this.session = session;
        // The check short-circuits when credentials are missing, so the field compare never hits
        // null. A username differing only in case is not stored again.
        if(!hasCredentials() ||
                !this.username.equalsIgnoreCase(username) ||
                !this.password.equals(password)
                ) {
            storeCredentials(username, password);
        }
        logoutSession();
        restartUdp();
        completeListener();
        Log.d(this, "<ENCODED>V0kVILL/+YGtWDUUZPESHWyFv7+ggs71Z3QuJ5DRq03zZl6Hh8KTdWu0jkiUb5SJ</ENCODED>");
    }

    /**
     * Does nothing unless both credentials are set; then it either logs in or, when a session is
     * already authorized, completes the listener directly.
     */
    private void connectIfCredentialsSet(){
        if(hasCredentials()){
            if(!isSessionAuthorized()) {
                loginAndRetry();
            }
            else{
                completeListener();
            }
        }
    }

    /**
     * Both fields are nulled before clearSession, so hasCredentials returns false from then on.
     */
    public void clearCredentials(){
        username = password = null;
        clearSession();
    }

    @Override
    public void onReady(){
        setDataAvailable(true);
        NavigationUtils.changeActivity(QBeeLoginActivity.class);
    }

    public Map<Integer, Camera> getCameras(){
        return presenter.getCameras();
    }

    public QBeeSession getSession(){
        return session;
    }

    public void onCameraUpdated(Camera camera) {
        notifyAvailableChange();
    }

    /**
     * Counts events strictly after the given date: with one event earlier, one at the same instant
     * and one later, the result is 1. A null list gives 0. An event whose date lookup throws is
     * logged and skipped, and a null date makes every comparison throw, giving 0.
     */
    public int countEventsAfter(List<? extends BaseCameraEvent> events, Date date){
        int count =0;
        if(events !=null) {
            for (BaseCameraEvent event : events) {
                try {
                    if (date.before(event.getDate(true))) {
                        count++;
                    }
                } catch (Exception e) {
                    Log.d(this, "<ENCODED>ZnhodU6NwukdbnIyXaCqZHP1BlQa+mpPct1D+0VxC01tvzaZ6/iz62Jmr/K0aNmO</ENCODED>", event.getDate());
                }
            }
        }

        return count;
    }

    /**
     * Availability is set false first; ResettingCallback wraps the caller's callback and receives
     * the result of loadCameraStreams.
     */
    public void startStreamingAll(ConnectCallbacks callback) {
        setAvailable(false);
        loadCameraStreams(new ResettingCallback(this, callback));
    }

    // Disables push for every known camera; finishes right away when there is no token or camera.
    private void loadCameraStreams(ConnectCallbacks callback) {
        Map<Integer, Camera> cameras = getCameras();
        if(!TextUtils.isEmpty(FcmManager.getFcmTokenTag()) && !cameras.isEmpty()) {
            // The ids are copied into one list that every PendingRemovalObserver shares, and the
            // loop walks that copy rather than the map.
            List<Integer> ids = new LinkedList<>();
            ids.addAll(cameras.keySet());
            for(Integer id : ids) {
                disposables.add(buildCameraCall(false, id)
                        .toSingleDefault(true)
                        .subscribe(new PendingRemovalObserver(this, (BaseActivity)app.getCurrentContext(), ids, id, callback)));
            }
        }
        else {
            callback.onConnected();
        }
    }

    /**
     * The presenter is updated before the loop, which reads the presenter's cameras rather than
     * the list passed in. For each camera whose MAC matches a device that is a DeviceCamera but
     * not yet a Camera, the device data is copied into the camera and the camera is registered
     * with the device sync. The authorized flag is set even when the list is empty.
     */
    void onCamerasLoaded(List<Camera> cameras){
        presenter.updateCameras(cameras);

        RedisDeviceSync deviceSync = AppAccessor.getNetworkService();
        for(Camera camera : getCameras().values()) {
            Device device = deviceSync.findDeviceByAddress(camera.getMac());
            if (device instanceof DeviceCamera && !(device instanceof Camera)) {
                camera.copyData(device);
                deviceSync.addCamera(camera);
            }
        }

        authorized = true;

        notifyAvailableChange();
    }

    /**
     * Both strings must match exactly, case included; a null argument gives false.
     */
    boolean isNotificationNotFound(String result, String description) {
        return "FAILURE".equals(result) && "NOTIFICATION_NOT_FOUND".equals(description);
    }

    /**
     * setConnected(true) is called before the login request; the username and password are sent as
     * stored, even when null.
     */
    public void clearRecordingStatus(ErrorConsumer<BaseResponse> success){
        setConnected(true);
        setCredentials(username, password, success);
    }

    public void resetPassword(String email, String identity, ErrorConsumer<BaseResponse> success){
        disposables.add(InternetBoxApi2.resetPassword(email, identity).subscribe(success));
    }

    /**
     * Only the language code of the default locale is sent, such as "en" for an English locale.
     */
    public void registerAccount(String name, String email, String password, ErrorConsumer<BaseResponse> success){
        String locale = Locale.getDefault().getLanguage();
        disposables.add(InternetBoxApi2.register(name, email, password, locale).subscribe(success));
    }

    /**
     * The camera's string id reaches the fullscreen activity under the "cameraId" extra.
     */
    public void openFullscreen(CommonCamera camera){
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_CameraFullScreen));
        Bundle extras = new Bundle();
        extras.putString("cameraId", camera.getId());
        BaseNavigationUtils.changeActivity(QBeeCameraFullscreenActivity.class, extras);
    }

    /**
     * With credentials and an authorized session, the pending list is cleared and polling
     * restarts; otherwise onLoginSuccess handles it.
     */
    public void addPendingHmIdOnline(){
        if(hasCredentials() && isSessionAuthorized()) {
            restartUdp();
        }
        else {
            onLoginSuccess();
        }
    }

    public void stopPolling(){
        killPollingAndUdp();
    }

    /**
     * Duplicates are ignored, and observers are notified only when the list goes from empty to
     * non-empty. For example, adding A to an empty list notifies, adding B afterwards does not,
     * and adding A again changes nothing.
     */
    public void addPendingHmId(String address){
        if(!pendingHmIds.contains(address)) {
            boolean empty = pendingHmIds.isEmpty();
            pendingHmIds.add(address);
            if(empty) {
                notifyAvailableChange();
            }
        }
    }

    public Camera findCameraByMac(String mac){
        return presenter.findCameraByMac(mac);
    }

    public Camera findCameraById(int id){
        return presenter.getCamera(id);
    }

    /**
     * Drops each pending address that now matches a known camera by MAC and notifies observers
     * once if any were dropped; the loaded broadcast is sent every time, even when nothing
     * changed.
     */
    public void removeConnectedPendingIds(){
        Iterator<String> iterator = pendingHmIds.iterator();
        boolean change = false;
        while(iterator.hasNext()){
            String address = iterator.next();
            Camera camera = findCameraByMac(address);
            if(camera != null){
                iterator.remove();
                change = true;
            }
        }

        if(change){
            notifyAvailableChange();
        }

        app.broadcastAction("com.dorvovex.internetbox.qbeeDevicesLoaded");
    }

    /**
     * The two SET commands are formatted with empty values and passed, with a DEL command, to the
     * network service's startVendorController; the local credentials are then nulled directly,
     * without clearSession.
     */
    @Override
    public void registerDevice(){
        String username = String.format("SET/gateway:qbee:username/%s", "");
        String password = String.format("SET/gateway:qbee:password/%s", "");
        String monitorDel = String.format("DEL/%s", "gtc:qbee");
        AppAccessor.getNetworkService().startVendorController(this, username, password, monitorDel);
        this.username = null;
        this.password = null;
    }

    /**
     * Stores the value first. A non-empty name tries to connect, which only proceeds once the
     * password is also set, while an empty or null name clears the session; setPassword works the
     * same way.
     */
    public void setUsername(String username){
        this.username = username;
        if(!TextUtils.isEmpty(username)) {
            connectIfCredentialsSet();
        }
        else{
            clearSession();
        }
    }

    public void setPassword(String password){
        this.password = password;
        if(!TextUtils.isEmpty(password)) {
            connectIfCredentialsSet();
        }
        else{
            clearSession();
        }
    }
}
