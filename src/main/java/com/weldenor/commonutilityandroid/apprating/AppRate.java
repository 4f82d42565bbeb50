package com.weldenor.commonutilityandroid.apprating;

import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;

import java.util.Date;

/**
 * Decides when to ask the user for a rating. monitor counts the launches and stamps the install
 * date on the first one; the prompt is due after ten launches and ten days, and once it has been
 * shown again only a day after the last time.
 */
public class AppRate {
    public static final int INSTALL_DAYS = 10;
    public static final int LAUNCH_TIMES = 10;
    public static final int REMIND_INTERVAL_DAYS = 1;
    public static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;

    public static AppRate instance;

    public boolean debug;

    public static synchronized AppRate getInstance() {
        if (instance == null) {
            instance = new AppRate();
        }
        return instance;
    }

    /**
     * In debug mode the prompt is always due.
     */
    public AppRate setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void monitor() {
        BaseDataManager dataManager = BaseDataManager.getInstance();
        if (!dataManager.isSetAppRateInstallDate()) {
            dataManager.setAppRateInstallDate(new Date().getTime());
        }
        dataManager.setLaunchTimes(dataManager.getLaunchTimes() + 1);
    }

    public static boolean isMeetingConditionsForShowinAppRate() {
        if (getInstance().debug) {
            return true;
        }
        BaseDataManager dataManager = BaseDataManager.getInstance();
        long now = new Date().getTime();
        boolean launchedEnough = dataManager.getLaunchTimes() >= LAUNCH_TIMES;
        boolean installedLongEnough = now - dataManager.getAppRateInstallDate() >= INSTALL_DAYS * DAY_MILLIS;
        boolean remindDatePassed = dataManager.getAppRateIsFirstTimeShowing()
                || now - dataManager.getAppRateRemindDate() >= REMIND_INTERVAL_DAYS * DAY_MILLIS;
        return launchedEnough && installedLongEnough && remindDatePassed;
    }

    public static void setAppRateShownAtLeastOnceAndWaitUntilRemindDatePassed() {
        BaseDataManager dataManager = BaseDataManager.getInstance();
        dataManager.setAppRateIsFirstTimeShowing(false);
        dataManager.setAppRateRemindDate(new Date().getTime());
    }
}
