package com.dorvovex.internetbox;

import android.app.Activity;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.weldenor.commonclient.model.Device;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.dorvovex.internetbox.views.grids.viewholders.VHBaseHomeDevice;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.home.BaseControlDeviceView;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import app.data.AppDataManager;
import app.home.icons.RoomUtils;
import app.redis.client.RedisClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab's smart home over the box's engine (redis-server behind the box stand-in's webdis
 * face, and the engine stand-in on its command channels), as a user reaches it: logged in, the
 * box's storage tunnel up, the Home tab chosen.
 */
@RunWith(NewPhoneRunner.class)
public class SmartHomeTest {

    Process box;
    int port;
    InternetBoxApplication app;
    Activity main;

    @Before
    public void onTheHomeTab() throws Exception {
        box = AppStart.startBox();
        port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        app = (InternetBoxApplication) main.getApplication();
        // the storage tunnel comes up (the CommonClient's active callback): its port is the box stand-in's
        app.getDeviceController().onActive(1, Device.create(1, "Internet-Box", port, false, null, true, "nas"));
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
    }

    @After
    public void stopBox() {
        box.destroy();
    }

    @Test
    public void theDeviceGridShowsTheHomesDevicesByRoomWithTheirLiveState() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Coffee machine")));
        List<String> texts = texts(screen);
        assertEquals(Arrays.asList("Kitchen", "Kitchen speaker"), texts.subList(texts.indexOf("Kitchen"), texts.indexOf("Kitchen") + 2));
        assertNotEquals("Off", after(texts, "Coffee machine"));

        // the switch is turned off from elsewhere (another phone, a rule): the grid follows the engine
        engine("PUBLISH/device:sw01:command", "{\"name\":\"relay\",\"args\":{\"state\":\"off\"}}");
        assertTrue(AppStart.await(() -> "Off".equals(after(texts(screen), "Coffee machine"))));
        assertEquals("{\"GET\":\"off\"}", engine("GET/device:sw01:state:relay", null));
    }

    @Test
    public void theSwitchTurnedOffOnItsControlScreenIsOffInTheEngineAndTheGrid() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Coffee machine")));
        // a long press on the switch's tile opens its control screen
        RecyclerView list = find(screen, HomeDevicesGridView.class).recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof VHBaseHomeDevice && "sw01".equals(((VHBaseHomeDevice) holder).device.getId())) {
                ((VHBaseHomeDevice) holder).openDeviceDetail();
            }
        }
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        DeviceControlActivity control = (DeviceControlActivity) AppStart.follow(main);
        endEnterTransition(control);
        WidgetDeviceOnOff onOff = ((BaseControlDeviceView<?>) find(control.container, BaseRequiredView.class).childLayout).widgetDeviceOnOff;
        assertTrue(onOff.swOnOff.isChecked());

        onOff.swOnOff.performClick();

        assertTrue(AppStart.await(() -> {
            try {
                return "{\"GET\":\"off\"}".equals(engine("GET/device:sw01:state:relay", null));
            } catch (Exception e) {
                return false;
            }
        }));
        control.finish();
        assertTrue(AppStart.await(() -> "Off".equals(after(texts(screen), "Coffee machine"))));
    }

    /**
     * The platform's part: the tile's shared-element transition into the control screen ends.
     */
    static void endEnterTransition(Activity activity) throws Exception {
        Transition transition = activity.getWindow().getSharedElementEnterTransition();
        Field listeners = Transition.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        for (Object listener : new ArrayList<>((List<?>) listeners.get(transition))) {
            ((Transition.TransitionListener) listener).onTransitionEnd(transition);
        }
        ShadowLooper.idleMainLooper();
    }

    static List<String> texts(View screen) {
        return AppStart.visibleTexts(screen);
    }

    static String after(List<String> texts, String text) {
        int at = texts.indexOf(text);
        return at >= 0 && at + 1 < texts.size() ? texts.get(at + 1) : null;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A request to the engine through the box stand-in's webdis face; with a body it is a PUT.
     */
    String engine(String command, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + command + "?service=webdis").openConnection();
        if (body != null) {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace(" ", "");
        }
    }
}
