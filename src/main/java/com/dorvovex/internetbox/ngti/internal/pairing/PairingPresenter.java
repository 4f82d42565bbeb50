/*
 * Runs the pairing session as a ViewModel. start sends the start request, and each reply goes
 * through onPollResponse, which updates the shared PairingResult and publishes it. It then either
 * posts another poll to the main looper or, once paired, looks up the topology node for the
 * reported MAC address. Finding that node, or failing to, stores it in NavigationState and marks
 * the result as success. Errors from the start or poll calls mark the result failed and go out on
 * a separate error LiveData. One Disposable slot holds the current request, and reset clears the
 * pending poll, that request and the result together.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import app.api.model.TopologyNode;
import app.symevan.internal.NavigationState;

public class PairingPresenter extends ViewModel {

    private final MutableLiveData<PairingResult> resultLiveData = LiveDatas.create();
    private final MutableLiveData<Throwable> errorLiveData = LiveDatas.create();
    private final NavigationState settings;
    private final PairingInteractor interactor;

    private Disposable disposable;
    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in reset can find a posted poll.
     */
    private final Runnable pollRunnable = () -> poll();
    /**
     * The same instance is published every time and mutated afterwards, so observers must read it
     * during the callback.
     */
    private PairingResult result;

    private NHClient client;

    /**
     * Set only by cancel and never cleared, so after cancel no further polls are posted, even if
     * start runs again.
     */
    private boolean stopped;

    /**
     * Each change clears every flag before setting one, so at most one of paired, timedOut, ready,
     * failed and success is true at a time.
     */
    static class PairingResult {
        private boolean paired;
        private boolean timedOut;
        private boolean ready;
        private boolean failed;
        private boolean success;
        private String macAddress;

        void reset() {
            paired = false;
            timedOut = false;
            ready = false;
            failed = false;
            success = false;
            macAddress = null;
        }

        void markSuccess() {
            reset();
            success = true;
        }

        /**
         * Order matters: a reply without status means failed, paired wins over timeout, and
         * timeout wins over ready. A reply with status but no matching event leaves the previous
         * state untouched; for example, ready stays ready while the box is still waiting.
         */
        void update(SAHPairingResponse pairingResponse) {
            if (pairingResponse != null) {
                if (!pairingResponse.hasStatus()) {
                    reset();
                    failed = true;
                } else if (pairingResponse.isPaired()) {
                    reset();
                    paired = true;
                    macAddress = pairingResponse.getMacAddress();
                } else if (pairingResponse.isPairingTimeout()) {
                    reset();
                    timedOut = true;
                } else if (pairingResponse.isPairingReady()) {
                    reset();
                    ready = true;
                }
            } else {
                reset();
                failed = true;
            }
        }

        void updateFromError(Throwable error) {
            reset();
            failed = true;
        }

        /**
         * Success is not counted as finished; it is set only after the topology lookup, when no
         * more polling happens.
         */
        boolean isFinished() {
            return failed || paired || timedOut;
        }

        boolean isSuccess() {
            return success;
        }

        boolean isPaired() {
            return paired;
        }

        boolean isTimedOut() {
            return timedOut;
        }

        boolean isReady() {
            return ready;
        }

        boolean isFailed() {
            return failed;
        }

        String getMacAddress() {
            return macAddress;
        }
    }

    @Inject
    PairingPresenter(NHClient client, NavigationState settings, PairingInteractor interactor) {
        this.client = client;
        this.settings = settings;
        this.interactor = interactor;
        result = new PairingResult();
    }

    boolean isWlanExpand() {
        return settings.getExpandMode() == NavigationState.ExpandMode.WLAN_EXPAND;
    }

    boolean isCableConnection() {
        return settings.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION;
    }

    boolean isInteractivePairing() {
        return client.isInteractivePairing();
    }

    void observe(LifecycleOwner lifecycleOwner, Observer<PairingResult> resultObserver, Observer<Throwable> errorObserver) {
        resultLiveData.observe(lifecycleOwner, resultObserver);
        errorLiveData.observe(lifecycleOwner, errorObserver);
    }

    void removeObservers(LifecycleOwner lifecycleOwner) {
        resultLiveData.removeObservers(lifecycleOwner);
        errorLiveData.removeObservers(lifecycleOwner);
    }

    /**
     * Clears leftovers from a previous session first; the start reply is then handled exactly like
     * a poll reply.
     */
    void start() {
        reset();
        disposable = interactor.startPairing()
                .compose(RxUtils.<SAHPairingResponse>delayTransformerDefault())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pairingResponse -> onPollResponse(pairingResponse)
                        , error -> onError(error));
    }

    /**
     * Unlike cancel, stop does not touch stopped, so a later start can poll again unless cancel
     * already ran.
     */
    void stop() {
        reset();
    }

    private void loadTopologyNode(String macAddress) {
        disposable = interactor.findTopologyNode(macAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nhTopologyNode -> {
                            onNodeFound(nhTopologyNode);
                        }
                        , error -> {
                            onNodeError(error);
                        });
    }

    private void onNodeError(Throwable throwable) throws Exception {
        onNodeFound(null);
    }

    /**
     * Example: ready publishes and posts another poll; timedOut or failed publishes and stops;
     * paired publishes and then loads the node for the reported MAC address.
     */
    private void onPollResponse(SAHPairingResponse pairingResponse) {
        result.update(pairingResponse);
        publishResult();
        if (!result.isFinished()) {
            schedulePoll();
        } else if (result.isPaired()) {
            loadTopologyNode(result.getMacAddress());
        }
    }

    /**
     * The result is marked failed but not published on resultLiveData, so observers learn of the
     * error only through errorLiveData, and no further poll is scheduled.
     */
    private void onError(Throwable error) {
        result.updateFromError(error);
        publishError(error);
    }

    /**
     * A null node, coming from a lookup error or no match, is still stored and still ends in
     * success.
     */
    private void onNodeFound(TopologyNode nhTopologyNode) {
        settings.setSelectedNode(nhTopologyNode);
        result.markSuccess();
        publishResult();
    }

    PairingResult getResult() {
        return result;
    }

    /**
     * setValue delivers to active observers at once on the main thread. Setting null right after
     * means an observer that attaches later receives null rather than a stale result.
     */
    private void publishResult() {
        resultLiveData.setValue(result);
        resultLiveData.setValue(null);
    }

    private void publishError(Throwable error) {
        errorLiveData.setValue(error);
        errorLiveData.setValue(null);
    }

    /**
     * The poll runs on a later turn of the main looper, not inside the current callback. reset
     * drops a poll that has not run yet.
     */
    private void schedulePoll() {
        if (!stopped) {
            pollHandler.post(pollRunnable);
        }
    }

    private void poll() {
        RxUtils.disposeQuietly(disposable);
        disposable = interactor.pollPairing()
                .compose(RxUtils.<SAHPairingResponse>delayTransformerDefault())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pairingResponse -> onPollResponse(pairingResponse)
                        , error -> onError(error));
    }

    private void reset() {
        pollHandler.removeCallbacks(pollRunnable);
        RxUtils.disposeQuietly(disposable);
        result.reset();
    }

    public void cancel() {
        stopped = true;
        reset();
    }
}
