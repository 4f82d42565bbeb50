/*
 * Offers static shortcuts to the app-wide controllers and services. Most accessors cast the
 * application object held by AppHolder to InternetBoxApplication and delegate to its getter. They
 * therefore depend on that application being registered with AppHolder first. The contacts manager
 * comes from its own singleton instead, and the notification manager from a static on the
 * application class.
 */
package com.dorvovex.internetbox.utils;

import android.app.NotificationManager;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.activities.BaseActivity;
import app.call.notify.CallNotifier;
import app.camera.control.CameraManager;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import app.vendor.GigasetAuth;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import app.dordatix.DordatixChartsPresenter;
import com.dorvovex.internetbox.controller.recommendations.RecommendationsController;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class IBAppHolder {
    public static InternetBoxApplication getApp() {
        return (InternetBoxApplication) AppHolder.getApp();
    }

    /**
     * The cast requires the tracked current activity to extend BaseActivity.
     */
    public static BaseActivity getCurrentActivity() { return (BaseActivity) AppHolder.getCurrentActivity(); }

    public static SettingsController getSettingsController() {
        return getApp().getSettingsController();
    }

    /**
     * The device REST helper is owned by the pair-NAS controller, so this returns whatever helper
     * that controller currently holds.
     */
    public static DeviceRetrofitAPIHelper getDeviceRetrofitAPIHelper() {
        return getApp().getPairNASController().getRetrofitHelper();
    }

    public static PairNASController getPairNASController() {
        return getApp().getPairNASController();
    }

    public static VoipController getVoipController() {
        return getApp().getVoipController();
    }

    public static QBeeController getQBeeController() {
        return getApp().getQBeeController();
    }

    public static LogitechController getLogitechController() {
        return getApp().getLogitechController();
    }

    /**
     * Returns the application's charts presenter.
     */
    public static DordatixChartsPresenter getDordatixController() {
        return getApp().getDordatixChartsPresenter();
    }

    /**
     * Returns the auth object held by the application.
     */
    public static GigasetAuth getGigasetController() {
        return getApp().getGigasetAuth();
    }

    public static HAEngineController getHAEngineController() { return getApp().getHAEngineController(); }

    /**
     * Returns the application's CameraManager.
     */
    public static CameraManager getHomeMonitorController(){ return getApp().getHomeMonitorController(); }

    public static RecommendationsController getRecommendationsController() {return getApp().getRecommendationsController();}

    public static ContactsManager getContactsManager() {return ContactsManager.getInstance();}

    public static CallNotifier getCallNotificationController() {return getApp().getCallNotifier();}

    public static NotificationManager getNotificationManager() {
        // The result of getApp is discarded; the manager itself is read from a static on the
        // application class.
        getApp();
        return InternetBoxApplication.getNotificationManager();
    }
}
