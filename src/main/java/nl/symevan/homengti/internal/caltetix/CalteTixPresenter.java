/*
 * ViewModel that loads issues for the chosen connection type and reports the load through three
 * LiveData streams: loading, loaded and error. selectConnectionType saves the type in Settings and
 * then starts loadIssues. A successful load stores the list and pulses loaded. Loading drops back
 * to false when the stream terminates or when stopLoading disposes the subscription.
 */
package nl.symevan.homengti.internal.caltetix;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class CalteTixPresenter extends ViewModel {

    private final MutableLiveData<Boolean> loadingLiveData = LiveDatas.create();
    private final MutableLiveData<Boolean> loadedLiveData = LiveDatas.create();
    private final MutableLiveData<Throwable> errorLiveData = LiveDatas.create();

    private final Settings settings;
    private final IssuesLoadingInteractor issuesLoadingInteractor;

    private ArrayList<Issue> issues;
    private Disposable subscription;

    CalteTixPresenter(Settings settings, IssuesLoadingInteractor issuesLoadingInteractor) {
        this.settings = settings;
        this.issuesLoadingInteractor = issuesLoadingInteractor;
        // Starting at false gives loading observers an initial value and lets the first loadIssues
        // call pass its guard.
        loadingLiveData.setValue(false);
    }

    void observeLoading(LifecycleOwner owner, Observer<Boolean> observer) {
        loadingLiveData.observe(owner, observer);
    }

    void observeResults(LifecycleOwner owner,
                        Observer<Boolean> loadedObserver,
                        Observer<Throwable> errorObserver) {
        loadedLiveData.observe(owner, loadedObserver);
        errorLiveData.observe(owner, errorObserver);
    }

    void selectConnectionType(Settings.ConnectionType connectionType) {
        settings.setConnectionType(connectionType);
        loadIssues();
    }

    ArrayList<Issue> getIssues() {
        return issues;
    }

    boolean hasIssues() {
        return issues != null && issues.size() > 0;
    }

    void loadIssues() {
        // Guards against overlapping loads: a call made while loading is true does nothing, so
        // repeated taps start only one subscription.
        if (loadingLiveData.getValue() == null || loadingLiveData.getValue() == false) {
            loadingLiveData.setValue(true);
            subscription = issuesLoadingInteractor.loadIssues()
                    .compose(RxUtils.defaultDelay())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(this::hideLoading)
                    .subscribe(this::onIssuesLoaded, errorLiveData::setValue);
        }
    }

    private void hideLoading() throws Exception {
        loadingLiveData.setValue(false);
    }

    private void onIssuesLoaded(List<Issue> issues) throws Exception {
        // The cast requires the interactor to emit an ArrayList. Any other List implementation
        // throws ClassCastException here.
        this.issues = (ArrayList<Issue>) issues;
        // One-shot event: signal completion, then reset
        loadedLiveData.setValue(true);
        // Active observers receive true and then false synchronously. An observer that becomes
        // active later sees only the final false, so the event is never replayed.
        loadedLiveData.setValue(false);
    }

    void stopLoading() {
        loadingLiveData.setValue(false);
        // Disposing does not fire doOnTerminate, which is why loading is reset explicitly on the
        // line above.
        RxUtils.dispose(subscription);
    }

    public void cancelLoading() {
        stopLoading();
    }
}
