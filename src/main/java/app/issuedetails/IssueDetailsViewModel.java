/*
 * Drives the issue resolution screen: it keeps the issue list, treats the first unresolved issue
 * as current and publishes state through LiveData that the view observes. startResolution calls
 * the resolver for the current issue and then reloads the list. onResolutionComplete merges local
 * resolved flags into the new list, swaps it in and may enable a combined WLAN. actionState keeps
 * runs from overlapping: resolve and skip start only from NONE and return to it afterwards. Every
 * setValue call needs the main thread.
 */
package app.issuedetails;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;

import app.issue.resources.IssueResourceMapper;
import app.issue.fetch.IssueFetcher;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IssueDetailsViewModel extends ViewModel {
    public final IssueResolver resolver;
    public final IssueFetcher repository;
    public final List<Issue> issues;

    public final MutableLiveData<Boolean> loadingEvent = LiveDataFactory.createLiveData();
    public final MutableLiveData<Throwable> errorEvent = LiveDataFactory.createLiveData();
    public final MutableLiveData<ResolutionAction> actionState = LiveDataFactory.createLiveData();
    public final MutableLiveData<Void> finishEvent = LiveDataFactory.createLiveData();
    public final MutableLiveData<IssueResourceMapper> issueState = LiveDataFactory.createLiveData();

    public Disposable channelSubscription;
    /**
     * Chosen by selectFirstUnresolved at construction, and reloads do not move it, so
     * checkChannelMerge still sees the issue just resolved. Methods that act on it need it to be
     * non-null.
     */
    public Issue currentIssue;
    public Disposable resolveSubscription;

    public enum ResolutionAction {
        NONE, RESOLVE, SKIP
    }

    @Inject
    public IssueDetailsViewModel(IssueResolver resolver, IssueFetcher repository, List<Issue> issues) {
        this.resolver = resolver;
        this.repository = repository;
        this.issues = issues;
        selectFirstUnresolved();

        // Starting at NONE lets the first startResolution or triggerSkip pass its guard. Because
        // setValue is called here, the view model must be built on the main thread.
        actionState.setValue(ResolutionAction.NONE);
        loadingEvent.setValue(false);
    }


    /**
     * Matches by type: each new issue takes the resolved flag of the old issue of the same type,
     * the last match wins if types repeat, and an issue with no match keeps its own flag. For
     * example, an old HIDDEN_5GHZ marked resolved makes a fresh HIDDEN_5GHZ resolved.
     */
    public final void copyResolutionState(List<Issue> issues) {
        for (Issue newIssue : issues) {
            for (Issue currentIssue : this.issues) {
                if (newIssue.getType() == currentIssue.getType()) {
                    newIssue.setResolved(currentIssue.getResolved());
                }
            }
        }
    }

    public final void replaceIssues(List<Issue> issues) {
        this.issues.clear();
        this.issues.addAll(issues);
    }

    /**
     * Maps the first unresolved issue's type to a fixed tracking path. It returns null when every
     * issue is resolved or the type is not listed; the second case is also logged.
     */
    public String getResolutionTrackingPath() {
        Issue unresolvedIssue = findUnresolvedIssue();
        if (unresolvedIssue != null) {
            switch (unresolvedIssue.getType()) {
                case NO_MATCH_24GHZ_5GHZ:
                    return "WLANBoxInstallation/IssueResolution/ChannelsDiffer";
                case HIDDEN_5GHZ:
                    return "WLANBoxInstallation/IssueResolution/5GhzHidden";
                case HIDDEN_24GHZ:
                    return "WLANBoxInstallation/IssueResolution/24GhzHidden";
                case NOT_ACTIVE_5GHZ:
                    return "WLANBoxInstallation/IssueResolution/5GhzInactive";
                case NOT_ACTIVE_24GHZ:
                    return "WLANBoxInstallation/IssueResolution/24GhzInactive";
                case NOT_ACTIVE_WPS:
                    return "WLANBoxInstallation/IssueResolution/WpsInactive";
                default:
                    Timber.e("Unknown issue type `%s`", unresolvedIssue.getType());
                    break;
            }
        }
        return null;
    }

    /**
     * Gives the merge path only when the first unresolved issue is a channel mismatch. Otherwise
     * it logs and returns null, including when no issue is unresolved.
     */
    public String getMergeTrackingPath() {
        Issue unresolvedIssue = findUnresolvedIssue();
        String mergePath;
        if (unresolvedIssue != null && unresolvedIssue.getType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            mergePath = "Installation/IssueResolution/ChannelsDiffer/MergeChannels";
        } else {
            Timber.e("Unknown issue type `%s`, not using analytics", unresolvedIssue);
            mergePath = null;
        }
        return mergePath;
    }

    public IssueResourceMapper getIssueState() {
        return issueState.getValue();
    }

    public Issue findUnresolvedIssue() {
        for (Issue issue : issues) {
            if (!issue.getResolved()) {
                return issue;
            }
        }
        return null;
    }

    public void restartResolution() {
        currentIssue.acceptConfirmation();
        startResolution();
    }

    /**
     * Resets to NONE by hand, because disposing does not terminate the chain, so startResolution's
     * doAfterTerminate would not run.
     */
    public void cancelResolution() {
        actionState.setValue(ResolutionAction.NONE);

        RxUtils.dispose(resolveSubscription);
        RxUtils.dispose(channelSubscription);
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(resolveSubscription);
        RxUtils.dispose(channelSubscription);
        super.onCleared();
    }

    /**
     * An unconfirmed channel mismatch closes the screen through finishEvent instead of sending a
     * request. Every other issue starts resolution.
     */
    public void resolveOrClose() {
        if (currentIssue.isUnconfirmedNoMatch()) {
            finishEvent.setValue(null);
        } else {
            startResolution();
        }
    }

    public void ignoreIssue() {
        currentIssue.setResolved(true);
        triggerSkip();
    }

    /**
     * A failed resolve request becomes false, so the list is still reloaded. flatMap drops the
     * boolean and yields the fresh list from the fetcher, which onResolutionComplete receives on
     * the main thread. Errors raised later go to errorEvent, and doAfterTerminate restores NONE
     * after either outcome.
     */
    public final void startResolution() {
        if (ResolutionAction.NONE == actionState.getValue()) {
            actionState.setValue(ResolutionAction.RESOLVE);

            // an already resolved issue skips the request and only reloads the issue list
            resolveSubscription = Single.just(currentIssue.getResolved())
                    .filter(ok -> ok)
                    .switchIfEmpty(resolver.resolveIssue(currentIssue))
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.delayTransformer(7000))
                    .flatMap(result -> repository.loadIssues())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> actionState.setValue(ResolutionAction.NONE))
                    .subscribe(this::onResolutionComplete, errorEvent::setValue);
        }
    }

    /**
     * Emits SKIP then NONE, and true then false on loadingEvent, synchronously. Active observers
     * receive each setValue in turn, so they see the pulse even though the final state is
     * unchanged.
     */
    public final void triggerSkip() {
        if (ResolutionAction.NONE == actionState.getValue()) {
            actionState.setValue(ResolutionAction.SKIP);
            loadingEvent.setValue(true);
            loadingEvent.setValue(false);
            actionState.setValue(ResolutionAction.NONE);
        }
    }

    /**
     * Both findUnresolvedIssue calls return the same issue. When none is left, currentIssue and
     * issueState keep their previous values.
     */
    public void selectFirstUnresolved() {
        if (findUnresolvedIssue() != null) {
            currentIssue = findUnresolvedIssue();
            issueState.setValue(new IssueResourceMapper(currentIssue));
        }
    }

    /**
     * Order matters: flags are copied from the old list before it is replaced, and the merge check
     * reads the new list. For example, if the reload contains no channel mismatch, combined WLAN
     * is enabled.
     */
    public final void onResolutionComplete(List<Issue> list) {
        copyResolutionState(list);
        replaceIssues(list);
        checkChannelMerge();
        loadingEvent.setValue(true);
        loadingEvent.setValue(false);
    }

    /**
     * Acts only when the current issue is a channel mismatch. Any NO_MATCH entry in the list,
     * resolved or not, blocks the merge, and both the result and any error of the request are
     * ignored.
     */
    public final void checkChannelMerge() {
        if (currentIssue.getType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            boolean channelsMerged = true;
            for (Issue issue : this.issues) {
                if (issue.getType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
                    channelsMerged = false;
                }
            }
            // once no channel mismatch is left, switch the box to a combined WLAN
            if (channelsMerged) {
                channelSubscription = resolver.enableCombinedWlan()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                        }, error -> {
                        });
            }
        }
    }

    public void observeLoadingAndErrors(LifecycleOwner lifecycleOwner, Observer<Boolean> loadingObserver, Observer<Throwable> errorObserver) {
        loadingEvent.observe(lifecycleOwner, loadingObserver);
        errorEvent.observe(lifecycleOwner, errorObserver);
    }

    public void observeIssue(LifecycleOwner lifecycleOwner, Observer<IssueResourceMapper> observer) {
        issueState.observe(lifecycleOwner, observer);
    }

    public void observeClose(LifecycleOwner lifecycleOwner, Observer<Void> observer) {
        finishEvent.observe(lifecycleOwner, observer);
    }

    public void observeAction(LifecycleOwner lifecycleOwner, Observer<ResolutionAction> observer) {
        actionState.observe(lifecycleOwner, observer);
    }
}
