package com.dorvovex.internetbox;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.DeleteOldAccountsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.activities.passwordRecovery.PasswordRecoveryActivity;
import com.dorvovex.internetbox.dialog.LoginDialog;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.views.welcome.WelcomeConnectView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.GraphicsMode;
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the new password's test comes last: the admin login that follows it is still on its way when it
// ends, and its answer, delivered in a next test, would authorise that test's new phone
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppLoginTest {

    Process box;
    WelcomeActivity welcome;

    @Rule
    public TestName test = new TestName();

    @Before
    public void onWelcome() throws Exception {
        box = AppStart.startBox(test.getMethodName().startsWith("aFullBox") ? fullBox() : new String[0]);
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
    }

    @After
    public void stopBox() {
        box.destroy();
    }

    /** The sample box, holding as many app users (one per phone) as it allows. */
    static String[] fullBox() throws Exception {
        java.nio.file.Path folder = java.nio.file.Files.createTempDirectory("box-state");
        for (java.io.File file : new java.io.File("stubs/box/state").listFiles()) {
            java.nio.file.Files.copy(file.toPath(), folder.resolve(file.getName()));
        }
        org.json.JSONObject state = new org.json.JSONObject(java.nio.file.Files.readString(folder.resolve("box.json")));
        for (int phone = 1; phone <= 10; phone++) {
            state.getJSONArray("users").put(new org.json.JSONObject().put("name", "0ld0000000phone" + phone).put("password", "p" + phone)
                    .put("friendlyname", "Phone " + phone).put("groups", new org.json.JSONArray().put("http").put("smartvoice"))
                    .put("usertype", "limited").put("enable", true));
        }
        java.nio.file.Files.writeString(folder.resolve("box.json"), state.toString());
        return new String[] {"--state", folder.toString()};
    }

    @Test
    public void aFullBoxOffersItsOldAccountsOneIsDeletedAndTheLoginGoesOn() throws Exception {
        Activity main = AppStart.logIn(welcome, "correct horse");
        // no room for this phone's user: the app offers to delete old accounts
        assertTrue(AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.RemoveOldAccountPopupInfo))));
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        DeleteOldAccountsActivity accounts = (DeleteOldAccountsActivity) AppStart.follow(main);
        assertTrue(AppStart.await(() -> accounts.listView.getChildCount() > 0));
        AppStart.screenshot(accounts, new java.io.File("target/old-accounts.png"));
        // a row has a finger's height, its delete mark beside the name
        View row = accounts.listView.getChildAt(0), mark = row.findViewById(R.id.delete_button);
        assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density
                && mark.getWidth() > 0 && mark.getLeft() >= row.findViewById(R.id.name).getRight());
        assertFalse(accounts.continueButton.isEnabled());

        AppStart.tapItem(accounts.listView, accounts.listView.getChildAt(0), 0, 0);
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(AppStart.await(() -> accounts.continueButton.isEnabled()));
        assertFalse(boxState().contains("\"0ld0000000phone1\""));
        AppStart.tap(accounts.continueButton);
        AppStart.await(() -> shadowOf(accounts).peekNextStartedActivity() != null);
        assertEquals(MainNavigationActivity.class, AppStart.follow(accounts).getClass());
        // the phone's own user took the freed place
        assertTrue(AppStart.await(() -> {
            try {
                return boxState().contains("\"5a1e0000c0ffee01\"");
            } catch (Exception e) {
                return false;
            }
        }));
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
    public void disconnectOnTheHelpTabEndsTheSessionAndWelcomesTypedPasswordDecides() throws Exception {
        WelcomeActivity again = disconnect(AppStart.logIn(welcome, "correct horse"));
        assertFalse(((InternetBoxApplication) again.getApplication()).isAdminAuthorized());

        // a wrong password stays on Welcome with its field red, the right one logs in
        assertEquals(WelcomeActivity.class, AppStart.logIn(again, "Schneeflocke-5").getClass());
        assertEquals(again.getColor(R.color.mango), ((WelcomeConnectView) again.findWelcomeView()).passwordInput.input.getCurrentTextColor());
        AppStart.screenshot(again, new java.io.File("target/welcome-wrong-password.png"));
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

    /** The box's button pressed, as the new password's screen asks, once the recovery that the screen starts runs on the box (a press before it is lost). */
    static void pressTheBoxsButton() throws Exception {
        assertTrue(AppStart.await(() -> {
            try {
                return new org.json.JSONObject(boxState()).getJSONObject("passwordRecovery").getString("status").equals("Processing");
            } catch (Exception e) {
                return false;
            }
        }));
        standIn("/stand-in/button");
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
        // Set is off while the form is empty, and the fields hide what is typed
        assertFalse(setPassword.setNewPassword.isEnabled());
        assertEquals(0.5f, setPassword.setNewPassword.getAlpha(), 0f);
        assertTrue(setPassword.newPasswordEditText.input.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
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
        // only the dialog's own two buttons
        AppStart.screenshot(login.getWindow().getDecorView(), new java.io.File("target/password-dialog.png"));
        java.util.List<String> texts = AppStart.visibleTexts(login.getWindow().getDecorView());
        assertEquals(1, java.util.Collections.frequency(texts, recovery.getString(R.string.OK)));
        assertEquals(1, java.util.Collections.frequency(texts, recovery.getString(R.string.Cancel)));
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
