/*
 * Manages the QBee camera vendor: credentials, login and session, periodic camera polling, and
 * pass-through API calls for events, settings, siren and push notifications. Once a session is
 * created, credentials are written to the HA engine if they differ, the home monitor viewer starts
 * with the session id, and GetQBeeDevicesTask begins polling cameras and recording state into the
 * CameraManager. Requests that should have only one in flight keep their own Disposable and
 * dispose it before each reissue. The others accumulate in a CompositeDisposable. Logout first
 * turns off push for every known camera, then resets state.
 */
package com.dorvovex.internetbox.controller.camera;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraFullscreenActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeLoginActivity;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.fcm.FcmManager;
import com.dorvovex.internetbox.http.UdpConnectionManager;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.httpclient.QBeeCameraRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.QBeeRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.CameraConfig;
import com.dorvovex.internetbox.model.CameraSettings;
import com.dorvovex.internetbox.model.QBeeSession;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import app.camera.control.CameraManager;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.WrongResponseStatusException;
import com.weldenor.homeapi.responses.BaseResponse;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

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

public class QBeeController extends BasicController {

	/**
	 * CAMERA_EVENTS_CHANGE is sent to observers after a snapshot request completes.
	 */
	public enum EventType {
		CAMERA_EVENTS_CHANGE
	}

	private CameraManager homeMonitor;
	private HAEngineController haEngine;
	private UdpConnectionManager udpManager;


	private String username;
	private String password;
	private QBeeSession session;
	/**
	 * Set true by updateCameras and false by runConnect; isDeviceReady needs it for camera
	 * devices.
	 */
	private boolean devicesLoaded;
	/**
	 * Addresses waiting for a matching camera; resolvePendingDevices drops those that findCamera
	 * can now resolve.
	 */
	private List<String> pendingDeviceIds = new ArrayList<>();

	private GetQBeeDevicesTask devicesTask = new GetQBeeDevicesTask();
	/**
	 * Holds the requests that are not single-slot, so they are never cancelled by a newer call of
	 * the same kind.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();
	private Disposable cameraSettingsDisposable;
	private Disposable eventsDisposable;
	private Disposable eventListDisposable;
	private Disposable eventListByDateDisposable;

	public QBeeSession getSession() {
		return session;
	}


	public QBeeController(CameraManager homeMonitor, HAEngineController haEngine) {
		this.homeMonitor = homeMonitor;
		this.haEngine = haEngine;
		this.udpManager = new UdpConnectionManager();
		// Registers this controller as an observer of the HA engine.
		haEngine.addObserver(this);
		ensureResponseListener();
	}

	// ****************************************************
	// Override.

	@Override
	public void runConnect(InternetBoxResponseListener listener) {
		devicesLoaded = false;
		homeMonitor.clearCameras();
		resetHomeMonitor();
		session = null;
		resetState();
		notifyAvailableChanged();
	}

	public void logout(final InternetBoxResponseListener listener) {
		setAuthorizing(false);
		// Push is turned off for each camera before local state is cleared, and clearing runs on
		// both success and failure.
		notifyConnectFailure(new InternetBoxResponseListener() {
			@Override
			public void handleSuccess() {
				clearLoginState();
				if(listener != null) {
					listener.handleSuccess();
				}
			}

			@Override
			public void handleFailure(boolean statusError) {
				clearLoginState();
				if(listener != null) {
					listener.handleFailure(statusError);
				}
			}

			private void clearLoginState() {
				resetAppCache();
				stopPolling();
				// runConnect nulls the session, so isAvailable() turns false after logout.
				runConnect(null);
				username = password = null;
			}
		});
	}

	@Override
	public boolean isAvailable() {
		return isSessionAuthorized();
	}

	public boolean isDeviceReady(Device device) {
		// Ready when the device is not a camera or the cameras are fully loaded.
		return !DeviceUtils.isCamera(device) || (devicesLoaded && isAvailable() && !homeMonitor.isViewerStopped());
	}

	@Override
	protected void doConnect() {
		if(haEngine.isAvailable()) {
			if(!hasCredentials()) {
				setConnecting(true);
				haEngine.clearQBeeCredentials();
			} else if(hasCredentials() && !isSessionAuthorized()) {
				login();
			}
		} else {
			onCommunicationError();
		}
	}

	private void setCredentials(String username, String password) {
		haEngine.saveQBeeCredentials(username, password);
	}

	/**
	 * A non-empty value only logs in once the password is also set, because refreshSession needs
	 * both; an empty value drops the session.
	 */
	public void setUsername(String username) {
		this.username = username;
		if(!TextUtils.isEmpty(username)) {
			refreshSession();
		} else {
			onVendorAuthorizationFailed();
		}
	}

	public void setPassword(String password) {
		this.password = password;
		if(!TextUtils.isEmpty(password)) {
			refreshSession();
		} else {
			onVendorAuthorizationFailed();
		}
	}

	/**
	 * Does nothing until both username and password are non-empty; an already-authorized session
	 * completes immediately without a new login.
	 */
	public void refreshSession() {
		if(hasCredentials()) {
			if(!isSessionAuthorized()) {
				login();
			} else {
				completeWithSuccess();
			}
		}
	}

	public void clearCredentials() {
		username = password = null;
		onVendorAuthorizationFailed();
	}

	@Override
	public void onVendorAuthorizationFailed() {
		if(session != null) {
			session.clearSession();
		}
		super.onVendorAuthorizationFailed();
	}

	public void login() {
		// The success callback only logs; session state is installed by onSessionCreated.
		loginWithCallback(new RetrofitResponseListener<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse data) {
				Log.e(this, "<ENCODED>k8+4rPwKQoAXO/6MARS6KzFCc7R9z6Jbdv97XvUHMAk=</ENCODED>");
			}
		});
	}

	public void loginWithCallback(RetrofitResponseListener<BaseResponse> callback) {
		setConnecting(true);
		loginWithCredentials(username, password, callback);
	}

	public void loginWithCredentials(String username, String password,
	                                 RetrofitResponseListener<BaseResponse> callback) {
		// doOnError runs onCommunicationError before the callback sees the error.
		disposables.add(QBeeRetrofitAPIHelper.authenticate(username, password, false)
				.doOnError(e -> onLoginError(e))
				.subscribe(callback));
	}

	private void onLoginError(Throwable e) throws Exception {
		onCommunicationError();
	}

	public void registerAccount(String username, String password, String email,
	                            RetrofitResponseListener<BaseResponse> listener) {
		// The device locale's language code is sent, for example "de" on a German device.
		String language = Locale.getDefault().getLanguage();
		disposables.add(QBeeRetrofitAPIHelper.register(username, password, email, language).subscribe(listener));
	}

	public void validateCredentials(String username, String emailValue,
	                                RetrofitResponseListener<BaseResponse> listener) {
		// Despite the name, this sends a password reset request for the username and email.
		disposables.add(QBeeRetrofitAPIHelper.resetPassword(username, emailValue).subscribe(listener));
	}

	public void onSessionCreated(QBeeSession session, String username, String password) {
		Log.d(this, "<ENCODED>LGhoUDo+z7e5VNQCoSuZOyugoFGsjJLR2Kqtfu7ShOCX/f9o0aouw4tHC2HOqMz8</ENCODED>");
		// The session must be set before updateSessionId, which starts the viewer only when
		// isAvailable() sees an authorized session.
		this.session = session;

		// Credentials are written to the engine only when none are held here or they differ; only
		// the username comparison ignores case.
		if(!hasCredentials() || !this.username.equalsIgnoreCase(username) || !this.password.equals(password)) {
			setCredentials(username, password);
		}

		updateSessionId();
		startPolling();
		completeWithSuccess();
		Log.d(this, "<ENCODED>YjwEyGEP2dMId2GBBheil/GVCQGDfbyeoVZmB7BfDrVB4ZaxiLQ/oa/9nziO50i0</ENCODED>");
	}

	public boolean isSessionAuthorized() {
		return this.session != null && this.session.isAuthorized();
	}

	public void updateSessionId() {
		if(isAvailable()) {
			// The viewer is started with the session id of the authorized session.
			homeMonitor.startViewer(this.session.getSessionId());
		}
	}

	public void resetHomeMonitor() {
		homeMonitor.clearViewing();
	}

	public void resetUdp() {
		pendingDeviceIds.clear();
		udpManager.runUdpThread(false);
	}

	public void stopUdp() {
		udpManager.stopTryInitUdpConnection();
		pendingDeviceIds.clear();
	}

	/**
	 * Observers are notified only when the list goes from empty to non-empty; duplicates are
	 * ignored.
	 */
	public void addPendingDevice(String hbid) {
		if (!pendingDeviceIds.contains(hbid)) {
			boolean wasEmpty = pendingDeviceIds.isEmpty();
			pendingDeviceIds.add(hbid);
			if (wasEmpty) {
				notifyAvailableChanged();
			}
		}
	}

	public void getCameraSettings(int deviceId, RetrofitResponseListener<CameraSettings> listener) {
		String tag = FcmManager.getFcmTokenTag();
		// The FCM token tag is sent with the request, and a still-running settings request is
		// disposed first.
		DisposableUtils.dispose(cameraSettingsDisposable);
		cameraSettingsDisposable = QBeeRetrofitAPIHelper.getCameraSettings(deviceId, tag).subscribe(listener);
	}

	public void getCameraConfig(int deviceId, RetrofitResponseListener<CameraConfig> listener) {
		disposables.add(QBeeCameraRetrofitAPIHelper.getLocalConfig(deviceId).subscribe(listener));
	}

	/**
	 * Despite the name, this deletes the given events.
	 */
	public void uploadEvents(List<BaseCameraEvent> events, final RetrofitResponseListener<BaseResponse> listener) {
		disposables.add(QBeeRetrofitAPIHelper.deleteEvents(events).subscribe(listener));
	}

	public void setCameraSiren(int deviceId, boolean isOn) {
		disposables.add(QBeeCameraRetrofitAPIHelper.updateLocalConfig(deviceId, isOn).subscribe(() -> onSirenSuccess(), e -> onSirenError(e)));
	}

	private void onSirenSuccess() throws Exception {
		Log.d(this, "changeCameraSirenSetting success");
	}

	private void onSirenError(Throwable e) throws Exception {
		Log.e(this, "changeCameraSirenSetting", e.getMessage());
	}

	public void refreshCameraEvents(int camId) {
		// Observers get CAMERA_EVENTS_CHANGE only after the snapshot call completes; failures are
		// only logged.
		disposables.add(QBeeRetrofitAPIHelper.takeSnapshot(camId).subscribe(() -> notifyCameraEventsChanged(), e -> onSnapshotError(e)));
	}

	private void notifyCameraEventsChanged() throws Exception {
		notifyObservers(EventType.CAMERA_EVENTS_CHANGE);
	}

	private void onSnapshotError(Throwable e) throws Exception {
		Log.e(this, "cameraSnapshot", e.getMessage());
	}

	/**
	 * Returns an unsubscribed Completable, so nothing is sent until the caller subscribes; true
	 * enables push, false disables it.
	 */
	public Completable setCameraState(boolean isOpen, int deviceId) {
		String fcmToken = FcmManager.getFcmTokenTag();
		return isOpen
				? QBeeRetrofitAPIHelper.enablePushForCamera(deviceId, fcmToken)
				: QBeeRetrofitAPIHelper.disablePushForCamera(deviceId, fcmToken);
	}

	public void updateCameraState(final int deviceId) {
		// Always passes false, so this turns push off for the device; toSingleDefault(true) adapts
		// the Completable to the Boolean listener.
		disposables.add(setCameraState(false, deviceId).toSingleDefault(true)
				.subscribe(new RetrofitResponseListener<Boolean>((RetrofitResponseListener.RetrofitResponseActivityInterface) app.getCurrentContext()) {
					@Override
					public void onSuccess(Boolean s) {
						Log.d(this, "<ENCODED>JdovnugS20if8gED9Ujrxd5c1HOBNM66kGAJS44/9G1Ou+AxhcLANr68RsZBEIBS8VYOyHjYn1E6juGDD0yUMA==</ENCODED>", deviceId);
					}

					@Override
					public void onError(Throwable e) {
						if(e instanceof WrongResponseStatusException) {
							WrongResponseStatusException responseStatusException = (WrongResponseStatusException) e;
							Log.w(this, "<ENCODED>z6znNLKkU5wr1UQi4nVKpDRV4Neh1VKXBVy7jpeEh4gIwQFKiXXqOPlpNU6IjO3mrvPrPEN0gcRUV4VOEhz9DQ==</ENCODED>", responseStatusException.getResultCode(), "<ENCODED>9yVVx5/tmDFkIILrMXyTNPQ6iMMQ22HLMBc1187ccWg=</ENCODED>", responseStatusException.getResultMessage());
						} else {
							Log.w(this, "<ENCODED>gEkAjK+RveKbhL8Cs8DpINf05Yab19+5c9JGySAUZjr72RQ6XDV7+3n8gnEfJ94ARj6ABCID8I8GHb6tXEO3dA==</ENCODED>");
						}
					}
				}));
	}

	public boolean isNotificationNotFound(String resultCode, String resultMessage) {
		// Both strings must match exactly, case included.
		return "FAILURE".equals(resultCode) && "NOTIFICATION_NOT_FOUND".equals(resultMessage);
	}

	/**
	 * Counts the events that are newer than the given date.
	 */
	public int countNewerEvents(List<? extends BaseCameraEvent> events, Date date) {
		// Counts strictly later events only. With date 10:00 and events at 9:00, 10:00 and 11:00
		// the result is 1. Events whose date throws are logged and skipped, and a null list gives
		// 0.
		int count = 0;
		if(events != null) {
			count = 0;
			for(BaseCameraEvent event : events) {
				try {
					if(date.before(event.getDate(true))) {
						count++;
					}
				} catch(Exception e) {
					Log.d(this, "<ENCODED>lIToKS8aB8sxojkSKkT6wmBvrLjDITEi3L7sv1ia9YNqNoKU1/j0Z6fekXGl3ICg</ENCODED>", event.getDate());
				}
			}
		}
		return count;
	}

	public void notifyConnectFailure(InternetBoxResponseListener responseListener) {
		Map<Integer, Camera> cameras = getCameras();
		// Without an FCM token tag or any camera there is nothing to disable, so success is
		// reported at once.
		if(TextUtils.isEmpty(FcmManager.getFcmTokenTag()) || cameras.isEmpty()) {
			responseListener.handleSuccess();
			return;
		}

		// Each camera id is removed as its disable request succeeds, and success is reported when
		// the list empties.
		final List<Integer> wantToTurnOffIds = new LinkedList<>();
		wantToTurnOffIds.addAll(cameras.keySet());
		// A one-element array so the anonymous listeners can share and change the flag that keeps
		// the outcome reported once.
		final boolean[] reported = {false};
		for (final Integer id : wantToTurnOffIds) {
			disposables.add(setCameraState(false, id).toSingleDefault(true)
					.subscribe(new RetrofitResponseListener<Boolean>((RetrofitResponseListener.RetrofitResponseActivityInterface) app.getCurrentContext()) {
						@Override
						public void onSuccess(Boolean s) {
							wantToTurnOffIds.remove(id);
							if(wantToTurnOffIds.isEmpty() && !reported[0]) {
								reported[0] = true;
								responseListener.handleSuccess();
							}
						}

						@Override
						public void onError(Throwable e) {
							if(e instanceof WrongResponseStatusException) {
								WrongResponseStatusException responseStatusException = (WrongResponseStatusException) e;
								String resultCode = responseStatusException.getResultCode();
								String resultMessage = responseStatusException.getResultMessage();
								// A missing notification on the server counts as already disabled,
								// so it is treated as success.
								if(isNotificationNotFound(resultCode, resultMessage)) {
									onSuccess(null);
								} else {
									Log.w(this, "<ENCODED>ZqpSNEYZgLU/rJvJ04b6T9d8NSILDqaZS0PjkFI/m3zqg4CBrVyXdQp2d4e1OEsqTZzH4h0DrijYAN3naR2MQw==</ENCODED>", resultCode, "<ENCODED>AoUpn7VRSP7Q+OwBF56FvjzNbC59yXzjq6UWZdeWCYo=</ENCODED>", resultMessage);
									// The first failure reports handleFailure(true); later
									// successes that empty the list add no second report. For
									// example, three cameras with the second failing give one
									// failure call.
									if(!reported[0]) {
										reported[0] = true;
										responseListener.handleFailure(true);
									}
								}
							} else if(!reported[0]) {
								reported[0] = true;
								responseListener.handleFailure(false);
							}
						}
					}));
		}
	}

	public void getEvents(RetrofitResponseListener<List<QBeeEvent>> listener) {
		DisposableUtils.dispose(eventsDisposable);
		eventsDisposable = QBeeRetrofitAPIHelper.getEvents().subscribe(listener);
	}

	public void getEventsForDevice(String deviceId, Date dataFrom, Date dataTo, RetrofitResponseListener<QBeeEventListsPageResponse> listener) {
		getEventsInRange(Collections.singletonList(deviceId), dataFrom, dataTo, listener);
	}

	public void getEventsPage(String deviceId, int page, RetrofitResponseListener<QBeeEventListsPageResponse> listener) {
		DisposableUtils.dispose(eventListDisposable);
		// Requests one page of 50 events for a single device, with no date filter.
		eventListDisposable = QBeeRetrofitAPIHelper.getEventPage(page, 50, null, null, null, Collections.singletonList(deviceId)).subscribe(listener);
	}

	public void getEventsInRange(List<String> deviceIds, Date dataFrom, Date dataTo, RetrofitResponseListener<QBeeEventListsPageResponse> listener) {
		String dataFromString = null;
		String dataToString = null;
		if(dataFrom != null) {
			// Only the calendar day is sent, in yyyy-MM-dd form using the default time zone; a
			// null bound is passed as null.
			dataFromString = new SimpleDateFormat("yyyy-MM-dd").format(dataFrom);
		}
		if(dataTo != null) {
			dataToString = new SimpleDateFormat("yyyy-MM-dd").format(dataTo);
		}
		DisposableUtils.dispose(eventListByDateDisposable);
		// Always the first page (0) of up to 50 events.
		eventListByDateDisposable = QBeeRetrofitAPIHelper.getEventPage(0, 50, null, dataFromString, dataToString, deviceIds).subscribe(listener);
	}

	public boolean hasCredentials() {
		return !TextUtils.isEmpty(username)
				&& !TextUtils.isEmpty(password);
	}

	// ****************************************************
	// Devices.

	public void onCameraChanged(Camera device) {
		notifyAvailableChanged();
	}

	public void loadCameraConfig(final Camera camera) {
		// A port of 0 means no config request is made and the camera is only logged.
		int deviceId = camera.getDevicePort();
		if(deviceId != 0) {
			getCameraConfig(deviceId, new RetrofitResponseListener<CameraConfig>(null) {
				@Override
				public void onSuccess(CameraConfig config) {
					if(config == null) {
						return;
					}
					camera.setCameraConfig(config);
					// Only a changed privacy flag is copied to the camera and reported to the home
					// monitor.
					if(camera.isPrivacyOn() != config.isPrivacyOn()) {
						camera.setPrivacyOn(config.isPrivacyOn());
						homeMonitor.openPrivacySettings(camera.getCameraId());
					}
				}
			});
		} else {
			Log.e(this, "<ENCODED>ZHbgMpBsigQRCdz8rtAmTGBbpHE226e01X56mbqa6E5n3czM985LQVXycRe0tjyJ</ENCODED>", camera.getId(), camera.getCameraId());
		}
	}

	public void loadCameraSnapshot(final Camera camera) {
		// The snapshot is requested by the camera's hm id, not by its camera id.
		int camId = camera.getHmId();
		disposables.add(QBeeRetrofitAPIHelper.getLastImage(camId).subscribe(new RetrofitResponseListener<Bitmap>(null) {
			@Override
			public void onSuccess(Bitmap data) {
				camera.setLastImage(data);
				Log.v(this, "<ENCODED>bdwwOr6EHswZvgwptUDIylN2s3GoAO+WYIYzVe/C8xbxBpNP0SPAWVqbzUzYrjhx</ENCODED>");
			}
		}));
	}

	public void resolvePendingDevices() {
		boolean changed = false;
		Iterator<String> iterator = pendingDeviceIds.iterator();
		while(iterator.hasNext()) {
			String mac = iterator.next();
			// Entries whose camera now exists are removed, and observers are notified once if any
			// were.
			if(findCamera(mac) != null) {
				iterator.remove();
				changed = true;
			}
		}
		if(changed) {
			notifyAvailableChanged();
		}
		// Broadcast on every call, whether or not anything was resolved.
		app.broadcastAction("com.dorvovex.internetbox.qbeeDevicesLoaded");
	}

	public Map<Integer, Camera> getCameras() {
		return homeMonitor.getCameras();
	}

	public void updateCameras(List<Camera> cameras) {
		this.homeMonitor.updateCameras(cameras);
		HAEngineController controller = IBAppHolder.getHAEngineController();
		for(Camera camera : getCameras().values()) {
			Device existing = controller.findDeviceByAddress(camera.getMac());
			// Cameras matching an engine device that is a DeviceCamera but not yet a Camera take
			// over its data and are added to the engine in its place.
			if(existing instanceof DeviceCamera && !(existing instanceof Camera)) {
				camera.copyData(existing);
				//Bind to controller.
				controller.addCamera(camera);
			}
		}
		// Marked loaded only after binding, so isDeviceReady stays false while the merge runs.
		devicesLoaded = true;
		notifyAvailableChanged();
	}

	public Camera findCamera(String mac) {
		return homeMonitor.findCameraByMac(mac);
	}

	public Camera findCameraById(int id) {
		return homeMonitor.getCamera(id);
	}

	public void resetAppCache() {
		// Clears the cameras held by the app's home monitor controller.
		this.app.getHomeMonitorController().clearCameras();
	}

	public void openFullscreen(CommonCamera camera) {
		TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_open_fullscreen_action));
		Bundle bundle = new Bundle();
		bundle.putString("cameraId", camera.getId());
		NavigationUtils.changeActivity(QBeeCameraFullscreenActivity.class, bundle);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.QBEE;
	}

	@Override
	public void startLogin() {
		setAuthorizing(true);
		NavigationUtils.startActivity(QBeeLoginActivity.class);
	}

	@Override
	public void unregister() {
		HAEngineController connection = IBAppHolder.getHAEngineController();
		// Asks the engine to set the stored username and password to empty and delete the gtc:qbee
		// key.
		connection.disconnectVendor(this,
				String.format("SET/gateway:qbee:username/%s", ""),
				String.format("SET/gateway:qbee:password/%s", ""),
				String.format("DEL/%s", "gtc:qbee"));
		username = password = null;
	}

	public void stop() {
		stopPolling();
	}

	public void restart() {
		// Polling resumes only with both credentials and an authorized session.
		if(hasCredentials() && isSessionAuthorized()) {
			startPolling();
		} else {
			ensureResponseListener();
		}
	}

	private void startPolling() {
		// UDP state and pending ids are reset before the devices task restarts.
		resetUdp();
		devicesTask.resetAndRun();
	}

	private void stopPolling() {
		stopUdp();
		devicesTask.kill();
	}

	/**
	 * Constructed with 10000L; each run fetches cameras and recording status, then calls repeat().
	 */
	class GetQBeeDevicesTask extends KillableRunnable {
		private Disposable devicesDisposable;
		private Disposable cameraStatusDisposable;

		public GetQBeeDevicesTask() {
			super(10000L);
		}

		@Override
		protected void doWork() {
			// Returning here also skips repeat() at the end of doWork.
			if(app.isMovedToBackground() || !isSessionAuthorized()) {
				return;
			}
			Log.d(this, "<ENCODED>hj3DDh3amszkQbrXrTPtW2Qivqr0Oj18yh1oFkEHssIycN17peCOV1akqqsEQP9n</ENCODED>");
			DisposableUtils.dispose(devicesDisposable);
			devicesDisposable = QBeeRetrofitAPIHelper.getCameras().subscribe(new RetrofitResponseListener<List<Camera>>(null) {
				@Override
				public void onSuccess(List<Camera> cameras) {
					if(cameras != null) {
						// Cameras are merged before the loop, so config loading covers the updated
						// set; snapshots load only for cameras without a last image.
						updateCameras(cameras);
						for(Camera camera : getCameras().values()) {
							loadCameraConfig(camera);
							if(camera.getLastImage() == null) {
								loadCameraSnapshot(camera);
							}
						}
					}
				}

				@Override
				public void onError(Throwable e) {
					Log.d(this, "<ENCODED>yNLCZv2QFf5U7lb3pBDHoag1CHy0xNxMoLATRmH+Q76D/VoeivwS4Yux1Kx++Ej+</ENCODED>", e);
				}
			});
			DisposableUtils.dispose(cameraStatusDisposable);
			cameraStatusDisposable = QBeeRetrofitAPIHelper.getRecordingStatus().subscribe(new RetrofitResponseListener<Map<Integer, Boolean>>(null) {
				@Override
				public void onSuccess(Map<Integer, Boolean> recording) {
					if(recording != null && !recording.isEmpty()) {
						for(Camera camera : getCameras().values()) {
							int cameraId = camera.getCameraId();
							Boolean record = recording.get(cameraId);
							// A camera in the middle of a recording change is left alone, and the
							// monitor is told only when the value actually differs.
							if(!camera.isRecordingChange() && record != null && !record.equals(camera.isRecording())) {
								camera.setRecording(record);
								homeMonitor.openRecordingSettings(cameraId);
							}
						}
					}
				}
			});
			repeat();
		}
	}

	@Override
	public void onCommunicationError() {
		// Also releases the Logitech controller's hold on the home monitor.
		super.onCommunicationError();
		this.app.getLogitechController().releaseHomeMonitorHold();
	}
}
