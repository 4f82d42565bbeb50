package com.dorvovex.internetbox;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import com.dorvovex.internetbox.widget.AbstractWidgetProvider;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.dorvovex.internetbox.widget.GridWidgetService;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import android.transition.Transition;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.swipe.SwipeLayout;
import com.dorvovex.internetbox.activities.DeviceHardwareInfoActivity;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.weldenor.commonclient.model.Device;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;

import com.dorvovex.internetbox.activities.bulb.SelectBulbColorActivity;
import com.dorvovex.internetbox.activities.home.BulbsGroupingActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.home.RearrangeDeviceActivity;
import com.dorvovex.internetbox.views.grids.viewholders.HomeRearrangeHeaderView;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.dorvovex.internetbox.views.grids.viewholders.VHBaseHomeDevice;
import com.dorvovex.internetbox.views.grids.viewholders.VHCheckableHomeDevice;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.home.BaseControlDeviceView;
import com.dorvovex.internetbox.views.home.BulbView;
import com.dorvovex.internetbox.views.home.SyladexView;
import com.dorvovex.internetbox.views.MediaCellView;
import com.dorvovex.internetbox.views.device_settings.DeviceNavBar;
import com.dorvovex.internetbox.views.nav_bar.NavigationBar;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceColorsSelector;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;
import com.dorvovex.internetbox.views.widgets.SavedColorCircle;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.File;
import java.util.ArrayList;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import app.data.AppDataManager;
import app.widget.WidgetGridFactory;
import app.widget.WidgetType;
import app.widget.grid.DeviceWidgetItem;
import app.widget.scene.SceneDeviceTile;
import app.home.icons.RoomUtils;
import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.model.color.TemperatureColor;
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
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
        assertEquals(Arrays.asList("Kitchen", "Coffee machine"), texts.subList(texts.indexOf("Kitchen"), texts.indexOf("Kitchen") + 2));
        assertNotEquals("Off", after(texts, "Coffee machine"));
        // the Home tab's page (the pager's slide to it is drawn only frame by frame)
        View page = find(screen, HomeDevicesGridView.class);
        while (((View) page.getParent()).getId() != R.id.view_pager) page = (View) page.getParent();
        AppStart.screenshot(page, new File("target/home-grid.png"));
        // the grid's spacing finds the tile's root: tiles in consecutive rows stand apart
        RecyclerView grid = find(screen, HomeDevicesGridView.class).recyclerView;
        assertTrue(grid.getLayoutManager().getTopDecorationHeight(tile(grid, "sw01").itemView) > 0);
        // its end, scrolled to: the last tiles stand above the bottom bar
        DisplayMetrics size = main.getResources().getDisplayMetrics();
        grid.requestLayout();
        screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, size.widthPixels, size.heightPixels);
        grid.scrollBy(0, grid.computeVerticalScrollRange());
        AppStart.screenshot(main, new File("target/home-grid-bottom.png"));

        // the switch is turned off from elsewhere (another phone, a rule): the grid follows the engine
        engine("PUBLISH/device:sw01:command", "{\"name\":\"relay\",\"args\":{\"state\":\"off\"}}");
        assertTrue(AppStart.await(() -> "Off".equals(after(texts(screen), "Coffee machine"))));
        assertEquals("off", state("sw01", "relay"));

        // swipes on a screen half the phone's height (all tiles fit on a whole one) bring its tile to the top, then just
        // below the list's end: the list keeps it detached in its cache
        RecyclerView list = find(screen, HomeDevicesGridView.class).recyclerView;
        int top = tile(list, "sw01").itemView.getTop();
        list.requestLayout();
        screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.heightPixels / 2, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, size.widthPixels, size.heightPixels / 2);
        list.scrollBy(0, top);
        VHBaseHomeDevice coffee = tile(list, "sw01");
        int away = list.getHeight() - list.getLayoutManager().getDecoratedTop(coffee.itemView);
        list.scrollBy(0, -away);
        assertTrue(!coffee.itemView.isAttachedToWindow() && coffee.getLayoutPosition() != RecyclerView.NO_POSITION);

        // the engine turns it on again (its store, then the state's channel): back on the screen, its tile shows its power
        engine("SET/device:sw01:state:relay/on", null);
        engine("PUBLISH/device:sw01:state:relay/on", null);
        assertTrue(AppStart.await(() -> coffee.device.isOn()));
        list.scrollBy(0, away);
        assertTrue(AppStart.await(() -> "3.5 W".equals(after(texts(screen), "Coffee machine"))));
        // the tile shows it on: a tap turns it off
        tapTile("sw01");
        assertTrue(AppStart.await(() -> "off".equals(state("sw01", "relay"))));
        assertTrue(AppStart.await(() -> "Off".equals(after(texts(screen), "Coffee machine"))));
    }

    static VHBaseHomeDevice tile(RecyclerView list, String id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof VHBaseHomeDevice && id.equals(((VHBaseHomeDevice) holder).device.getId())) return (VHBaseHomeDevice) holder;
        }
        throw new AssertionError(id + " has no tile");
    }

    /**
     * A finger's tap on the device's tile in the grid (down, then up, on the tile's lower half).
     */
    void tapTile(String id) {
        RecyclerView list = find(main.getWindow().getDecorView(), HomeDevicesGridView.class).recyclerView;
        layOutLists(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            RecyclerView.ViewHolder holder = list.getChildViewHolder(tile);
            if (holder instanceof VHBaseHomeDevice && id.equals(((VHBaseHomeDevice) holder).device.getId())) {
                int[] at = new int[2];
                list.getLocationOnScreen(at);
                float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getBottom() - tile.getHeight() / 4f;
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent touch = MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0);
                    touch.offsetLocation(-at[0], -at[1]);
                    list.dispatchTouchEvent(touch);
                }
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(id + " has no tile");
    }

    @Test
    public void theSwitchTurnedOffOnItsControlScreenIsOffInTheEngineAndTheGrid() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Coffee machine")));
        // a long press on the switch's tile opens its control screen
        DeviceControlActivity control = openControl("sw01");
        WidgetDeviceOnOff onOff = ((BaseControlDeviceView<?>) find(control.container, BaseRequiredView.class).childLayout).widgetDeviceOnOff;
        assertTrue(onOff.swOnOff.isChecked());
        // the tip card is built once the screen has its width, and laid out in the next frame
        View tip = control.findViewById(R.id.tab_pager);
        assertTrue(AppStart.await(() -> onOff.getHeight() > 0 && tip.getHeight() > 0));
        AppStart.screenshot(control, new File("target/switch-control.png"));
        // its state and name in one row beside the switch
        assertTrue(beside(onOff.tvState, onOff.swOnOff) && beside(onOff.tvLabel, onOff.swOnOff));

        AppStart.tap(onOff.swOnOff);

        assertTrue(AppStart.await(() -> "off".equals(state("sw01", "relay"))));
        // the bottom bar's close control, shown with its art, closes the screen
        ImageView close = ((DeviceNavBar) control.findViewById(R.id.device_nav_bar)).close;
        assertTrue(close.getHeight() > 0 && close.getDrawable() != null);
        AppStart.tap(close);
        assertTrue(control.isFinishing());
        back(control);
        assertTrue(AppStart.await(() -> "Off".equals(after(texts(screen), "Coffee machine"))));
    }

    @Test
    public void theBulbsBrightnessAndColourAndTheSpeakersVolumeFromTheirControlScreensReachTheEngineAndTheGrid() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Ceiling light")));
        assertEquals("Off", after(texts(screen), "Ceiling light"));

        // the bulb (off): its brightness slider moved to 80 % turns it on at that brightness
        DeviceControlActivity control = openControl("hue01");
        BulbView bulb = (BulbView) find(control.container, BaseRequiredView.class).childLayout;
        drag(bulb.mSeekBarHint, 80);
        assertTrue(AppStart.await(() -> "on".equals(state("hue01", "on")) && "80".equals(state("hue01", "bri"))));
        // a colour of its saved colours
        AppStart.await(() -> bulb.savedColors.dataLoaded);
        for (int i = 0; i < bulb.savedColors.colorCircles.size(); i++) {
            if (bulb.savedColors.getSavedColor(i) instanceof HsvColor) {
                AppStart.tap(bulb.savedColors.colorCircles.get(i));
                break;
            }
        }
        assertTrue(AppStart.await(() -> "color".equals(state("hue01", "mode")) && state("hue01", "color") != null));
        AppStart.screenshot(control, new File("target/bulb-control.png"));
        assertTrue(bulb.mSeekBarHint.getHeight() > 0);
        back(control);
        assertTrue(AppStart.await(() -> "80%".equals(after(texts(screen), "Ceiling light"))));

        // the speaker: play, and its volume slider dragged to 55 %
        control = openControl("spk01");
        SyladexView speaker = (SyladexView) find(control.container, BaseRequiredView.class).childLayout;
        assertTrue(AppStart.await(() -> speaker.playSong.getHeight() > 0));
        // previous, play and next, tinted alike, each a shape of its own
        assertEquals(3, Arrays.asList(shape(speaker.btnSongPrev), shape(speaker.playSong), shape(speaker.btnSongNext)).stream().distinct().count());
        AppStart.tap(speaker.playSong);
        assertTrue(AppStart.await(() -> "PLAYING".equals(state("spk01", "player"))));
        // what it plays, the first of its queue, shows with its artist
        assertTrue(AppStart.await(() -> "Morning".equals(speaker.songTitle.getText().toString())
                && "The Sample Band".equals(speaker.songAlbum.getText().toString())));
        AppStart.screenshot(control, new File("target/speaker-control.png"));
        drag(speaker.syladexVolume, 55);
        assertTrue(AppStart.await(() -> "55".equals(state("spk01", "volume"))));
        back(control);
        assertTrue(AppStart.await(() -> "55%".equals(after(texts(screen), "Kitchen speaker"))));
    }

    @Test
    public void theSwitchRenamedAndMovedInItsSettingsIsSoInTheEngineAndTheGridAndRemovedGoes() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Coffee machine")));

        // its control screen's settings: a new name, and the living room from the room list
        DeviceControlActivity control = openControl("sw01");
        AppStart.tap(((BaseControlDeviceView<?>) find(control.container, BaseRequiredView.class).childLayout).buttonSettings);
        DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.follow(control);
        typeName(settings, "Espresso machine");
        chooseRoom(settings, "Kitchen", "Living room");
        AppStart.tapMenu(settings, R.id.item_right);

        assertTrue(AppStart.await(() -> "Espresso machine".equals(value("device:sw01:meta:name"))
                && "living".equals(value("device:sw01:meta:room"))));
        assertTrue(settings.isFinishing());
        back(control);
        assertTrue(AppStart.await(() -> inRoom(texts(screen), "Espresso machine", "Living room", "Kitchen")));

        // the settings' remove button, confirmed: the engine drops the device, the grid follows
        control = openControl("sw01");
        AppStart.tap(((BaseControlDeviceView<?>) find(control.container, BaseRequiredView.class).childLayout).buttonSettings);
        settings = (DeviceSettingsActivity) AppStart.follow(control);
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.RemoveDevice));
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(AppStart.await(() -> value("device:sw01:meta:name") == null));
        back(control);
        assertTrue(AppStart.await(() -> !texts(screen).contains("Espresso machine")));
    }

    @Test
    public void aRoomRenamedThroughItsSwipedRowInTheRoomPickerIsSoInTheEngine() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Coffee machine")));
        DeviceControlActivity control = openControl("sw01");
        AppStart.tap(((BaseControlDeviceView<?>) find(control.container, BaseRequiredView.class).childLayout).buttonSettings);
        DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.follow(control);
        tap(settings.getWindow().getDecorView(), "Kitchen");
        Activity rooms = AppStart.follow(AppStart.start(shadowOf(settings).getNextStartedActivityForResult().intent));
        AppStart.screenshot(rooms, new File("target/room-picker.png"));
        // a row a finger's height, its actions under it
        SwipeLayout row = (SwipeLayout) AutomationTest.row(rooms.getWindow().getDecorView(), "Kitchen");
        View edit = row.findViewById(R.id.fl_edit), surface = row.getChildAt(1);
        assertTrue(row.getHeight() >= 48 * rooms.getResources().getDisplayMetrics().density && surface.getLeft() <= edit.getLeft());

        // a finger's swipe to the left over the row uncovers them
        swipe(row);
        assertTrue(AppStart.await(row::isOpen));
        AppStart.screenshot(rooms, new File("target/room-picker-swiped.png"));
        assertTrue(surface.getRight() + surface.getTranslationX() <= ((View) edit.getParent()).getLeft() + edit.getLeft());

        // its Edit action: the room's new name
        AppStart.tap(edit);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Cuisine");
        AppStart.tap(((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE));
        assertTrue(AppStart.await(() -> "Cuisine".equals(value("room:kitchen:name"))));
        // every row closed, the renamed one too
        assertTrue(AppStart.await(() -> closed(rooms.getWindow().getDecorView())));
        AppStart.screenshot(rooms, new File("target/room-picker-renamed.png"));

        // the renamed room swiped, Delete and Yes: the next room's row is closed, and a swipe still opens it
        SwipeLayout renamed = (SwipeLayout) AutomationTest.row(rooms.getWindow().getDecorView(), "Cuisine");
        swipe(renamed);
        assertTrue(AppStart.await(renamed::isOpen));
        AppStart.tap(renamed.findViewById(R.id.fl_delete));
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(AppStart.await(() -> value("room:kitchen:name") == null && closed(rooms.getWindow().getDecorView())));
        SwipeLayout next = (SwipeLayout) AutomationTest.row(rooms.getWindow().getDecorView(), "Living room");
        swipe(next);
        assertTrue(AppStart.await(next::isOpen));
    }

    /**
     * A finger's swipe to the left over the row of a list.
     */
    static void swipe(SwipeLayout row) {
        RecyclerView list = (RecyclerView) row.getParent();
        long down = android.os.SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, action, row.getWidth() * (0.9f - 0.07f * step), y, 0));
        }
    }

    /**
     * No swiped row under the view shows its actions.
     */
    static boolean closed(View view) {
        if (view instanceof SwipeLayout && (((SwipeLayout) view).isOpen() || ((SwipeLayout) view).getChildAt(1).getTranslationX() != 0)) {
            return false;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!closed(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void deviceInformationOpensForEachDeviceOfTheHome() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Weather station")));
        // each device's control screen, its settings, then Device information
        for (String id : new String[]{"hue01", "hue02", "sw01", "spk01", "spk02", "ws01"}) {
            DeviceControlActivity control = openControl(id);
            AppStart.tap(((BaseControlDeviceView<?>) find(control.container, BaseRequiredView.class).childLayout).buttonSettings);
            DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.follow(control);
            tap(settings.getWindow().getDecorView(), settings.getString(R.string.DeviceInformation));
            Activity information = AppStart.follow(settings);
            assertTrue(id, information instanceof DeviceHardwareInfoActivity && !information.isFinishing()
                    && AppStart.visibleTexts(information.getWindow().getDecorView()).contains(information.getString(R.string.HardwareInfoManufacturer)));
            // back to the control screen, then to the grid
            for (Activity[] screens : new Activity[][]{{information, settings}, {settings, control}}) {
                screens[0].finish();
                ShadowInstrumentation.getInstrumentation().callActivityOnPause(screens[0]);
                ShadowInstrumentation.getInstrumentation().callActivityOnResume(screens[1]);
            }
            back(control);
        }
    }

    @Test
    public void aSwitchAddedThroughItsWizardIsPairedByTheEngineAndShowsInItsRoom() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Coffee machine")));

        // the grid's Add new device, myStrom Switch, and its wizard finds the switch waiting to be paired
        tap(find(screen, HomeDevicesGridView.class).recyclerView, main.getString(R.string.AddNewDevice));
        Activity add = AppStart.follow(main);
        AppStart.screenshot(add, new File("target/add-new-device.png"));
        tap(add.getWindow().getDecorView(), add.getString(R.string.MyStromSwitch));
        Activity wizard = AppStart.follow(add);
        tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.AddMyStromSwitchBlueButton));
        DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.follow(wizard);

        // its settings: a name and the kitchen, then Done
        typeName(settings, "Kettle");
        chooseRoom(settings, settings.getString(R.string.None), "Kitchen");
        AppStart.tapMenu(settings, R.id.item_right);

        assertTrue(AppStart.await(() -> "Kettle".equals(value("device:sw02:meta:name"))
                && "kitchen".equals(value("device:sw02:meta:room"))));
        assertEquals(null, value("newdevice:mystrom:192.168.1.32:info"));
        // the settings go back to the home's main screen, where the Home tab shows it in the kitchen
        Activity home = AppStart.follow(settings);
        AppStart.tap(((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(1));
        View homeScreen = home.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> inRoom(texts(homeScreen), "Kettle", "Kitchen", "Living room")));
    }

    @Test
    public void theKitchenMovedUpOnTheArrangeScreenIsFirstInTheEngineAndTheGrid() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Coffee machine")));
        assertTrue(texts(screen).indexOf("Living room") < texts(screen).indexOf("Kitchen"));

        // the grid's Arrange devices and rooms, the kitchen's up arrow, then Done
        tap(find(screen, HomeDevicesGridView.class).recyclerView, main.getString(R.string.ArrangeDevicesAndRooms));
        RearrangeDeviceActivity arrange = (RearrangeDeviceActivity) AppStart.follow(main);
        AppStart.screenshot(arrange, new File("target/arrange.png"));
        RecyclerView list = arrange.gridView.recyclerView;
        layOutLists(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof HomeRearrangeHeaderView && "kitchen".equals(((HomeRearrangeHeaderView) holder).item.getRoomId())) {
                ImageView up = ((HomeRearrangeHeaderView) holder).arrowUp;
                assertTrue(up.getHeight() > 0 && up.getDrawable() != null);
                AppStart.tap(up);
            }
        }
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        AppStart.tapMenu(arrange, R.id.item_right);

        assertTrue(AppStart.await(() -> "[\"kitchen\",\"living\"]".equals(value("rooms:order"))));
        AppStart.await(arrange::isFinishing);
        back(arrange);
        assertTrue(AppStart.await(() -> texts(screen).indexOf("Kitchen") < texts(screen).indexOf("Living room")));
    }

    @Test
    public void aColourChosenInTheBulbsSettingsIsItsColourInTheEngine() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Ceiling light")));
        DeviceControlActivity control = openControl("hue01");
        AppStart.tap(((BaseControlDeviceView<?>) find(control.container, BaseRequiredView.class).childLayout).buttonSettings);
        DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.follow(control);
        AppStart.screenshot(settings, new File("target/device-settings.png"));
        layOutLists(settings.getWindow().getDecorView());
        // the Color row's colours, built once the row has its height; the last one chosen, then Done
        WidgetDeviceColorsSelector colors = find(settings.getWindow().getDecorView(), WidgetDeviceColorsSelector.class);
        assertTrue(AppStart.await(() -> colors.getChildCount() > 1));
        View colour = colors.getChildAt(colors.getChildCount() - 1);
        AppStart.tap(colour);
        AppStart.tapMenu(settings, R.id.item_right);
        assertTrue(AppStart.await(() -> colour.getTag().equals(value("device:hue01:meta:color"))));
    }

    @Test
    public void aSpeakerStartedByTheEngineShowsPlayingOnTheGrid() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> "Off".equals(after(texts(screen), "Kitchen speaker"))));
        engine("PUBLISH/device:spk01:command", "{\"name\":\"play\",\"args\":{}}");
        assertTrue(AppStart.await(() -> "30%".equals(after(texts(screen), "Kitchen speaker"))));
    }

    @Test
    public void aSpeakersFavouriteTappedPlaysAndItsQueuesShuffleRowSetsItsMode() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Kitchen speaker")));
        DeviceControlActivity control = openControl("spk01");
        SyladexView speaker = (SyladexView) find(control.container, BaseRequiredView.class).childLayout;

        // the queue: its shuffle row shuffles, its X closes it
        Activity queue = open(control, speaker.queueIcon);
        AppStart.screenshot(queue, new File("target/speaker-queue.png"));
        MediaCellView song = find(queue.getWindow().getDecorView(), MediaCellView.class);
        assertTrue(song.songTitle.getText().length() > 0 && beside(song.songCover, song.songTitle));
        tap(queue.getWindow().getDecorView(), main.getString(R.string.Shuffle));
        assertTrue(AppStart.await(() -> "SHUFFLE_NOREPEAT".equals(state("spk01", "mode"))));
        ImageView close = find(queue.getWindow().getDecorView(), NavigationBar.class).close;
        assertTrue(close.getHeight() > 0 && close.getDrawable() != null);
        AppStart.tap(close);
        assertTrue(queue.isFinishing());
        back(queue, control);

        // Browse music: the speaker's favourites; the second tapped plays, and the control screen shows it
        Activity favourites = open(control, speaker.browseFavorites);
        assertTrue(AppStart.await(() -> texts(favourites.getWindow().getDecorView()).contains("Evening")));
        AppStart.screenshot(favourites, new File("target/speaker-favourites.png"));
        assertTrue(find(favourites.getWindow().getDecorView(), NavigationBar.class).close.getHeight() > 0);
        tap(favourites.getWindow().getDecorView(), "Evening");
        assertTrue(AppStart.await(() -> "PLAYING".equals(state("spk01", "player"))
                && String.valueOf(state("spk01", "nowplaying")).contains("\"title\":\"Evening\"")));
        assertTrue(favourites.isFinishing());
        back(favourites, control);
        assertTrue(AppStart.await(() -> "Evening".equals(speaker.songTitle.getText().toString())
                && "The Sample Trio".equals(speaker.songAlbum.getText().toString())));
    }

    @Test
    public void aSpeakersNextPreviousAndSeekMoveItsTrackAndItsPlayingTrackShowsItsTimes() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Kitchen speaker")));
        DeviceControlActivity control = openControl("spk01");
        SyladexView speaker = (SyladexView) find(control.container, BaseRequiredView.class).childLayout;
        assertTrue(AppStart.await(() -> speaker.playSong.getHeight() > 0));
        AppStart.tap(speaker.playSong);
        // the queue's first track plays: its whole time shows, and its elapsed time and the bar move
        assertTrue("times", AppStart.await(() -> "Morning".equals(speaker.songTitle.getText().toString())
                && "03:35".equals(speaker.songRemainingTime.getText().toString()) && speaker.songProgress.getProgress() > 0
                && !"00:00".equals(speaker.songActualTime.getText().toString()) && speaker.songProgress.isShown()));
        AppStart.screenshot(control, new File("target/speaker-times.png"));

        AppStart.tap(speaker.btnSongNext);
        assertTrue("next", AppStart.await(() -> String.valueOf(state("spk01", "nowplaying")).contains("\"title\":\"Noon\"")
                && "Noon".equals(speaker.songTitle.getText().toString())));
        drag(speaker.songProgress, 50);
        assertTrue("seek", AppStart.await(() -> Integer.parseInt(state("spk01", "elapsed")) >= 92));
        AppStart.tap(speaker.btnSongPrev);
        assertTrue("previous", AppStart.await(() -> String.valueOf(state("spk01", "nowplaying")).contains("\"title\":\"Morning\"")
                && "Morning".equals(speaker.songTitle.getText().toString())));
    }

    @Test
    public void theBulbsColourEditorFromASavedColourAndASavedWhitePicksWhereAFingerTouchesItsPalette() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Ceiling light")));
        DeviceControlActivity control = openControl("hue01");
        BulbView bulb = (BulbView) find(control.container, BaseRequiredView.class).childLayout;
        assertTrue(AppStart.await(() -> bulb.savedColors.dataLoaded));
        // a saved colour tapped: the bulb takes it
        View circle = bulb.savedColors.colorCircles.get(1);
        AppStart.tap(circle);
        assertTrue(AppStart.await(() -> "color".equals(state("hue01", "mode"))));
        String before = state("hue01", "color");
        // the circle shows the colour the bulb got
        sameColour(new HsvColor(before).getColor(), ((SavedColorCircle) circle).circleColor, 6);
        for (String tab : Arrays.asList("Color", "White")) {
            // tapped again: its editor, on the palette of what the slot holds
            AppStart.tap(circle);
            ShadowActivity.IntentForResult pick = shadowOf(control).getNextStartedActivityForResult();
            ShadowInstrumentation.getInstrumentation().callActivityOnPause(control);
            SelectBulbColorActivity editor = (SelectBulbColorActivity) AppStart.follow(AppStart.start(pick.intent));
            assertTrue(AppStart.await(() -> editor.colorPickerArea.hasBulbView()));
            AppStart.screenshot(editor, new File("target/bulb-colour-editor-" + tab + ".png"));
            // its title names the palette it opened on
            assertEquals(tab, find(editor.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class).getTitle().toString());
            View palette = editor.colorPickerArea.palette;
            if (tab.equals("Color")) {
                // a finger on the colour palette's green, blue, magenta and red: the bulb takes the hue under it, the
                // palette's colour there; then the White tab
                for (float[] finger : new float[][] {{0.154f, 0.7f, 120}, {0.846f, 0.7f, 240}, {0.846f, 0.3f, 300}, {0.5f, 0.1f, 0}}) {
                    touch(palette, finger[0], finger[1]);
                    assertTrue(AppStart.await(() -> state("hue01", "color") != null && !state("hue01", "color").equals(before)
                            && hueNear(new HsvColor(state("hue01", "color")), (int) finger[2])));
                    sameColour(new HsvColor(state("hue01", "color")).getColor(), editor.colorPickerArea.bulbView.currentColor, 4);
                }
                AppStart.tap(editor.findViewById(R.id.button2));
            }
            // a finger on the white palette: the bulb takes its white; Done keeps it in the slot
            touch(palette, 0.5f, tab.equals("Color") ? 0.8f : 0.3f);
            BulbColor picked = editor.colorPickerArea.getCurrentBulbColor();
            assertTrue(AppStart.await(() -> "mono".equals(state("hue01", "mode"))
                    && String.valueOf(((TemperatureColor) picked).getKelvin()).equals(state("hue01", "mono"))));
            AppStart.tapMenu(editor, R.id.item_right);
            back(editor, control);
            shadowOf(control).receiveResult(pick.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            assertTrue(AppStart.await(() -> String.valueOf(value("device:hue01:meta:lastColorSelections")).contains("\"" + picked.serialize() + "\"")));
        }
    }

    /**
     * A finger's tap on the view at the given fractions of its width and height.
     */
    static void touch(View view, float x, float y) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.getWidth() * x, view.getHeight() * y, 0));
        }
        AppStart.frames();
    }

    /**
     * The two colours are one hue (within the degrees given) and saturation, as far as the palette's pixels tell them.
     */
    static void sameColour(int expected, int actual, float degrees) {
        float[] a = new float[3], b = new float[3];
        android.graphics.Color.colorToHSV(expected, a);
        android.graphics.Color.colorToHSV(actual, b);
        float hues = Math.abs(a[0] - b[0]);
        assertTrue(Integer.toHexString(expected) + " shown as " + Integer.toHexString(actual), Math.min(hues, 360 - hues) <= degrees && Math.abs(a[1] - b[1]) < 0.08);
    }

    /**
     * The colour's hue is the one given, within three degrees.
     */
    static boolean hueNear(HsvColor colour, int degrees) {
        int off = Math.abs(colour.getHueDegrees() - degrees) % 360;
        return Math.min(off, 360 - off) <= 3;
    }

    /**
     * The first view stands before the second in one row on the screen.
     */
    static boolean beside(View start, View end) {
        int[] a = new int[2], b = new int[2];
        start.getLocationOnScreen(a);
        end.getLocationOnScreen(b);
        return start.getWidth() > 0 && a[0] + start.getWidth() <= b[0] && a[1] < b[1] + end.getHeight() && b[1] < a[1] + start.getHeight();
    }

    /**
     * The view's drawn shape (where it covers, whatever its colour).
     */
    static int shape(View view) {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(picture));
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        picture.getPixels(pixels, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        return Arrays.hashCode(Arrays.stream(pixels).map(pixel -> pixel >>> 24).toArray());
    }

    /**
     * A tap on the button opens the screen the app starts from the one in front (the platform pauses that one).
     */
    static Activity open(Activity from, View button) {
        AppStart.tap(button);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(from);
        return AppStart.follow(from);
    }

    @Test
    public void twoBulbsGroupedOnTheBulbsControlScreenAreOneGroupInTheEngineAndTheGrid() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Floor lamp")));

        // the ceiling light's Group bulb button, the floor lamp's tile, then Done
        DeviceControlActivity control = openControl("hue01");
        BulbView bulb = (BulbView) find(control.container, BaseRequiredView.class).childLayout;
        assertTrue(AppStart.await(() -> bulb.groupButton.getVisibility() == View.VISIBLE));
        AppStart.tap(bulb.groupButton);
        BulbsGroupingActivity grouping = (BulbsGroupingActivity) AppStart.follow(control);
        AppStart.screenshot(grouping, new File("target/bulbs-grouping.png"));
        pick(grouping, "hue02");

        assertTrue(AppStart.await(() -> "hue01".equals(value("device:hue02:meta:group"))
                && "hue01".equals(value("device:hue01:meta:group")) && "Ceiling light".equals(value("device:hue01:meta:group_name"))));
        back(control);
        // the group shows as its first bulb's tile, the floor lamp has no tile of its own; its label inside the tile
        AppStart.await(() -> grouped(texts(screen)));
        assertTrue(texts(screen).toString(), grouped(texts(screen)));
        RecyclerView grid = find(screen, HomeDevicesGridView.class).recyclerView;
        View tile = tile(grid, "hue01").itemView, label = tile.findViewById(R.id.view_home_grid_device_group);
        assertTrue(label.getBottom() > 0 && label.getParent() != tile && label.getParent().getParent() == tile.findViewById(R.id.view_home_grid_device_square));
        shot(grid, "hue01", "target/home-grid-group.png");

        // the group's control screen: its brightness and a saved colour reach both bulbs
        control = openControl("hue01");
        BulbView group = (BulbView) find(control.container, BaseRequiredView.class).childLayout;
        drag(group.mSeekBarHint, 70);
        assertTrue(AppStart.await(() -> "70".equals(state("hue01", "bri")) && "70".equals(state("hue02", "bri"))));
        AppStart.await(() -> group.savedColors.dataLoaded);
        for (int i = 0; i < group.savedColors.colorCircles.size(); i++) {
            if (group.savedColors.getSavedColor(i) instanceof HsvColor) {
                AppStart.tap(group.savedColors.colorCircles.get(i));
                break;
            }
        }
        assertTrue(AppStart.await(() -> "color".equals(state("hue02", "mode")) && state("hue02", "color") != null
                && state("hue02", "color").equals(state("hue01", "color"))));
        // its settings rename the group, not its first bulb: the grid and the control screen show the new name
        AppStart.tap(group.buttonSettings);
        DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.follow(control);
        typeName(settings, "Reading lights");
        AppStart.tapMenu(settings, R.id.item_right);
        assertTrue(AppStart.await(() -> "Reading lights".equals(value("device:hue01:meta:group_name"))));
        assertEquals("Ceiling light", value("device:hue01:meta:name"));
        back(control);
        assertTrue(AppStart.await(() -> texts(screen).contains("Reading lights")));
        control = openControl("hue01");
        BulbView renamed = (BulbView) find(control.container, BaseRequiredView.class).childLayout;
        assertEquals("Reading lights (" + main.getString(R.string.Group) + ")", renamed.widgetDeviceOnOff.tvLabel.getText().toString());
        // the floor lamp taken out again: both bulbs show under their own names
        AppStart.tap(renamed.groupButton);
        pick(AppStart.follow(control), "hue02");
        assertTrue(AppStart.await(() -> value("device:hue02:meta:group") == null));
        back(control);
        assertTrue(AppStart.await(() -> texts(screen).contains("Ceiling light") && texts(screen).contains("Floor lamp")));
    }

    /**
     * On a grouping screen, a tap on the device's tile, then Done.
     */
    static void pick(Activity grouping, String id) {
        RecyclerView list = find(grouping.getWindow().getDecorView(), RecyclerView.class);
        layOutLists(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof VHCheckableHomeDevice && id.equals(((VHCheckableHomeDevice) holder).device.getId())) {
                AppStart.tap(((VHCheckableHomeDevice) holder).squareBackground);
            }
        }
        AppStart.tapMenu(grouping, R.id.item_right);
    }

    @Test
    public void twoSpeakersGroupedOnTheSpeakersControlScreenPlayAsOneGroupInTheEngine() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Living speaker")));

        // the kitchen speaker's group button, the living speaker's tile, then Done
        DeviceControlActivity control = openControl("spk01");
        SyladexView speaker = (SyladexView) find(control.container, BaseRequiredView.class).childLayout;
        assertEquals(View.VISIBLE, speaker.groupButton.getVisibility());
        AppStart.tap(speaker.groupButton);
        Activity grouping = AppStart.follow(control);
        pick(grouping, "spk02");

        // the living speaker leaves its own group and joins the kitchen speaker's; the screen closes once both report
        assertTrue(AppStart.await(() -> "{\"m\":\"spk01\",\"s\":[\"spk02\"]}".equals(state("spk02", "zone_topology"))
                && "{\"m\":\"spk01\",\"s\":[\"spk02\"]}".equals(state("spk01", "zone_topology"))));
        assertTrue(AppStart.await(grouping::isFinishing));
        back(control);
        RecyclerView grid = find(screen, HomeDevicesGridView.class).recyclerView;
        assertTrue(AppStart.await(() -> groupLabel(grid, "spk02").getVisibility() == View.VISIBLE));
        shot(grid, "spk02", "target/home-grid-speakers.png");
        // taken out of the group again, it shows no group label
        control = openControl("spk01");
        AppStart.tap(((SyladexView) find(control.container, BaseRequiredView.class).childLayout).groupButton);
        Activity again = AppStart.follow(control);
        pick(again, "spk02");
        assertTrue(AppStart.await(() -> "{\"m\":\"spk02\",\"s\":[]}".equals(state("spk02", "zone_topology")) && again.isFinishing()));
        back(control);
        assertTrue(AppStart.await(() -> groupLabel(grid, "spk02").getVisibility() != View.VISIBLE));
    }

    /**
     * A picture of the Home tab, its grid scrolled to the device's tile.
     */
    void shot(RecyclerView grid, String id, String file) throws Exception {
        grid.scrollToPosition(tile(grid, id).getAdapterPosition());
        AppStart.frames();
        AppStart.screenshot(main, new File(file));
    }

    View groupLabel(RecyclerView grid, String id) {
        texts(main.getWindow().getDecorView());
        return tile(grid, id).itemView.findViewById(R.id.view_home_grid_device_group);
    }

    /**
     * Whether the grid shows the ceiling light's tile with the group label and no floor lamp tile.
     */
    boolean grouped(List<String> texts) {
        int at = texts.indexOf("Ceiling light");
        return !texts.contains("Floor lamp") && at >= 0 && at + 2 < texts.size()
                && main.getString(R.string.Group).equals(texts.get(at + 2));
    }

    /**
     * The name field of a device's settings, tapped (it takes the focus) and typed into.
     */
    static void typeName(Activity settings, String name) {
        EditText field = find(settings.getWindow().getDecorView(), EditText.class);
        field.requestFocus();
        shadowOf(settings).setCurrentFocus(field);
        field.setText(name);
    }

    /**
     * The room row of a device's settings (showing its room) opens the room list, where the other
     * room is chosen; going back hands it to the settings.
     */
    static void chooseRoom(Activity settings, String room, String other) {
        tap(settings.getWindow().getDecorView(), room);
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        Activity rooms = AppStart.follow(AppStart.start(pick.intent));
        tap(rooms.getWindow().getDecorView(), other);
        rooms.onBackPressed();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(settings);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(settings);
        shadowOf(settings).receiveResult(pick.intent, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the shown text (lists scrolled to it); fails naming the texts shown.
     */
    static void tap(View screen, String text) {
        layOutLists(screen);
        assertTrue(text + " not in " + AppStart.visibleTexts(screen), AppLoginTest.tap(screen, text));
    }

    /**
     * Each list on the screen laid out whole (as scrolled through).
     */
    static void layOutLists(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int width = Math.max(list.getWidth(), 320);
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 5000);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The platform's part of leaving a screen: it ends, and the one below comes to the front again.
     */
    void back(Activity screen) {
        back(screen, main);
    }

    static void back(Activity screen, Activity below) {
        screen.finish();
        if (below.isResumed()) {
            ShadowInstrumentation.getInstrumentation().callActivityOnPause(below);
        }
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(below);
        AppStart.frames();
    }

    /**
     * The platform's part of a drag on a slider: the touch starts, the thumb moves, the touch ends.
     */
    static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    /**
     * A long press on the device's tile in the grid opens its control screen.
     */
    DeviceControlActivity openControl(String id) throws Exception {
        texts(main.getWindow().getDecorView());
        RecyclerView list = find(main.getWindow().getDecorView(), HomeDevicesGridView.class).recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof VHBaseHomeDevice && id.equals(((VHBaseHomeDevice) holder).device.getId())) {
                // the finger goes down on the tile and stays (its long press)
                ((VHBaseHomeDevice) holder).onTouchDown(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                ((VHBaseHomeDevice) holder).onLongPress();
            }
        }
        // the platform pauses the Home screen (its exit transition holds its layout) as the control screen comes
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        AppStart.frames();
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        DeviceControlActivity control = (DeviceControlActivity) AppStart.follow(main);
        endEnterTransition(control);
        return control;
    }

    /**
     * The device's state attribute in the engine's store, null when it has none.
     */
    String state(String device, String attr) {
        return value("device:" + device + ":state:" + attr);
    }

    /**
     * A key's value in the engine's store, null when it has none.
     */
    String value(String key) {
        try {
            JSONObject reply = new JSONObject(engine("GET/" + key, null));
            return reply.isNull("GET") ? null : reply.getString("GET");
        } catch (Exception e) {
            return null;
        }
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

    @Test
    public void theWidgetsShowTheEnginesScenesAndDevicesAndATapRunsOne() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> texts(screen).contains("Coffee machine")));
        // the login's storage pairing finished: both widget providers were told so
        List<String> told = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.dorvovex.internetbox.pairNasFinished".equals(sent.getAction())) told.add(sent.getComponent().getClassName());
        }
        assertTrue(told.containsAll(Arrays.asList(CustomAppWidgetProvider.class.getName(), ScenesWidgetProvider.class.getName())));

        // the launcher (the host) places each widget at its provider's size, binds its grid's service and,
        // on a tap, sends the grid's click template filled in with the tile's intent
        WidgetGridFactory scenes = widgetGrid(ScenesWidgetProvider.class, WidgetType.SCENES_WIDGET);
        int evening = tile(scenes, "Evening");
        assertEquals("off", state("hue01", "on"));
        tap(ScenesWidgetProvider.class, ((SceneDeviceTile) scenes.items.get(evening)).deviceId);
        assertTrue(AppStart.await(() -> "on".equals(state("hue01", "on"))));

        WidgetGridFactory devices = widgetGrid(CustomAppWidgetProvider.class, WidgetType.DEVICES_WIDGET);
        int coffee = tile(devices, "Coffee machine");
        // the scene turned the switch off: its tile turns it on
        assertEquals("off", state("sw01", "relay"));
        tap(CustomAppWidgetProvider.class, ((DeviceWidgetItem) devices.items.get(coffee)).deviceId);
        assertTrue(AppStart.await(() -> "on".equals(state("sw01", "relay"))));

        // the widget updated: the switch's tile (on) shows its name on its colour, the speaker's (off) on none
        devices.onDataSetChanged();
        android.widget.LinearLayout shown = new android.widget.LinearLayout(app);
        for (String title : new String[]{"Coffee machine", "Kitchen speaker"}) {
            shown.addView(devices.getViewAt(tile(devices, title)).apply(app, shown), new android.widget.LinearLayout.LayoutParams(0, -2, 1));
        }
        shown.setBackgroundColor(android.graphics.Color.WHITE);
        shown.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        shown.layout(0, 0, 500, shown.getMeasuredHeight());
        AppStart.screenshot(shown, new File("target/widget-devices.png"));
        View on = shown.getChildAt(0), off = shown.getChildAt(1), back = on.findViewById(R.id.back);
        View name = on.findViewById(R.id.view_widget_grid_device_title);
        assertTrue(back.getVisibility() == View.VISIBLE && name.getTop() >= back.getTop() && name.getBottom() <= back.getBottom());
        assertEquals(on.getHeight(), off.getHeight());
    }

    /**
     * A widget of the provider placed by the launcher, its grid filled by the app's service.
     */
    WidgetGridFactory widgetGrid(Class<? extends AbstractWidgetProvider> provider, WidgetType type) throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int id = shadowOf(widgets).createWidget(provider, R.layout.view_widget_devices);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.minWidth = 700;
        shadowOf(widgets).putWidgetInfo(id, info);
        android.os.Bundle size = new android.os.Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 400);
        widgets.updateAppWidgetOptions(id, size);
        Intent service = provider.newInstance().createGridServiceIntent(app, id, type);
        WidgetGridFactory grid = (WidgetGridFactory) Robolectric.setupService(GridWidgetService.class).onGetViewFactory(service);
        grid.onDataSetChanged();
        return grid;
    }

    /**
     * The position of the grid's tile with the title, whose views show it (built alone: under the host,
     * views handed a bitmap make it immutable, and the tiles of one colour share theirs).
     */
    int tile(WidgetGridFactory grid, String title) {
        for (int i = 0; i < grid.getCount(); i++) {
            Object item = grid.items.get(i);
            if (title.equals(item instanceof SceneDeviceTile ? ((SceneDeviceTile) item).title : ((DeviceWidgetItem) item).name)) {
                View tile = grid.getViewAt(i).apply(app, new android.widget.FrameLayout(app));
                assertEquals(title, ((android.widget.TextView) tile.findViewById(R.id.view_widget_grid_device_title)).getText().toString());
                return i;
            }
        }
        throw new AssertionError(title + " not on the widget");
    }

    void tap(Class<? extends AbstractWidgetProvider> provider, String itemId) throws Exception {
        AbstractWidgetProvider widget = provider.newInstance();
        widget.createItemClickIntent(app, provider).send(app, 0, new Intent().putExtra("itemId", itemId));
    }

    /**
     * The texts on the screen, the whole device grid laid out (as scrolled through).
     */
    static List<String> texts(View screen) {
        HomeDevicesGridView grid = find(screen, HomeDevicesGridView.class);
        if (grid != null) {
            layOutLists(grid.recyclerView);
        }
        return AppStart.visibleTexts(screen);
    }

    /**
     * Whether the grid's texts show the device under the room's header, not under the other room's.
     */
    static boolean inRoom(List<String> texts, String device, String room, String otherRoom) {
        int at = texts.indexOf(device), header = texts.indexOf(room), other = texts.indexOf(otherRoom);
        return header >= 0 && at > header && (other < header || at < other);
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
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
