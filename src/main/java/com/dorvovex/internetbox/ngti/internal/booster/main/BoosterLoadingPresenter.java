/*
 * ViewModel that loads Booster info and checks the remote connectivity state for the loading
 * screen. load subscribes to the interactor's info stream through the default delay transformer
 * and delivers on the Android main thread. Each result goes into infoData and each failure into
 * errorData, and the view watches them through observeInfo and observeError. checkConnectivity
 * asks the client delegate for the state on the io scheduler, then runs one of two callbacks on
 * the main thread. The two Disposable fields are shared: load and stop dispose both before doing
 * anything else.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClientDelegate;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Data provider for Booster loading
 */
public class BoosterLoadingPresenter extends ViewModel {
    private final MutableLiveData<BoosterInfo> infoData = LiveDatas.create();
    private final MutableLiveData<Throwable> errorData = LiveDatas.create();

    private final BoosterInteractor interactor;
    private final NHClient client;
    private Disposable connectivityDisposable;
    private Disposable loadDisposable;

    BoosterLoadingPresenter(final BoosterInteractor interactor, final NHClient nhClient) {
        this.interactor = interactor;
        this.client = nhClient;
    }

    void observeInfo(final LifecycleOwner owner, Observer<BoosterInfo> observer) {
        infoData.observe(owner, observer);
    }

    void observeError(final LifecycleOwner owner, Observer<Throwable> observer) {

        errorData.observe(owner, observer);
    }

    /**
     * Load booster configuration info
     * <p>
     * Also may get error
     */
    void load() {
        // Disposing first cancels an earlier load and any pending connectivity check, so only the
        // latest load can post results.
        disposeAll();

        loadDisposable =
                interactor.getBoosterInfo()
                        .compose(RxUtils.delayTransformerDefault())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::postInfo, this::postError);
    }

    private void postInfo(final BoosterInfo response) throws Exception {

        // Setting null right after the value makes infoData act as a one-shot event. An observer
        // that is active now gets the info and then null, while one attaching later sees only
        // null, so observers have to skip null.
        infoData.setValue(response);
        infoData.setValue(null);
    }

    /**
     * Unsubscribe from subscriptions that might still be running
     */
    public void stop() {
        disposeAll();
    }

    private void disposeAll() {
        RxUtils.disposeQuietly(loadDisposable);
        RxUtils.disposeQuietly(connectivityDisposable);
    }

    private void postError(Throwable error) {
        Timber.e(error);

        // Same value-then-null pattern as postInfo, so an error is not replayed to observers that
        // attach later.
        errorData.setValue(error);
        errorData.setValue(null);
    }

    void checkConnectivity(Runnable lanCallback, Runnable wwanCallback) {

        // Only load and stop dispose this subscription. Errors are only logged, so when the check
        // fails neither callback runs.
        connectivityDisposable = client.getClientDelegate().checkConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivityState -> dispatchConnectivity(wwanCallback, lanCallback, connectivityState),
                        Timber::e);
    }

    private static void dispatchConnectivity(final Runnable wwanCallback,
                                             final Runnable lanCallback,
                                             final NHClientDelegate.NHRemoteConnectivityState connectivityState)
            throws Exception {

        // Only NHRemoteConnectivityStateRemote selects the wwan callback, and every other state
        // falls to the lan callback. checkConnectivity passes wwanCallback first to match this
        // parameter order, which is the reverse of its own.
        if (connectivityState == NHClientDelegate.NHRemoteConnectivityState.NHRemoteConnectivityStateRemote) {
            wwanCallback.run();
        } else {
            lanCallback.run();
        }
    }


}
