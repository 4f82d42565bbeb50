/*
 * Drives the VoIP call history tabs end to end against a fake box. Box subclasses InternetBoxApi
 * and swaps its HTTP client for an interceptor that answers from an in-memory call log and records
 * every request path and body. setUp makes RxJava run on the calling thread, installs the box as
 * the static API instance, and sets a themed Host activity as the application's current context.
 * The test fills the log, reads the rendered rows, and clears the missed calls through the Edit
 * and Clear buttons and the confirmation dialog. It then checks the clear requests sent and what
 * both tabs show afterwards.
 */
package com.dorvovex.internetbox.views.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.google.gson.JsonParser;
import com.securepreferences.SecurePreferences;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.InternetBoxApi;
import app.contacts.NoOpContactsManager;
import app.data.AppDataManager;
import app.voip.call.VoipCallManager;
import app.wlan.control.InternetBoxConnectionManager;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = VoipHistoryViewTest.App.class)
public class VoipHistoryViewTest {

    /** The app's application class, not started: only the holder, the controllers the calls tab reads, made as the app makes them. */
    public static class App extends InternetBoxApplication {
        @Override
        public void onCreate() {
            AppHolder.INSTANCE.init(this);
            // Gives the data manager a plain preference file and a SecurePreferences store before
            // any view reads them; tearDown clears the static instance again.
            AppDataManager.initialize(getSharedPreferences("com.dorvovex.internetbox.accountPrefs", Context.MODE_PRIVATE),
                    new SecurePreferences(this));
            stateObservable = new InternetBoxConnectionManager();
            callController = new VoipCallManager();
            contactsManager = NoOpContactsManager.getInstance();
        }
    }

    /** The screen hosting the calls tab. */
    public static class Host extends BaseActivity {
    }

    /** The box: keeps its call log and answers getCallList / clearCallList, recording what was sent. */
    static class Box extends InternetBoxApi {
        /**
         * The call log, keyed by call id, with one call's JSON as each value. LinkedHashMap keeps
         * insertion order, so getCallList returns calls in the order call() added them, oldest
         * first in this test.
         */
        final Map<String, String> log = new LinkedHashMap<>();
        /**
         * Each request as {encoded path, body}, in send order; the test picks out the
         * clearCallList bodies from here.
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
            // The base URL is never contacted, because the interceptor answers every request
            // itself, but Retrofit still needs a well-formed one.
            return "http://localhost/";
        }

        @Override
        public void init(Interceptor... interceptors) {
            // Ignores the interceptors passed in and builds a client with only answer, so no
            // request leaves the process.
            retrofit = buildRetrofit(new OkHttpClient.Builder().addInterceptor(this::answer).build());
        }

        Response answer(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Buffer body = new Buffer();
            // A request without a body is recorded with an empty body string.
            if (request.body() != null) request.body().writeTo(body);
            String path = request.url().encodedPath();
            String sentBody = body.readUtf8();
            sent.add(new String[] {path, sentBody});
            // Any request other than the two handled below gets a plain success reply.
            String json = "{\"status\":true}";
            if (path.endsWith("VoiceApplication:getCallList")) {
                // Joins the stored calls, in log order, into the status array.
                json = "{\"status\":[" + String.join(",", log.values()) + "]}";
            } else if (path.endsWith("VoiceApplication:clearCallList")) {
                // Removes the call named by parameters.callId in the request body, so a later
                // getCallList no longer lists it. An unknown id leaves the log as it is.
                log.remove(JsonParser.parseString(sentBody).getAsJsonObject().getAsJsonObject("parameters")
                        .get("callId").getAsString());
            }
            // The reply is built here instead of through chain.proceed, so every request gets HTTP
            // 200 with a JSON body.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
        }

        void call(String id, String type, String name, String number, String start) {
            // Values are spliced in unescaped. A null number leaves out remoteNumber entirely, as
            // for call 4.
            log.put(id, "{\"callId\":\"" + id + "\",\"callType\":\"" + type + "\",\"callOrigin\":\"SIP\",\"callDestination\":\"local\","
                    + "\"remoteName\":\"" + name + "\"," + (number == null ? "" : "\"remoteNumber\":\"" + number + "\",")
                    + "\"startTime\":\"" + start + "\",\"viewed\":false}");
        }
    }

    private Box box;

    @Before
    public void setUp() {
        // The trampoline scheduler runs io and main-thread work at once on the calling thread, so
        // asynchronous work has finished by the time the call that started it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        box = new Box();
        // Installs the box as the static API instance; tearDown sets it back to null so it cannot
        // reach another test.
        InternetBoxApi.instance = box;
        InternetBoxApi.useLocalInstance = true;
        // The activity is built but not created; it serves only as a themed context.
        Host host = Robolectric.buildActivity(Host.class).get();
        // Without the app theme, views inflated through this context could not resolve the app's
        // style attributes.
        host.setTheme(R.style.AppTheme);
        ((App) RuntimeEnvironment.getApplication()).setCurrentContext(host);
    }

    @After
    public void tearDown() {
        // lets the clicked buttons take clicks again and frees the preferences for the next test's application
        shadowOf(Looper.getMainLooper()).idle();
        BaseDataManager.instance = null;
        InternetBoxApi.instance = null;
        // Restores the default scheduler handlers so later tests do not inherit the trampoline.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A tab of the history as the tab layout creates, attaches and resumes it. */
    private static VoipHistoryView openTab(boolean showAll) {
        VoipHistoryView tab = new VoipHistoryView(showAll);
        tab.retry();
        tab.onResume();
        return tab;
    }

    /**
     * Renders each adapter row as the list would and returns its call_name text, so the assertions
     * see the order on screen.
     */
    private static List<String> rows(VoipHistoryView tab) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tab.adapter.getCount(); i++) {
            View row = tab.adapter.getView(i, null, tab.listview);
            names.add(((TextView) row.findViewById(R.id.call_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void boxCallsShowNewestFirstWithMissedOnesOnTheMissedTabAndClearDeletesTheSelectedOnes() {
        // The log holds calls oldest first, so any newest-first order must come from the view.
        box.call("1", "missed", "Anna", "0441111111", "2020-03-01T10:00:00Z");
        box.call("2", "succeeded", "Ben", "0442222222", "2020-03-02T10:00:00Z");
        box.call("3", "missed", "Carl", "0443333333", "2020-03-03T10:00:00Z");
        // Call 4 has no remote number, and the assertions below show it on neither tab.
        box.call("4", "succeeded", "Nobody", null, "2020-03-04T10:00:00Z");

        VoipHistoryView all = openTab(true);
        VoipHistoryView missed = openTab(false);
        // The all tab lists newest first; the missed tab keeps only calls of type missed, in the
        // same order.
        assertEquals(Arrays.asList("Carl", "Ben", "Anna"), rows(all));
        assertEquals(Arrays.asList("Carl", "Anna"), rows(missed));
        // With rows present, the empty-list view stays hidden.
        assertEquals(View.GONE, missed.listEmpty.getVisibility());

        // Edit selects every missed call; Clear asks first, and Yes deletes them one by one
        missed.editBtn.performClick();
        // the buttons take one click per main loop pass
        shadowOf(Looper.getMainLooper()).idle();
        missed.clearBtn.performClick();
        // Clear asks through a MaterialDialog, and pressing its positive button confirms.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        // Collects the callId of each clearCallList request, in send order.
        List<String> cleared = new ArrayList<>();
        for (String[] s : box.sent) {
            if (s[0].endsWith("VoiceApplication:clearCallList")) {
                cleared.add(JsonParser.parseString(s[1]).getAsJsonObject().getAsJsonObject("parameters").get("callId").getAsString());
            }
        }
        // One request per missed call, in list order (newest first), and none for the succeeded
        // calls.
        assertEquals(Arrays.asList("3", "1"), cleared);
        assertTrue(rows(missed).isEmpty());
        assertEquals(View.VISIBLE, missed.listEmpty.getVisibility());
        // After the clear, the tab has left edit mode: Edit shows again and Clear is hidden.
        assertEquals(View.VISIBLE, missed.editBtn.getVisibility());
        assertEquals(View.GONE, missed.clearBtn.getVisibility());
        // Reloading the all tab shows the cleared calls gone from the box as well, leaving only
        // Ben.
        all.updateView(null);
        assertEquals(Arrays.asList("Ben"), rows(all));
    }
}
