/*
 * ViewModel that drives the pairing session and publishes its state. startPairing cancels any
 * earlier work and sends the start request. Each response updates the single mutable PairingResult
 * and publishes it. An unfinished result posts a poll on the main thread, and that poll feeds its
 * response back into onPairingResponse. This loop ends on failure, timeout or pairing. A paired
 * result triggers a topology lookup, whose outcome marks the node as selected. One subscription
 * slot and one result object are shared by all these steps, so only one request is in flight at a
 * time.
 */
package nl.symevan.homengti.internal.pairing;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.pairing.SAHPairingResponse;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class PairingPresenter extends ViewModel {
    /**
     * LiveData that carries the latest result to the view. It is set back to null right after each
     * publication.
     */
    private final MutableLiveData<PairingResult> resultLiveData = LiveDatas.create();
    private final MutableLiveData<Throwable> errorLiveData = LiveDatas.create();
    private final Settings settings;
    private final PairingInteractor interactor;
    /**
     * Holds the Disposable of whichever request is current: start, poll or topology lookup. Each
     * new request replaces it.
     */
    private NHClient client;
    private Disposable subscription;
    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks in cancelSubscription can find and cancel a poll
     * that is still pending.
     */
    private final Runnable pollRunnable = this::poll;
    /**
     * Created once and mutated in place. The value published to LiveData is this same object, so
     * observers must read it when it is delivered.
     */
    private PairingResult result;
    /**
     * Once set by destroy, no further polls are posted. A request already in flight can still
     * deliver its response.
     */
    private boolean destroyed;

    @Inject
    PairingPresenter(NHClient client, Settings settings,
                     PairingInteractor interactor) {
        this.client = client;
        this.settings = settings;
        this.interactor = interactor;
        result = new PairingResult();
    }

    boolean isWlanExpand() {
        return settings.getExpandType() == Settings.ExpandType.WLAN_EXPAND;
    }

    boolean isCableConnection() {
        return settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION;
    }

    boolean isInteractivePairing() {
        return client.isInteractivePairing();
    }


    /**
     * Both observers are tied to the owner's lifecycle. PairingView registers them only after it
     * has shown the progress dialog.
     */
    void observeResults(LifecycleOwner target,
                        Observer<PairingResult> onResult,
                        Observer<Throwable> onError) {
        resultLiveData.observe(target, onResult);
        errorLiveData.observe(target, onError);
    }

    void removeObservers(LifecycleOwner owner) {
        resultLiveData.removeObservers(owner);
        errorLiveData.removeObservers(owner);
    }

    /**
     * Cancelling first also resets the result, so a restart never shows flags from an earlier
     * session.
     */
    void startPairing() {
        cancelSubscription();

        subscription = interactor.startPairing()
                .compose(RxUtils.defaultDelay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPairingResponse, this::onPairingError);
    }

    void stopPairing() {
        cancelSubscription();
    }

    /**
     * Overwrites the subscription without disposing it. That is harmless here only because the
     * poll that led to this call has already completed.
     */
    private void pairWithNode(String macAddress) {
        subscription = interactor.findTopologyNode(macAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNodeSelected, this::onNodeLookupError);
    }

    /**
     * A failed or empty lookup still completes the flow. It stores a null topology node and marks
     * the node as selected.
     */
    private void onNodeLookupError(Throwable throwable) throws Exception {
        onNodeSelected(null);
    }

    /**
     * The result is published before the next step is chosen. A response with status but no known
     * event leaves the result unchanged; that result is not finished, so polling continues.
     */
    private void onPairingResponse(SAHPairingResponse response) {
        result.applyResponse(response);
        publishResult();

        if (!result.isFinished()) {
            schedulePoll();
        } else if (result.isPaired()) {
            pairWithNode(result.getMacAddress());
        }
    }

    /**
     * Failures are sent on both streams. The result is marked failed for later handlePairingResult
     * calls, and the error reaches handleError.
     */
    private void onPairingError(Throwable error) {
        result.applyError(error);
        publishError(error);
    }

    /**
     * Saves the node (possibly null) in settings before publishing, so later screens can read it.
     */
    private void onNodeSelected(NHTopologyNode node) {
        settings.setTopologyNode(node);
        result.markNodeSelected();
        publishResult();
    }

    PairingPresenter.PairingResult getResult() {
        return result;
    }

    /**
     * setValue delivers synchronously to active observers on the main thread. Clearing it straight
     * away keeps a later observer from receiving this stale value, and the observers ignore the
     * nulls.
     */
    private void publishResult() {
        resultLiveData.setValue(result);
        resultLiveData.setValue((PairingResult) null);
    }

    private void publishError(Throwable error) {
        errorLiveData.setValue(error);
        errorLiveData.setValue((Throwable) null);
    }

    /**
     * Posting instead of calling poll directly lets the current callback finish before the next
     * request starts.
     */
    private void schedulePoll() {
        if (!destroyed) {
            pollHandler.post(pollRunnable);
        }
    }

    /**
     * Disposing the earlier subscription first keeps only one request alive at a time.
     */
    private void poll() {
        RxUtils.dispose(subscription);
        subscription = interactor.pollPairing()
                .compose(RxUtils.defaultDelay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPairingResponse, this::onPairingError);
    }

    /**
     * Order matters. Removing the pending poll stops the loop from restarting, disposing stops the
     * current request, and resetting clears state for the next start.
     */
    private void cancelSubscription() {
        pollHandler.removeCallbacks(pollRunnable);
        RxUtils.dispose(subscription);
        result.reset();
    }

    /**
     * Called only when the view is really going away. Setting destroyed before the cancel
     * guarantees no new poll is scheduled afterwards.
     */
    public void destroy() {
        destroyed = true;
        cancelSubscription();
    }

    /**
     * Mutable pairing state. Every update begins with reset, so at most one of failed, paired,
     * timedOut, pairingReady and nodeSelected is true at a time, and macAddress is set only
     * alongside paired.
     */
    static class PairingResult {
        private boolean paired;
        private boolean timedOut;
        private boolean pairingReady;
        private boolean failed;
        private boolean nodeSelected;
        private String macAddress;

        void reset() {
            paired = false;
            timedOut = false;
            pairingReady = false;
            failed = false;
            nodeSelected = false;
            macAddress = null;
        }

        /**
         * Clears paired as well, so a node-selected result reads as not paired. The view's
         * observer depends on this to reach its node-selected branch.
         */
        void markNodeSelected() {
            reset();
            nodeSelected = true;
        }

        /**
         * Checks run in precedence order. A missing status or a null response counts as failure,
         * and then paired, timed out and ready are tested in turn. A response holding both a
         * Started and a Paired event therefore ends up paired. A response that matches none of
         * them leaves the earlier flags in place.
         */
        void applyResponse(SAHPairingResponse response) {
            if (response != null) {
                if (!response.hasStatus()) {
                    reset();
                    failed = true;
                } else if (response.isPaired()) {
                    reset();
                    paired = true;
                    macAddress = response.getMacAddress();
                } else if (response.isPairingTimedOut()) {
                    reset();
                    timedOut = true;
                } else if (response.isPairingReady()) {
                    reset();
                    pairingReady = true;
                }
            } else {
                reset();
                failed = true;
            }
        }

        /**
         * The error itself is not stored. Only the failed flag records it.
         */
        void applyError(Throwable error) {
            reset();
            failed = true;
        }

        /**
         * Ready and node-selected results are not finished, so a ready result keeps the poll loop
         * going.
         */
        boolean isFinished() {
            return failed || paired || timedOut;
        }

        boolean isNodeSelected() {
            return nodeSelected;
        }

        boolean isPaired() {
            return paired;
        }

        boolean isTimedOut() {
            return timedOut;
        }

        boolean isPairingReady() {
            return pairingReady;
        }

        boolean isFailed() {
            return failed;
        }

        String getMacAddress() {
            return macAddress;
        }
    }
}
