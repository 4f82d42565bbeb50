/*
 * Drives the welcome screen's installation wizard for a new box under Robolectric, against a box
 * process that each test starts and then destroys. The test taps through the wizard's
 * clarification and Next screens until the wizard reaches the new box's Wi-Fi step. It waits for
 * the application's pending callback to clear, taps Next once more, and follows the started
 * activity to the password screen. It then checks that screen's labels and requirement marks.
 */
package com.dorvovex.internetbox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.views.welcome.ClarificationView;
import com.dorvovex.internetbox.views.welcome.WelcomeConnectView;
import com.dorvovex.internetbox.views.welcome.WelcomeIBInstallationWizard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.data.AppDataManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Welcome's installation wizard for a new box, on the box stand-in's Wi-Fi, on a phone of its own.
 */
@RunWith(NewPhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewBoxWizardTest {

    /**
     * Started in onWelcome and destroyed in stopBox, so each test runs against its own box
     * process.
     */
    Process box;
    WelcomeActivity welcome;

    @Before
    public void onWelcome() throws Exception {
        box = AppStart.startBox();
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
    }

    @After
    public void stopBox() {
        box.destroy();
    }

    @Test
    public void theNewBoxWizardEndsInSettingTheBoxPassword() throws Exception {
        AppStart.await(() -> welcome.findWelcomeView() instanceof WelcomeConnectView);
        AppStart.tap(welcome.findViewById(R.id.setup_new_internet_box_button));
        WelcomeIBInstallationWizard wizard = welcome.findViewById(R.id.wizzard);
        View newBox = ((ClarificationView) wizard.currentView).newBtn;
        // the screen is drawn (a frame) before the user looks at it
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        // The result of await is not checked here; the assertion after the screenshot fails the
        // test if the button never gets a height.
        AppStart.await(() -> newBox.getHeight() > 0);
        AppStart.screenshot(welcome, new File("target/welcome-wizard-first-step.png"));
        assertTrue(newBox.getHeight() > 0);
        AppStart.tap(newBox);
        // At most 30 passes, so a wizard that never reaches CONNECT_WLAN_NEW_IB cannot loop
        // forever. Each pass taps the first option on a clarification screen, or Next on any other
        // screen. If the bound is hit, the steps below run from whatever step the wizard stopped
        // on.
        for (int step = 0; step < 30 && wizard.currentStep != WelcomeIBInstallationWizard.InstallationStep.CONNECT_WLAN_NEW_IB; step++) {
            if (wizard.currentView instanceof ClarificationView) {
                RecyclerView options = ((ClarificationView) wizard.currentView).clarificationRecyclerView;
                // The list is measured at exactly 320 px wide and at most 2000 px high, then laid
                // out, so that the RecyclerView has created its rows before getChildAt(0) is
                // tapped.
                options.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
                options.layout(0, 0, options.getMeasuredWidth(), options.getMeasuredHeight());
                AppStart.tap(options.getChildAt(0));
            } else {
                next(wizard);
            }
        }
        // the start's own connection check has ended, as a user reading the last step would see
        InternetBoxApplication app = (InternetBoxApplication) welcome.getApplication();
        AppStart.await(() -> app.pendingCallback == null);
        // This Next is tapped from the CONNECT_WLAN_NEW_IB step, and is expected to start the
        // activity awaited on the next line.
        next(wizard);
        AppStart.await(() -> shadowOf(welcome).peekNextStartedActivity() != null);

        SetInternetBoxPasswordActivity setPassword = (SetInternetBoxPasswordActivity) AppStart.follow(welcome);
        // once the box's button is pressed: the fields' labels and the password's requirements, each with its mark
        AppLoginTest.pressTheBoxsButton();
        assertTrue(AppStart.await(() -> setPassword.passwordPreview.getVisibility() == View.GONE));
        AppStart.screenshot(setPassword, new File("target/set-password.png"));
        assertTrue(AppStart.visibleTexts(setPassword.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(setPassword.getString(R.string.NewPassword),
                setPassword.getString(R.string.PasswordRequirementLength), setPassword.getString(R.string.PasswordRequirementUmlauts))));
        assertTrue(setPassword.requirementUmlautsImage.getDrawable() != null && setPassword.requirementUmlautsImage.getHeight() > 0);
    }

    /** The Next button of the wizard's screen, as a user taps it. */
    static void next(WelcomeIBInstallationWizard wizard) {
        // Fails with the current step's name when no view under the wizard's current screen
        // carries the localized Next text, or when tapping it does not succeed.
        assertTrue(wizard.currentStep + " shows no Next", AppLoginTest.tap(wizard.currentView, wizard.getContext().getString(R.string.Next)));
    }
}
