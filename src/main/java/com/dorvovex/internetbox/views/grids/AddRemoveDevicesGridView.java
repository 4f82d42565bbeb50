/*
 * Device picker grid hosted by AddRemoveDevicesActivity, which owns the list of selected device
 * ids and supplies the texts and mode. buildItems groups candidate devices by room, keeps those
 * that isAddable and isVisible accept, and adds a header for each room that has devices left. An
 * empty result shows the empty view and disables the activity's action; otherwise the list shows,
 * with a title item at the top when the activity has a prompt text. Taps toggle a device id in the
 * activity's selection. Device update events other than toggle-state ones make the activity filter
 * its selection, and the grid is then rebuilt.
 */
package com.dorvovex.internetbox.views.grids;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.home.AddRemoveDevicesActivity;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.home.items.HomeFooterItem;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.view.extended.ExButton;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import app.home.adapters.FooterHomeAdapter;
import app.home.device.callbacks.DeviceClickHelper;
import app.home.device.callbacks.DeviceClickListener;
import app.ui.grids.BaseRecyclerGridView;
import app.sync.redis.RedisDeviceSync;
import app.home.icons.RoomUtils;
import app.device.util.DeviceUtils;
import app.ui.MobileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class AddRemoveDevicesGridView extends BaseRecyclerGridView implements DeviceClickListener {

    /**
     * Optional extra predicate. Null accepts every device, and it is consulted only outside
     * selection mode.
     */
    public DeviceFilter deviceProvider;

    /**
     * Created once and reused, with its title refreshed, as the first item whenever the activity
     * has a prompt text.
     */
    public HomeFooterItem footerItem;

    public View emptyView;
    public ImageView emptyViewIcon;
    public TextView emptyViewIconText;
    public TextView emptyViewText;
    public ExButton emptyViewButton;
    /**
     * False with the no-argument constructor, so Gigaset devices are then rejected outside
     * selection mode.
     */
    public boolean gigasetAllowed;

    public AddRemoveDevicesGridView(boolean gigasetAllowed) {
        this.gigasetAllowed = gigasetAllowed;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_add_remove_devices;
    }

    public static BaseRequiredView create(boolean gigasetAllowed) {
        return new BaseRequiredView(new AddRemoveDevicesGridView(gigasetAllowed));
    }

    public AddRemoveDevicesGridView() {

    }

    @Override
    public void onDeviceTouched(Device device) {
        DeviceClickHelper.handleDevice(this, device);
    }

    @Override
    public void onDeviceClicked(Device device) {
        trackSelectAction();
        // Toggle: an id already selected is removed, otherwise it is added. The list belongs to
        // the activity and is changed in place.
        if (getSelectedDevices().contains(device.getId())) {
            getSelectedDevices().remove(device.getId());
        } else {
            getSelectedDevices().add(device.getId());
        }
        AddRemoveDevicesActivity activity = getActivity();
        // getActivity returns null only when the context is null.
        if (activity != null) {
            activity.onSelectionChanged();
        }
        refreshOptions();
    }

    @Override
    public void buildItems() {
        addDeviceItems();
        // Headers are added only for rooms that keep devices, so items is empty exactly when no
        // device passed the filters. The title item is added later, by showList.
        if (items.isEmpty()) {
            showEmptyView();
        } else {
            showList();
        }
    }

    /**
     * Called only from addFooter, after the title item was placed at index 0. Room grouping means
     * a room header comes before the first device row. The blank HomeFooterItem that precedes
     * devices without a room is skipped in this scan.
     */
    public final void addHeaderMargins() {
        boolean isRoomGrouping = false;
        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeFooterItem) {
                continue;
            }
            if (item instanceof HomeHeaderItem) {
                isRoomGrouping = true;
                continue;
            }
            if (item instanceof RVHomeDeviceCheckable) {
                break;
            }
        }
        // With grouping, the first room header is expected at index 1, right after the title. The
        // title then gets a 25 dp bottom margin and that header loses its top margin; the guards
        // return without changing margins when the list is not laid out that way.
        if (isRoomGrouping) {
            if (items.size() < 2) return;
            if (!(items.get(1) instanceof HomeHeaderItem)) return;

            int margin = (int) MobileUtils.dpToPx(25.0f, getContext());
            HomeHeaderItem roomItem = (HomeHeaderItem) items.get(1);
            footerItem.setCustomBottomMargin(margin);
            roomItem.setCustomTopMargin(0);
        } else {
            // Without room headers, the title gets a 30 dp bottom margin.
            int margin = (int) MobileUtils.dpToPx(30.0f, getContext());
            footerItem.setCustomBottomMargin(margin);
        }

    }

    public final boolean isSelectionMode() {
        // Selection mode is whatever the activity reports as isDoneAllowed; it switches isAddable
        // to the master switch or bulb rule.
        return getActivity().isDoneAllowed();
    }

    public void addDeviceItems() {
        List<String> selectedDevices = getSelectedDevices();
        Map<String, List<Device>> listOfDevices = getListOfDevicesToConsiderAdding();
        // For each room key, the devices that pass both filters become check items; a room with
        // none adds nothing. Example: key r with addable A and rejected B yields a header and one
        // item for A.
        for (String r : listOfDevices.keySet()) {
            List<RVHomeDeviceCheckable> roomDevices = new ArrayList<>();
            for (Device device : listOfDevices.get(r)) {
                boolean addable = isAddable(device);
                boolean visible = isVisible(device);
                if (addable && visible) {
                    roomDevices.add(createItem(device, selectedDevices));
                }
            }
            if (!roomDevices.isEmpty()) {
                // A non-empty key gets a header showing the room's display name, or the key itself
                // if no name resolves. Devices under an empty key get a blank HomeFooterItem
                // before them only when there is no grid title; with a title, they follow the
                // title item directly.
                if (!TextUtils.isEmpty(r)) {
                    String tmpRoomName = RoomUtils.getRoomDisplayNameById(r);
                    if (!TextUtils.isEmpty(tmpRoomName)) {
                        r = tmpRoomName;
                    }
                    items.add(new HomeHeaderItem(r));
                } else if (TextUtils.isEmpty(getGridTitle())) {
                    items.add(new HomeFooterItem(""));
                }
            }
            items.addAll(roomDevices);
        }
    }

    public final void addFooter() {
        String title = getGridTitle();
        if (!TextUtils.isEmpty(title)) {
            if (footerItem == null) {
                footerItem = new HomeFooterItem(title);
            } else {
                footerItem.setTitle(title);
            }

            // reloadItems cleared the list, so the item is absent again and goes back to index 0.
            // The check stops a duplicate when addFooter runs twice on the same list.
            if (!items.contains(footerItem)) {
                items.add(0, footerItem);
            }
            addHeaderMargins();
        }
    }

    private String getGridTitle() {
        return getActivity().getPromptText();
    }

    public final void showList() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setRightActionBarVisible(true);
        addFooter();
    }

    public final void showEmptyView() {
        // The activity's right action is disabled while nothing can be picked, and onDataChanged
        // lets the activity react to the empty result.
        setRightActionBarVisible(false);
        getActivity().onDataChanged();
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // Texts and icon come from activity getters: subtitle as main text, description as icon
        // caption, mode as the icon's drawable resource id, and title text as the button label.
        emptyViewText.setText(getEmptyViewText());
        emptyViewIconText.setText(getEmptyViewIconText());
        emptyViewIcon.setImageResource(getEmptyViewIconResId());
        emptyViewButton.setText(getEmptyButtonText());
    }

    public void trackSelectAction() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
    }

    private String getEmptyViewText() {
        return getActivity().getSubtitle();
    }

    private String getEmptyButtonText() {
        return getActivity().getTitleText();
    }

    private String getEmptyViewIconText() {
        return getActivity().getDescription();
    }

    private int getEmptyViewIconResId() {
        return getActivity().getMode();
    }

    public boolean isSelectable() {
        return true;
    }

    public void refreshOptions() {
        getActivity().refreshOptionsMenu();
    }

    public final void refreshActivity() {
        getActivity().filterSelection();
    }

    protected RVHomeDeviceCheckable createItem(Device device, List<String> selectedDevices) {
        RVHomeDeviceCheckable item = new RVHomeDeviceCheckable(device);
        item.setOnTileInteractionListener(this);
        // The checked state comes from the activity's current selection of ids.
        item.setChecked(getSelectedDevices().contains(device.getId()));
        return item;
    }

    public boolean includesOwnedDevices() {
        return false;
    }

    public AddRemoveDevicesActivity getActivity() {
        // The view's context must be an AddRemoveDevicesActivity; any other context makes this
        // cast throw ClassCastException, and every activity getter here depends on it.
        return (AddRemoveDevicesActivity) getContext();
    }

    private void setRightActionBarVisible(boolean var) {
        getActivity().setEnabled(var);
    }

    @Override
    public AbstractRecyclerAdapter getAdapter() {
        return new FooterHomeAdapter(items, this.isSelectable());
    }

    public Map<String, List<Device>> getListOfDevicesToConsiderAdding() {
        // Passes includesOwnedDevices, which is false here; a subclass can override it to widen
        // the set.
        return RoomUtils.groupDevicesByRoom(this.includesOwnedDevices());
    }

    public List<String> getSelectedDevices() {
        return getActivity().getSelectedDevices();
    }

    public boolean isVisible(Device device) {
        return true;
    }

    public boolean isAddable(Device device) {
        // In selection mode only isMasterSwitchOrBulb decides, and the Gigaset flag and the filter are
        // ignored.
        if (isSelectionMode()) {
            return DeviceUtils.isMasterSwitchOrBulb(device);
        }
        // Outside selection mode, a device passes only if DeviceUtils counts it selectable, it is
        // an ActionDevice (isControllable must be false), it is not a Gigaset unless
        // gigasetAllowed is set, and deviceProvider, when present, accepts it. Example: a
        // selectable Gigaset ActionDevice with gigasetAllowed false is rejected whatever the
        // filter says.
        boolean isSelectable = DeviceUtils.isSelectable(device);
        boolean isControllable = !(device instanceof ActionDevice);
        boolean isDeviceGigaset = DeviceType.GIGASET.equals(device.getDeviceType());
        return isSelectable && !isControllable && (!isDeviceGigaset || gigasetAllowed) &&
                (deviceProvider == null || deviceProvider.accept(device));
    }

    public void setDeviceProvider(DeviceFilter deviceProvider) {
        this.deviceProvider = deviceProvider;
    }

    @Override
    public void update(Observable observable, Object object) {
        // Other notification arguments are ignored. Toggle-state updates are skipped; any other
        // device event makes the activity filter its selection first, and then the grid is
        // rebuilt.
        if (object instanceof DeviceUpdateEvent) {
            DeviceUpdateEvent deviceUpdateEvent = (DeviceUpdateEvent) object;
            if (!RedisDeviceSync.EventType.DEVICE_TOGGLE_STATE_UPDATE.equals(deviceUpdateEvent.getEventType())) {
                refreshActivity();
                reloadItems();
            }
        }
    }

    public void onEmptyViewButtonClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("NAVIGATION_LEVEL", 2);
        BaseNavigationUtils.changeActivity(AddNewDeviceActivity.class, bundle);
    }

    /**
     * Extra condition supplied through setDeviceProvider. It is applied after the selectability,
     * ActionDevice and Gigaset checks.
     */
    public interface DeviceFilter {

        boolean accept(Device device);
    }
}
