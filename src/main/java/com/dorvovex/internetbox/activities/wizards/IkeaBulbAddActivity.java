/*
 * Adds IKEA bulbs through a bridge. pairGateway builds pairingCode from the user's security code
 * and starts the bridge check, and once the bridge is authorized the code is sent to it as a new
 * device attribute. A bridge counts as online only when it has both a PSK and an identity. Bridges
 * missing either are deleted on errors, shortly after a retry, and when the wizard finishes. On
 * step 1, next requests a QR-code scan and cancel goes to the pair step. Long polling and the
 * external-app step are off.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Handler;
import android.text.TextUtils;

import butterknife.Optional;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.add_device.AddNewDevicePairView;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBridge;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import java.util.ArrayList;

public class IkeaBulbAddActivity extends AddDeviceWithBridgeAndRecognizedDevicesGridActivity {
	/**
	 * Set by pairGateway and sent to the bridge on authorization. It is reset to null when the
	 * bridge check stops, and while it is empty hasBridgeDevice reports false.
	 */
	public String pairingCode;

	@Override
	public String getGridTitle() {
		return getString(R.string.NoNewIkeaBulbs);
	}

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.IKEA_BULB;
	}

	@Override
	public void onBridgeAuthorized() {
		AppAccessor.getNetworkService().sendNewDeviceAttribute(bridgeDevice, pairingCode);
	}

	@Override
	public void onBridgeCheckStopped() {
		super.onBridgeCheckStopped();

		// Cleared after the base stop, so hasBridgeDevice needs a new pairGateway call before it
		// can report true.
		pairingCode = null;
	}

	@Override
	public boolean isBridgeOnline() {
		Device bridge = findOnlineBridge();
		if (bridge != null) {
			// Any online bridge found here is cast to DeviceBridge; a different type would throw.
			DeviceBridge ikeaBridge = (DeviceBridge) bridge;
			// An empty or null PSK or identity (TextUtils.isEmpty) means the bridge is not
			// authorized, even if it is online.
			boolean authorized = !TextUtils.isEmpty(ikeaBridge.getPsk()) && !TextUtils.isEmpty(ikeaBridge.getIdentity());
			return authorized && ikeaBridge.isOnline();
		}
		return false;
	}

	@Override
	public boolean hasBridgeDevice() {
		return super.hasBridgeDevice() && !TextUtils.isEmpty(pairingCode);
	}

	@Override
	public void stopDeviceCheck() {
		super.stopDeviceCheck();
		// Stops the bridge check in addition to the base device check.
		bridgeCheck.kill();
	}

	@Override
	public void finish() {
		// drop bridges left without credentials before leaving
		removeIncompleteBridges();
		super.finish();
	}

	/*
	 * Deletes bridges of this vendor that have no PSK or identity
	 */
	public void removeIncompleteBridges() {
		RedisDeviceSync redisDeviceSync = AppAccessor.getNetworkService();
		// The raw double cast treats every bridge-class device of this vendor as a DeviceBridge;
		// an element of another type would throw in the loop.
		ArrayList<DeviceBridge> devices = (ArrayList<DeviceBridge>) (ArrayList) AppAccessor.getNetworkService().getDevicesByClassAndVendor(DeviceType.BRIDGE.getDeviceClass(), getVendorName());
		for (DeviceBridge bridge : devices) {
			boolean authorized = !TextUtils.isEmpty(bridge.getPsk()) && !TextUtils.isEmpty(bridge.getIdentity());
			if (!authorized) {
				Log.d(this, "<ENCODED>chW0XtrIwJBcu104kGVchlYgS5JHRNHpJ7PN/b9cfryGbfU9HIoodgICdGmtFYg5</ENCODED>");
				redisDeviceSync.deleteDevice(bridge);
			}
		}
	}

	public void pairGateway(String securityCode, boolean combinePair) {
		DialogFactory.showProgressDialog(getString(R.string.PairingWithGateway), false, true);
		// With combinePair, the bridge id and a comma are prepended: id "b1" with code "1234"
		// gives "b1,1234". Without it, the code is used alone. combinePair requires bridgeDevice
		// to be non-null.
		pairingCode = (combinePair ? (bridgeDevice.getId() + ",") : "") + securityCode;
		startBridgeCheck();
	}

	@Override
	public void onCaptureAction(BaseActivity.CaptureAction action) {
		// Only QR-code scan actions are handled; any other capture action is ignored.
		if (BaseActivity.CaptureAction.SCAN_QR_CODE.equals(action)) {
			showScanQRCode();
		}
	}

	@Optional
	@Override
	public void cancelButtonClicked() {
		// On step 1, cancel leads to the pair step instead of the base cancel handling.
		switch (currentStep) {
			case Step1:
				showPair();
				break;
			default:
				super.cancelButtonClicked();
				break;
		}
	}

	@Override
	public String getDeviceClassName() {
		return DeviceType.IKEA_BULB.getDeviceClass();
	}

	@Override
	public boolean showDownloadExternalApp() {
		return false;
	}

	@Override
	public String getAnalyticsPathName() {
		return AppHolder.getString(R.string.analytics_ikeaTradfri);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.IKEA;
	}

	@Override
	public String getSelectionMode() {
		return getString(R.string.analytics_BulbSelected);
	}

	@Override
	public void retryPairing() {
		super.retryPairing();

		if (WizardStep.Pair.equals(currentStep) && childLayout instanceof BaseRequiredView) {
			// remove incomplete bridges a moment later
			new Handler().postDelayed(this::removeIncompleteBridges, 100);

			AbstractViewSingleChildLayout currentStep = ((BaseRequiredView) childLayout).getChildLayout();
			if (currentStep instanceof AddNewDevicePairView) {
				AddNewDevicePairView pairView = ((AddNewDevicePairView) currentStep);
				// The pair view's code is set to the security-code-incorrect string.
				pairView.setCode(getString(R.string.SecurityCodeIncorrect));
			}
		}
	}

	@Override
	public boolean shouldUseLongPolling() {
		return false;
	}

	@Override
	public void showError(String errorMessage) {
		Log.d(this, "<ENCODED>/hqRz6C+gVue/jhgnOuQnhoqEMOGcjSfQykKt5VX/OjarAqvf+Qc0f6MOc6UpEMU</ENCODED>" + errorMessage);
		// Every error first deletes bridges lacking credentials. A non-null message shows the
		// pairing-failed dialog; its action pops the analytics level and returns to step 1. A null
		// message shows not found.
		removeIncompleteBridges();
		if (errorMessage != null) {
			AppImmersionTrackingHelper.addLevel(AppHolder.getString(R.string.analytics_Popup_GatewayPairingFailed));
			TrackingHelper.trackNavigation();

			DialogFactory.showPairingFailedDialog(view -> {
				AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_Popup_GatewayPairingFailed);
				showStep1();
			});
		} else {
			showNotFound();
		}
	}

	@Optional
	@Override
	public void nextButtonClicked() {
		switch (currentStep) {
			case Step1:
				// On step 1, the scan is requested only if device sync reports the vendor as
				// enabled; otherwise next does nothing.
				if (application.getRedisDeviceSync().isVendorEnabled(getVendor())) {
					requestCaptureAction(BaseActivity.CaptureAction.SCAN_QR_CODE);
				}
				break;
			default:
				super.nextButtonClicked();
				break;
		}
	}

}
