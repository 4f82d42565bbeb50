/*
 * Base screen for the QBee camera flow. onCreate sets the close broadcast action and builds the
 * screen from the layout and title that subclasses supply. It then takes the shared
 * QBeeCameraController from the application and calls the onContentReady hook. On each resume it
 * reads the navigation level from the current activity's extras. When a subclass supplies a
 * non-empty tracking name, it records the page at that level before the superclass resume runs.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.camera.control.QBeeCameraController;

public abstract class BaseQBeeActivity extends BaseActivity {

    /**
     * Defaults to 3 and is replaced by the NAVIGATION_LEVEL extra whenever that key is present.
     */
    public int navigationLevel = 3;
    public QBeeCameraController service;

    public Bundle createNavigationBundle() {
        Bundle bundle = new Bundle();

        bundle.putInt("NAVIGATION_LEVEL", navigationLevel);

        return bundle;
    }

    public void trackNavigation() {
        // Reads the intent of the activity that AppHolder reports as current, not this activity's
        // own getIntent().
        Bundle extras = AppHolder.getCurrentActivity().getIntent().getExtras();

        if (extras != null && extras.containsKey("NAVIGATION_LEVEL")) {
            navigationLevel = extras.getInt("NAVIGATION_LEVEL");
        }

        final String pageName = getTrackingName();

        // The base getTrackingName returns an empty string, so only subclasses that override it
        // are tracked.
        if (!TextUtils.isEmpty(pageName)) {
            AppImmersionTrackingHelper.setAtLevel(navigationLevel, pageName);
            TrackingHelper.trackNavigation();
        }

    }

    public String getTrackingName() {
        return "";
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Assigned before initActivity runs, so the base setup already sees the close action.
        finishActions = new String[]{"com.dorvovex.internetbox.killQBee"};

        super.initActivity(savedInstanceState, getLayoutId());

        setTitle(getTitleId());
        service = application.getQBeeCameraController();

        onContentReady();
    }

    public abstract int getLayoutId();

    public abstract int getTitleId();

    public void onContentReady() {
        // do nothing
    }


    @Override
    public void onResume() {
        // Tracking runs before the superclass resume, not after it.
        trackNavigation();

        super.onResume();
    }
}
