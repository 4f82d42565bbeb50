package com.dorvovex.internetbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;
import com.dorvovex.internetbox.views.welcome.WelcomeConnectView;

import app.api.InternetBoxConfig;
import app.data.AppDataManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: the application from the manifest is created by Robolectric, the
 * launcher activity is found through the package manager and started, and every screen it opens
 * is started in turn until one stays. The texts that screen shows are printed and a picture of it
 * is written to target/start-screen.png.
 * <p>
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.onboarded=true] [-Dstart.login=PASSWORD]
 * <p>
 * start.onboarded=true starts as a user who has seen the onboarding, and accepts the licence on its screen.
 * start.login=PASSWORD does that too, with the box stand-in (stubs/box) started on a free port and the
 * phone on Wi-Fi: the password is typed into Welcome's field and the login button tapped.
 */
@RunWith(NewPhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String password = System.getProperty("start.login");
        Process box = password != null ? startBox() : null;
        try {
            start(password != null || Boolean.getBoolean("start.onboarded"), password);
        } finally {
            if (box != null) {
                box.destroy();
            }
        }
    }

    static void start(boolean onboarded, String password) throws Exception {
        if (onboarded) {
            AppDataManager.getInstance().setOnboardingSeen(true);
        }
        Activity screen = launch();
        if (onboarded && screen instanceof LicenseActivity) {
            // the user accepts the licence on its own screen
            tap(((LicenseActivity) screen).acceptButton);
            screen = follow(screen);
        }
        if (password != null) {
            joinWifi();
            screen = logIn((WelcomeActivity) screen, password);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File picture = new File("target/start-screen.png");
        screenshot(screen, picture);
        System.out.println("Screenshot: " + picture.getPath());
    }

    /**
     * Starts the launcher activity of the manifest and follows the screens it opens.
     */
    public static Activity launch() {
        pointAtThisMachine();
        // the phone's own identity, which the app names its box user after
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0000c0ffee01");
        // frames (the looping animations) run as the clock moves on, not at once
        ShadowChoreographer.setPaused(true);
        // animations load on the main thread, so they play while the clock moves on
        LottieTask.EXECUTOR = Runnable::run;
        // a screen that binds the app's session service gets it, as the platform creates and binds it
        bindService(com.dorvovex.internetbox.services.AuthorizationService.class);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(start(launcher));
    }

    /**
     * The service of this class, created, is handed to whoever binds it (Robolectric hands over no
     * binder by itself).
     */
    public static void bindService(Class<? extends android.app.Service> type) {
        android.app.Service service = Robolectric.buildService(type).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), type), service.onBind(new Intent()));
    }

    /**
     * Starts the box stand-in (stubs/box/box.py) on a free port, with the options given (--state FOLDER), and points the app at it: the
     * box's address is InternetBoxConfig's home host and the system property internetbox.address,
     * which the native stand-ins read, as they read its storage face's port (internetbox.storage.port). The caller stops the process.
     */
    public static Process startBox(String... options) throws Exception {
        List<String> command = new ArrayList<>(List.of("python3", "stubs/box/box.py", "--port", "0"));
        command.addAll(List.of(options));
        Process box = new ProcessBuilder(command)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(box.getInputStream())).readLine();
        if (line == null || !line.startsWith("port ")) {
            box.destroy();
            throw new IllegalStateException("box stand-in did not start: " + line);
        }
        String address = "127.0.0.1:" + line.substring("port ".length());
        System.setProperty("internetbox.address", address);
        // the storage face's port: the tunnel's end that the CommonClient stand-in reports
        String state = new String(new java.net.URL("http://" + address + "/stand-in/state").openStream().readAllBytes(), "UTF-8");
        System.setProperty("internetbox.storage.port", new org.json.JSONObject(state).getJSONObject("storage").get("port").toString());
        InternetBoxConfig.setHomeHost(address);
        InternetBoxConfig.resetHost();
        // the older clients' box address is the same setting
        com.dorvovex.internetbox.httpclient.BaseHttpFactory.setInternetboxHost(address);
        com.dorvovex.internetbox.httpclient.BaseHttpFactory.resetHost();
        return box;
    }

    /**
     * Starts the box stand-in again, once stopped, on its addresses (the port of internetbox.address and its storage face's
     * port), with the options given (--state FOLDER). The caller stops the process.
     */
    public static Process startBoxAgain(String... options) throws Exception {
        String port = System.getProperty("internetbox.address").split(":")[1];
        List<String> command = new ArrayList<>(List.of("python3", "stubs/box/box.py", "--port", port));
        command.addAll(List.of(options));
        ProcessBuilder again = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT);
        again.environment().put("BOX_STORAGE_PORT", System.getProperty("internetbox.storage.port"));
        Process box = again.start();
        String line = new BufferedReader(new InputStreamReader(box.getInputStream())).readLine();
        if (!("port " + port).equals(line)) {
            box.destroy();
            throw new IllegalStateException("box stand-in did not start again: " + line);
        }
        return box;
    }

    /**
     * The phone joins a Wi-Fi network: the connectivity shadow reports it and the system's
     * connectivity broadcast goes out.
     */
    public static void joinWifi() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        frames();
    }

    /**
     * Types the password into Welcome's login field once it shows, taps the login button and
     * follows the screens that open while the box answers.
     */
    public static Activity logIn(WelcomeActivity welcome, String password) {
        await(() -> welcome.findWelcomeView() instanceof WelcomeConnectView);
        WelcomeConnectView login = (WelcomeConnectView) welcome.findWelcomeView();
        login.passwordInput.setText(password);
        tap(login.loginButton);
        // the login ends when the application's waiting callback has been told, one way or the other,
        // and a login that succeeded opens the main screen
        InternetBoxApplication app = (InternetBoxApplication) welcome.getApplication();
        await(() -> app.pendingCallback == null);
        if (app.isAdminAuthorized()) {
            await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        }
        return follow(welcome);
    }

    /**
     * Waits in real time, up to 45 seconds, until the condition holds, running the main looper
     * meanwhile: the box's answers are posted to it from Retrofit's threads.
     */
    public static boolean await(BooleanSupplier condition) {
        boolean held = false;
        for (int step = 0; step < 900 && !(held = condition.getAsBoolean()); step++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawn();
        }
        // asked again only if it never held: a condition may tap, and a user taps once
        held = held || condition.getAsBoolean();
        // the phone draws what came before the user looks again
        frames();
        return held;
    }

    /**
     * A user's tap on the view: after it the phone draws its next frames (a tenth of a second), as
     * before the user looks or taps again.
     */
    public static void tap(View view) {
        view.performClick();
        frames();
    }

    /** A user's tap on a list's row, followed by the frames a phone draws. */
    public static void tapItem(android.widget.AdapterView<?> list, View row, int position, long id) {
        list.performItemClick(row, position, id);
        frames();
    }

    /** A user's tap on an item of the screen's menu, followed by the frames a phone draws. */
    public static void tapMenu(Activity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        frames();
    }

    /** Six frames' time on the main looper. */
    public static void frames() {
        for (int frame = 0; frame < 6; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        drawn();
    }

    /**
     * The frames, at most six, until the screens in front have laid out what the last work on the
     * main looper changed, as a phone does before the user sees it.
     */
    static void drawn() {
        for (int frame = 0; frame < 6 && layoutPending(); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    static boolean layoutPending() {
        for (Activity activity : STARTED) {
            if (activity.getApplication() == RuntimeEnvironment.getApplication() && activity.isResumed()
                    && activity.getWindow().getDecorView().isLayoutRequested()) return true;
        }
        return false;
    }

    /** The screens that start opened, in front or not (earlier tests' ones are another application's). */
    static final List<Activity> STARTED = new ArrayList<>();

    /**
     * The box and its storage are looked for on this machine, not at the addresses the app names.
     */
    public static void pointAtThisMachine() {
        InternetBoxConfig.setHomeHost(System.getProperty("internetbox.address", "127.0.0.1"));
        InternetBoxConfig.setHomeIp("127.0.0.1");
        InternetBoxConfig.setCustomHost("127.0.0.1");
        InternetBoxConfig.resetHost();
        InternetBoxConfig.resetNasHost();
    }

    /**
     * Starts each activity the given one opens, after its delayed work has run, until one opens
     * none.
     */
    public static Activity follow(Activity activity) {
        while (true) {
            // ten seconds in frame-sized steps, so animations run to their ends
            for (int step = 0; step < 600; step++) {
                ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                return activity;
            }
            activity = start(next);
        }
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            STARTED.add(activity);
            drawn();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    static void screenshot(Activity activity, File file) throws Exception {
        screenshot(activity.getWindow().getDecorView(), file);
    }

    /** A picture of a window that is no activity's, such as a dialog's. */
    static void screenshot(View root, File file) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
