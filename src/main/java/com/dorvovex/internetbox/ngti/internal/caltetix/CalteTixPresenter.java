/*
 * Holds the CalteTix screen's issue-loading state as a ViewModel, exposing loading, done and error
 * through LiveData. loadIssues runs only one load at a time, guarded by the loading flag. Results
 * arrive on the main thread, where the list is stored and done is set true and then false.
 * selectConnectionType writes the new type to Settings, cancels any running load and starts a
 * fresh one.
 */
package com.dorvovex.internetbox.ngti.internal.caltetix;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CalteTixPresenter extends ViewModel
{

    private final MutableLiveData<Boolean> loadingLiveData = LiveDatas.create();
    private final MutableLiveData<Boolean> doneLiveData = LiveDatas.create();
    private final MutableLiveData<Throwable> errorLiveData = LiveDatas.create();
    private Disposable disposable;
    private final Settings settings;
    private final IssuesLoadingInteractor interactor;
    private ArrayList<Issue> issues;

    CalteTixPresenter(Settings settings, IssuesLoadingInteractor interactor)
    {
        this.settings = settings;
        this.interactor = interactor;
        // Starting at false lets the first loadIssues call pass the guard.
        loadingLiveData.setValue(false);
    }

    void observeLoading(LifecycleOwner lifecycleOwner, Observer<Boolean> loadingObserver)
    {
        loadingLiveData.observe(lifecycleOwner, loadingObserver);
    }

    void observeResults(LifecycleOwner lifecycleOwner,
                        Observer<Boolean> doneObserver,
                        Observer<Throwable> errorObserver)
    {

        doneLiveData.observe(lifecycleOwner, doneObserver);
        errorLiveData.observe(lifecycleOwner, errorObserver);
    }

    void selectConnectionType(Settings.ConnectionType connectionType)
    {
        settings.setConnectionType(connectionType);
        stopLoading();
        loadIssues();
    }

    ArrayList<Issue> getIssues()
    {
        return issues;
    }

    boolean hasIssues()
    {
        // Both null (nothing loaded yet) and an empty list count as no issues.
        return issues != null && issues.size() > 0;
    }

    void loadIssues()
    {

        // Null counts as not loading. While the flag is true, further calls are ignored, so a
        // reload needs stopLoading first, as selectConnectionType does.
        if (loadingLiveData.getValue() == null || !loadingLiveData.getValue())
        {
            loadingLiveData.setValue(true);

            // doAfterTerminate clears the flag after both success and error. Errors go straight to
            // errorLiveData on the main thread.
            disposable = interactor.loadIssues()
                    .compose(RxUtils.delayTransformerDefault())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(this::finishLoading)
                    .subscribe(this::onIssuesLoaded, errorLiveData::setValue);
        }
    }

    private void finishLoading() throws Exception
    {
        loadingLiveData.setValue(false);
    }

    private void onIssuesLoaded(List list) throws Exception
    {
        // The unchecked cast requires the interactor's list to really be an ArrayList; any other
        // List type throws ClassCastException here.
        issues = (ArrayList<Issue>) list;
        // Setting true then false makes done a one-shot signal. Observers active now see true,
        // while an observer attaching later sees only false and does not react twice.
        doneLiveData.setValue(true);
        doneLiveData.setValue(false);
    }

    void stopLoading()
    {
        // Disposing does not trigger doAfterTerminate, so the flag is cleared here. Without this,
        // a cancelled load would leave loadIssues blocked for good.
        loadingLiveData.setValue(false);
        RxUtils.disposeQuietly(disposable);
    }

    public void cancelLoading()
    {
        stopLoading();
    }
}
