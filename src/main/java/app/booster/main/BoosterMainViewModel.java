/*
 * Holds the booster main screen's state across view recreation. Booster info and errors go out
 * through two LiveData streams. Each value is set and then immediately reset to null, so observers
 * get one-shot events. A separate connectivity check reports its outcome through caller-supplied
 * callbacks. Two Rx subscriptions are kept so they can be disposed.
 */
package app.booster.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClientDelegate;

import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;
import app.booster.status.BoosterStatusRepository;
import app.booster.model.BoosterInfo;
import app.logging.ErrorLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BoosterMainViewModel extends ViewModel {

    public final BoosterStatusRepository interactor;

    /**
     * Carries one-shot info events; after each delivery it holds null, so observers must ignore
     * null.
     */
    public final MutableLiveData<BoosterInfo> infoLiveData = LiveDataFactory.createLiveData();

    public final MutableLiveData<Throwable> errorLiveData = LiveDataFactory.createLiveData();

    public Disposable loadDisposable;

    public Disposable connectivityDisposable;

    public final NHClient client;

    public BoosterMainViewModel(BoosterStatusRepository interactor, NHClient client) {
        this.interactor = interactor;
        this.client = client;
    }

    public void observeInfo(LifecycleOwner owner, Observer<BoosterInfo> infoObserver) {
        infoLiveData.observe(owner, infoObserver);
    }

    public void observeErrors(LifecycleOwner owner, Observer<Throwable> errorObserver) {
        errorLiveData.observe(owner, errorObserver);
    }

    public void loadBoosterInfo() {
        // Cancels any running load and any running connectivity check before starting a new load.
        disposeAll();
        loadDisposable = interactor.loadInfo()
                .compose(RxUtils.defaultDelayTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    infoLiveData.setValue(data);
                    // setValue dispatches synchronously to active observers, so they see the data
                    // first and then null. An observer attached later only sees null, so the info
                    // is not replayed on re-observe.
                    infoLiveData.setValue(null);
                }, this::handleError);
    }

    public final void disposeAll() {
        RxUtils.dispose(loadDisposable);
        RxUtils.dispose(connectivityDisposable);
    }

    public void release() {
        disposeAll();
    }

    /**
     * The view calls this on every destroy, since the check's callbacks belong to that view.
     */
    public void releaseConnectivityCheck() {
        RxUtils.dispose(connectivityDisposable);
    }

    /**
     * Logs the error and then pulses it through errorLiveData the same way: error, then null.
     */
    public final void handleError(Throwable throwable) {
        ErrorLogger.log(throwable);
        errorLiveData.setValue(throwable);
        errorLiveData.setValue(null);
    }

    /**
     * Only NHRemoteConnectivityStateRemote runs onRemote, and every other state runs onNotRemote.
     * An error is just logged and runs neither callback. A new call overwrites the stored
     * disposable.
     */
    public void checkConnectivity(Runnable onNotRemote, Runnable onRemote) {
        connectivityDisposable = client.getClientDelegate()
                .checkConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    if (state == NHClientDelegate.NHRemoteConnectivityState.NHRemoteConnectivityStateRemote) {
                        onRemote.run();
                    } else {
                        onNotRemote.run();
                    }
                }, ErrorLogger::log);
    }
}
