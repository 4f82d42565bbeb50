/*
 * Loads the paired boxes and checks how the box is reached. loadDevices turns the loader's nodes
 * into TopologyNodeItems and sets them, or the error, on two LiveData that observeData connects to
 * the screen. checkConnectivity picks one of two callbacks from the delegate's state. The latest
 * subscription of each kind is kept for disposeLoads.
 */
package d.l.a.t.b.deviceloading;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClientDelegate;

import app.api.model.TopologyNode;
import app.devicedetails.TopologyNodeItem;
import app.ui.SingleLiveEvent;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeviceLoadingViewModel extends ViewModel {
    public final TopologyLoader loader;
    /**
     * Read once from resources in the constructor and shared by every item that toDeviceItems
     * builds.
     */
    public final String title;
    public final NHClient client;

    public Disposable loadDisposable;
    public final MutableLiveData<List<TopologyNodeItem>> deviceData = new SingleLiveEvent<>();
    public final MutableLiveData<Throwable> errorData = new SingleLiveEvent<>();
    public Disposable connectivityDisposable;

    public DeviceLoadingViewModel(TopologyLoader loader, Resources resources, NHClient client) {
        this.loader = loader;
        title = resources.getString(R.string.wlanBoxSetupVCTitle);
        this.client = client;
    }

    /**
     * For three nodes it returns three new items in the same order, all with this title. An empty
     * list gives an empty list, and a null list throws NullPointerException.
     */
    public final List<TopologyNodeItem> toDeviceItems(List<TopologyNode> nodes) {
        ArrayList<TopologyNodeItem> result = new ArrayList<>();
        for (TopologyNode node : nodes) {
            result.add(new TopologyNodeItem(node, title));
        }
        return result;
    }

    public void loadDevices() {
        RxUtils.dispose(loadDisposable);
        // The previous load is disposed first so an older request cannot post after a newer one.
        // map runs before observeOn, and values are set on the main thread because
        // MutableLiveData.setValue requires it.
        loadDisposable = loader.loadTopology()
                .compose(RxUtils.defaultDelayTransformer())
                .map(this::toDeviceItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deviceData::setValue, errorData::setValue);
    }

    public void disposeLoads() {
        RxUtils.dispose(loadDisposable);
        RxUtils.dispose(connectivityDisposable);
    }

    public void observeData(LifecycleOwner lifecycleOwner,
                            Observer<List<TopologyNodeItem>> deviceObserver,
                            Observer<Throwable> errorObserver) {
        // Both observers share lifecycleOwner, so LiveData delivers to them only while it is
        // started and removes them when it is destroyed.
        deviceData.observe(lifecycleOwner, deviceObserver);
        errorData.observe(lifecycleOwner, errorObserver);
    }

    // Runs remote when the box is only reachable remotely, otherwise local
    public void checkConnectivity(Runnable local, Runnable remote) {
        // Any state other than remote runs local. An error goes to Timber.v and runs neither
        // callback.
        connectivityDisposable = client.getClientDelegate().checkConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // Both callbacks run on the main thread because of the observeOn above.
                    if (state == NHClientDelegate.NHRemoteConnectivityState.NHRemoteConnectivityStateRemote) {
                        remote.run();
                    } else {
                        local.run();
                    }
                }, Timber::v);
    }
}
