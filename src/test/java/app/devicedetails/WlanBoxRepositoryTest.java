/*
 * Checks that fetching a node whose MAC is absent from the topology completes empty rather than
 * failing. The service and the topology are dynamic proxies: every service method returns a Single
 * of the topology, and every topology method returns an empty list, so no node can match.
 */
package app.devicedetails;

import app.api.model.SahWsService;
import app.api.model.TopologyInfo;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class WlanBoxRepositoryTest {

    @Test
    public void nodeMissingFromTopologyIsNoError() {
        TopologyInfo topology = (TopologyInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { TopologyInfo.class }, (proxy, method, args) -> Collections.emptyList());
        SahWsService api = (SahWsService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { SahWsService.class }, (proxy, method, args) -> Single.just(topology));

        TestObserver<Object> observer = new TestObserver<>();
        // The Single is turned into an Observable so one observer can check completion with no
        // value emitted.
        new WlanBoxRepository(api).fetchNode("00:11:22:33:44:55").toObservable().subscribe(observer);
        // Waits up to 5 seconds in case the repository moves the work to another thread.
        observer.awaitDone(5, TimeUnit.SECONDS);
        observer.assertNoErrors();
        observer.assertComplete();
        observer.assertNoValues();
    }
}
