/*
 * Runs the add-device wizard for LOGITECH cameras, tied to the LogitechAuth session in
 * cameraSession. Each resume subscribes to the session's token response: available data closes the
 * wizard, and otherwise search is shown. Search hands over to the vendor preview while the session
 * is neither ready nor authorized. Going back from any step returns to the intro.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.camera.control.LogitechAuth;
import app.ui.AppAccessor;

import io.reactivex.disposables.Disposable;

public class LogitechCameraAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	/**
	 * Replaced on every resume and disposed in onDestroy.
	 */
	public Disposable responseSubscription;
	public LogitechAuth cameraSession = AppAccessor.getScheduleStore();

	@Override
	public String getGridTitle() {
		return getString(R.string.NoUnassignedCircle2Cameras);
	}

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.LOGITECH_CAMERA;
	}

	@Override
	public String getDeviceClassName() {
		return DeviceType.LOGITECH_CAMERA.getDeviceClass();
	}

	@Override
	public boolean showStep1() {
		return false;
	}

	@Override
	public void subscribeToDeviceUpdates() {
		// Replaces the base subscription with a request to device sync to save state.
		application.getRedisDeviceSync().requestSaveState();
	}

	@Override
	public String getAnalyticsPathName() {
		return getString(R.string.analytics_LogiCircle2);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.LOGITECH;
	}

	@Override
	public String getSelectionMode() {
		return AppHolder.getString(R.string.analytics_CameraSelected);
	}

	@Override
	public void returnToPreviousStep() {
		this.showIntro();
	}

	@Override
	public boolean showDownloadExternalApp() {
		if (cameraSession.isVendorReady()) {
			return currentStep != WizardStep.RecognizedDevices && showSearch();
		} else {
			// Clearing the authorization flag lets showSearch hand over to the preview again.
			cameraSession.setAuthorized(false);
			if (super.showDownloadExternalApp()) {
				showUnsupportedVendorIfNeeded();
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// onResume can run many times, so the previous subscription is disposed first; at most one
		// stays live.
		DisposableUtils.dispose(responseSubscription);
		responseSubscription = cameraSession.fetchTokenResponse().subscribe(response -> {
			if (cameraSession.isDataAvailable()) {
				cameraSession.setDataAvailable(false);
				finish();
			} else {
				showSearch();
			}
		}, e -> Log.e(this, "<ENCODED>dbTLv2FaaP6Mp+nZ9+ZDniwur78YM4WscYYYLd08UI8o+wbWBifUZUWlKZ/HYS/r</ENCODED>", e));
	}

	@Override
	public void onDestroy() {
		// Disposed before the base teardown, so no token response reaches this activity after it
		// is destroyed.
		DisposableUtils.dispose(responseSubscription);
		responseSubscription = null;
		super.onDestroy();
	}

	@Override
	public boolean showRecognizedDevices() {
		return super.showRecognizedDevices();
	}

	@Override
	public boolean showSearch() {
		// When the session is neither ready nor authorized, it hands over to the vendor preview
		// and returns true without running the base search.
		if (!cameraSession.isVendorReady() && !cameraSession.isAuthorized()) {
			cameraSession.handleMovedToPreview();
			return true;
		}
		return super.showSearch();
	}

	@Override
	public boolean showInitialStep() {
		// Pending session data makes this return true without consulting the base.
		return cameraSession.isDataAvailable() || super.showInitialStep();
	}


	@Override
	public int getEmptyIconResId() {
		return R.drawable.icon_home_tile_logitech_circle;
	}
}
