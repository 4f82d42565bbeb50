/*
 * Checks that the device details view model keeps polling its repository after a successful LED
 * write. A repository subclass counts loads and reports every LED write as successful. The
 * computation scheduler is swapped for a virtual clock while io and main-thread work runs at once,
 * so polling ticks happen only when the test advances time.
 */
package app.details.ui;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import app.api.model.LedSource;
import app.api.model.ValidatableFlag;
import app.devicelist2.LedStatusItem;
import app.symevan.internal.SerializableStore;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceDetailsViewModelTest {

    /**
     * Virtual clock behind the computation scheduler; its time moves only through advanceTimeBy.
     */
    private final TestScheduler time = new TestScheduler();

    /** Counts the Internet-Box loads; every LED write succeeds. */
    static class CountingRepository extends DeviceDetailsRepository {
        int loads;

        CountingRepository() {
            // Both constructor arguments are null; the two overrides below answer without them.
            super(null, null);
        }

        @Override
        public Single<DeviceDetailsData> loadFullInfo() {
            return Single.fromCallable(() -> {
                // Counted inside the callable, so each subscription counts as one load rather than
                // each call to loadFullInfo.
                loads++;
                return new DeviceDetailsData(null, null, null, null);
            });
        }

        @Override
        public Single<ValidatableFlag> setLedStatus(boolean isChecked) {
            // The flag is a lambda that answers true, so every LED write reports success.
            return Single.just(() -> true);
        }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting the plugins keeps the virtual clock and trampolines out of other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void pollingGoesOnAfterASuccessfulLedWrite() {
        CountingRepository repository = new CountingRepository();
        LedStatusItem box = new LedStatusItem(null, "Internet-Box", LedSource.LedStatus.LED_STATUS_ON);
        DeviceDetailsViewModel model = new DeviceDetailsViewModel(null, repository, new SerializableStore<>(), new DeviceSelection(box));
        model.startPolling();
        // One load is expected before any virtual time passes.
        assertEquals(1, repository.loads);

        model.setLedState(true);
        // The item checked is the same object given to DeviceSelection, so the view model changes
        // its status in place.
        assertEquals(LedSource.LedStatus.LED_STATUS_OFF, box.status);

        time.advanceTimeBy(10, TimeUnit.SECONDS);
        // Three more loads within 10 virtual seconds show polling went on after the write; a count
        // left at 1 would mean it stopped.
        assertEquals(4, repository.loads);
    }
}
