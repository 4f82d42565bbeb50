/*
 * Hosts the main screen's five tab pages in a view pager with a custom bottom bar, and keeps a
 * badge on the bar's second item showing how many new eligible devices exist. On creation it
 * restores either the last seen section or a calls-history page requested by the launching intent.
 * Each page change stores the section and restyles the bar. While resumed, it observes the network
 * service for device add and delete events, each of which reschedules a badge update. When
 * MediaUtils.isEnabled(), the bar is pinned to the second item and its other items are disabled.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AppUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import app.data.AppDataManager;
import app.navigation.MainTab;
import app.navigation.TabPageNavigator;
import app.ui.binding.MainNavigationContentBinding;
import ui.tabs.HomeTabLayout;
import ui.tabs.StorageTabLayout;
import ui.tabs.LiveTabLayout;
import ui.tabs.CallsTabLayout;
import ui.tabs.HelpTabLayout;
import app.ui.MediaUtils;
import app.ui.DialogFactory;
import app.ui.AppAccessor;
import app.device.util.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class MainTabView extends AbstractTabViewSingleChildLayout {

	public MainNavigationContentBinding binding;

	public BottomNavigationItemView navItem;

	public Disposable deviceSubscription;

	/**
	 * Registered in onResume and removed in onPause; only the four device events listed refresh
	 * the badge, and any other argument is ignored.
	 */
	public Observer deviceObserver = (o, arg) -> {
		if (arg instanceof DeviceUpdateEvent) {
			DeviceUpdateEvent event = (DeviceUpdateEvent) arg;

			switch(event.getEventType()) {
				case NEW_DEVICE:
				case NEW_DEVICE_DELETED:
				case DEVICE_ADDED:
				case DEVICE_DELETED:
					updateBadgeCount();
					break;
			}
		}
	};

	public MainTabView(Context context) {
		super(context);
	}

	public MainTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The inflated check keeps the method from touching binding before inflateYourself has created
	 * it; it returns false instead.
	 */
	public boolean isInternetBoxPage() {
		return inflated && binding.viewPager.getCurrentItem() == MainTab.INTERNET_INTERNETBOX.getSection();
	}

	public boolean isLivePage() {
		return inflated && binding.viewPager.getCurrentItem() == MainTab.LIVE.getSection();
	}

	/**
	 * Flips the stored demo flag only when the entered text matches the fixed code, then restarts
	 * the app so the new mode applies from launch; it returns true whatever is entered.
	 */
	public boolean openDemoDialog() {
		DialogFactory.showEditTextDialog(AppHolder.getString(R.string.DemoMode), (dialogHandle, text) -> {
			if ("19981998".equals(text)) {
				AppDataManager.getInstance().setDemoMode(!MediaUtils.isEnabled());
				AppUtils.restart();
			}
		});

		return true;
	}

	@Override
	public boolean setupPagingIsEnabled() {
		return false;
	}

	@Override
	public TabElement[] setupPages() {
		// Array order fixes page positions: position 1 (HomeTabLayout) is the page setCurrentPage
		// treats as the device item and the one restoreCurrentPage forces while MediaUtils is
		// enabled.
		return new TabElement[] {
				new TabElement(LiveTabLayout.create(), R.string.analytics_Live),
				new TabElement(HomeTabLayout.create(), R.string.analytics_Home),
				new TabElement(StorageTabLayout.create(), R.string.analytics_Internet),
				new TabElement(CallsTabLayout.create(), R.string.analytics_Phone),
				new TabElement(new HelpTabLayout(), R.string.analytics_Help)
		};
	}

	@Override
	public TabViewPager setupTabViewPager() {
		return binding.viewPager;
	}

	@Override
	public void setCurrentPage(int position) {
		// A single-argument call counts as a user selection.
		setCurrentPage(position, true);
	}

	public boolean isHomeDevicesPage() {
		return inflated && binding.viewPager.getCurrentItem() == MainTab.HOME_DEVICES.getSection();
	}

	@Override
	public void setCurrentPage(int position, boolean isUserActionSelection) {
		// Saved before the UI changes so restoreCurrentPage can reopen this section next time.
		AppDataManager.getInstance().setLastSeenSection(position);

		// Bottom-bar child c is taken to match page c, so a child is shown selected exactly when c
		// equals position.
		for(int c=0; c<binding.bottomNavigation.getChildCount(); c++) {
			View view = binding.bottomNavigation.getChildAt(c);
			if(view instanceof BottomNavigationItemView) {
				BottomNavigationItemView bv = (BottomNavigationItemView) view;
				// Child 1 is the devices item; caching it in navItem is what lets the pending
				// badge update in updateBadgeCount proceed.
				boolean isDevicePage = c == 1;
				if(isDevicePage) {
					navItem = bv;
				}

				// Example: with MediaUtils enabled and position 1, children 0, 2, 3 and 4 are
				// disabled and child 1 is set selected.
				if(MediaUtils.isEnabled() && !isDevicePage) {
					bv.disable();
				} else {
					bv.setState(c == position);
				}
			}
		}

		super.setCurrentPage(position, isUserActionSelection);
	}

	@Override
	public void onCreateView() {
		super.onCreateView();

		restoreCurrentPage();
	}

	public final void restoreCurrentPage() {
		Bundle bundle = AppHolder.getCurrentActivity().getIntent().getExtras();

		boolean isShowCallsHistory = bundle != null && bundle.getBoolean("SHOW_CALLS_HISTORY");

		// A calls-history request in the intent extras is honored only while MediaUtils is
		// disabled.
		if (!MediaUtils.isEnabled() && isShowCallsHistory) {
			TabPageNavigator.navigateToPage(MainTab.PHONE_RECENTS_MISSED);
		}
		else {
			// With MediaUtils enabled the pager always opens on page 1; otherwise it opens on the
			// stored last section.
			setCurrentPage(MediaUtils.isEnabled() ? 1 : AppDataManager.getInstance().getLastSeenSection());
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Stops a pending badge wait so it cannot touch navItem after the view has left the
		// window.
		DisposableUtils.dispose(deviceSubscription);

	}

	@Override
	public void onPause() {
		super.onPause();


		AppAccessor
				.getNetworkService()
				.deleteObserver(deviceObserver);
	}

	@Override
	public void onResume() {
		super.onResume();

		AppAccessor
				.getNetworkService()
				.addObserver(deviceObserver);


		// Refreshing on resume catches device changes that happened while the observer was
		// removed.
		updateBadgeCount();
	}

	@Override
	public void inflateYourself() {
		binding = MainNavigationContentBinding.inflate(layoutInflater, this, true);
		binding.setTabView(this);
	}

	public void setBottomBarVisibility(int visibility) {
		binding.bottomNavigation.setVisibility(visibility);
	}

	public final void updateBadgeCount() {
		// Any earlier wait is disposed so that only one badge update is ever pending.
		DisposableUtils.dispose(deviceSubscription);

		// polls until the devices item of the bottom bar is available
		deviceSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
				.filter(obs -> navItem != null)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(obs -> {
					// Disposing before the update means the badge is set once per call even if
					// another tick is already queued; interval(0, ...) makes the first check
					// immediate.
					DisposableUtils.dispose(deviceSubscription);

					navItem.setDevicesFoundCount(DeviceUtils.getEligibleNewDevices().size());
				}, throwable -> Log.e(MainTabView.this, "error on waiting for device"));
	}

}
