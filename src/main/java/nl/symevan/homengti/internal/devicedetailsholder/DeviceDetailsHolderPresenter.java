/*
 * ViewModel that holds the item the holder view shows and a shown flag. Both outlive a re-creation
 * of the view for as long as the view model lives.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import androidx.lifecycle.ViewModel;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class DeviceDetailsHolderPresenter extends ViewModel {

    private TopologyNodeViewItem item;

    /**
     * Starts false and is set true by the view once its first child screen is opened.
     */
    private boolean shown = false;

    TopologyNodeViewItem getItem() {
        return item;
    }

    void setItem(TopologyNodeViewItem item) {
        this.item = item;
    }

    boolean isShown() {
        return shown;
    }

    void setShown(boolean shown) {
        this.shown = shown;
    }
}
