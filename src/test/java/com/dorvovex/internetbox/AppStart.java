package com.dorvovex.internetbox;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.dorvovex.internetbox.activities.licenses.LicenseActivity;

import app.api.InternetBoxConfig;
import app.data.AppDataManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: the application from the manifest is created by Robolectric, the
 * launcher activity is found through the package manager and started, and every screen it opens
 * is started in turn until one stays. The texts that screen shows are printed and a picture of it
 * is written to target/start-screen.png.
 * <p>
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.onboarded=true]
 * <p>
 * start.onboarded=true starts as a user who has seen the onboarding, and accepts the licence on its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.onboarded")) {
            AppDataManager.getInstance().setOnboardingSeen(true);
        }
        Activity screen = launch();
        if (Boolean.getBoolean("start.onboarded") && screen instanceof LicenseActivity) {
            // the user accepts the licence on its own screen
            ((LicenseActivity) screen).acceptButton.performClick();
            screen = follow(screen);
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
        // frames (the looping animations) run as the clock moves on, not at once
        ShadowChoreographer.setPaused(true);
        // animations load on the main thread, so they play while the clock moves on
        LottieTask.EXECUTOR = Runnable::run;
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(start(launcher));
    }

    /**
     * The box and its storage are looked for on this machine, not at the addresses the app names.
     */
    public static void pointAtThisMachine() {
        InternetBoxConfig.setHomeHost("127.0.0.1");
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
            return Robolectric.buildActivity(type, intent).setup().get();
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
        View root = activity.getWindow().getDecorView();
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
