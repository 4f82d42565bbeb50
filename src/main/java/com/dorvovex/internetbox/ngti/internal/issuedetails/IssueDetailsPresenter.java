/*
 * ViewModel behind the issue-details screen. It keeps a mutable list of issues, tracks the current
 * one and exposes done, error, selected-action, navigation and view-item LiveData to the view.
 * onContinue, onRetry and onSkip act on the current issue. resolve asks IssueDetailsInteractor for
 * a fix, waits, reloads issues through IssuesLoadingInteractor and, on the main thread, carries
 * the old resolved flags into the new list. selectedActionLiveData works as a lock: resolve and
 * skip start only while it holds NONE.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuemodel.IssueViewItem;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.EmptyResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IssueDetailsPresenter extends ViewModel {
    private final IssueDetailsInteractor interactor;
    private final IssuesLoadingInteractor issuesLoadingInteractor;
    private final MutableLiveData<Boolean> doneLiveData = LiveDatas.create();
    private final MutableLiveData<Throwable> errorLiveData = LiveDatas.create();

    private final MutableLiveData<SelectedAction> selectedActionLiveData = LiveDatas.create();
    private final MutableLiveData<Void> navigationLiveData = LiveDatas.create();
    private final MutableLiveData<IssueViewItem> issueViewItemLiveData = LiveDatas.create();
    /**
     * The working list supplied by IssueDetailsModule. replaceIssues changes it in place, so the
     * list passed in must support clear and addAll.
     */
    private final List<Issue> issues;

    /**
     * Kept so that dispose and onCleared can cancel a pending resolve chain or combined-WLAN
     * request.
     */
    private Disposable resolveDisposable;
    private Disposable mergeDisposable;

    /**
     * Null until selectFirstUnresolved finds an unresolved issue. onContinue, onRetry, onSkip and
     * startMergeIfNeeded dereference it, so they require one to exist.
     */
    private Issue currentIssue;

    @Inject
    IssueDetailsPresenter(IssueDetailsInteractor interactor, IssuesLoadingInteractor issuesLoadingInteractor, List<Issue> issues) {
        this.interactor = interactor;
        this.issuesLoadingInteractor = issuesLoadingInteractor;
        this.issues = issues;

        // The action must start as NONE, because resolve and skip compare against NONE and a null
        // initial value would block both. done starts false so that only later pulses read as
        // completion.
        selectFirstUnresolved();
        selectedActionLiveData.setValue(SelectedAction.NONE);
        doneLiveData.setValue(false);
    }

    /**
     * For each freshly loaded issue, copies the resolved flag from the old issue of the same type,
     * so issues that were skipped or resolved stay marked after a reload. Example: the old list
     * [HIDDEN_5GHZ true, NOT_ACTIVE_WPS false] and the new list [HIDDEN_5GHZ, NOT_ACTIVE_WPS] give
     * HIDDEN_5GHZ true. New types keep their loaded flag. If there are duplicates of a type, the
     * last old match wins. This must run before replaceIssues, while issues still holds the old
     * list.
     */
    private void restoreIssueState(List<Issue> newIssues) {
        for (Issue newIssue : newIssues) {
            for (Issue issue : issues) {
                if(newIssue.getType() == issue.getType()){
                    newIssue.setResolved(issue.getResolved());
                }
            }
        }
    }

    /**
     * Replaces the contents instead of reassigning, since the field is final and the same list
     * object is kept for the presenter's lifetime.
     */
    private void replaceIssues(List<Issue> newIssues) {
        issues.clear();
        issues.addAll(newIssues);
    }

    /**
     * Does nothing while another action holds the lock. Otherwise it sets RESOLVE, and the lock is
     * released only by doAfterTerminate or by dispose.
     */
    private void resolve() {
        if (SelectedAction.NONE == selectedActionLiveData.getValue()) {
            selectedActionLiveData.setValue(SelectedAction.RESOLVE);
            // Single.just(true).filter keeps the value, so switchIfEmpty is skipped and the api is
            // not subscribed for an already-resolved issue; false filters to empty, and the api
            // call runs instead. Any api error becomes false. After a 7 000 ms delay from
            // RxUtils.delayTransformer, issues are reloaded whatever the boolean was. Results are
            // observed on the main thread, and a reload error goes to errorLiveData.
            resolveDisposable = Single.just(currentIssue.getResolved())
                    .filter(completed -> completed)
                    .switchIfEmpty(interactor.resolveIssue(currentIssue))

                    // OnErrorReturn: Even if evoking api generated an error, nevertheless UI should be updated
                    .onErrorReturnItem(false)

                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.delayTransformer(7_000))

                    .flatMap(completed -> issuesLoadingInteractor.loadIssues())

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    // Selected action completed
                    .doAfterTerminate(this::resetSelectedAction)

                    .subscribe(this::onIssuesLoaded, errorLiveData::setValue);
        }
    }

    /**
     * Runs after both success and error, on the main thread because it is placed after observeOn.
     * It does not run when the chain is disposed.
     */
    private void resetSelectedAction() throws Exception {
        selectedActionLiveData.setValue(SelectedAction.NONE);
    }

    /**
     * Sets SKIP, then emits done true followed by false, so an active observer sees one completion
     * event and a later observer gets false rather than a stale true. It then releases the lock,
     * all synchronously.
     */
    private void skip() {
        if (SelectedAction.NONE == selectedActionLiveData.getValue()) {
            // Skip triggers `done`, but will be skipped itself. This precondition above is to
            // prevent skipping it more than once
            selectedActionLiveData.setValue(SelectedAction.SKIP);
            doneLiveData.setValue(true);
            doneLiveData.setValue(false);
            selectedActionLiveData.setValue(SelectedAction.NONE);
        }
    }

    /**
     * The order matters: the old flags are read before the list is overwritten, the merge check
     * needs the new list, and done is pulsed last, in the same way as in skip.
     */
    private void onIssuesLoaded(List<Issue> newIssues) {
        restoreIssueState(newIssues);
        replaceIssues(newIssues);
        startMergeIfNeeded();
        doneLiveData.setValue(true);
        doneLiveData.setValue(false);
    }

    /**
     * Acts only when the current issue was a channel mismatch. Example: if the reload returns
     * [HIDDEN_5GHZ], withoutNoMatch stays true and combined WLAN is requested; if the reload still
     * contains a NO_MATCH_24GHZ_5GHZ issue, nothing is sent. currentIssue still refers to the
     * object from before the reload.
     */
    private void startMergeIfNeeded() {
        if (this.currentIssue.getType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            boolean withoutNoMatch = true;
            for (Issue issue : this.issues) {
                if (issue.getType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
                    withoutNoMatch = false;
                }
            }
            if (withoutNoMatch) {
                mergeDisposable = interactor
                        .setCombinedWLAN()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(IssueDetailsPresenter::acceptResponse, IssueDetailsPresenter::acceptError);
            }
        }
    }

    private static void acceptResponse(EmptyResponse response) throws Exception {
        // Response is ignored
    }

    /**
     * An empty handler means a failed combined-WLAN request is dropped, and RxJava does not report
     * it as an unhandled OnErrorNotImplementedException.
     */
    private static void acceptError(Throwable e) throws Exception {
        // Error is ignored
    }

    /**
     * When every issue is resolved, currentIssue and the view item keep their previous values.
     * Otherwise the view item is rebuilt for the first unresolved issue in list order.
     */
    void selectFirstUnresolved() {
        if (findUnresolvedIssue() != null) {
            currentIssue = findUnresolvedIssue();
            issueViewItemLiveData.setValue(new IssueViewItem(currentIssue));
        }
    }

    /**
     * Both observers are bound to the same owner, so they stop together when that lifecycle ends.
     */
    void observeDoneAndError(LifecycleOwner owner, Observer<Boolean> doneObserver, Observer<Throwable> errorObserver) {
        doneLiveData.observe(owner, doneObserver);
        errorLiveData.observe(owner, errorObserver);
    }

    void observeSelectedAction(LifecycleOwner owner, Observer<SelectedAction> observer) {
        selectedActionLiveData.observe(owner, observer);
    }

    void observeNavigation(LifecycleOwner owner, Observer<Void> observer) {
        navigationLiveData.observe(owner, observer);
    }

    void observeIssueViewItem(LifecycleOwner owner, Observer<IssueViewItem> observer) {
        issueViewItemLiveData.observe(owner, observer);
    }

    /**
     * A mismatch issue that is not yet confirmed triggers navigation instead of a fix. The null
     * value is only a signal, and observers receive null.
     */
    void onContinue() {
        if (currentIssue.isUnconfirmedNoMatch()) {
            navigationLiveData.setValue(null);
        } else {
            resolve();
        }
    }

    /**
     * acceptConfirmation runs even while another action is in progress; in that case resolve then does
     * nothing.
     */
    void onRetry() {
        currentIssue.acceptConfirmation();
        resolve();
    }

    /**
     * The issue is marked resolved before skip checks the lock, so the flag is set even when an
     * action is running. restoreIssueState then keeps it resolved across reloads, and
     * findUnresolvedIssue moves past it.
     */
    void onSkip() {
        currentIssue.setResolved(true);
        skip();
    }

    IssueViewItem getIssueViewItem() {
        return issueViewItemLiveData.getValue();
    }

    /**
     * Returns the first issue in list order whose resolved flag is false, or null when the list is
     * empty or fully resolved.
     */
    Issue findUnresolvedIssue() {
        for (Issue issue : issues) {
            if (!issue.getResolved()) {
                return issue;
            }
        }

        return null;
    }

    /**
     * Resets the lock explicitly, because a disposed chain never reaches doAfterTerminate. It uses
     * setValue, so it must be called on the main thread.
     */
    public void dispose() {
        selectedActionLiveData.setValue(SelectedAction.NONE);
        RxUtils.disposeQuietly(resolveDisposable);
        RxUtils.disposeQuietly(mergeDisposable);
    }

    @Override
    protected void onCleared() {
        // Cancels pending work when the ViewModel is destroyed. The lock is not reset here, since
        // no observer outlives this point.
        RxUtils.disposeQuietly(resolveDisposable);
        RxUtils.disposeQuietly(mergeDisposable);
        super.onCleared();
    }

    /**
     * Works from the first unresolved issue, not from currentIssue. Example: [NOT_ACTIVE_WPS
     * resolved, HIDDEN_24GHZ unresolved] gives the 24GhzHidden path. It returns null when nothing
     * is unresolved or the type is unmapped.
     */
    String getTrackingPath() {
        Issue issue = findUnresolvedIssue();
        String trackingPath = null;
        if (issue != null) {
            switch (issue.getType()) {
                case NO_MATCH_24GHZ_5GHZ:
                    trackingPath = "WLANBoxInstallation/IssueResolution/ChannelsDiffer";
                    break;

                case HIDDEN_5GHZ:
                    trackingPath = "WLANBoxInstallation/IssueResolution/5GhzHidden";
                    break;

                case HIDDEN_24GHZ:
                    trackingPath = "WLANBoxInstallation/IssueResolution/24GhzHidden";
                    break;

                case NOT_ACTIVE_5GHZ:
                    trackingPath = "WLANBoxInstallation/IssueResolution/5GhzInactive";
                    break;

                case NOT_ACTIVE_24GHZ:
                    trackingPath = "WLANBoxInstallation/IssueResolution/24GhzInactive";
                    break;

                case NOT_ACTIVE_WPS:
                    trackingPath = "WLANBoxInstallation/IssueResolution/WpsInactive";
                    break;

                default:
                    Timber.d("Unknown issue type `%s`", issue.getType());
                    break;
            }
        }
        return trackingPath;
    }

    /**
     * Only a channel-mismatch issue gets a name; any other type, or no unresolved issue at all,
     * yields null and a debug log entry.
     */
    String getAnalyticsName() {
        Issue issue = findUnresolvedIssue();
        String name;
        if (issue != null && issue.getType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            name = "Installation/IssueResolution/ChannelsDiffer/MergeChannels";
        } else {
            name = null;
            Timber.d("Unknown issue type `%s`, not using analytics", issue);
        }
        return name;
    }

    /**
     * The lock states; NONE is the only one that lets resolve or skip start.
     */
    enum SelectedAction {
        NONE, RESOLVE, SKIP
    }
}
