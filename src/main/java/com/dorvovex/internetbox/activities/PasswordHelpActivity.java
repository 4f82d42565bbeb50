/*
 * Screen for a forgotten password. onCreate inflates the layout, locks the analytics base path to
 * the login and "don't know password" segments joined by a slash, and tracks the navigation;
 * finish unlocks that path again. onNewPasswordClicked asks the PasswordRecoveryManager singleton
 * for recovery and opens the set-password screen only when the callback reports success. The
 * singleton is disposed in onDestroy. Enter and exit animations are overridden with false.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.update.PasswordRecoveryManager;

public class PasswordHelpActivity extends BaseActivity
{

    @Override
    public void playEnterAnimation()
    {
        overrideEnterAnimation(false);
    }

    @Override
    public void playExitAnimation()
    {
        overrideExitAnimation(false);
    }

    @Override
    public void initialize(Bundle savedInstanceState)
    {
        super.initialize(savedInstanceState);
        playEnterAnimation();
    }

    @Override
    public void finish()
    {
        // This unlock is the counterpart of the lock taken in onCreate; without it the base path
        // would stay locked after this screen is left.
        super.finish();
        AppImmersionTrackingHelper.unlockBasePath();
        playExitAnimation();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        initActivity(savedInstanceState, R.layout.activity_password_help);
        AppImmersionTrackingHelper.lockBasePath(
                AppHolder.getString(R.string.analytics_Login)+"/"+
                        AppHolder.getString(R.string.analytics_IDontKnowPassword));
        TrackingHelper.trackNavigation();
    }

    @Override
    public void onDestroy()
    {
        PasswordRecoveryManager.getInstance().dispose();

        super.onDestroy();
    }

    public void onNewPasswordClicked()
    {
        PasswordRecoveryManager.getInstance().requestPasswordRecovery(false, success -> {
            if (success) {
                application.startSetPasswordActivity();
            }
        });
    }
}
