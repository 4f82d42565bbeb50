/*
 * Runs two version checks. checkAppVersion compares the installed version with the app server's
 * version and routes to the update screen or the default screen. checkLatestVersion offers an
 * optional update dialog. It uses a cached latest version while that cache is younger than the
 * grace period, and otherwise fetches a new value through updateListener, which caches it.
 * promptUpdate shows the dialog only when isNewerVersion finds the candidate higher, and declining
 * sets a flag that stops later prompts. Each check keeps its Disposable, so calling it again
 * during a request does nothing.
 */
package com.dorvovex.internetbox.controller.update;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.UpdateActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.http.responses.CheckAppVersionResponse;
import com.dorvovex.internetbox.httpclient.AppFollowRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.AppUpdate;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.models.AcceptListener;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityjava.utils.TimeUtils;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;

public class UpdateController {

    /**
     * 24 hours in milliseconds.
     */
    private static final long OneDay = 86400000L;
    /**
     * 48 hours in milliseconds; cached versions younger than this are reused by
     * checkLatestVersion.
     */
    private static final long OneGracePeriod = 172800000L;

    private Disposable checkDisposable;
    private Disposable followDisposable;

    private RetrofitResponseListener<AppUpdate> updateListener = new RetrofitResponseListener<AppUpdate>() {
        @Override
        public void onSuccess(AppUpdate response) {
            Log.d(this, "<ENCODED>TbeMRJ1ZJGlUcMCndfrX6uJZQyFFdVJS1Vykvwn60Ej/fG5RZjLyI38zF6NnyG85</ENCODED>", response);
            String version = response.getLatestVersion();
            if (version != null) {
                // The version is saved with the current time, so checks within the next 48 hours
                // reuse it without a request.
                AppDataManager.getAppDataManager().saveLatestAppVersionNow(version);
                promptUpdate(version);
            } else if (response.isLimitExceeded()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(TimeUtils.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // Example: with today's local midnight M, the stored time is M + 24 h - 48 h = M -
                // 24 h. The age check (now - stored < 48 h) then holds until M + 24 h, so fetching
                // resumes at the next local midnight. Milliseconds are not cleared.
                long lastNextUtcDay = calendar.getTimeInMillis() + OneDay - OneGracePeriod;
                AppDataManager.getAppDataManager().setLatestAppVersion(AppHolder.getAppVersion(), lastNextUtcDay);
            }
        }
    };
    
    public void checkAppVersion() {
        if (DisposableUtils.notEmitting(checkDisposable)) {
            checkDisposable = AppServerRetrofitAPIHelper.getInstance().checkAppVersion(TimeUtils.currentTimeMillisText()).subscribe(
                    new RetrofitResponseListener<CheckAppVersionResponse>((RetrofitResponseListener.RetrofitResponseActivityInterface) AppHolder.getCurrentActivity()) {
                        @Override
                        public void onSuccess(CheckAppVersionResponse response) {
                            String remoteVersion = response.getVersion();
                            String currentVersion = AppHolder.getAppVersion();
                            // Any mismatch counts as outdated, including a remote version that is
                            // older, a null remote version or a null current version. For example,
                            // "2.1.0" against "2.1.0" is not outdated.
                            boolean appVersionIsOutdated = !(currentVersion != null && currentVersion.equals(remoteVersion));
                            // Forcing applies only when the is_kryptic boolean resource is true
                            // and MobileUtils also reports the version as outdated.
                            boolean forceUpdate = AppHolder.getBoolean(R.bool.is_kryptic) && MobileUtils.isAppVersionOutdated();
                            if (appVersionIsOutdated) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("forceUpdate", forceUpdate);
                                NavigationUtils.changeActivity(UpdateActivity.class, bundle, true);
                            } else {
                                NavigationUtils.openDefault();
                            }
                        }
                    }
            );
        }
    }

    public void checkLatestVersion() {
        if (DisposableUtils.notEmitting(followDisposable)) {
            AppDataManager appDataManager = AppDataManager.getAppDataManager();
            boolean dismissed = AppDataManager.getAppDataManager().isUserDismissedAppUpdateDialog();
            Log.d(this, "<ENCODED>9+9DnwpNRelW7TIxkoCIQiN8kS1LmMtarlXfH1ycp33+gyEJd2ka+paWYj1KgPconit2/FsJTJHSd9Fs/a1xVA==</ENCODED>" + dismissed);
            // Once the user has declined the dialog, neither the cache nor the server is consulted
            // again.
            if (!dismissed) {
                String cached = appDataManager.getLatestAppVersion();
                // The cache is used only when it is non-empty and was saved less than 48 hours
                // ago; otherwise a new fetch replaces it.
                if (!TextUtils.isEmpty(cached) && (TimeUtils.currentTimeMillis() - appDataManager.getLatestAppVersionUpdateTime()) < OneGracePeriod) {
                    promptUpdate(cached);
                } else {
                    followDisposable = AppFollowRetrofitAPIHelper.getInstance().checkForUpdate().subscribe(updateListener);
                }
            }
        }
    }

    private void promptUpdate(String latest) {
        if (isNewerVersion(latest)) {
            Log.d(this, "<ENCODED>Oek14ltTZzbJ/iZyP9jQD0lhLY9W49ppXo/N8TmHjG6aUGlvl1OEhLfmqITPr4MdvuGJ4mcH9CgW2nOFdkgmJQ==</ENCODED>");
            DialogUtils.showAppUpdateDialog(new AcceptListener() {
                @Override
                public void onAccept() {
                    Log.d(this, "<ENCODED>MJ2/KNazgVigVpGkjAQPvxA2yvCgFelGlm8YQ9XDE5c4vfMUj4PoK7c3ziEFeaD/S3LhBkgj/p0hS4pP8bFcIA==</ENCODED>");
                    MobileUtils.openPlayStorePage();
                }

                @Override
                public void onDecline() {
                    Log.d(this, "<ENCODED>28lfx83w2HUK+7puzjzr+EmNQBOeeUvV4vB18qdHFAYsaD3VUoib3xkVfUM6DYQEuXSGkXHMTjNcHBrHO3P4mw==</ENCODED>");
                    // The flag makes every later checkLatestVersion call do nothing but log.
                    AppDataManager.getAppDataManager().setUserDismissedAppUpdateDialog(true);
                }
            });
        }
    }

    /**
     * The versions are split on dots. Different part counts return true; otherwise the parts are
     * compared as integers from left to right, and the first difference decides. For example,
     * "2.10.0" against "2.9.5" returns true at 10 > 9, and "2.1" against "2.1.0" returns true on
     * length. A part that is not a number, such as "0-beta", or a null current version throws
     * inside the try and returns false.
     */
    private boolean isNewerVersion(String latest){

        if(latest == null) {
            Log.d(this, "<ENCODED>EMwl1Hax6/iPX207hExHAAlDe3WDzmt2ZzU6i5FAys9x4EIscb8G0sv51r/p2q026X5hScZdODM2/lPBcGDh3A==</ENCODED>");
            return false;
        }

        String current = AppHolder.getAppVersion();

        try {
            String[] latestVersionArray = latest.split("\\.");
            String[] currentVersionArray = current.split("\\.");

            Log.d(this, "<ENCODED>liw9D4w6+7K5BObjUrLaVOAHq/8z7BtnpIPck+psf+C7PGyW73aaBPjb44vw0jRq</ENCODED>", latest, "<ENCODED>/7+8bzpFHPnkEUFjz3gyBrh+118JeoyKIZ2VmcnJWbE=</ENCODED>", current);
            Log.d(this, "<ENCODED>HwjBfaKvdAr/BsyEyo+XfripsNK7TivBgXUdadjwSI2Npy44cbFxX/sOLWqq03wChsPztWk7tyH15DeyJ0ijsw==</ENCODED>", latestVersionArray.length, "<ENCODED>1Djh4ZLYqoYMi1YnYF+yxiXtE3irkFnsOUjy7GhnvDgrf8XWHJG99l/A2eXTZ686</ENCODED>", currentVersionArray.length);

            if(latestVersionArray.length != currentVersionArray.length){
                Log.d(this, "<ENCODED>KNeqPIiABUOPLm+L88WFtjye0/uGPfDlLqxQSkwQ6x579QymL7dyDChzUn25Ca1cURql75/CQJHdUfA/nX5R360DHC5gimWLyBINrsxCziAkSFDG+tPv20W3optor7CPwVuUyXpBaMSYdsXYCCbQmg==</ENCODED>");
                return true;
            }

            Log.d(this, "<ENCODED>6KeFyUaCl+fgaJhQo9+nhQ5Wldl2TUwEUtEd0uLhAK3TcH2EHubjEqIchBs7XY5+ghQhRJ0Tlo/tMSHN4Hud1fupZzhs3kf1MsfkuPjOm3Q=</ENCODED>", currentVersionArray.length);
            for(int i = 0; i<currentVersionArray.length;i++){

                int latestNumber = Integer.parseInt(latestVersionArray[i]);
                int currentNumber = Integer.parseInt(currentVersionArray[i]);

                Log.d(this, "<ENCODED>vBJGY86c/huBx72tNfoad4UAHQGBPPhhRPhU8BHW40EcvWC1OdLLokq4tWLIyurC</ENCODED>", latestNumber, "<ENCODED>6cxqKtzLGXeZuZxPTP9NqDyEjrI1jEBhmjHo7vfWwp4=</ENCODED>", currentNumber);
                if(latestNumber!=currentNumber){

                    Log.d(this, "<ENCODED>h/5wAhcDXOAmF8mnHx8oYtqumCZC4VomJRk9p2LT6vxGuXUnNnUTthdNCnqwomwsL3Eq6Kdm7gFltO9Ax5fP5g==</ENCODED>", latestNumber<currentNumber);
                    return latestNumber > currentNumber;
                }
            }
        } catch (Exception e) {
            Log.d(this, "<ENCODED>d3CxRmM3JDfxAN466kbojaiJ0cF5Le26tbLZuORvzv6saslpvd6z1RiaDj38p5j3ctO+9hVvob9CoohqgG3F9A==</ENCODED>");
            //ignored
        }

        // Also reached when all parts are equal, so an equal version is never offered.
        return false;
    }



}
