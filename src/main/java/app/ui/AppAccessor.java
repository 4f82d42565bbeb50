/*
 * Static shortcuts to the running application's shared controllers, so callers need no context.
 * getApp casts the object held by AppHolder to InternetBoxApplication. Every other getter except
 * getCurrentActivity goes through getApp and returns whatever that getter on the application gives
 * at call time. Nothing is cached or stored here. getCurrentActivity reads AppHolder's current
 * activity directly and casts it to BaseActivity.
 */
package app.ui;

import android.app.NotificationManager;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.call.notify.CallNotifier;
import app.vendor.GigasetAuth;
import app.sync.redis.RedisDeviceSync;
import app.nas.session.HomeNasController;
import app.dordatix.DordatixChartsPresenter;
import app.recommendations.RecommendationsPresenter;
import app.wlan.control.InternetBoxConnectionManager;
import app.api.NasService;

public class AppAccessor
{
    public static InternetBoxApplication getApp()
    {
        // The cast throws ClassCastException if AppHolder holds an Application of any other class.
        return (InternetBoxApplication)AppHolder.getApp();
    }

    public static CallNotifier getConnectionService()
    {
        return getApp().getCallNotifier();
    }

    public static app.contacts.ContactsManager getSettingsStore()
    {
        return getApp().getContactsManager();
    }

    public static BaseActivity getCurrentActivity()
    {
        // A null current activity passes through the cast as null; a current activity that is not
        // a BaseActivity throws ClassCastException.
        return (BaseActivity)AppHolder.getCurrentActivity();
    }

    public static NasService getDataRepository()
    {
        // Goes two levels down: it calls getSettings on the result of the application's
        // getDeviceController, the same call getRepository makes on its own.
        return getApp().getDeviceController().getSettings();
    }

    public static GigasetAuth getAppState()
    {
        return getApp().getSceneManager();
    }

    public static RedisDeviceSync getNetworkService()
    {
        return getApp().getDataCoordinator();
    }

    public static app.camera.control.CameraManager getDeviceStore()
    {
        return getApp().getHomeMonitorController();
    }

    public static app.camera.control.LogitechAuth getScheduleStore()
    {
        return getApp().getStreamController();
    }

    public static HomeNasController getRepository()
    {
        return getApp().getDeviceController();
    }

    public static DordatixChartsPresenter getSyncManager()
    {
        return getApp().getNasController();
    }

    public static NotificationManager getNotificationManager()
    {
        return getApp().getNotificationManager();
    }

    public static app.camera.control.QBeeCameraController getAutomationStore()
    {
        return getApp().getCameraSessionController();
    }

    public static RecommendationsPresenter getRemoteClient()
    {
        return getApp().getTimeoutController();
    }

    public static InternetBoxConnectionManager getLocalizer()
    {
        return getApp().getStateObservable();
    }

    public static voiceassistant.VoiceAssistantManager getRuleStore()
    {
        return getApp().getCameraManager();
    }

    public static app.voip.call.VoipCallManager getCameraStore()
    {
        return getApp().getCallController();
    }
}
