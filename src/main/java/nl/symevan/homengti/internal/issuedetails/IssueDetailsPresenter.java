/*
 * Drives the issue resolution screen as a ViewModel. It walks a mutable list of issues, exposes
 * the first unresolved one as an IssueViewItem, and publishes loading, error, action and
 * confirmation events through LiveData. A resolve runs the interactor call, waits, reloads all
 * issues and merges the old resolved flags into the new list; a skip marks the current issue
 * resolved. Both end by setting loading to true then false, which prompts the view to select the
 * next issue or leave the screen.
 */
package nl.symevan.homengti.internal.issuedetails;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.issuemodel.IssueViewItem;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.network.EmptyResponse;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class IssueDetailsPresenter extends ViewModel {

    private final MutableLiveData<Boolean> loadingLiveData = LiveDatas.create();
    private final MutableLiveData<Throwable> errorLiveData = LiveDatas.create();
    /**
     * Acts as a guard: resolve and skip only start while the value is NONE, so a second tap during
     * a running resolve is ignored.
     */
    private final MutableLiveData<SelectedAction> selectedActionLiveData = LiveDatas.create();
    private final MutableLiveData<Void> confirmationLiveData = LiveDatas.create();

    private final MutableLiveData<IssueViewItem> issueItemLiveData = LiveDatas.create();
    private Disposable resolveDisposable;
    private Disposable responseDisposable;

    private final IssueDetailsInteractor interactor;
    private final IssuesLoadingInteractor issuesLoadingInteractor;
    private final List<Issue> issues;
    /**
     * Null if the constructor finds no unresolved issue. Otherwise it keeps pointing at the last
     * selected issue until selectCurrentIssue finds another.
     */
    private Issue currentIssue;

    @Inject
    IssueDetailsPresenter(IssueDetailsInteractor interactor,
                          IssuesLoadingInteractor issuesLoadingInteractor,
                          List<Issue> issues) {
        this.interactor = interactor;
        this.issuesLoadingInteractor = issuesLoadingInteractor;
        this.issues = issues;
        selectCurrentIssue();
        selectedActionLiveData.setValue(SelectedAction.NONE);
        loadingLiveData.setValue(false);
    }

    /**
     * For each loaded issue, the flag is copied from every old issue of the same type, so an issue
     * skipped earlier stays resolved after a reload. If the old list holds two issues of one type,
     * the later one wins.
     */
    private void copyResolvedState(List<Issue> loadedIssues) {
        for (Issue newIssue : loadedIssues) {
            for (Issue issue : issues) {
                if (newIssue.getIssueType() == issue.getIssueType()) {
                    newIssue.setResolved(issue.isResolved());
                }
            }
        }
    }

    /**
     * The list is rewritten in place because the field is final and findUnresolvedIssue reads this
     * same object.
     */
    private void replaceIssues(List<Issue> loadedIssues) {
        issues.clear();
        issues.addAll(loadedIssues);
    }

    private void startResolve() {
        if (SelectedAction.NONE == selectedActionLiveData.getValue()) {
            selectedActionLiveData.setValue(SelectedAction.RESOLVE);
            // If the issue is already resolved, the filter passes true and the switchIfEmpty
            // source is never subscribed; otherwise the interactor result is used, with errors
            // turned into false. The flag is then dropped, because fetchIssues reloads all issues
            // regardless. doOnTerminate returns the action to NONE on success or error, releasing
            // the guard.
            resolveDisposable = Observable.just(currentIssue.isResolved())
                    .filter(resolved -> resolved)
                    .switchIfEmpty(interactor.resolveIssue(currentIssue))
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.delay(7000))
                    .flatMap(r -> fetchIssues(r))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> resetAction())
                    .subscribe(
                            issues -> onIssuesLoaded(issues),
                            error -> errorLiveData.setValue((Throwable) error)
                    );
        }
    }

    /**
     * The flag is ignored: the fresh list from the box decides which issues are still open.
     */
    private ObservableSource fetchIssues(Boolean r) throws Exception {
        return issuesLoadingInteractor.loadIssues();
    }

    private void resetAction() throws Exception {
        selectedActionLiveData.setValue(SelectedAction.NONE);
    }

    private void skipIssue() {
        if (SelectedAction.NONE == selectedActionLiveData.getValue()) {
            selectedActionLiveData.setValue(SelectedAction.SKIP);
            // The true value reaches active observers and makes the view move on; the final false
            // leaves the stored value idle. An inactive observer sees only the false.
            loadingLiveData.setValue(true);
            loadingLiveData.setValue(false);
            selectedActionLiveData.setValue(SelectedAction.NONE);
        }
    }

    /**
     * Order matters here. The flags must be copied before the list is replaced.
     * enableCombinedWlanIfNeeded must run while currentIssue still holds the issue just resolved,
     * before the loading pulse makes the view select the next one.
     */
    private void onIssuesLoaded(List<Issue> loadedIssues) {
        copyResolvedState(loadedIssues);
        replaceIssues(loadedIssues);
        enableCombinedWlanIfNeeded();
        loadingLiveData.setValue(true);
        loadingLiveData.setValue(false);
    }

    /**
     * Only after a NO_MATCH_24GHZ_5GHZ issue, and only when the reloaded list holds no issue of
     * that type, the box is asked to enable combined WLAN. The response and any error are
     * discarded.
     */
    private void enableCombinedWlanIfNeeded() {
        Issue.IssueType issueType = currentIssue.getIssueType();
        if (issueType == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            boolean last = true;
            for (Issue irt : issues) {
                if (irt.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
                    last = false;
                }
            }

            if (last) {
                responseDisposable = interactor.enableCombinedWlan()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                emptyResponse -> ignoreResponse(emptyResponse),
                                error -> ignoreError(error));
            }
        }
    }

    private static void ignoreError(Throwable error) throws Exception {
    }

    private static void ignoreResponse(EmptyResponse emptyResponse) throws Exception {
    }

    /**
     * When every issue is resolved, nothing changes, so currentIssue and the shown item keep their
     * previous values.
     */
    void selectCurrentIssue() {
        if (findUnresolvedIssue() != null) {
            currentIssue = findUnresolvedIssue();
            issueItemLiveData.setValue(new IssueViewItem(currentIssue));
        }
    }

    void observeLoadingAndErrors(LifecycleOwner lifecycleOwner, Observer<Boolean> loadingObserver, Observer<Throwable> errorObserver) {
        loadingLiveData.observe(lifecycleOwner, loadingObserver);
        errorLiveData.observe(lifecycleOwner, errorObserver);
    }

    void observeSelectedAction(LifecycleOwner lifecycleOwner, Observer<SelectedAction> selectedActionObserver) {
        selectedActionLiveData.observe(lifecycleOwner, selectedActionObserver);
    }

    void observeConfirmation(LifecycleOwner lifecycleOwner, Observer<Void> confirmationObserver) {
        confirmationLiveData.observe(lifecycleOwner, confirmationObserver);
    }

    void observeIssueItem(LifecycleOwner lifecycleOwner, Observer<IssueViewItem> issueObserver) {
        issueItemLiveData.observe(lifecycleOwner, issueObserver);
    }


    void onResolveRequested() {
        // Issues needing confirmation first emit a confirmation event; the view's dialog then
        // calls confirmResolve.
        if (currentIssue.isConfirmationRequired()) {
            confirmationLiveData.setValue((Void) null);
        } else {
            startResolve();
        }
    }

    void confirmResolve() {
        currentIssue.acceptConfirmation();
        startResolve();
    }

    void onSkipRequested() {
        // The issue is marked resolved first, so the next findUnresolvedIssue returns the
        // following issue and copyResolvedState keeps it resolved after a later reload.
        currentIssue.setResolved(true);
        skipIssue();
    }


    IssueViewItem getIssueItem() {
        return issueItemLiveData.getValue();
    }

    Issue findUnresolvedIssue() {
        for (Issue issue : issues) {
            if (!issue.isResolved()) {
                return issue;
            }
        }
        return null;
    }

    public void dispose() {
        // Resetting the action means the guard does not block later work. Either disposable may
        // still be null if that work never started.
        selectedActionLiveData.setValue(SelectedAction.NONE);
        RxUtils.dispose(resolveDisposable);
        RxUtils.dispose(responseDisposable);
    }

    /**
     * Analytics state name for the first unresolved issue. Returns null when all issues are
     * resolved or the type has no name here.
     */
    String getIssueScreenName() {
        Issue issue = findUnresolvedIssue();
        if (issue != null) {
            if (issue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
                return "WLANBoxInstallation/IssueResolution/ChannelsDiffer";
            } else if (issue.getIssueType() == Issue.IssueType.HIDDEN_5GHZ) {
                return "WLANBoxInstallation/IssueResolution/5GhzHidden";
            } else if (issue.getIssueType() == Issue.IssueType.HIDDEN_24GHZ) {
                return "WLANBoxInstallation/IssueResolution/24GhzHidden";
            } else if (issue.getIssueType() == Issue.IssueType.NOT_ACTIVE_5GHZ) {
                return "WLANBoxInstallation/IssueResolution/5GhzInactive";
            } else if (issue.getIssueType() == Issue.IssueType.NOT_ACTIVE_24GHZ) {
                return "WLANBoxInstallation/IssueResolution/24GhzInactive";
            } else if (issue.getIssueType() == Issue.IssueType.NOT_ACTIVE_WPS) {
                return "WLANBoxInstallation/IssueResolution/WpsInactive";
            } else {
                Timber.d("Unknown issue type `%s`", issue.getIssueType());
            }
        }

        return null;
    }

    /**
     * Only the channel merge issue has an action name; every other case, including no unresolved
     * issue, returns null.
     */
    String getIssueActionName() {
        Issue issue = findUnresolvedIssue();
        if (issue != null && issue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            return "Installation/IssueResolution/ChannelsDiffer/MergeChannels";
        } else {
            Timber.d("Unknown issue type `%s`, not using analytics", issue);
            return null;
        }
    }


    enum SelectedAction {
        NONE, RESOLVE, SKIP
    }
}
