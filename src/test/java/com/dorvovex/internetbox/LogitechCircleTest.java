package com.dorvovex.internetbox;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraFullscreenActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.wizards.LogitechCameraAddActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.data.AppDataManager;
import app.ui.AppAccessor;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Logitech Circle link, as a user makes it: logged in to the box stand-in, the Logitech wizard's
 * sign-in step opens the sign-in service in the browser, whose answer comes back through the deep
 * link; the clouds' stand-in (stubs/cloud/logitech.py) answers for Logitech.
 */
@RunWith(NewPhoneRunner.class)
@Config(shadows = {LogitechCircleTest.FramesOnScreen.class, LogitechCircleTest.CodecOnScreen.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogitechCircleTest {

    Process box;
    Process cloud;
    Activity main;

    @Before
    public void logIn() throws Exception {
        cloud = CamerasTest.startCloud();
        box = AppStart.startBox("--cloud", System.getProperty("cloud.address"));
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
    }

    @After
    public void stopStandIns() {
        cloud.destroy();
        box.destroy();
    }

    @Test
    public void theCircleLinkCompletesThroughTheDeepLinkAndItsTwoCamerasOpenAndSwitchFromTheirTiles() throws Exception {
        Bundle level = new Bundle();
        level.putInt("NAVIGATION_LEVEL", 2);
        BaseNavigationUtils.changeActivity(LogitechCameraAddActivity.class, level);
        LogitechCameraAddActivity wizard = (LogitechCameraAddActivity) AppStart.follow(main);
        // the intro shows once the engine's devices are loaded (until then the wizard shows their loading)
        assertTrue(AppStart.await(() -> ((BaseRequiredView) wizard.childLayout).unfulfilledIndex == -1));
        assertTrue(AppLoginTest.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.AddCircle2BlueButton)));
        assertTrue(AppLoginTest.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.Next)));

        // the sign-in service opens in the browser, for the box's client (its id kept by the engine)
        assertTrue(AppStart.await(() -> shadowOf(wizard).peekNextStartedActivity() != null));
        Uri signIn = shadowOf(wizard).getNextStartedActivity().getData();
        assertEquals("internetbox-box", signIn.getQueryParameter("client_id"));
        // the account signs in there, and the sign-in service sends the browser to the app's redirect
        HttpURLConnection answer = (HttpURLConnection) new URL("http://" + System.getProperty("cloud.address")
                + "/identity/oauth2/authorize?" + signIn.getEncodedQuery()).openConnection();
        answer.setInstanceFollowRedirects(false);
        assertEquals(302, answer.getResponseCode());
        Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse(answer.getHeaderField("Location")));
        ResolveInfo handler = wizard.getPackageManager().resolveActivity(deepLink, 0);
        assertEquals(LogitechCameraAddActivity.class.getName(), handler.activityInfo.name);
        deepLink.setClassName(wizard, handler.activityInfo.name);
        LogitechCameraAddActivity back = (LogitechCameraAddActivity) AppStart.start(deepLink);

        // the code traded for tokens, kept in the engine and read back by the app
        SmartHomeTest engine = new SmartHomeTest();
        engine.port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        assertTrue(AppStart.await(() -> AppAccessor.getScheduleStore().isVendorReady()));
        assertTrue(CamerasTest.cloudState().contains("\"access_token\": \"" + engine.value("gateway:logitech:access_token") + "\""));

        // the box's Logitech gateway finds the account's two cameras: the wizard lists them; each one's settings and Done pair it
        for (String name : new String[] {"Driveway", "Terrace"}) {
            assertTrue(AppStart.await(() -> AppLoginTest.tap(back.getWindow().getDecorView(), name)));
            DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.start(CamerasTest.nextStarted(back, DeviceSettingsActivity.class));
            assertTrue(AppStart.await(() -> SmartHomeTest.find(settings.getWindow().getDecorView(), EditText.class) != null));
            assertEquals(name, SmartHomeTest.find(settings.getWindow().getDecorView(), EditText.class).getText().toString());
            AppStart.tapMenu(settings, R.id.item_right);
            assertTrue(AppStart.await(() -> name.equals(engine.value("device:circle-" + (name.equals("Driveway") ? "c1rc1e0001" : "c1rc1e0002") + ":meta:name"))));
        }
        assertEquals("Circle2", engine.value("device:circle-c1rc1e0002:meta:model"));

        // on the Home tab, a long press on each camera's tile opens its control screen, a tap switches it
        engine.main = main;
        engine.back(back);
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
        for (String id : new String[] {"circle-c1rc1e0001", "circle-c1rc1e0002"}) {
            assertTrue(AppStart.await(() -> {
                SmartHomeTest.layOutLists(main.getWindow().getDecorView());
                return AppStart.visibleTexts(main.getWindow().getDecorView()).contains("Terrace");
            }));
            DeviceControlActivity control = engine.openControl(id);
            // its live tile shows the stream's frames where its video is (not the screen's background), and its events
            // strip the cloud's activities with their pictures
            assertTrue(AppStart.await(() -> {
                SmartHomeTest.layOutLists(control.getWindow().getDecorView());
                View strip = control.findViewById(R.id.last_three_recordings);
                return showsFrames(control) && strip != null && strip.getVisibility() == View.VISIBLE
                        && ((ImageView) strip.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable;
            }));
            AppStart.screenshot(control, new File("target/logitech-control-" + id + ".png"));
            if (id.endsWith("1")) {
                // its tile's resize button: full screen shows the frames too, once its video view has its surface
                AppStart.tap(control.findViewById(R.id.change_size_icon));
                StorageFilesTest.away(control);
                Activity fullscreen = AppStart.start(CamerasTest.nextStarted(control, QBeeCameraFullscreenActivity.class));
                SurfaceView video = SmartHomeTest.find(fullscreen.getWindow().getDecorView(), SurfaceView.class);
                assertTrue(AppStart.await(() -> video.getHeight() > 0));
                shadowOf(video).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, video.getWidth(), video.getHeight());
                assertTrue(AppStart.await(() -> showsFrames(fullscreen)));
                AppStart.screenshot(fullscreen, new File("target/logitech-fullscreen.png"));
                fullscreen.finish();
            }
            engine.back(control);
            while (shadowOf(main).getNextStartedActivity() != null) {
            }
            engine.tapTile(id);
            assertTrue(AppStart.await(() -> "on".equals(engine.state(id, "motion_detection"))));
        }

        // the first camera's control screen: its Surveillance switch turned off reaches the engine, and the grid's tile follows
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.SurveillanceStatusOn))));
        DeviceControlActivity control = engine.openControl("circle-c1rc1e0001");
        assertTrue(AppStart.await(() -> {
            SmartHomeTest.layOutLists(control.getWindow().getDecorView());
            return SmartHomeTest.find(control.getWindow().getDecorView(), CompoundButton.class) != null;
        }));
        AppStart.tap(SmartHomeTest.find(control.getWindow().getDecorView(), CompoundButton.class));
        assertTrue(AppStart.await(() -> "off".equals(engine.state("circle-c1rc1e0001", "motion_detection"))));
        engine.back(control);
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.SurveillanceStatusOff))));

        // its settings reopened show its notifications as the engine holds this phone's token: on since its pairing, switched off, on again
        String token = ((InternetBoxApplication) main.getApplication()).getPushNotificationToken();
        DeviceControlActivity camera = engine.openControl("circle-c1rc1e0001");
        boolean[] states = {true, false, true};
        for (int i = 0; i < states.length; i++) {
            boolean on = states[i];
            assertTrue(AppStart.await(() -> AppAccessor.getNetworkService().findDevice("circle-c1rc1e0001").isPushNotificationEnabled() == on));
            assertEquals(on, String.valueOf(engine.state("circle-c1rc1e0001", "pushTokens:GCM")).contains(token));
            SmartHomeTest.tap(camera.getWindow().getDecorView(), camera.getString(R.string.Settings));
            DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.follow(camera);
            assertEquals(on, QBeeCamerasTest.notificationsSwitch(settings).isChecked());
            if (i < states.length - 1) {
                AppStart.tap(QBeeCamerasTest.notificationsSwitch(settings));
                AppStart.tapMenu(settings, R.id.item_right);
            }
        }
    }

    @Test
    public void anAnswerCarryingAnotherSignInsStateIsNotTradedForTokens() throws Exception {
        Bundle level = new Bundle();
        level.putInt("NAVIGATION_LEVEL", 2);
        BaseNavigationUtils.changeActivity(LogitechCameraAddActivity.class, level);
        LogitechCameraAddActivity wizard = (LogitechCameraAddActivity) AppStart.follow(main);
        assertTrue(AppStart.await(() -> ((BaseRequiredView) wizard.childLayout).unfulfilledIndex == -1));
        assertTrue(AppLoginTest.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.AddCircle2BlueButton)));
        assertTrue(AppLoginTest.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.Next)));
        assertTrue(AppStart.await(() -> shadowOf(wizard).peekNextStartedActivity() != null));
        Uri signIn = shadowOf(wizard).getNextStartedActivity().getData();
        // the sign-in service's answer to a sign-in with another state (not the one this link sent) comes back
        HttpURLConnection answer = (HttpURLConnection) new URL("http://" + System.getProperty("cloud.address") + "/identity/oauth2/authorize?"
                + signIn.getEncodedQuery().replace(signIn.getQueryParameter("state"), "another")).openConnection();
        answer.setInstanceFollowRedirects(false);
        assertEquals(302, answer.getResponseCode());
        wizard.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(answer.getHeaderField("Location"))));
        TestObserver<?> traded = AppAccessor.getScheduleStore().fetchTokenResponse().test();
        assertTrue(AppStart.await(traded::isTerminated));
        traded.assertError(RuntimeException.class);
    }

    /** Whether the screen's picture, at the centre of its video view, is other than the screen's background. */
    static boolean showsFrames(Activity screen) {
        View root = screen.getWindow().getDecorView();
        SurfaceView video = SmartHomeTest.find(root, SurfaceView.class);
        Bitmap shown = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shown));
        int[] at = new int[2];
        video.getLocationInWindow(at);
        return shown.getPixel(at[0] + video.getWidth() / 2, at[1] + video.getHeight() / 2) != ((ColorDrawable) root.getBackground()).getColor();
    }

    /** The platform's video decoder: a frame released to be rendered shows on the surface it was configured with (Robolectric's shows none). */
    @Implements(MediaCodec.class)
    public static class CodecOnScreen extends ShadowMediaCodec {
        static final Map<Surface, Bitmap> SHOWN = new ConcurrentHashMap<>();
        @RealObject MediaCodec codec;
        Surface surface;

        @Implementation(minSdk = 27)
        @Override
        protected void native_configure(String[] keys, Object[] values, Surface surface, MediaCrypto crypto, Object descrambler, int flags) {
            this.surface = surface;
            super.native_configure(keys, values, surface, crypto, descrambler, flags);
        }

        /** The frame as the camera viewer's stream sends it: a binary PPM ("P6 width height 255" and the RGB pixels). */
        @Implementation
        @Override
        protected void releaseOutputBuffer(int index, boolean render) {
            ByteBuffer frame = codec.getOutputBuffer(index);
            if (render && surface != null && frame != null && frame.remaining() > 0) {
                String[] head = StandardCharsets.US_ASCII.decode(frame.duplicate()).toString().split("\\s+", 5);
                int width = Integer.parseInt(head[1]);
                int height = Integer.parseInt(head[2]);
                byte[] rgb = new byte[width * height * 3];
                ((ByteBuffer) frame.duplicate().position(frame.limit() - rgb.length)).get(rgb);
                int[] pixels = new int[width * height];
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] = 0xff000000 | (rgb[3 * i] & 0xff) << 16 | (rgb[3 * i + 1] & 0xff) << 8 | rgb[3 * i + 2] & 0xff;
                }
                SHOWN.put(surface, Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
            }
            super.releaseOutputBuffer(index, render);
        }
    }

    /** The window's surface view, which shows what its surface was last given (drawn into the window's picture). */
    @Implements(SurfaceView.class)
    public static class FramesOnScreen extends QBeeCamerasTest.SurfaceViewOnScreen {
        @RealObject SurfaceView view;

        @Implementation
        protected void dispatchDraw(Canvas canvas) {
            Bitmap frame = CodecOnScreen.SHOWN.get(getHolder().getSurface());
            if (frame != null) {
                canvas.drawBitmap(frame, null, new Rect(0, 0, view.getWidth(), view.getHeight()), null);
            }
        }
    }
}
