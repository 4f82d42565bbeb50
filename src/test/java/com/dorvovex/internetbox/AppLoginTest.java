package com.dorvovex.internetbox;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.activities.passwordRecovery.PasswordRecoveryActivity;
import com.dorvovex.internetbox.dialog.LoginDialog;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.views.welcome.WelcomeConnectView;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import app.data.AppDataManager;
import app.navigation.AppScreen;
import app.navigation.NavigationManager;
import ui.tabs.CallsTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Welcome's login to the box stand-in, as a user does it: the phone on the box's Wi-Fi, the
 * password typed and the login button tapped.
 */
@RunWith(NewPhoneRunner.class)
// the new password's test comes last: the admin login that follows it is still on its way when it
// ends, and its answer, delivered in a next test, would authorise that test's new phone
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppLoginTest {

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
    public void rightPasswordOpensTheTabsAndLaterStartsGoStraightThere() {
        Activity main = AppStart.logIn(welcome, "correct horse");

        assertEquals(MainNavigationActivity.class, main.getClass());
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildCount());
        // the admin session, or already the app's own box user that the app adds with it and logs in a second later in its place
        InternetBoxApplication app = (InternetBoxApplication) main.getApplication();
        assertTrue(app.isAdminAuthorized() || app.isLocalAuthorized());
        // once the login has taken the phone's line, a later start's Phone tab shows its calls tabs
        assertTrue(AppStart.await(() -> AppDataManager.getInstance().isVoipConfigured()));
        Activity later = AppStart.launch();
        assertEquals(MainNavigationActivity.class, later.getClass());
        AppStart.tap(((ViewGroup) later.findViewById(R.id.bottom_navigation)).getChildAt(3));
        assertTrue(AppStart.await(() -> !PhoneTabTest.find(later.getWindow().getDecorView(), CallsTabLayout.class).isEmpty()));
    }

    @Test
    public void wrongOrEmptyPasswordStaysOnWelcomeAndTheRightOneThenLogsInAtOnce() {
        AppStart.await(() -> welcome.findWelcomeView() instanceof WelcomeConnectView);
        WelcomeConnectView login = (WelcomeConnectView) welcome.findWelcomeView();
        login.passwordInput.setText("  ");
        assertFalse(login.loginButton.isEnabled());

        Activity screen = AppStart.logIn(welcome, "wrong horse");

        assertEquals(WelcomeActivity.class, screen.getClass());
        assertFalse(((InternetBoxApplication) screen.getApplication()).isAdminAuthorized());
        assertTrue(welcome.findWelcomeView() instanceof WelcomeConnectView);

        // then the right password logs in at the first tap
        assertEquals(MainNavigationActivity.class, AppStart.logIn(welcome, "correct horse").getClass());
    }

    @Test
    public void disconnectOnTheHelpTabEndsTheSessionAndWelcomesTypedPasswordDecides() {
        WelcomeActivity again = disconnect(AppStart.logIn(welcome, "correct horse"));
        assertFalse(((InternetBoxApplication) again.getApplication()).isAdminAuthorized());

        // a wrong password stays on Welcome with its field red, the right one logs in
        assertEquals(WelcomeActivity.class, AppStart.logIn(again, "Schneeflocke-5").getClass());
        assertEquals(again.getColor(R.color.mango), ((WelcomeConnectView) again.findWelcomeView()).passwordInput.input.getCurrentTextColor());
        assertEquals(MainNavigationActivity.class, AppStart.logIn(again, "correct horse").getClass());
    }

    /** Help tab > Disconnect > Disconnect, as a user does it: Welcome shows again. */
    static WelcomeActivity disconnect(Activity main) {
        assertEquals(MainNavigationActivity.class, main.getClass());
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(4));
        AppStart.await(() -> tap(main.getWindow().getDecorView(), main.getString(R.string.Disconnect)));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppStart.tap(confirm.getActionButton(DialogAction.POSITIVE));
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return (WelcomeActivity) AppStart.follow(main);
    }

    @Test
    public void youSetANewPasswordThroughPasswordHelpOnTheBoxAndAreLoggedIn() throws Exception {
        AppStart.await(() -> welcome.findWelcomeView() instanceof WelcomeConnectView);
        AppStart.tap(welcome.findViewById(R.id.help_link_text));
        Activity help = AppStart.follow(welcome);
        AppStart.tap(help.findViewById(R.id.set_new_password_button));
        AppStart.await(() -> shadowOf(help).peekNextStartedActivity() != null);
        SetInternetBoxPasswordActivity setPassword = (SetInternetBoxPasswordActivity) AppStart.follow(help);

        // the user presses the box's button, as the screen asks, after a few seconds
        long pressAt = System.currentTimeMillis() + 4000;
        AppStart.await(() -> System.currentTimeMillis() > pressAt);
        standIn("/stand-in/button");
        AppStart.await(() -> setPassword.passwordPreview.getVisibility() == View.GONE);
        setPassword.newPasswordEditText.setText("NewHorse42");
        setPassword.confirmPasswordEditText.setText("NewHorse42");
        AppStart.tap(setPassword.setNewPassword);
        AppStart.await(() -> ((InternetBoxApplication) setPassword.getApplication()).isAdminAuthorized());

        assertTrue(boxState().contains("\"password\": \"NewHorse42\""));

        // after Disconnect the old password no longer logs in, the new one does
        AppStart.await(() -> shadowOf(setPassword).peekNextStartedActivity() != null);
        WelcomeActivity again = disconnect(AppStart.follow(setPassword));
        assertEquals(WelcomeActivity.class, AppStart.logIn(again, "correct horse").getClass());
        assertEquals(MainNavigationActivity.class, AppStart.logIn(again, "NewHorse42").getClass());
    }

    @Test
    public void passwordRecoveryTurnedOffAfterTheAdminPasswordReachesTheBox() throws Exception {
        Activity main = AppStart.logIn(welcome, "correct horse");
        // as the app's links to a screen open it
        NavigationManager.getInstance().navigateToTarget(AppScreen.PASSWORD_RECOVERY);
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        PasswordRecoveryActivity recovery = (PasswordRecoveryActivity) AppStart.follow(main);
        AppStart.await(() -> recovery.passwordRecoverySwitch.isSwitchChecked());

        AppStart.tap(recovery.passwordRecoverySwitch.toggleSwitch);
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        login.passwordEdit.setText("correct horse");
        AppStart.tap(login.getActionButton(DialogAction.POSITIVE));
        AppStart.await(() -> WarningDialog.instance != null && tap(WarningDialog.instance.getView(), recovery.getString(R.string.Continue)));
        AppStart.await(() -> {
            try {
                return boxState().contains("\"status\": \"Disabled\"");
            } catch (Exception e) {
                return false;
            }
        });

        assertTrue(boxState().contains("\"status\": \"Disabled\""));
    }

    /** Clicks the shown view with this text, or the clickable view holding it; lists are scrolled to find it. */
    static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (tap(list.getChildAt(i), text)) {
                        return true;
                    }
                }
            }
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The box stand-in's state, as it shows it. */
    static String boxState() throws Exception {
        return standIn("/stand-in/state");
    }

    static String standIn(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://" + System.getProperty("internetbox.address") + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
