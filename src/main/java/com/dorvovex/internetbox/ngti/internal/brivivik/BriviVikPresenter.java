/*
 * ViewModel that loads the local network node and the device count on each load call and publishes
 * progress as a LiveData of LoadingState. load sets IN_PROGRESS and subscribes to the interactor
 * through a default delay, with results delivered on the main thread. The handlers then either
 * store the view item and count and set END_SUCCESS, or set END_ERROR. The view observes the state
 * and then reads getNodeItem, getTitleResId and createImprovementItem, which depend on fields set
 * only after a successful response.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BriviVikPresenter extends ViewModel {

    public enum LoadingState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }

    private Disposable disposable;
    private final BriviVikInteractor interactor;
    private MutableLiveData<LoadingState> loadingState = LiveDatas.create();
    private TopologyNodeViewItem nodeItem;
    private NHClient client;
    /**
     * Becomes true in either handler and is never reset by load, so it only tells that some load
     * has finished, not whether it succeeded.
     */
    private boolean responseReceived = false;
    private int deviceCount;

    BriviVikPresenter(final NHClient client, final BriviVikInteractor interactor) {
        this.interactor = interactor;
        this.client = client;
    }

    void observeLoading(final LifecycleOwner lifecycleOwner, final Observer<LoadingState> loadingStateObserver) {
        loadingState.observe(lifecycleOwner, loadingStateObserver);
    }

    void load() {
        loadingState.setValue(LoadingState.IN_PROGRESS);
        // observeOn(mainThread) is required because both handlers call setValue, which LiveData
        // accepts only on the main thread.
        this.disposable = interactor.loadBriviVik().compose(RxUtils.delayTransformerDefault()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onResponse, this::onError);
    }

    TopologyNodeViewItem getNodeItem() {
        return nodeItem;
    }

    BriviVikImprovementItem createImprovementItem(final TopologyNodeViewItem topologyNodeViewItem) {
        // Four or more linked nodes set the flag: a count of 3 gives false and 4 gives true.
        // Before a successful response deviceCount is 0, so the flag is false.
        return new BriviVikImprovementItem(topologyNodeViewItem, deviceCount >= 4);
    }

    LoadingState getLoadingState() {
        return loadingState.getValue();
    }

    int getTitleResId(final TopologyNodeViewItem item) {
        if (item.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.string.wifi_mesh_box_wifi;
        } else if (item.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            // Only an internet box node reaches this switch. A gateway type outside the three
            // listed falls through to generic_wifi, as does any device type other than the two
            // checked.
            switch (client.getGatewayType()) {
                case NHGatewayTypeInternetBoxLight:
                    return R.string.ibl_wifi;
                case NHGatewayTypeInternetBoxPlus:
                    return R.string.ibp_wifi;
                case NHGatewayTypeInternetBoxStandard:
                    return R.string.ibs_wifi;
                default:
                    break;
            }
        }
        return R.string.generic_wifi;
    }

    private void onError(Throwable throwable) {
        responseReceived = true;
        loadingState.setValue(LoadingState.END_ERROR);
    }

    private void onResponse(final BriviVikInteractor.BriviVikResponse response) {
        responseReceived = true;
        if (response.getNode() != null) {
            nodeItem = toViewItem(response.getNode());
            deviceCount = response.getDeviceCount();
            loadingState.setValue(LoadingState.END_SUCCESS);
        } else {
            loadingState.setValue(LoadingState.END_ERROR);
        }
    }

    private TopologyNodeViewItem toViewItem(final NHTopologyNode node) {
        if (node != null) {
            return new TopologyNodeViewItem(node, "");
        }
        return null;
    }

    public boolean isResponseReceived() {
        return responseReceived;
    }

    public void dispose() {
        RxUtils.disposeQuietly(disposable);
    }
}
