/*
 * Shared base for device connection controllers. It holds a FIFO queue of waiting
 * ConnectCallbacks, a ConnectionState naming the last failure, and connected, available and
 * dataAvailable flags. addListener queues a callback and restarts a 10-second ConnectTimeoutTask;
 * when that task fires while not connected, it clears the state and calls refresh. Every failure
 * handler goes through handleConnectFailure, which records the state, tells the head listener on
 * the UI thread, and decides whether to restart or repeat the timeout. Subclasses supply
 * isDeviceAvailable, connect and isVendorReady, and may override getVendor, registerDevice and
 * getPreviewLink.
 */
package app.connect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.ui.callback.ConnectCallbacks;
import app.sync.redis.RedisDeviceSync;
import app.contacts.NullRegistrationCallback;
import app.data.AppDataManager;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;
import util.BaseConnectionController;

import java.util.Deque;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.LinkedBlockingDeque;

/**
 *
 * Abstrakte Klasse die Gemeinsamkeiten verwaltet
 * 
 */
public abstract class ConnectionController extends BaseConnectionController implements ConnectionListener, Observer {

	/**
	 * 10 seconds, in milliseconds.
	 */
	public static final long CONNECTION_TIME_OUT = 10 * 1000L;

	/**
	 * Null means no failure is recorded. handleConnectFailure sets it; setConnected, reset and a
	 * fired timeout clear it.
	 */
	public ConnectionState state;

	/**
	 * The head entry receives the next result. NullRegistrationCallback placeholders may sit in
	 * the queue but are never notified.
	 */
	public Deque<ConnectCallbacks> pendingListeners = new LinkedBlockingDeque<>();
	public ConnectTimeoutTask timeoutTask = new ConnectTimeoutTask();
	/**
	 * Given to requestAdminLogin; a LOGIN_SUCCESS message that comes back through it calls
	 * onLoginSuccess.
	 */
	public Handler messageHandler = new ControllerHandler(this);

	public boolean connected;
	public boolean available;
	public boolean dataAvailable;
	public boolean vendorAuthRequired;

	public final InternetBoxApplication app;

	public ConnectionController() {
		this.app = AppAccessor.getApp();
	}

	public enum ConnectionState {
		COMMUNICATION_ERROR, DISCOVER_FAILED, PASSWORD_NEEDED, NO_FREE_USER, NO_FREE_HANDSET, TELEFONIE_NOT_AVAILABLE,
		VENDOR_AUTHORIZATION_FAILED, INCORRECT_FIRMWARE_VERSION
	}

	public enum ControllerEvent {
		AVAILABLE_CHANGE
	}

	abstract public boolean isDeviceAvailable();

	abstract public void connect();

	abstract public boolean isVendorReady();

	@Override
	public boolean isVendorAuthorizationFailed() {
		return ConnectionState.VENDOR_AUTHORIZATION_FAILED.equals(state);
	}

	public boolean isPasswordNeeded() {
		return ConnectionState.PASSWORD_NEEDED.equals(state);
	}

	public boolean isConnected() {
		return this.connected;
	}

	public boolean isDiscoverFailed() {
		return ConnectionState.DISCOVER_FAILED.equals(state);
	}

	public boolean isNoFreeHandset() {
		return ConnectionState.NO_FREE_HANDSET.equals(state);
	}

	public boolean isNoFreeUser() {
		return ConnectionState.NO_FREE_USER.equals(state);
	}

	public boolean isDataAvailable() {
		return dataAvailable;
	}

	/**
	 * Removes the head even when it is a placeholder, returning null in that case, so the
	 * placeholder is consumed silently.
	 */
	public ConnectCallbacks pollListener() {
		ConnectCallbacks poll = pendingListeners.poll();
		return !isValidListener(poll) ? null : poll;
	}

	/**
	 * A timed-out attempt is followed by a new check of the connection.
	 */
	public void onConnectTimeout() {
		refresh();
	}

	public void clearState() {
		this.state = null;
	}

	/**
	 * Copies only when the data manager has no DeviceInfo yet, so a saved value is never
	 * overwritten.
	 */
	public void syncDeviceInfo() {
		AppDataManager dataManager = AppDataManager.getInstance();
		if (dataManager.getDeviceInfo() == null) {
			DeviceInfo deviceInfo = app.getDeviceInfo();
			if (deviceInfo != null) {
				dataManager.saveDeviceInfo(deviceInfo);
			}
		}
	}

	/**
	 * With null here, handleMovedToPreview does nothing unless a subclass supplies a link.
	 */
	public String getPreviewLink() {
		return null;
	}

	public void handleMovedToPreview() {
		String previewLink = getPreviewLink();
		if (!TextUtils.isEmpty(previewLink)) {
			// The flag is set before the URL opens so that getPreviewCode can later recognise the
			// returning intent.
			AppAccessor.getApp().setMovedToPreview(true);
			NavigationUtils.openUrl(previewLink);
		}
	}

	/**
	 * Killing first drops any countdown in progress, so the fresh 10-second run starts from now.
	 */
	public void restartTimeout() {
		cancelTimeout();
		timeoutTask.resetAndRun();
	}

	public void cancelTimeout() {
		timeoutTask.kill();
	}

	public void notifyAvailableChange() {
		Log.d(this, "<ENCODED>3bvQtHrRwD/sflAlPZbtV+Qn5eSF0oT45IGFxFHJtayCcM4O4X7CDhZ6jNj0ehkW</ENCODED>");
		AppHolder.runOnUiThread(new NotifyAvailableTask(this));
	}

	@Override
	public void setAvailable(boolean available) {
		this.available = available;
	}

	/**
	 * Clears the failure state and notifies observers on every call, even when the value does not
	 * change.
	 */
	public void setConnected(boolean connected) {
		clearState();
		this.connected = connected;
		notifyAvailableChange();
	}

	public void setDataAvailable(boolean dataAvailable) {
		this.dataAvailable = dataAvailable;
	}

	@Override
	public void onReady() {
		setDataAvailable(true);
		handleMovedToPreview();
	}

	public boolean isUnreachable() {
		return ConnectionState.COMMUNICATION_ERROR.equals(state);
	}

	public String getPreviewCode() {
		// Requires a current activity; a null one throws here.
		Activity currentActivity = AppAccessor.getCurrentActivity();
		Intent intent = currentActivity.getIntent();

		// Returns null when no preview return is pending. Otherwise it clears the flag, so a
		// second call returns null. For a URI with ?code=abc it returns "abc"; with ?error=x it
		// logs and returns ""; with no data it returns "".
		if (AppAccessor.getApp().isMovedToPreview()
				&& intent != null
				&& intent.getAction() != null
				&& intent.getAction().equals(
						Intent.ACTION_VIEW)) {

			AppAccessor.getApp().setMovedToPreview(false);

			Uri the_data = intent.getData();
			if (the_data != null) {
				String error = the_data.getQueryParameter("error");

				if (error == null) {
					return the_data.getQueryParameter("code");
				} else {
					Log.e(this, "<ENCODED>Et6isMMIrJ7ax9efWbvWaqNOsSinFFcPJHfF0asAAJeVgxiG7u4M/t31RmjhEiRp</ENCODED>", error);
				}
			}
			return "";
		}

		return null;
	}

	public boolean canRetry() {
		// && binds tighter than ||, so the last group means unreachable, or discovery failed on a
		// paired Wi-Fi with admin authorisation. For example, PASSWORD_NEEDED with no stored
		// password always blocks a retry.
		return app.isStateLoaded() && !connected && !(isPasswordNeeded() && app.getStoredPassword() == null) && (isUnreachable() || isDiscoverFailed() && app.isPairedWifi() && app.isAdminAuthorized());
	}

	@Override
	public void registerDevice() {
	}

	@Override
	public Vendor getVendor() {
		return null;
	}

	/**
	 * Leaves the timeout task running.
	 */
	public void reset() {
		connected = false;
		clearState();
		pendingListeners.clear();
	}

	public void onLoginSuccess() {
		// Queues a placeholder only on an empty queue. Otherwise it passes null, which addListener
		// ignores, so the queue and timer stay as they are.
		ConnectCallbacks callback = pendingListeners.isEmpty() ? new NullRegistrationCallback() : null;
		addListener(callback);
	}

	/**
	 * Unlike pollListener, leaves the head in the queue.
	 */
	public ConnectCallbacks peekListener() {
		ConnectCallbacks listener = pendingListeners.peek();
		return !isValidListener(listener) ? null : listener;
	}

	public void onCommunicationError() {
		handleConnectFailure(ConnectionState.COMMUNICATION_ERROR);
	}

	public void completeListener() {
		final ConnectCallbacks callback = pollListener();
		Log.d(this, "<ENCODED>AcUeHhgAC2nolFIjLL2OVLqlnuOz4vxUFGxMdH4lDmphVt1WL43n0gAa+S8dhVjU5/nGyOyag1cmBZcuEtuvyw==</ENCODED>", callback);
		setConnected(false);
		available = false;

		// The callback runs on the UI thread, after the flags have been reset.
		if (isValidListener(callback)) {
			AppHolder.runOnUiThread(() -> callback.onConnected());
		}
		retryPending();
	}

	@Override
	public void update(Observable observable, Object arg) {
		// Reacts only to DEVICES_LOADED from RedisDeviceSync, and only after a vendor
		// authorisation failure.
		if ((((observable instanceof RedisDeviceSync)) &&
				(arg != null) &&
				(arg.equals(RedisDeviceSync.EventType.DEVICES_LOADED)))) {
			if (isVendorAuthorizationFailed()) {
				AppAccessor.getNetworkService().tryStartController(this);
			}
		}
	}

	public void onDiscoverFailed() {
		handleConnectFailure(ConnectionState.DISCOVER_FAILED);
	}

	public void onIncorrectFirmwareVersion() {
		handleConnectFailure(ConnectionState.INCORRECT_FIRMWARE_VERSION);
	}

	public void onPasswordNeeded() {
		handleConnectFailure(ConnectionState.PASSWORD_NEEDED);
		// The admin login's success comes back through messageHandler as onLoginSuccess.
		if (app.isStateLoaded() && app.isPairedWifi()) {
			app.requestAdminLogin(messageHandler);
		}
	}

	/**
	 * Returns true, after restarting the timeout, when any listener is still waiting.
	 */
	public boolean retryPending() {
		if (!pendingListeners.isEmpty()) {
			restartTimeout();
			return true;
		}
		return false;
	}

	public void onTelefonieNotAvailable() {
		handleConnectFailure(ConnectionState.TELEFONIE_NOT_AVAILABLE);
	}

	public void onNoFreeUser() {
		handleConnectFailure(ConnectionState.NO_FREE_USER);
	}

	public void onNoFreeHandset() {
		handleConnectFailure(ConnectionState.NO_FREE_HANDSET);
	}

	public void onVendorAuthorizationFailed() {
		handleConnectFailure(ConnectionState.VENDOR_AUTHORIZATION_FAILED);
	}

	@Override
	public void setVendorAuthRequired(boolean vendorAuthRequired) {
		this.vendorAuthRequired = vendorAuthRequired;
	}

	public void setState(ConnectionState state) {
		this.state = state;
	}

	@Override
	public boolean isAvailable() {
		return available;
	}

	/**
	 * A null callback is ignored, and so is the timer restart.
	 */
	public void addListener(ConnectCallbacks callback) {
		Log.d(this, "<ENCODED>EN5Z6uAjsw6Myom+ooxoJKnoyBdWBJWnasGMnvoLB54=</ENCODED>");
		if (callback != null) {
			Log.d(this, "<ENCODED>pVwOALpCEkCEd4H7sUNYPwjDgdh/YiIz0vbGktMpTRU=</ENCODED>");
			pendingListeners.add(callback);
			restartTimeout();
		}
	}

	@Override
	public boolean canConnect() {
		// Without vendor auth the answer is always true; with it, the vendor must be both enabled
		// and ready.
		return !vendorAuthRequired
				|| (AppAccessor.getNetworkService().isVendorEnabled(getVendor()) && isVendorReady());
	}

	public final boolean isValidListener(ConnectCallbacks poll) {
		// Placeholders count as invalid, so they never receive results.
		return poll != null && !(poll instanceof NullRegistrationCallback);
	}

	public void handleConnectFailure(ConnectionState error) {
		// setState must follow setConnected, because setConnected clears the state and would erase
		// the error.
		final ConnectCallbacks listener = pendingListeners.poll();
		setConnected(false);
		setState(error);

		Log.d(this, "handleConnectFailure listener:", listener, "error:", error, "retry", canRetry());
		// A vendor authorisation failure triggers an immediate controller restart, and another one
		// later in update.
		if (ConnectionState.VENDOR_AUTHORIZATION_FAILED.equals(error)) {
			AppAccessor.getNetworkService().tryStartController(this);
		}

		// A real listener gets the failure on the UI thread, and any others waiting restart the
		// timeout. Otherwise, if others are waiting, the timeout restarts. Otherwise, a placeholder
		// is re-queued and the timer repeats when retry is allowed.
		if (isValidListener(listener)) {
			Log.d(this, "<ENCODED>pGyNM4rSa7/9VY9RBaBXrf9pGIrNDOn1xPyuqZsl2HX59ubnrZJkqyzpDpvXf/qn</ENCODED>");
			AppHolder.runOnUiThread(() -> listener.onConnectFailed(isUnreachable()));
			retryPending();
		} else if (retryPending()) {
			Log.d(this, "<ENCODED>Go6omOzlO7rzpIn8oJlAj53wRYtFKkWFMDSfO/ltkGbUe0EfVWUROzlSdcHP71Tl</ENCODED>");
		} else if (listener != null && canRetry()) {
			Log.d(this, "<ENCODED>KHY2k4HvrN95BcVakKV9tLl3Mkpn0pJfhZw7e48+RhEFUDDlC0UOafijymDyWJn/</ENCODED>");
			pendingListeners.add(listener);
			timeoutTask.repeat();
		}
	}

	/**
	 * Static access used by the timeout task.
	 */
	public static boolean isConnectedOf(ConnectionController controller) {
		return controller.connected;
	}

	class ConnectTimeoutTask extends KillableRunnableOnUI {
		public ConnectTimeoutTask() {
			super(CONNECTION_TIME_OUT);
		}

		@Override
		public void doWork() {
			// If the connection succeeded before the timer fired, the task only logs.
			if (!isConnectedOf(ConnectionController.this)) {
				Log.d(ConnectionController.this, "<ENCODED>VtQ3Aqku6vOC97rqH1bpKPKdv2jfwGW3LFwmLf0f9wU=</ENCODED>");
				clearState();
				onConnectTimeout();
			} else {
				Log.d(ConnectionController.this, "<ENCODED>TiPGytdfjlhVhs7yfYJ+W+tZ+WWLyb6dvnun6RJV5F9dADk/E2EhH30g6u0wJ/V6</ENCODED>");
			}
		}

		@Override
		public void repeat() {
			super.repeat();
		}

	}

}
