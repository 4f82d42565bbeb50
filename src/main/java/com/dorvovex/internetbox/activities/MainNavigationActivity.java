/*
 * Hosts the main tab view and, on resume, carries out one-time navigation requested through the
 * intent or through flags on the application object. When the VOIP or secondary flag is set, the
 * box orientation is fetched first; a correct orientation, or the user choosing to continue from
 * the reposition dialog, leads to navigateToPendingActivity, which clears each set flag and shows
 * its dialog. A NAVIGATION_LEVEL extra is consumed once and opens the named tab page. The
 * orientation subscription is disposed before each new request and in onDestroy.
 */
package com.dorvovex.internetbox.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProviders;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.api.InternetBoxApi;
import app.dialogs.WarningDialogContent;
import app.navigation.MainTab;
import app.navigation.TabPageNavigator;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;
import app.ui.binding.MainNavigationBinding;
import app.viewmodel.DeviceViewModel;

import io.reactivex.disposables.Disposable;

public class MainNavigationActivity extends HAEngineSingleChildActivity
{
    static
    {
        // Runs once when the class loads, before any instance exists, so the compat library can
        // load vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public DeviceViewModel viewModel;

    public Handler handler = new Handler();
    public Disposable navigationSubscription;

    @Override
    public AbstractViewSingleChildLayout createChildLayout()
    {
        // Only the tab view is kept from the binding; the tab checks and applyBottomBarVisibility
        // cast the child layout back to MainTabView.
        MainNavigationBinding binding = MainNavigationBinding.inflate(getLayoutInflater(), null, false);
        return binding.tabView;
    }

    public final void checkOrientationAndNavigate()
    {
        if (application.isVoipFlagSet() || application.isSecondaryFlagSet())
        {
            // Disposing first leaves at most one orientation request outstanding.
            DisposableUtils.dispose(navigationSubscription);
            navigationSubscription = InternetBoxApi.getInternetBoxOrientation().subscribe(
                    (orientation) ->
                    {
                        if (orientation.isOrientationCorrect()) navigateToPendingActivity();
                        else DialogFactory.showRepositionDialog(view -> NavigationUtils.changeActivity(PositioningTipsActivity.class),
                                view ->
                                {
                                    navigateToPendingActivity();
                                }
                        );
                    }
                    , throwable -> {
                        // On error both flags are cleared, so the pending dialogs are dropped
                        // rather than retried on the next resume.
                        application.setVoipFlag(false);
                        application.setSecondaryFlag(false);
                        clearScreen();
                    });
        }
    }

    public boolean isTabOneActive()
    {
        // Each tab check returns false while no child layout exists yet.
        return childLayout != null && ((MainTabView) childLayout).isHomeDevicesPage();
    }

    public boolean isTabTwoActive()
    {
        return childLayout != null && ((MainTabView) childLayout).isInternetBoxPage();
    }

    public boolean isTabThreeActive()
    {
        return childLayout != null && ((MainTabView) childLayout).isLivePage();
    }

    public final void navigateToPendingActivity()
    {
        // Each flag is cleared before its dialog is shown so the dialog appears once; if both are
        // set, both dialogs are requested in turn.
        if (application.isVoipFlagSet())
        {
            application.setVoipFlag(false);
            DialogFactory.showSyraVanNewIbDialog(view -> NavigationUtils.changeActivity(WLANDetailsActivity.class));
        }

        if (application.isSecondaryFlagSet())
        {
            application.setSecondaryFlag(false);
            DialogFactory.showSyraVanReplaceIbDialog(view -> NavigationUtils.changeActivity(SpeedTestActivity.class));
        }
    }

    public void applyBottomBarVisibility(int visibility)
    {
        ((MainTabView) getChildLayout()).setBottomBarVisibility(visibility);
    }

    /**
     * Both overrides return true for this screen without any check.
     */
    @Override
    public boolean isBusy()
    {
        return true;
    }

    @Override
    public boolean isLoggedIn()
    {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(DeviceViewModel.class);

        // Intent action names assigned to the cameraActions field for this screen.
        MainNavigationActivity.this.cameraActions = new String[] {  "com.dorvovex.internetbox.cameraStatus",
                "com.dorvovex.internetbox.cameraPrivacy",
                "com.dorvovex.internetbox.activity.recording",
                "com.dorvovex.internetbox.cameraEnviroment",
                "com.dorvovex.internetbox.qbeeDevicesLoaded"};
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        DisposableUtils.dispose(navigationSubscription);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // Replacing the intent lets onResume read the extras of the newest launch instead of the
        // first one.
        setIntent(intent);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Skipped when isPaused is set; otherwise the analytics level stack is trimmed with
        // removeLastUntil(1).
        if (!isPaused)
        {
            AppImmersionTrackingHelper.removeLastUntil(1);
        }

        checkOrientationAndNavigate();

        // Check if we have to show hidden syladex speaker warning
        Intent intent = getIntent();
        // The warning appears only when the extra is true and the firmware check fails.
        if (intent.getBooleanExtra("ARG_SHOW_HIDDEN_SYLADEX_WARNING", false) && !AppAccessor.getNetworkService().isFirmwareAtLeast146())
        {
            DialogFactory.showWarningDialog(R.string.SyladexSpeakerHidden, WarningDialogContent.WarningType.NONE, R.string.SyladexIsSlaveFromStereoPairAndWillBeHidden, R.string.Close, null);
        }

        Log.d(this, "<ENCODED>9hAZDFpZG+fvrhIG/1MruEZtD/n3YXH+aaYjQavZFhFRLlT/gPe4VVOV6P40piC1cFcpqcJ8vCRRjfjoiRFYhg==</ENCODED>");

        application.shouldFinishTask().refresh();

        // Get navigation level from intent
        final String navigationLevelName = intent.getStringExtra("NAVIGATION_LEVEL");

        if (navigationLevelName != null)
        {
            // Removing the extra makes this navigation happen once rather than on every later
            // resume.
            intent.removeExtra("NAVIGATION_LEVEL");

            // With fast navigation, skip the animated transition
            final boolean fastNavigation = intent.getBooleanExtra("NAVIGATION_FAST", false);
            // The flag is reset in the intent so it applies only to this request.
            if (fastNavigation) intent.putExtra("NAVIGATION_FAST", false);

            // Navigate to destination delayed
            handler.postDelayed(() -> TabPageNavigator.navigateToPageAnimated(MainTab.fromName(navigationLevelName), !fastNavigation), fastNavigation ? 0 : 500);
        }
    }
}
