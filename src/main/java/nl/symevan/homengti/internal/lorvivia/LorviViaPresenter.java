/*
 * Runs a connection test and publishes its signal quality as LiveData. startTest combines the
 * local address and topology streams and asks the topology response for the quality at that
 * address. It then applies the shared delay and delivers the result on the main thread into the
 * quality LiveData, while any error is published as the error quality. The view receives values
 * through observe, and stopTest disposes the stored subscription.
 */
package nl.symevan.homengti.internal.lorvivia;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class LorviViaPresenter extends ViewModel {

    private final LorviViaInteractor interactor;

    private final MutableLiveData<TopologyResponse.NHLocationFinderSignalQuality> quality = LiveDatas.create();

    /**
     * Package-visible and reassigned on every startTest; stopTest disposes only the subscription
     * stored here.
     */
    Disposable subscription;

    LorviViaPresenter(LorviViaInteractor interactor) {
        this.interactor = interactor;
    }

    void startTest() {
        // combineLatest emits only after both streams have emitted at least once, pairing the
        // latest address with the latest topology.
        subscription = Observable.combineLatest(interactor.observeConnectionStatus(), interactor.observeTopology(), (s, topologyResponse) -> combineResult(s, topologyResponse))
                .compose(RxUtils.defaultDelay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postQuality, this::showError);
    }

    private static TopologyResponse.NHLocationFinderSignalQuality combineResult(String s, TopologyResponse topologyResponse) throws Exception {
        return topologyResponse.getLocationFinderSignalQuality(s);
    }

    public void stopTest() {
        RxUtils.dispose(subscription);
    }

    private void showError(Throwable e) {
        // setValue works here only because observeOn moved delivery to the main thread; LiveData
        // requires setValue on that thread.
        quality.setValue(TopologyResponse.NHLocationFinderSignalQuality.NHLocationFinderSignalQualityError);
    }

    private void postQuality(TopologyResponse.NHLocationFinderSignalQuality qualityResult) {
        quality.setValue(qualityResult);
    }

    void observe(LifecycleOwner owner, Observer<TopologyResponse.NHLocationFinderSignalQuality> observer) {
        quality.observe(owner, observer);
    }
}
