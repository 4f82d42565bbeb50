/*
 * ViewModel behind the icon picker. It holds the device being edited, loads the icon table for the
 * client, passes icon changes to a ChangeIconHelper built on the interactor, and stores the device
 * under the key deviceIconItem through a SaveStateHelper built on the file interactor.
 * restoreDevice hands setDevice to the helper as its callback, so a loaded device replaces the one
 * held here. Observers receive saved devices and loading states from the two helpers. reset
 * cancels pending saves and any icon change in progress.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.ChangeIconHelper;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.SaveStateHelper;
import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.deviceIcon.DeviceIconTable;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class FullDetailsIconListPresenter extends ViewModel {
    private final NHClient client;
    private final ChangeIconHelper iconChangeHelper;
    private final SaveStateHelper<TopologyNodeViewItem> saveStateHelper;
    /**
     * A fixed key, so every presenter instance reads and writes the same stored entry.
     */
    private final String storageKey = "deviceIconItem";
    private TopologyNodeViewItem device;

    FullDetailsIconListPresenter(NHClient client, FullDetailsIconListInteractor interactor, FileInteractor<TopologyNodeViewItem> fileInteractor, TopologyNodeViewItem device) {
        this.client = client;
        this.device = device;
        // Both helpers are created once here and live as long as this ViewModel.
        iconChangeHelper = new ChangeIconHelper(interactor);
        saveStateHelper = new SaveStateHelper<>(fileInteractor, storageKey);
    }

    List<DeviceIcon> loadIcons(Context context) {
        // The icon list depends on the context and the client; the held device plays no part.
        return DeviceIconTable.getDeviceIcons(context, client);
    }

    private void setDevice(TopologyNodeViewItem device) {
        this.device = device;
    }

    void restoreDevice(Context context) {
        // The current device is passed along with setDevice, so the helper can use it while
        // loading and then replace it through the callback.
        saveStateHelper.loadState(context, device, this::setDevice);
    }

    void saveState(Context context, TopologyNodeViewItem device) {
        saveStateHelper.saveState(context, device);
    }

    void observeSavedDevice(LifecycleOwner owner, Observer<TopologyNodeViewItem> observer) {
        saveStateHelper.observeState(owner, observer);
    }

    public void observeLoadingState(LifecycleOwner owner, Observer<ChangeIconHelper.LoadingState> observer) {
        iconChangeHelper.observeLoadingState(owner, observer);
    }

    public void changeIcon(TopologyNodeViewItem device, String deviceIcon) {
        iconChangeHelper.changeIcon(device, deviceIcon);
    }

    /**
     * Reads the type held by the change helper, not the summary of the device.
     */
    public String getIconName() {
        return iconChangeHelper.getDeviceType();
    }

    public void resetIconChange() {
        iconChangeHelper.cancel();
    }

    public void reset() {
        // Cancels pending saves first, then the icon change.
        saveStateHelper.cancelPending();
        resetIconChange();
    }
}
