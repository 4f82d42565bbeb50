/*
 * Holds the topology screen's load state for BriviVikView. load() marks the state IN_PROGRESS and
 * subscribes to BriviVikPresenter.loadTopologyResult, with results delayed 1000 ms and delivered
 * on the main thread. onLoadSuccess or onLoadError then set finished and publish END_SUCCESS or
 * END_ERROR. The loaded node and count go into fields that getTopology and createNodeDetails read,
 * and cancel disposes the pending subscription.
 */
package app.brivivik;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;

import app.api.model.TopologyNode;
import app.devicedetails.TopologyNodeItem;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;
import brivivik.improvement.model.BriviVikNodeState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BriviVikViewModel extends ViewModel {

    public enum LoadState {IDLE, IN_PROGRESS, END_SUCCESS, END_ERROR}

    /**
     * Created as a SingleLiveEvent, so observeState replaces the owner's earlier observers.
     * getState returns null until load() first sets a value, and IDLE is never set here.
     */
    public MutableLiveData<LoadState> state = LiveDataFactory.createLiveData();

    public Disposable subscription;

    public TopologyNodeItem topology;

    public final BriviVikPresenter presenter;

    public NHClient client;

    /**
     * Becomes true on either outcome, and no method here sets it back to false.
     */
    public boolean finished = false;

    public int deviceCount;


    public BriviVikViewModel(final NHClient client, final BriviVikPresenter presenter) {
        this.presenter = presenter;
        this.client = client;
    }

    public void observeState(LifecycleOwner owner, Observer<LoadState> observer) {
        state.observe(owner, observer);
    }

    public int getTitleResource(TopologyNodeItem item)
    {
        // A WLAN box gets a fixed string and an Internet box takes the resource from the client's
        // gateway type. Any other type falls back to InternetBox2.
        if (item.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX)
        {
            return R.string.briviVikWLANBox;
        }
        else if (item.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            return client.getGatewayType().getResourceId();
        }
        return R.string.InternetBox2;
    }

    public TopologyNodeItem getTopology() {
        return topology;
    }

    public LoadState getState() {
        return state.getValue();
    }

    public void load() {
        // LiveData.setValue must run on the main thread, so load() has to be called there; results
        // come back there through observeOn.
        state.setValue(LoadState.IN_PROGRESS);
        subscription = presenter.loadTopologyResult()
                .compose(RxUtils.defaultDelayTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadSuccess, this::onLoadError);
    }

    public boolean isFinished() {
        return finished;
    }

    public void cancel() {
        RxUtils.dispose(subscription);
    }

    public BriviVikNodeState createNodeDetails(TopologyNodeItem item) {
        // The flag turns true at four devices: a count of 3 gives false and 4 gives true.
        // deviceCount stays 0 until a load succeeds with a node.
        return new BriviVikNodeState(item, deviceCount >= 4);
    }

    public final void onLoadError(Throwable throwable) {
        finished = true;
        state.setValue(LoadState.END_ERROR);
    }

    public final void onLoadSuccess(BriviVikPresenter.TopologyResult result) {
        finished = true;
        // A null node is published as END_ERROR, and topology and deviceCount then keep their
        // earlier values.
        if (result.getNode() != null) {
            this.topology = toTopology(result.getNode());
            this.deviceCount = result.getDeviceCount();
            state.setValue(LoadState.END_SUCCESS);
        } else
            state.setValue(LoadState.END_ERROR);
    }


    public final TopologyNodeItem toTopology(TopologyNode item) {
        // Wraps the node with an empty string as the second argument, and a null node gives null.
        if (item != null)
            return new TopologyNodeItem(item, "");
        return null;
    }

}
