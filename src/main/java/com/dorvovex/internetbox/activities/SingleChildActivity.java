/*
 * Base class for screens whose whole content is a single child layout built by createChildLayout.
 * The child is built in onCreate and built again in initActivity, and each time it replaces the
 * content view. Resume, pause, activity results, connectivity changes and contact changes are
 * passed on to the child. When createChildLayout returns null, these events are ignored and
 * getPath returns null.
 */
package com.dorvovex.internetbox.activities;

import android.content.Intent;
import android.os.Bundle;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActivityInterface;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.contacts.ConnectivityMonitor;

public abstract class SingleChildActivity extends BaseContactActivity implements AnalyticsActivityInterface, ConnectivityMonitor.ConnectivityListener {

	public AbstractViewSingleChildLayout childLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initChildLayout();
	}

	@Override
	public void onConnectivityChanged() {
		if (childLayout != null) {
			childLayout.onInternetConnectionChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (childLayout != null) {
			childLayout.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (childLayout != null) {
			childLayout.onPause();
		}
	}

	/**
	 * May return null, in which case the screen keeps whatever content view it already has.
	 */
	public abstract AbstractViewSingleChildLayout createChildLayout();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (childLayout != null) {
			childLayout.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void initActivity(Bundle savedInstanceState, int contentViewId) {
		// Rebuilds the child after the base class has set contentViewId, so the child layout
		// replaces that view.
		super.initActivity(savedInstanceState, contentViewId);
		initChildLayout();
	}

	public void initChildLayout() {
		childLayout = createChildLayout();
		if (childLayout != null) {
			setContentView(childLayout);
		}
	}

	@Override
	public String getPath() {
		return childLayout != null ? childLayout.getPath() : null;
	}

	@Override
	public void onContactsChanged() {
		// A contacts change is handled by running the child's onResume again, as a refresh.
		if (childLayout != null) {
			childLayout.onResume();
		}
	}

	public AbstractViewSingleChildLayout getChildLayout() {
		return childLayout;
	}
}
