/*
 * Drives the parental control schedule end to end: a real dial view is laid out and joined to the
 * view model the way the schedule screen joins them, and touches on the dial must turn into
 * Scheduler:addSchedule calls carrying the blocked times. The Box subclass answers each sysbus
 * call from memory, starting with every day blocked 22:00 to 24:00, and records each path and
 * body. Io and main-thread work runs at once, so each touch's save is recorded before the next
 * assertion. Schedule times are seconds from the start of the week, day d covering d*86400 to
 * (d+1)*86400.
 */
package app.parentalcontrol.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.views.PagedSchedulerView;
import com.dorvovex.internetbox.views.ScheduleView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldenor.commonutilityandroid.app.BaseApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.api.InternetBoxApi;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ParentalControlScheduleViewModelTest.App.class)
public class ParentalControlScheduleViewModelTest {

    /** Sets up AppHolder, which the dial's label font needs, without starting the app. */
    public static class App extends BaseApplication {
        @Override
        public String getPushNotificationToken() {
            return "";
        }

        @Override
        public void sendDeviceStatusBroadcast(Intent intent) {
        }
    }

    /**
     * The device whose schedule is loaded, edited and saved; the canned answers name it too.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    /** The box: answers each sysbus call from memory and keeps what was sent. */
    static class Box extends InternetBoxApi {
        /**
         * Each entry holds a request's encoded path and its body text, in the order sent.
         */
        final List<String[]> sent = new ArrayList<>();

        Box() {
            super(true);
        }

        @Override
        public int getTimeoutMillis() {
            return 1000;
        }

        @Override
        public String getBaseUrl() {
            return "http://localhost/";
        }

        @Override
        public void init(Interceptor... interceptors) {
            // The client has only answer as interceptor, so no request leaves the process.
            retrofit = buildRetrofit(new OkHttpClient.Builder().addInterceptor(this::answer).build());
        }

        Response answer(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Buffer body = new Buffer();
            // Every call is expected to carry a body; it is copied to a buffer so it can be stored
            // as text.
            request.body().writeTo(body);
            String path = request.url().encodedPath();
            sent.add(new String[] {path, body.readUtf8()});
            // Calls with no special answer get a bare success status.
            String json = "{\"status\":true}";
            if (path.endsWith("Scheduler:getCompleteSchedules")) {
                // Every day blocked 22:00 - 24:00
                StringBuilder schedule = new StringBuilder();
                // Day d blocks d*86400+79200 to (d+1)*86400, which is 22:00 to 24:00; day 1, for
                // example, gives 165600 to 172800.
                for (int day = 0; day < 7; day++) {
                    schedule.append(day == 0 ? "" : ",").append("{\"state\":\"Disable\",\"begin\":")
                            .append(day * 86400 + 79200).append(",\"end\":").append(day * 86400 + 86400).append('}');
                }
                json = "{\"status\":true,\"data\":{\"scheduleInfo\":[{\"ID\":\"" + MAC + "\",\"enable\":true,\"schedule\":["
                        + schedule + "]}]}}";
            } else if (path.endsWith("ToD:findMST")) {
                // findMST returns one id, and getMST a rule for MAC with an empty allowedTime.
                json = "{\"data\":{\"ids\":[\"mst1\"]}}";
            } else if (path.endsWith("ToD:getMST")) {
                json = "{\"data\":{\"subject\":\"" + MAC + "\",\"allowedTime\":{}}}";
            }
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
        }

        /**
         * Parses the bodies of all recorded calls whose path ends with the given name, oldest
         * first, so the last element is the latest call.
         */
        List<JsonObject> sentTo(String call) {
            List<JsonObject> bodies = new ArrayList<>();
            for (String[] s : sent) {
                if (s[0].endsWith(call)) bodies.add(JsonParser.parseString(s[1]).getAsJsonObject());
            }
            return bodies;
        }
    }

    private Box box;
    private ParentalControlScheduleViewModel viewModel;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        box = new Box();
        // The view model reaches the box through this static instance, which routes every call to
        // the Box; tearDown clears it again.
        InternetBoxApi.instance = box;
        InternetBoxApi.useLocalInstance = true;
    }

    @After
    public void tearDown() {
        InternetBoxApi.instance = null;
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A touch on the middle of the ring, in the middle of the given half-hour slot (slot 0 at the top). */
    private static MotionEvent touch(ScheduleView dial, int action, int slot) {
        // Each of the 48 half-hour slots spans 7.5 degrees clockwise from the top, and +3.75 aims
        // at the slot's middle; slot 14 (07:00) sits at 108.75 degrees.
        double angle = Math.toRadians(slot * 7.5 + 3.75);
        float radius = dial.diameter / 2f - dial.strokeWidth;
        long now = SystemClock.uptimeMillis();
        // x grows with the sine and y shrinks with the cosine because screen y points down, which
        // puts angle 0 straight above the centre.
        return MotionEvent.obtain(now, now, action, dial.centerX + (float) (radius * Math.sin(angle)),
                dial.centerY - (float) (radius * Math.cos(angle)), 0);
    }

    /** Opens the schedule of MAC as the parental control schedule screen joins dial and view model. */
    private ScheduleView openSchedule() {
        // The view is measured 800 px wide with free height and then laid out, so the dial has a
        // size and centre before any touch is built from them.
        PagedSchedulerView paged = new PagedSchedulerView(RuntimeEnvironment.getApplication());
        paged.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        paged.layout(0, 0, paged.getMeasuredWidth(), paged.getMeasuredHeight());

        viewModel = new ParentalControlScheduleViewModel(MAC, "Tablet");
        // Each new state pushes the selected day's schedule into the view, and each change from
        // the view goes back through setSchedule; the tests expect that path to send addSchedule.
        viewModel.getState().observeForever(state -> paged.setScheduleState(state.getScheduleForDay()));
        paged.setOnScheduleChangedListener(schedule -> {
            viewModel.setSchedule(schedule);
            return Unit.INSTANCE;
        });
        return paged.findViewById(R.id.schedule_scheduler);
    }

    /** The user drags over 07:00 - 08:00. */
    private static void dragSevenToEight(ScheduleView dial) {
        // Down on slot 14 and up on slot 15 covers 07:00 to 08:00.
        dial.dispatchTouchEvent(touch(dial, MotionEvent.ACTION_DOWN, 14));
        dial.dispatchTouchEvent(touch(dial, MotionEvent.ACTION_MOVE, 15));
        dial.dispatchTouchEvent(touch(dial, MotionEvent.ACTION_UP, 15));
    }

    /**
     * Returns the info of the latest addSchedule call, after asserting its type is ToD.
     */
    private JsonObject lastSavedInfo() {
        List<JsonObject> saved = box.sentTo("Scheduler:addSchedule");
        JsonObject parameters = saved.get(saved.size() - 1).getAsJsonObject("parameters");
        assertEquals("ToD", parameters.get("type").getAsString());
        return parameters.getAsJsonObject("info");
    }

    @Test
    public void hoursDraggedOnTheWeekDialAreSentAsTheDevicesBlockedTimes() {
        ScheduleView dial = openSchedule();

        // The loaded block shows as the unselected part of the dial
        for (int slot = 0; slot < 48; slot++) {
            // Slots 44 to 47 (22:00 to 24:00) are the loaded block and show unselected while the
            // other 44 show selected, so selected means allowed.
            assertEquals("slot " + slot, slot < 44, dial.selectedSlots[slot]);
        }
        // Loading alone must not save anything.
        assertTrue(box.sentTo("Scheduler:addSchedule").isEmpty());

        dragSevenToEight(dial);
        // The drag turns slots 14 and 15 to blocked and leaves their neighbours 13 and 16 allowed.
        assertFalse(dial.selectedSlots[14] || dial.selectedSlots[15]);
        assertTrue(dial.selectedSlots[13] && dial.selectedSlots[16]);

        assertEquals(1, box.sentTo("Scheduler:addSchedule").size());
        JsonObject info = lastSavedInfo();
        assertEquals(MAC, info.get("ID").getAsString());
        assertTrue(info.get("enable").getAsBoolean());
        JsonArray schedule = info.getAsJsonArray("schedule");
        // On the week tab one drag adds 07:00 to 08:00 (25200 to 28800 s) to all 7 days, so 7 new
        // entries join the 7 loaded ones.
        assertEquals(14, schedule.size());
        for (int day = 0; day < 7; day++) {
            assertTrue("day " + day, schedule.contains(entry(day * 86400 + 25200, day * 86400 + 28800)));
            assertTrue("day " + day, schedule.contains(entry(day * 86400 + 79200, day * 86400 + 86400)));
        }
    }

    @Test
    public void aDayTabEditChangesThatDayOnlyAndTheWeekTakesItOnlyOnceConfirmed() {
        ScheduleView dial = openSchedule();
        List<ScheduleEvent> events = new ArrayList<>();
        viewModel.getEventsLiveData().observeForever(events::add);

        // The false argument is the unconfirmed switch; the test repeats the switch back with true
        // once the screen is asked to confirm.
        viewModel.switchTab(ParentalControlScheduleState.TabType.WEEKDAY, false);
        // Wednesday is day 2 in the saved times, as the entry check below shows.
        viewModel.setSelectedDay(ScheduleDay.WEDNESDAY);
        dragSevenToEight(dial);
        JsonArray schedule = lastSavedInfo().getAsJsonArray("schedule");
        // Only Wednesday gets the new block: the 7 loaded entries plus 1.
        assertEquals(8, schedule.size());
        assertTrue(schedule.contains(entry(2 * 86400 + 25200, 2 * 86400 + 28800)));

        // Back to the week: the days differ, so the screen is asked to confirm and nothing is sent
        int sends = box.sentTo("Scheduler:addSchedule").size();
        viewModel.switchTab(ParentalControlScheduleState.TabType.GLOBAL, false);
        // The unconfirmed switch only emits a TabTypeChanged event for the screen to answer.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof ScheduleEvent.TabTypeChanged);
        assertEquals(sends, box.sentTo("Scheduler:addSchedule").size());

        viewModel.switchTab(ParentalControlScheduleState.TabType.GLOBAL, true);
        // The confirmed switch sends 14 entries, two per day, so every day now carries both blocks
        // that Wednesday has.
        assertEquals(14, lastSavedInfo().getAsJsonArray("schedule").size());
    }

    /**
     * Builds an entry in the saved shape, so JsonArray.contains can match it by member equality.
     */
    private static JsonObject entry(int begin, int end) {
        JsonObject entry = new JsonObject();
        entry.addProperty("state", "Disable");
        entry.addProperty("begin", begin);
        entry.addProperty("end", end);
        return entry;
    }
}
