package nl.symevan.homengti.internal.booster.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHClientDelegate;
import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

/**
 * ViewModel holding the booster load, kept across configuration changes, and the connectivity
 * check, which ends with the view that started it.
 */
public class BoosterLoadingPresenter extends ViewModel {

    private final BoosterInteractor interactor;
    private final MutableLiveData<BoosterInfo> infoLiveData = LiveDatas.create();
    private final MutableLiveData<Throwable> errorLiveData = LiveDatas.create();
    private final NHClient client;
    private Disposable subscription;
    private Disposable connectivitySubscription;

    BoosterLoadingPresenter(BoosterInteractor interactor, NHClient NHClient) {
        this.interactor = interactor;
        this.client = NHClient;
    }

    void observeInfo(LifecycleOwner lifecycle, Observer<BoosterInfo> observer) {
        infoLiveData.observe(lifecycle, observer);
    }

    void observeError(LifecycleOwner lifecycle, Observer<Throwable> observer) {
        errorLiveData.observe(lifecycle, observer);
    }

    /**
     * Both subscriptions are dropped first, so a repeated load cannot deliver an older result and
     * a pending connectivity check is cancelled too.
     */
    void loadInfo() {
        disposeSubscriptions();
        subscription = interactor.fetchBoosterInfo()
                .compose(RxUtils.defaultDelay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postInfo, this::postError);
    }

    private void postInfo(BoosterInfo info) throws Exception {
        // Deliver once, then clear so the value is not redelivered to new observers
        infoLiveData.setValue(info);
        infoLiveData.setValue((BoosterInfo) null);
    }

    /**
     * Called from the view's onDestroy, and only when it is not a configuration change.
     */
    public void dispose() {
        this.disposeSubscriptions();
    }

    private void disposeSubscriptions() {
        RxUtils.dispose(subscription);
        RxUtils.dispose(connectivitySubscription);
    }

    /**
     * Called from the view's onDestroy on every destroy: the check's runnables belong to that view.
     */
    void disposeConnectivityCheck() {
        RxUtils.dispose(connectivitySubscription);
    }

    /**
     * Logged, then handled like postInfo: delivered once and cleared, so observers must skip null.
     */
    private void postError(Throwable error) {
        Timber.e(error);
        errorLiveData.setValue(error);
        errorLiveData.setValue((Throwable) null);
    }

    /**
     * On failure the error is only logged; neither runnable runs.
     */
    void checkConnectivity(Runnable local, Runnable remote) {
        connectivitySubscription = client.getClientDelegate().checkConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<NHClientDelegate.NHRemoteConnectivityState>) nhRemoteConnectivityState -> dispatchConnectivity(remote, local, nhRemoteConnectivityState),
                        (Consumer<Throwable>) Timber::e);
    }

    /**
     * Takes remote before local, the reverse of checkConnectivity. Only the Remote state runs
     * remote; every other state, null included, runs local.
     */
    private static void dispatchConnectivity(Runnable remote, Runnable local, NHClientDelegate.NHRemoteConnectivityState nhRemoteConnectivityState) throws java.lang.Exception {
        if (nhRemoteConnectivityState == NHClientDelegate.NHRemoteConnectivityState.NHRemoteConnectivityStateRemote) {
            remote.run();
        } else {
            local.run();
        }
    }
}
