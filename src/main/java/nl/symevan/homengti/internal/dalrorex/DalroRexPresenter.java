/*
 * ViewModel that runs the interactor's load, turns the result into a FullDeviceListViewItem and
 * reports the outcome to the view through two LiveData streams. The item is stored in a field, and
 * the view reads it with getItem when the loading stream fires true. dispose cancels the load in
 * progress.
 */
package nl.symevan.homengti.internal.dalrorex;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListViewItem;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class DalroRexPresenter extends ViewModel {

    private final DalroRexInteractor interactor;
    private final MutableLiveData<Throwable> errorLiveData = LiveDatas.create();
    private MutableLiveData<Boolean> loadingLiveData = LiveDatas.create();

    private Disposable disposable;
    private FullDeviceListViewItem item;

    DalroRexPresenter(DalroRexInteractor interactor) {
        this.interactor = interactor;
    }

    void load() {
        // Disposing first means only the newest load can deliver a result, and repeated retries do
        // not stack subscriptions.
        RxUtils.dispose(disposable);
        // The mapping to a view item runs before the switch to the main thread. Both callbacks
        // then run on the main thread, where setValue is allowed.
        disposable = interactor.load()
                .map(this::toViewItem)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemLoaded, this::onError);
    }

    // Emits a one-shot signal and resets it so it is not delivered again.
    private void onItemLoaded(FullDeviceListViewItem fullDeviceListViewItem) throws Exception {
        // The item has to be stored before true is emitted, because the view's observer calls
        // getItem as soon as it sees true.
        item = fullDeviceListViewItem;
        loadingLiveData.setValue(true);
        loadingLiveData.setValue(false);
    }

    private void onError(Throwable throwable) throws Exception {
        // The null that follows clears the held error; the view's observer ignores null.
        errorLiveData.setValue(throwable);
        errorLiveData.setValue(null);
    }

    public void dispose() {
        RxUtils.dispose(disposable);
    }

    FullDeviceListViewItem getItem() {
        return item;
    }

    private FullDeviceListViewItem toViewItem(DalroRexInteractor.FullDeviceList fullDeviceList) {
        return new FullDeviceListViewItem(fullDeviceList);
    }

    void observe(LifecycleOwner owner, Observer<Boolean> loadingObserver, Observer<Throwable> errorObserver) {
        loadingLiveData.observe(owner, loadingObserver);
        errorLiveData.observe(owner, errorObserver);
    }
}
