/*
 * Runs the LorviVia signal check. start() fetches the local IP and the topology together, asks the
 * topology for the signal quality at that IP, and posts the outcome to the result LiveData on the
 * main thread. stop() disposes the subscription. Errors map to a dedicated error quality, so
 * observers receive a value on both success and failure.
 */
package app.lorvivia;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.api.model.TopologyInfo.LocationSignalQuality;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LorviViaViewModel extends ViewModel {

    public final MutableLiveData<LocationSignalQuality> result = LiveDataFactory.createLiveData();
    public final ConnectionTestDataSource dataSource;
    /**
     * Holds only the latest start() subscription, so stop() disposes that one alone.
     */
    public Disposable subscription;

    public LorviViaViewModel(ConnectionTestDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void start() {
        // zip waits for both Singles; if either fails, onError runs instead of the combiner.
        subscription = Single.zip(dataSource.fetchIp(), dataSource.fetchTopology(),
                (ip, topology) -> topology.getSignalQuality(ip))
                .compose(RxUtils.defaultDelayTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, this::onError);
    }

    public void stop() {
        RxUtils.dispose(subscription);
    }

    public final void onError(Throwable error) {
        // Any failure, whether network, address lookup or combiner, ends up as this single error
        // value.
        result.setValue(LocationSignalQuality.NHLocationFinderSignalQualityError);
    }

    public final void onResult(LocationSignalQuality signalQuality) {
        result.setValue(signalQuality);
    }

    /**
     * Observations follow the owner's lifecycle, so observers stop receiving results once the
     * owner is destroyed.
     */
    public void observe(LifecycleOwner owner, Observer<LocationSignalQuality> observer) {
        result.observe(owner, observer);
    }
}
