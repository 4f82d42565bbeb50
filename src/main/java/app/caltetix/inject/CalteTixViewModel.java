package app.caltetix.inject;

import b.r.B;
import b.r.l_2;
import b.r.s;
import b.r.t;

import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;

import app.issue.fetch.IssueFetcher;
import app.symevan.internal.NavigationState;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CalteTixViewModel extends B {

    public final IssueFetcher repository;
    public final NavigationState interactor;

    public final s<Boolean> loadingState = LiveDataFactory.createLiveData();

    public final s<Boolean> resultState = LiveDataFactory.createLiveData();

    public final s<Throwable> errorState = LiveDataFactory.createLiveData();

    public Disposable disposable;

    public ArrayList<Issue> issues;

    public CalteTixViewModel(NavigationState interactor,
                                 IssueFetcher repository) {
        super();
        this.interactor = interactor;
        this.repository = repository;
        loadingState.b(false);
    }

    public void observeLoading(l_2 owner, t<Boolean> observer) {
        loadingState.a(owner, observer);
    }

    public void observeResults(l_2 owner, t<Boolean> resultObserver,
                               t<Throwable> errorObserver){
        resultState.a(owner,resultObserver);
        errorState.a(owner,errorObserver);
    }

    /**
     * h() only delegates to cancelLoading, so both paths dispose the pending load.
     */
    public void h() {
        cancelLoading();
    }

    public void cancelLoading() {
        loadingState.b(false);
        RxUtils.dispose(disposable);
    }

    /**
     * The type is updated first, then load() runs. If load() skips, no request is made for the new
     * type.
     */
    public void applyFilter(NavigationState.ConnectionType type) {
        interactor.setConnectionType(type);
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
        // A load starts only when loadingState.a() is null or false. Otherwise the call does
        // nothing and the existing disposable is kept.
        if (loadingState.a() == null || !loadingState.a()) {
            loadingState.b(true);
            // Results and errors are delivered on the Android main thread, and disposal runs on
            // the io scheduler. doAfterTerminate calls loadingState.b(false) after success and
            // error alike.
            disposable = repository
                    .loadIssues()
                    .compose(RxUtils.defaultDelayTransformer())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> loadingState.b(false))
                    .subscribe(issues -> {
                        // loadIssues must emit an ArrayList. Any other List type makes this cast
                        // throw ClassCastException.
                        this.issues = (ArrayList<Issue>) issues;
                        // raise and reset the flag so observers react once per result
                        resultState.b(true);
                        resultState.b(false);
                    }, errorState::b);
        }
    }
}
