/*
 * View model behind the icon-list screen. It holds the node being edited and builds the selectable
 * icons from DeviceIconTable and the client. It delegates two jobs: ChangeIconHelper sends icon
 * changes through the interactor and reports loading state, and SaveStateHelper saves, reloads and
 * publishes the node. Views call restoreState and observe both helpers, and clearState cancels the
 * work of both.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.ChangeIconHelper;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.SaveStateHelper;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import java.util.List;

public class FullDetailsIconListPresenter extends ViewModel {

    /**
     * Not final, because restoreState can replace it through setCurrentItem.
     */
    private TopologyNodeViewItem currentItem;
    /**
     * Key given to SaveStateHelper at construction; saveState, restoreState and observeSavedState
     * all go through that one helper.
     */
    private final String storageKey = "deviceIconItem";
    private final NHClient client;
    private final ChangeIconHelper iconHelper;
    private final SaveStateHelper<TopologyNodeViewItem> saveStateHelper;

    FullDetailsIconListPresenter(
            NHClient client,
            FullDetailsIconListInteractor interactor,
            FileInteractor<TopologyNodeViewItem> fileInteractor,
            TopologyNodeViewItem currentItem
    ) {

        this.client = client;
        this.currentItem = currentItem;
        // The interactor is used only inside ChangeIconHelper, and the presenter keeps no direct
        // reference to it.
        this.iconHelper = new ChangeIconHelper(interactor);
        this.saveStateHelper = new SaveStateHelper<>(fileInteractor, storageKey);
    }

    List<DeviceIcon> loadDeviceIcons(Context context) {
        return DeviceIconTable.buildDeviceIcons(context, client);
    }

    private void setCurrentItem(TopologyNodeViewItem item) {
        this.currentItem = item;
    }

    void restoreState(Context context) {
        // currentItem is passed as the starting value and setCurrentItem as the callback, so the
        // field changes only if the helper calls back.
        saveStateHelper.loadState(context, currentItem, this::setCurrentItem);
    }

    /**
     * Saves the item passed in, not currentItem, so the caller decides what is stored.
     */
    void saveState(Context context, TopologyNodeViewItem item) {
        saveStateHelper.saveState(context, item);
    }

    void observeSavedState(LifecycleOwner owner, Observer<TopologyNodeViewItem> observer) {
        saveStateHelper.observeState(owner, observer);
    }

    public void observeIconLoading(LifecycleOwner owner, Observer<ChangeIconHelper.LoadingState> observer) {
        iconHelper.observeLoadingState(owner, observer);
    }

    /**
     * Delegates to ChangeIconHelper. Progress is reported through observeIconLoading rather than
     * returned from this call.
     */
    public void changeIcon(TopologyNodeViewItem item, String newDeviceIcon) {
        iconHelper.changeIcon(item, newDeviceIcon);
    }

    public String getIconName() {
        return iconHelper.getDeviceType();
    }

    public void cancelIconChange() {
        iconHelper.cancel();
    }

    public void clearState() {
        // Cancels the save-state helper first, then the icon helper through cancelIconChange.
        saveStateHelper.cancel();
        cancelIconChange();
    }
}
