package app.devicedetails;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import app.api.model.BacklightBrightnessRequest;
import app.api.model.Markable;
import app.api.model.TopologyNode;
import app.api.model.UnpairResult;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Periodically refreshes the selected node of the device details screen and sends brightness
 * changes for a WLAN box. selectedItem must be set before fetching, changing brightness or
 * unpairing.
 */
public class DeviceDetailsViewModel extends RefreshViewModel<TopologyNode> {
    private static final int REFRESH_PERIOD = 5000;
    private final NHClient client;
    private final WlanBoxRepository repository;
    private PublishSubject<Integer> brightnessSubject = PublishSubject.create();
    private Disposable brightnessSubscription;
    private TopologyNodeItem selectedItem;
    private Disposable refreshSubscription;
    private Disposable unpairSubscription;
    private MutableLiveData<Boolean> busyState = LiveDatas.create();

    public DeviceDetailsViewModel(NHClient client, WlanBoxRepository repository) {
        this.client = client;
        this.repository = repository;
        // Subscribed once, at construction, so brightness changes are accepted for the whole life
        // of the view model.
        bindBrightnessStream();
    }

    public void observeBusy(LifecycleOwner owner, Observer<Boolean> observer) {
        busyState.setValue(false);
        busyState.observe(owner, observer);
    }

    /**
     * Only the last value after one quiet second is sent, so a slider drag causes a single request.
     */
    @SuppressLint("RxDefaultScheduler")
    private void bindBrightnessStream() {
        brightnessSubscription = brightnessSubject
                .debounce(1, TimeUnit.SECONDS)
                .flatMapMaybe(brightness -> Single.wrap(requestBrightness(brightness))
                        .toMaybe()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(this::onBrightnessFailed)
                        .onErrorComplete())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBrightnessSet, this::onBrightnessFailed);
    }

    private SingleSource<Markable> requestBrightness(Integer brightness) {
        // The brightness row already reports the bar's progress times ten, so it is sent as it
        // comes. The box is addressed by its MAC address.
        return repository.api.setWLANBoxBrightness(selectedItem.node.getMacAddress(), new BacklightBrightnessRequest(brightness));
    }

    private void onBrightnessSet(Markable it) {
        pulseBusy();
    }

    /**
     * The refresh is scheduled again after a failure as well.
     */
    private void onBrightnessFailed(Throwable throwable) {
        pulseBusy();
        Timber.e(throwable);
    }

    @Override
    public void cancelRefresh() {
        super.cancelRefresh();
        RxUtils.disposeQuietly(refreshSubscription);
        RxUtils.disposeQuietly(brightnessSubscription);
        RxUtils.disposeQuietly(unpairSubscription);
    }

    /**
     * The icon of the node's device type, as the device icon table maps it.
     */
    public int getIconRes(Context context, TopologyNodeItem item) {
        DeviceIcon deviceIcon = DeviceIconTable.createDeviceIcon(context, client, item.getLastSeenText());
        return deviceIcon.getIconResId();
    }

    public NHClient getClient() {
        return client;
    }

    public TopologyNodeItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(TopologyNodeItem item) {
        selectedItem = item;
    }

    /**
     * Any pending timer is disposed first, so at most one delayed refresh is waiting.
     */
    private void scheduleRefresh() {
        RxUtils.disposeQuietly(refreshSubscription);
        refreshSubscription = RxUtils.timer(REFRESH_PERIOD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> startRefresh(), Timber::e);
    }

    private void pulseBusy() {
        busyState.setValue(true);
        busyState.setValue(false);
        scheduleRefresh();
    }

    /**
     * A previous unpair request is disposed before the new one starts, so responses from repeated
     * taps do not overlap.
     */
    public void unpairSelected() {
        RxUtils.disposeQuietly(unpairSubscription);
        unpairSubscription = repository.unpairWlanBox(selectedItem.getNodeId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeviceDetailsViewModel::onUnpaired, Timber::e);
    }

    private static void onUnpaired(UnpairResult it) {
    }

    @Override
    protected Observable<TopologyNode> fetchData() {
        return repository.fetchNode(selectedItem.node.getMacAddress()).toObservable();
    }

    /**
     * Never satisfied, so polling goes on while the screen shows; each result replaces the
     * selected item's node.
     */
    @Override
    protected boolean isSatisfied(TopologyNode node) {
        if (node != null) {
            selectedItem.updateNode(node);
        }
        return false;
    }

    /**
     * Refresh is paused here and restarted by the timer that pulseBusy schedules once the
     * brightness request completes or fails.
     */
    public void onBrightnessChanged(int brightness) {
        pauseRefresh();
        brightnessSubject.onNext(brightness);
    }

    public boolean isWlanBox() {
        return selectedItem.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }
}
