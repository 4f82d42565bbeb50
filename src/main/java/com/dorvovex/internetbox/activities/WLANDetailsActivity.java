/*
 * WLAN settings screen whose content is WLANSettingsView. startDelayedLoad shows the Wi-Fi-off
 * warning two seconds after it is called. onPause disposes that pending timer, so the warning
 * doesn't appear once the screen is left.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.device.settings.WLANSettingsView;
import app.device.settings.WlanSettingsBaseView;
import app.ui.WlanUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WLANDetailsActivity extends BaseWLANDetailsActivity {
	public Disposable delayDisposable;
	@Override
	public WlanSettingsBaseView createContentView() {
		return new WLANSettingsView();
	}

	public void startDelayedLoad() {
		// The delay runs on the computation scheduler, and observeOn moves the result back to the
		// main thread before showWifiOffWarning runs. Errors are swallowed.
		delayDisposable = Observable.just(this)
				.delay(2000, TimeUnit.MILLISECONDS, Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe((p) -> WlanUtils.showWifiOffWarning(), e -> {});
	}

	@Override
	public void onPause() {
		super.onPause();
		if (delayDisposable != null && !delayDisposable.isDisposed()) {
			delayDisposable.dispose();
		}
	}

	@Override
	public void onResume() {
		// Tracking is set before super.onResume runs.
		AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_WLANSettings));
		TrackingHelper.trackNavigation();
		super.onResume();
	}
}
