package app.caltetix.inject;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;

import app.issue.fetch.IssueFetcher;
import app.symevan.internal.NavigationState;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CalteTixViewModel extends ViewModel {

    public final IssueFetcher repository;
    public final NavigationState interactor;

    public final MutableLiveData<Boolean> loadingState = LiveDataFactory.createLiveData();

    public final MutableLiveData<Boolean> resultState = LiveDataFactory.createLiveData();

    public final MutableLiveData<Throwable> errorState = LiveDataFactory.createLiveData();

    public Disposable disposable;

    public ArrayList<Issue> issues;

    public CalteTixViewModel(NavigationState interactor,
                                 IssueFetcher repository) {
        super();
        this.interactor = interactor;
        this.repository = repository;
        loadingState.setValue(false);
    }

    public void observeLoading(LifecycleOwner owner, Observer<Boolean> observer) {
        loadingState.observe(owner, observer);
    }

    public void observeResults(LifecycleOwner owner, Observer<Boolean> resultObserver,
                               Observer<Throwable> errorObserver){
        resultState.observe(owner,resultObserver);
        errorState.observe(owner,errorObserver);
    }

    /**
     * onCleared() only delegates to cancelLoading, so both paths dispose the pending load.
     */
    @Override
    protected void onCleared() {
        cancelLoading();
    }

    public void cancelLoading() {
        loadingState.setValue(false);
        RxUtils.dispose(disposable);
    }

    /**
     * The type is updated first, any pending load is cancelled, then load() runs for the new
     * type.
     */
    public void applyFilter(NavigationState.ConnectionType type) {
        interactor.setConnectionType(type);
        cancelLoading();
        load();
    }

    public ArrayList<Issue> getIssues() {
        return issues;
    }

    /**
     * Returns false both before the first result arrives (issues is null) and when the list is
     * empty.
     */
    public boolean hasIssues() {
        return issues != null && issues.size() > 0;
    }

    public void load() {
        // A load starts only when loadingState.getValue() is null or false. Otherwise the call does
        // nothing and the existing disposable is kept.
        if (loadingState.getValue() == null || !loadingState.getValue()) {
            loadingState.setValue(true);
            // Results and errors are delivered on the Android main thread, and disposal runs on
            // the io scheduler. doAfterTerminate calls loadingState.setValue(false) after success and
            // error alike.
            disposable = repository
                    .loadIssues()
                    .compose(RxUtils.defaultDelayTransformer())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> loadingState.setValue(false))
                    .subscribe(issues -> {
                        // loadIssues must emit an ArrayList. Any other List type makes this cast
                        // throw ClassCastException.
                        this.issues = (ArrayList<Issue>) issues;
                        // raise and reset the flag so observers react once per result
                        resultState.setValue(true);
                        resultState.setValue(false);
                    }, errorState::setValue);
        }
    }
}
