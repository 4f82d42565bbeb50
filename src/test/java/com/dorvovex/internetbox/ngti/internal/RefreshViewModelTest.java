/*
 * Drives RefreshViewModel's polling on a virtual clock. Setup routes computation-scheduler work to
 * a TestScheduler and runs io and main-thread work at once, so advancing the clock fires fetches
 * synchronously. tearDown restores the default schedulers so later tests are unaffected.
 * CountingRefresh counts its fetches, and an owner held at RESUMED lets state changes reach the
 * observer.
 */
package com.dorvovex.internetbox.ngti.internal;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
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

import static com.dorvovex.internetbox.ngti.internal.RefreshViewModel.RefreshState.END_ERROR;
import static com.dorvovex.internetbox.ngti.internal.RefreshViewModel.RefreshState.END_SUCCESS;
import static com.dorvovex.internetbox.ngti.internal.RefreshViewModel.RefreshState.IDLE;
import static com.dorvovex.internetbox.ngti.internal.RefreshViewModel.RefreshState.IN_PROGRESS;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RefreshViewModelTest {

    private final TestScheduler time = new TestScheduler();

    /** Reports done from the third fetch on. */
    static class CountingRefresh extends RefreshViewModel<Integer> {
        int fetches;

        @Override
        protected boolean isSatisfied(Integer response) {
            return response >= 2;
        }

        @Override
        protected Observable<Integer> fetchData() {
            // The post-increment hands out 0, 1, 2 in turn, so the third fetch is the first to
            // pass the check above.
            return Observable.fromCallable(() -> fetches++);
        }
    }

    /**
     * A LiveData observer only gets values while its owner is at least STARTED, which is why this
     * owner moves straight to RESUMED.
     */
    static class ResumedOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        ResumedOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Before
    public void setUp() {
        // Delays and intervals run on the computation scheduler by default, so with the
        // TestScheduler in its place, time passes only through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void pollsEveryFiveSecondsAfterTheStartDelayUntilSatisfied() {
        CountingRefresh refresh = new CountingRefresh();
        List<RefreshViewModel.RefreshState> states = new ArrayList<>();
        refresh.observeState(new ResumedOwner(), states::add);

        refresh.startRefresh();
        // After 4 s no fetch has run yet, because the first one waits for the 5 s start delay.
        time.advanceTimeBy(4, TimeUnit.SECONDS);
        assertEquals(0, refresh.fetches);

        time.advanceTimeBy(1, TimeUnit.SECONDS);
        // The clock is now at 15 s, and the test expects one fetch every 5 s from the 5 s mark: at
        // 5, 10 and 15 s, three in all.
        time.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(3, refresh.fetches);
        // IDLE is the state before startRefresh. Each fetch then adds IN_PROGRESS followed by an
        // end state, and the third, satisfied fetch ends with END_ERROR.
        assertEquals(Arrays.asList(IDLE, IN_PROGRESS, END_SUCCESS, IN_PROGRESS, END_SUCCESS, IN_PROGRESS, END_ERROR), states);

        // Thirty more seconds bring no further fetch, so polling stopped once a response satisfied
        // the check.
        time.advanceTimeBy(30, TimeUnit.SECONDS);
        assertEquals(3, refresh.fetches);
    }
}
