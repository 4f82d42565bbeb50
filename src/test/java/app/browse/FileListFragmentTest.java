/*
 * Lists one storage folder through DetailUploadFragment under Robolectric, with the NAS service
 * replaced by an in-memory Box. The test application sets up only the holder, a HomeNasController
 * as device controller, and the primary Picasso manager with an interceptor that just proceeds.
 * The test gives the controller the box, a root disk and two locations, attaches a proxy screen
 * and fetches. It checks the path asked for, that the dot file is dropped, the sort order, which
 * rows show a section letter, and that folders hide their description. tearDown resets the Rx
 * hooks the test sets.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapters.DirListAdapter;
import app.api.NasService;
import app.nas.session.HomeNasController;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = FileListFragmentTest.App.class)
public class FileListFragmentTest {

    /** The app's application class, not started: only the holder, the storage controller and the thumbnail loader. */
    public static class App extends InternetBoxApplication {
        @Override
        public void onCreate() {
            // super.onCreate is not called, so only these three pieces exist for the fragment to
            // find.
            AppHolder.INSTANCE.init(this);
            deviceController = new HomeNasController();
            primaryPicassoManager.init(this, chain -> chain.proceed(chain.request()));
        }
    }

    /** The box's storage: answers each listing from memory and keeps the paths asked for. */
    static class Box extends NasService {
        /**
         * Each request's path segments, joined by "/", so the test can see which disk and folder
         * were asked for.
         */
        final List<String> asked = new ArrayList<>();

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
            // As with the other test boxes, the given interceptors are ignored and answer ends
            // every request without proceeding.
            retrofit = buildRetrofit(new OkHttpClient.Builder().addInterceptor(this::answer).build());
        }

        Response answer(Interceptor.Chain chain) {
            Request request = chain.request();
            asked.add(String.join("/", request.url().pathSegments()));
            // Seven entries: t 1 marks files with a size, and t 4 marks the two folders, which
            // have no size. The list includes a dot file, a name starting with a digit, a name
            // starting with an escaped accented capital, and mixed case, so filtering and sorting
            // are both tested.
            String json = "{\"hc\":200,\"total\":7,\"entries\":["
                    + "{\"n\":\"zebra.pdf\",\"t\":1,\"s\":300},"
                    + "{\"n\":\"beach\",\"t\":4},"
                    + "{\"n\":\"apple.txt\",\"t\":1,\"s\":100},"
                    + "{\"n\":\".hidden\",\"t\":1,\"s\":5},"
                    + "{\"n\":\"2024 taxes.pdf\",\"t\":1,\"s\":200},"
                    + "{\"n\":\"\\u00c4rger.doc\",\"t\":1,\"s\":50},"
                    + "{\"n\":\"Albums\",\"t\":4}]}";
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The screen's side of the fragment: only its context is read back; every other call is taken and ignored. */
    private static FileListFragment.FileListView screen(Context context) {
        // The proxy implements both interfaces because the fragment may treat the screen as a
        // selection view as well. getContext gives the real context, boolean methods give false,
        // int methods give 0, and everything else gives null.
        return (FileListFragment.FileListView) Proxy.newProxyInstance(FileListFragmentTest.class.getClassLoader(),
                new Class<?>[] {FileListFragment.FileListView.class, DetailUploadFragment.SelectionView.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return method.getName().equals("getContext") ? context
                            : type == boolean.class ? Boolean.FALSE : type == int.class ? (Object) 0 : null;
                });
    }

    @Test
    public void aFolderOfTheStorageIsListedSortedUnderSectionLettersShownOnEachSectionsFirstRow() {
        // The hooks are set inside the test, so fetchEntries runs the request and delivers the
        // result before it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Context context = RuntimeEnvironment.getApplication();
        HomeNasController controller = ((InternetBoxApplication) context).getDeviceController();
        Box box = new Box();
        box.initApi();
        // The controller uses the box for its requests. With locations root then Holiday, the
        // request goes to the disk id followed by the folder, "usb1/Holiday".
        controller.settings = box;
        controller.rootDisk = new Disk("usb1", "Stick", "USB");
        controller.locations.add(new Location("/", ""));
        controller.locations.add(new Location("Holiday", "Holiday"));

        DetailUploadFragment fragment = new DetailUploadFragment();
        fragment.attach(screen(context));
        // attach chooses a DirListAdapter for this fragment.
        assertTrue(fragment.adapter instanceof DirListAdapter);
        fragment.fetchEntries();

        // the folder is asked for on its disk; the dot file is dropped, the rest sorted by the adapter
        assertEquals(Collections.singletonList("usb1/Holiday"), box.asked);
        assertTrue(fragment.loaded);
        ListView list = new ListView(context);
        // Six of the seven entries are left once the dot file is dropped. They sort ignoring case
        // and accents, with folders mixed in among the files: the digit name first, then Albums,
        // apple.txt and the accented A file, then beach and zebra.
        String[] names = {"2024 taxes.pdf", "Albums", "apple.txt", "\u00c4rger.doc", "beach", "zebra.pdf"};
        // null means no header on that row: only the first row of each section, "#", "A", "B" and
        // "Z", shows its section line.
        String[] sections = {"#", "A", null, null, "B", "Z"};
        assertEquals(names.length, fragment.adapter.getCount());
        for (int i = 0; i < names.length; i++) {
            // With no view to reuse, each call builds a new row, and its ViewHolder is read from
            // the tag.
            View row = fragment.adapter.getView(i, null, list);
            DetailItemsAdapter.ViewHolder holder = (DetailItemsAdapter.ViewHolder) row.getTag();
            assertEquals(names[i], holder.entryName.getText().toString());
            assertEquals("row " + i, sections[i] == null ? View.GONE : View.VISIBLE, holder.sectionLine.getVisibility());
            if (sections[i] != null) {
                assertEquals(sections[i], holder.title.getText().toString());
            }
            // Folders hide the description line, and files show it.
            boolean folder = names[i].equals("Albums") || names[i].equals("beach");
            assertEquals(names[i], folder ? View.GONE : View.VISIBLE, holder.entryDescription.getVisibility());
        }
    }
}
