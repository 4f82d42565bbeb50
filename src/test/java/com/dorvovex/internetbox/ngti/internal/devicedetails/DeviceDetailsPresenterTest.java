/*
 * Checks that DeviceDetailsPresenter stops refreshing a WLAN box for good once cancelRefresh is
 * called after a brightness change. Setup puts computation-scheduler work on a TestScheduler and
 * runs io and main-thread work at once, so nothing delayed runs until the clock is advanced.
 * CountingInteractor answers node fetches with a fixed node, answers brightness writes with a
 * successful response, and counts the fetches.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import static org.junit.Assert.assertEquals;

import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponseImpl;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import io.reactivex.Maybe;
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
public class DeviceDetailsPresenterTest {

    private final TestScheduler time = new TestScheduler();

    /** Counts the node fetches; every brightness write succeeds. */
    static class CountingInteractor extends DeviceDetailsInteractor {
        final NHTopologyNode node;
        int fetches;

        CountingInteractor(NHTopologyNode node) {
            // Passes null to the parent constructor. The test relies on the two overrides below
            // for node fetches and brightness writes.
            super(null);
            this.node = node;
        }

        @Override
        public Maybe<NHTopologyNode> fetchNode(String nodeId) {
            // fromCallable runs the body only on subscription, so fetches counts refreshes that
            // actually ran, not Maybes that were merely created.
            return Maybe.fromCallable(() -> {
                fetches++;
                return node;
            });
        }

        @Override
        public Single<SetWLANBoxBrightnessResponse> setBrightness(String wLanBoxMacAddress, int brightness) {
            // Emits at once, so under the trampoline schedulers the write completes within the
            // same call.
            return Single.just(new SetWLANBoxBrightnessResponseImpl());
        }
    }

    /**
     * Parses a topology with one gateway and one child that is tagged "ssw", active and in the
     * Paired state. The first WLAN node is that child.
     */
    private static NHTopologyNode wlanBox() {
        return new Gson().fromJson("{\"status\":[{\"Key\":\"HGW\",\"Name\":\"HGW\",\"Children\":[{\"Key\":\"wb1\",\"Name\":\"Garden\","
                + "\"Tags\":\"lan ssw\",\"Active\":true,\"PhysAddress\":\"AA:BB:CC:00:00:01\",\"SSW\":{\"State\":\"Paired\"}}]}]}",
                TopologyResponseImpl.class).getWlanNodes().get(0);
    }

    @Before
    public void setUp() {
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
    public void cancelRefreshAfterABrightnessChangeStopsTheRefreshForGood() {
        NHTopologyNode box = wlanBox();
        CountingInteractor interactor = new CountingInteractor(box);
        DeviceDetailsPresenter presenter = new DeviceDetailsPresenter(null, interactor);
        presenter.setSelectedItem(new TopologyNodeViewItem(box, "WLAN-Box"));

        // The brightness change is made, and after one virtual second cancelRefresh is called.
        presenter.onBrightnessChanged(5);
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        presenter.cancelRefresh();

        // Thirty more virtual seconds pass with not one fetch. So cancelRefresh also stopped any
        // refresh queued, or repeating, after the brightness change.
        time.advanceTimeBy(30, TimeUnit.SECONDS);
        assertEquals(0, interactor.fetches);
    }
}
