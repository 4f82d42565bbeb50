/*
 * Runs ImageLoadTask on a file URL that does not exist. It checks that the failure callback runs
 * exactly once and that the number of Picasso-Dispatcher threads returns to its count from before
 * the load. Threads are counted by exact name from the JVM's live thread set, and real time and
 * the paused main looper are advanced together until both conditions hold or the rounds run out.
 */
package app.camera.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.SimpleItemImageHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ImageLoadTaskTest.App.class)
public class ImageLoadTaskTest {

    /** The app's application class, not started: only the holder the task reads its context from. */
    public static class App extends InternetBoxApplication {
        @Override
        public void onCreate() {
            AppHolder.INSTANCE.init(this);
        }
    }

    /**
     * Counts live threads whose name is exactly "Picasso-Dispatcher".
     */
    private static long picassoDispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("Picasso-Dispatcher")).count();
    }

    @Test
    public void anEndedLoadLeavesNoPicassoThreadRunning() throws Exception {
        SimpleItemImageHolder holder = new SimpleItemImageHolder(AppHolder.getContext());
        List<String> failed = new ArrayList<>();
        // The baseline keeps dispatcher threads that already exist in the JVM from counting
        // against this load.
        long before = picassoDispatchers();

        new ImageLoadTask(holder, () -> failed.add("no picture"), "file:///no/such/thumbnail.jpg").run();
        // At most 100 rounds of 50 ms, about five seconds. The loop stops early once a failure has
        // been recorded and the thread count is back at the baseline.
        for (int i = 0; i < 100 && (failed.isEmpty() || picassoDispatchers() > before); i++) {
            // A real sleep gives the background dispatcher thread time to run; the looper step
            // alone would not.
            Thread.sleep(50);
            // the dispatcher batches its results on a delay of the looper clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        // One failure only: a second call of the callback would also fail the test.
        assertEquals(1, failed.size());
        assertEquals(before, picassoDispatchers());
    }
}
