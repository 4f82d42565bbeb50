/*
 * Runs the add-device wizard for DORDATIX modules and ties the recognized-devices grid to an
 * external vendor session. The activity observes that session from onCreate to onDestroy. Session
 * changes, and resumes with a restored token, route through showDownloadExternalApp, which either
 * moves on to search or falls back to the external-app step. When the session reports data
 * available, the activity clears that flag and finishes. The grid lists only supported models, and
 * step 1 is skipped.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.dordatix.DordatixChartsPresenter;
import app.ui.AppAccessor;

import java.util.ArrayList;
import java.util.Observable;

public class DordatixAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	/**
	 * The session is fetched once per activity instance; the observer added in onCreate must stay
	 * paired with the removal in onDestroy.
	 */
	public DordatixChartsPresenter dordatixSession = AppAccessor.getSyncManager();

	@Override
	public String getGridTitle() {
		return getString(R.string.NoDordatixFound);
	}

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.DORDATIX;
	}

	@Override
	public String getDeviceClassName() {
		return DeviceType.DORDATIX.getDeviceClass();
	}

	@Override
	public boolean showStep1() {
		return false;
	}

	@Override
	public void subscribeToDeviceUpdates() {
		// Replaces the base subscription; this only asks device sync for a discovery scan.
		application.getRedisDeviceSync().requestDiscoveryScan();
	}

	@Override
	public String getAnalyticsPathName() {
		return getString(R.string.analytics_Dordatix_general);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.DORDATIX;
	}

	@Override
	public String getSelectionMode() {
		// Each time the selection label is read, analytics level 3 is also set to the
		// modules-found screen.
		AppImmersionTrackingHelper.setAtLevel(3, AppHolder.getString(R.string.analytics_Dordatix_ModulesFound));
		return AppHolder.getString(R.string.analytics_Dordatix_ModuleSelected);
	}

	@Override
	public ArrayList<NewDevice> getDevices() {
		// Only models that DeviceDordatix supports reach the grid. Every entry is assumed to be a
		// NewDevice.
		ArrayList<NewDevice> devices = super.getDevices();
		// filter supported types
		ArrayList<NewDevice> supportedDevices = new ArrayList<>();
		for (Device device : devices) {
			if (DeviceDordatix.isModelSupported(device.getModel())) {
				supportedDevices.add((NewDevice) device);
			}
		}
		return supportedDevices;
	}

	@Override
	public boolean shouldUseLongPolling() {
		// Base long polling stays on only until new devices are known; after that it is turned
		// off.
		return super.shouldUseLongPolling() && !hasNewDevices();
	}

	@Override
	public boolean showDownloadExternalApp() {
		// When the vendor is ready, the wizard moves to search. On the recognized-devices step it
		// returns false and stays where it is.
		if (dordatixSession.isVendorReady()) {
			return currentStep != WizardStep.RecognizedDevices && showSearch();
		} else {
			// Clearing the loading flag lets showSearch's not-ready-and-not-loading branch hand
			// over to the preview again.
			dordatixSession.setLoading(false);
			if (super.showDownloadExternalApp()) {
				showUnsupportedVendorIfNeeded();
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dordatixSession.addObserver(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dordatixSession.deleteObserver(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Nothing happens unless a saved token can be restored. If data is already available, the
		// flag is reset and the wizard closes; otherwise the external-app step logic runs again.
		if (dordatixSession.restoreSavedToken()) {
			if (dordatixSession.isDataAvailable()) {
				dordatixSession.setDataAvailable(false);
				finish();
			} else {
				showDownloadExternalApp();
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);

		// Re-routing happens only while this activity is in front, the change came from the vendor
		// session, and the wizard is not on the intro step.
		boolean step = AppHolder.isCurrentActivityClassEquals(DordatixAddActivity.class);
		if (step && observable instanceof DordatixChartsPresenter) {
			if (!AddDeviceActivity.WizardStep.Intro.equals(currentStep)) {
				showDownloadExternalApp();
			}
		}
	}

	@Override
	public boolean showSearch() {
		// When the session is neither ready nor loading, it hands over to the vendor preview and
		// returns true without running the base search.
		if (!dordatixSession.isVendorReady() && !dordatixSession.isLoading()) {
			dordatixSession.handleMovedToPreview();
			return true;
		}
		return super.showSearch();
	}

	@Override
	public boolean showInitialStep() {
		// Pending session data makes this return true without consulting the base.
		return dordatixSession.isDataAvailable() || super.showInitialStep();
	}

	@Override
	public int getEmptyIconResId() {
		return R.drawable.icon_home_tile_dordatix_indoor;
	}
}
