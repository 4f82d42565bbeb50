/*
 * Runs the contacts list adapter against an in-memory box under Robolectric. The test application
 * installs a connection manager that restores no session and reports no device. Box answers every
 * API request through an OkHttp interceptor, so nothing goes to the network. setUp makes Box the
 * shared API instance and moves the io and main schedulers onto the trampoline, so a reload has
 * finished before the assertions run. tearDown clears the instance and resets both plugin hooks so
 * that later tests get the defaults.
 */
package app.adapters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.Contact;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.InternetBoxApi;
import app.contacts.ContactsManager;
import app.ui.callback.ContactsScreen;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsListAdapterTest.App.class)
public class ContactsListAdapterTest {

    /** The app's application class, not started: only the holder and a connection state with no stored session or box. */
    public static class App extends InternetBoxApplication {
        @Override
        public void onCreate() {
            // The holder is set first so that code reading the context from it works;
            // super.onCreate is not called, so the application's own startup never runs.
            AppHolder.INSTANCE.init(this);
            // restoreSession does nothing and isDeviceAvailable answers false, so the adapter
            // works without any stored session or reachable box.
            stateObservable = new InternetBoxConnectionManager() {
                @Override
                public void restoreSession() {
                }

                @Override
                public boolean isDeviceAvailable() {
                    return false;
                }
            };
        }
    }

    /** The box: answers the phone book from memory. */
    static class Box extends InternetBoxApi {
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
            // The interceptors passed in are ignored; the only interceptor is answer, and it never
            // calls proceed, so every request ends inside the test.
            retrofit = buildRetrofit(new OkHttpClient.Builder().addInterceptor(this::answer).build());
        }

        Response answer(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            String path = request.url().encodedPath();
            // Any path other than the phone-book call gets this fixed body.
            String json = "{\"status\":250}";
            // Matching on the end of the path lets any prefix come before the method name.
            if (path.endsWith("Phonebook:getAllContacts")) {
                // Entry 2 has an empty formatted name (the test expects it to be left out), entry
                // 4 is only digits, entry 3 starts with an accented capital and entry 5 starts in
                // lowercase.
                json = "{\"status\":["
                        + contact("1", "N:Weber;Zoe", "Zoe Weber", "0791234567") + ","
                        + contact("2", "N:", "", "0441234567") + ","
                        + contact("3", "N:Roux;\u00c9mile", "\u00c9mile Roux", "0221234567") + ","
                        + contact("4", "N:112", "112", "112") + ","
                        + contact("5", "N:Keller;anna", "anna Keller", "0311234567") + "]}";
            }
            // The response is built directly around the request it answers, with status 200 and a
            // JSON body.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
        }

        private static String contact(String id, String name, String formattedName, String number) {
            // The JSON is joined without escaping, so the values must not contain quotes or
            // backslashes.
            return "{\"uniqueID\":\"" + id + "\",\"name\":\"" + name + "\",\"formattedName\":\"" + formattedName
                    + "\",\"telephoneNumbers\":[{\"name\":\"" + number + "\",\"type\":\"CELL\"}]}";
        }
    }

    /** The calls tab's contact list, as far as the adapter talks to it. */
    static class Screen implements ContactsScreen {
        /**
         * Counts onContactsLoaded calls; one reload is expected to give exactly one.
         */
        int loaded;
        boolean selectionMode;

        /**
         * Hands back the shared ContactsManager singleton, so the adapter and the test work on the
         * same manager.
         */
        @Override public ContactsManager getContactsManager() { return ContactsManager.getInstance(); }
        @Override public void setSelectionMode(boolean enabled) { selectionMode = enabled; }
        @Override public void onContactsLoaded() { loaded++; }
        @Override public void onSelectionChanged() { }
        @Override public boolean isInSelectionMode() { return selectionMode; }
        @Override public boolean isStargateEnabled() { return true; }
        @Override public void cancelPendingRequests() { }
        @Override public void updateStargate() { }
    }

    @Before
    public void setUp() {
        // With the trampoline, io and main work runs at once on the calling thread, so
        // onContactsReloaded returns only after loading and sorting are done.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        InternetBoxApi.instance = new Box();
        InternetBoxApi.useLocalInstance = true;
    }

    @After
    public void tearDown() {
        // Clearing the static instance keeps this box from leaking into other tests.
        InternetBoxApi.instance = null;
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void boxContactsWithANameAreListedSortedUnderTheirInitials() {
        Screen screen = new Screen();
        ContactsListAdapter adapter = new ContactsListAdapter(screen);

        adapter.onContactsReloaded();

        assertEquals(1, screen.loaded);
        assertFalse(screen.selectionMode);
        // the nameless entry is left out; numbers head the list, accents file under their letter
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i).toString());
        }
        // Four of the five entries are left, because the one with no formatted name is gone. The
        // digit-only name comes first, and the others sort without regard to case or accent: the
        // lowercase a, the accented E, then Z.
        assertEquals(Arrays.asList("112", "anna Keller", "\u00c9mile Roux", "Zoe Weber"), shown);
        // Digits share the "#" section, and each other section is the first letter with its accent
        // taken off.
        assertArrayEquals(new Object[] {"#", "A", "E", "Z"}, adapter.getSections());
        // Section 2 is "E", whose first row is index 2.
        assertEquals(2, adapter.getPositionForSection(2));
        // Row 3 is the last entry, which is in section 3, "Z".
        assertEquals(3, adapter.getSectionForPosition(3));
        // The name field "N:Keller;anna" gives the part before the semicolon as the last name and
        // the part after it as the first name.
        Contact anna = adapter.getItem(1);
        assertEquals("anna", anna.getFirstName());
        assertEquals("Keller", anna.getLastName());
        assertEquals("0311234567", anna.getPhones().get(0).getNumber());
    }
}
