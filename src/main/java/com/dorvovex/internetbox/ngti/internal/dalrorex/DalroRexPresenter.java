/*
 * ViewModel that runs the device list load and reports its outcome through two LiveData streams.
 * loadDevices subscribes to the interactor and converts the result to a FullDeviceListViewItem. On
 * the main thread it then stores the item and pulses the loading stream, or pulses the error
 * stream on failure. Observers registered with observe must read getSelectedItem when they see
 * true, since the item is held only in a field.
 */
package com.dorvovex.internetbox.ngti.internal.dalrorex;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListViewItem;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class DalroRexPresenter extends ViewModel {

    private final DalroRexInteractor interactor;
    private final MutableLiveData<Throwable> errorLiveData = LiveDatas.create();
    private MutableLiveData<Boolean> loadingLiveData = LiveDatas.create();
    private Disposable disposable;
    private FullDeviceListViewItem selectedItem;

    DalroRexPresenter(DalroRexInteractor interactor){
        this.interactor = interactor;
    }

    void loadDevices() {
        // Drops any earlier load still in progress, so only the latest subscription can update the
        // item and the LiveData.
        RxUtils.disposeQuietly(disposable);
        // The view item is built before observeOn, on whatever thread the interactor delivers on;
        // LiveData.setValue must run on the main thread, hence the switch before the handlers.
        disposable = interactor.loadDeviceList()
                .map(this::toViewItem)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeviceLoaded, this::onLoadError);
    }

    // Signal once, then reset so the event is not replayed
    private void onDeviceLoaded(FullDeviceListViewItem data) throws Exception {
        selectedItem = data;
        this.loadingLiveData.setValue(true);
        this.loadingLiveData.setValue(false);
    }

    private void onLoadError(Throwable t) throws Exception {
        this.errorLiveData.setValue(t);
        // Observers also receive this null right after the error, so an error observer has to
        // ignore null values.
        this.errorLiveData.setValue(null);
    }

    public void dispose() {
        RxUtils.disposeQuietly(disposable);
    }

    FullDeviceListViewItem getSelectedItem() {
        return selectedItem;
    }

    private FullDeviceListViewItem toViewItem(DalroRexInteractor.FullDeviceList d) {
        return new FullDeviceListViewItem(d);
    }
    void observe(LifecycleOwner owner, Observer<Boolean> loadingObserver, Observer<Throwable> errorObserver) {
        this.loadingLiveData.observe(owner, loadingObserver);
        this.errorLiveData.observe(owner, errorObserver);
    }
}
