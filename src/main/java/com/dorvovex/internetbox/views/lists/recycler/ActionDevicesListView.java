/*
 * Builds and shows the list of devices that the current rule editor holds commands for, grouped
 * under room headers, inside an AutomationTestActionsActivity. create wires the click listeners
 * and wraps the view. initView builds the adapter over the items list. Each updateView or
 * refreshItems call clears that list and refills it in a fixed order: the Active switch, the title
 * footer, the device groups, then one trailing item chosen by ActionDevicesMode. Switch state,
 * title and test-button type are read from the activity at each refresh, while device commands
 * come from EditorHolder's current editor; sendTestCommands sends every stored command to its
 * device.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationTestActionsActivity;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.model.actions.RVDeviceAction;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeFooterItem;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.model.home.items.HomeSwitchItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import app.home.device.callbacks.DeviceClickHelper;
import app.home.device.callbacks.DeviceClickListener;
import app.home.icons.RoomUtils;
import app.home.recycler.adapters.HomeItemAdapter;
import app.phones.decoration.BottomSpacingDecoration;
import app.rules.editor.EditorHolder;
import app.sync.redis.RedisDeviceSync;
import app.device.util.DeviceUtils;
import app.ui.AppAccessor;
import app.ui.MediaUtils;
import app.ui.MobileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionDevicesListView extends AbstractContentViewSingleChildLayout implements DeviceClickListener {
    /**
     * Picks which trailing item refreshItems appends after the device groups; UNDEFINED and a null
     * mode append nothing.
     */
    public enum ActionDevicesMode {
        UNDEFINED,
        TEST_BUTTON,
        ADD_AND_SETTINGS,
        ADD_DEVICES_ONLY
    }

    /**
     * Assigned by ActionDevicesListView_ViewBinding from the view_action_devices layout;
     * setupRecyclerView needs it already set.
     */
    public RecyclerView recyclerView;

    /**
     * Copied into each RVDeviceAction when the row is built, so a change shows only after the next
     * refreshItems.
     */
    public boolean holidayMode;
    public HomeItemAdapter adapter;
    public ActionDevicesMode actionsDevicesMode;

    /**
     * Rebuilt on every refresh in TEST_BUTTON mode and kept here so setButtonTestInactive can
     * update the button currently shown.
     */
    public RVHomeButton testButton;
    public boolean testButtonInactive;
    public String testButtonText = "";
    public HomeSwitchItem switchItem;
    public HomeFooterItem footerItem;
    /**
     * Read only when switchItem is first created: false then clears the switch's analytics info,
     * and changing it afterwards does not affect the existing switch.
     */
    public boolean switchItemAutoAnalyticsEnabled = true;
    public boolean toggleSwitchHidden;
    /**
     * Handed to the adapter in setupRecyclerView; refreshItems clears and refills this same list
     * instead of assigning a new one.
     */
    public List<AbstractRecyclerItem> items = new ArrayList<>();

    public OnDeviceClickListener onDeviceWithActionsClickedListener;

    public OnClickListener addRemoveDevicesListener;
    public OnClickListener gotToSettingsListener;

    /**
     * Turning the switch sets the rule's active state and whether testing is allowed to the same
     * value.
     */
    public CompoundButton.OnCheckedChangeListener switchCheckedListener = (buttonView, isChecked) -> {
        getActivity().setRuleActive(isChecked);
        getActivity().setTestAllowed(isChecked);
    };
    /**
     * The test button asks the activity to reload its devices; it does not call sendTestCommands.
     */
    public OnClickListener testButtonClickListener = v -> getActivity().reloadDevices();

    /**
     * Both listeners should be set here or through their setters before the first refresh, because
     * the ADD_AND_SETTINGS and ADD_DEVICES_ONLY buttons take the listener values present when they
     * are built.
     */
    public static BaseRequiredView create(ActionDevicesMode devicesMode, OnClickListener addRemoveDevicesListener, OnClickListener gotToSettingsListener) {
        ActionDevicesListView actionDevicesListView = new ActionDevicesListView(devicesMode);
        actionDevicesListView.addRemoveDevicesListener = addRemoveDevicesListener;
        actionDevicesListView.gotToSettingsListener = gotToSettingsListener;
        return new BaseRequiredView(actionDevicesListView);
    }

    public interface OnDeviceClickListener {
        void onDeviceIdSelected(String deviceId);
    }

    /**
     * Casts the context, so this view works only inside AutomationTestActionsActivity; any other
     * host throws ClassCastException on first use.
     */
    private AutomationTestActionsActivity getActivity() {
        return (AutomationTestActionsActivity) getContext();
    }

    /**
     * Keys are device ids; each value is the list of commands the current editor holds for that
     * device.
     */
    private Map<String, List<ICommand>> getCommands() {
        return EditorHolder.getCurrentEditor().getCommandsByDevice();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_action_devices;
    }

    @Override
    public void initView() {
        setupRecyclerView();
    }

    @Override public void onDeviceTouched(Device device) {
        DeviceClickHelper.handleDevice(this, device);
    }

    /**
     * Forwards the device id only when a listener is set and MediaUtils.isEnabled() is false,
     * matching createDeviceAction, which makes rows non-clickable in that state.
     */
    @Override
    public void onDeviceClicked(Device device) {
        if (onDeviceWithActionsClickedListener != null) {
            if (!MediaUtils.isEnabled()) {
                onDeviceWithActionsClickedListener.onDeviceIdSelected(device.getId());
            }
        }
    }

    /**
     * The argument is ignored; every update rebuilds the whole list.
     */
    @Override
    public void updateView(String notUsed) {
        refreshItems();
    }

    private HomeViewType getTestButtonType() {
        return getActivity().getTestButtonViewType();
    }

    /**
     * Order matters: the switch and footer go in before any room group, so the footerItem contains
     * check below already knows whether a footer is shown. Device groups and the trailing item are
     * added only when DeviceUtils.hasPendingSync() is true; otherwise the list holds at most the
     * switch and the footer.
     */
    public void refreshItems() {
        items.clear();
        if (!toggleSwitchHidden) {
            addSwitchItem();
        }

        addFooterItem();

        if (DeviceUtils.hasPendingSync()) {
            Map<String, List<Device>> devicesInRooms = RoomUtils.groupDevicesByRoom();
            boolean roomSeparators = false;
            boolean undefinedSeparatorAdded = false;
            HomeHeaderItem firstHeader = null;
            // Example: rooms "" with a lamp and "kitchen" with a plug, both having commands, plus
            // a shown footer, give switch, footer, lamp, kitchen header, plug; the unnamed room
            // gets no spacer because the footer is already listed.
            for (String roomName : devicesInRooms.keySet()) {
                List<Device> roomDevices = devicesInRooms.get(roomName);
                // A room whose devices all lack commands is also skipped by the isEmpty check
                // below, so it gets neither header nor spacer.
                if (roomDevices == null || roomDevices.isEmpty()) {
                    continue;
                }
                List<AbstractRecyclerItem> devicesInRoom = createDeviceItems(roomDevices);
                if (!devicesInRoom.isEmpty()) {
                    // An empty room name marks devices without a room: they never get a header,
                    // and get a HomeEmptySpaceItem spacer only when no footer is listed.
                    if (TextUtils.isEmpty(roomName)) {
                        if (!items.contains(footerItem))
                            items.add(new HomeEmptySpaceItem());
                        undefinedSeparatorAdded = true;
                    } else {
                        // Falls back to the raw room key when no display name is found.
                        String title = RoomUtils.getRoomDisplayNameById(roomName);
                        if (TextUtils.isEmpty(title)) {
                            title = roomName;
                        }
                        HomeHeaderItem header = new HomeHeaderItem(title);
                        if (firstHeader == null) {
                            firstHeader = header;
                        }
                        items.add(header);
                        roomSeparators = true;
                    }
                    items.addAll(devicesInRoom);
                }
            }
            // Applies only when every group got a header: the first header gets a 25 dp top margin
            // and the footer a 0 dp bottom margin. firstHeader is non-null here because
            // roomSeparators is set only together with adding a header.
            if (!undefinedSeparatorAdded && (roomSeparators)) {
                firstHeader.setCustomTopMargin((int) MobileUtils.dpToPx(25, getContext()));
                if (footerItem != null) {
                    footerItem.setCustomBottomMargin((int) MobileUtils.dpToPx(0, getContext()));
                }
            }
            if (ActionDevicesMode.TEST_BUTTON.equals(actionsDevicesMode)) {
                addTestButton();
            } else if (ActionDevicesMode.ADD_AND_SETTINGS.equals(actionsDevicesMode)) {
                addDevicesAndSettingsItems();
            } else if (ActionDevicesMode.ADD_DEVICES_ONLY.equals(actionsDevicesMode)) {
                addDevicesOnlyButton();
            }
        }
        // Runs on every path, including when no device groups were added.
        notifyAdapterChanged();
    }

    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Changes only the footer's title; it does not notify the adapter.
     */
    public void updateFooterTitle() {
        if (footerItem != null)
            footerItem.setTitle(getListTitle());
    }

    /**
     * Walks the editor's commands rather than roomDevices, so row order follows the command map
     * and a device without commands is left out. Each id is resolved with findDeviceOrNew and kept
     * only if roomDevices contains that device, so calling this once per room splits the commanded
     * devices among the rooms.
     */
    public final ArrayList<AbstractRecyclerItem> createDeviceItems(List<Device> roomDevices) {
        RedisDeviceSync deviceSync = AppAccessor.getNetworkService();
        ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
        for (Map.Entry<String, List<ICommand>> entry : getCommands().entrySet()) {
            final Device device = deviceSync.findDeviceOrNew(entry.getKey());
            if (device != null) {
                if (roomDevices.contains(device))
                    items.add(createDeviceAction(entry, device));
            }
        }
        return items;
    }

    /**
     * Creates the switch once and afterwards only refreshes its on state from isSwitchOn; it is
     * listed only while isSwitchVisible is true, and the contains check keeps a second copy out.
     */
    public final void addSwitchItem() {
        if (isSwitchVisible()) {
            if (switchItem == null) {
                switchItem = new HomeSwitchItem(AppHolder.getString(R.string.Active), isSwitchOn(), switchCheckedListener);
                if (!switchItemAutoAnalyticsEnabled)
                    switchItem.setAnalyticsInfo(null);
            } else
                switchItem.setOn(isSwitchOn());
            if (!items.contains(switchItem))
                items.add(switchItem);
        } else {
            items.remove(switchItem);
        }
    }

    /**
     * An empty or null title means no footer for this refresh; an existing footerItem is kept but
     * not listed.
     */
    public final void addFooterItem() {
        String title = getListTitle();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (footerItem == null) {
            footerItem = new HomeFooterItem(title);
        } else {
            footerItem.setTitle(title);
        }
        if (!items.contains(footerItem))
            items.add(footerItem);
    }


    public String getListTitle() {
        return getActivity().getTitleText();
    }

    public final boolean isSwitchOn() {
        return getActivity().isTestEnabled();
    }

    public final boolean isSwitchVisible() {
        return getActivity().isDeviceSelectable();
    }

    /**
     * Each row gets the holiday flag, becomes non-clickable when MediaUtils.isEnabled() is true,
     * reports touches and clicks back to this view, and carries the command list from entry.
     */
    public final RVDeviceAction createDeviceAction(Map.Entry<String, List<ICommand>> entry, Device device) {
        RVDeviceAction ada = new RVDeviceAction(device, AppHolder.getString(R.string.analytics_SelectDevice));
        ada.setHollidayMode(holidayMode);
        ada.setItemNonClickable(MediaUtils.isEnabled());
        ada.setOnTileInteractionListener(this);
        ada.setCommands(entry.getValue());
        return ada;
    }

    public List<AbstractRecyclerItem> getItems() {
        return items;
    }

    /**
     * The sticky-footer decoration is added only when MediaUtils.isEnabled() is false, while
     * bottom spacing is always added; both use the item_row_vertical_space dimension.
     */
    public final void setupRecyclerView() {
        adapter = new HomeItemAdapter(items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        int itemRowVerticalSpace = (int) getResources().getDimension(R.dimen.item_row_vertical_space);
        if (!MediaUtils.isEnabled())
            recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration(itemRowVerticalSpace));
        recyclerView.addItemDecoration(new BottomSpacingDecoration(itemRowVerticalSpace));
        notifyAdapterChanged();
    }

    public void setActionsDevicesMode(ActionDevicesMode actionsDevicesMode) {
        this.actionsDevicesMode = actionsDevicesMode;
    }

    /**
     * Only sets the mode; listeners, flags and recyclerView are filled in later.
     */
    public ActionDevicesListView(ActionDevicesMode actionDevicesMode) {
        actionsDevicesMode = actionDevicesMode;
    }

    public void setAddRemoveDevicesListener(OnClickListener addRemoveDevicesListener) {
        this.addRemoveDevicesListener = addRemoveDevicesListener;
    }

    public void setHolidayMode(boolean holidayMode) {
        this.holidayMode = holidayMode;
    }

    public void setOnDeviceWithActionsClicked(OnDeviceClickListener onDeviceWithActionsClickedListener) {
        this.onDeviceWithActionsClickedListener = onDeviceWithActionsClickedListener;
    }

    public void setSwitchItemAutoAnalyticsEnabled(boolean switchItemAutoAnalyticsEnabled) {
        this.switchItemAutoAnalyticsEnabled = switchItemAutoAnalyticsEnabled;
    }

    public void setToggleSwitchHidden(boolean toggleSwitchHidden) {
        this.toggleSwitchHidden = toggleSwitchHidden;
    }

    /**
     * Sends every command at once, in command-map order, after a single analytics event. Each
     * device id must resolve to an ActionDevice; any other Device type throws ClassCastException
     * at the cast.
     */
    public void sendTestCommands() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_TestDevices));
        for (Map.Entry<String, List<ICommand>> entry : getCommands().entrySet()) {
            ActionDevice device = (ActionDevice) AppAccessor.getNetworkService().findDeviceOrNew(entry.getKey());
            for (ICommand command : entry.getValue()) {
                device.sendCommand(command.getName(), ActionCommands.getJSONCommandArgsFromCommand(command));
            }
        }
    }

    public void setTestButtonText(String testButtonText) {
        this.testButtonText = testButtonText;
    }

    public void setGotToSettingsListener(OnClickListener gotToSettingsListener) {
        this.gotToSettingsListener = gotToSettingsListener;
    }

    /**
     * Adds a single add/remove button that uses addRemoveDevicesListener as it stands at refresh
     * time.
     */
    public final void addDevicesOnlyButton() {
        RVHomeButton button = new RVHomeButton(AppHolder.getString(R.string.AddOrRemoveDevices), addRemoveDevicesListener);
        items.add(button);
    }

    /**
     * Builds a two-button group for add/remove and settings but lists it only when
     * MediaUtils.isEnabled() is false, so in that state ADD_AND_SETTINGS shows no trailing item.
     */
    public final void addDevicesAndSettingsItems() {
        HomeButtonGroupItem addRemoveDevicesButton = new HomeButtonGroupItem(
                AppHolder.getString(R.string.AddOrRemoveDevices), AppHolder.getString(R.string.Settings),
                addRemoveDevicesListener,
                gotToSettingsListener
        );
        if (!MediaUtils.isEnabled()) {
            items.add(addRemoveDevicesButton);
        }
    }

    /**
     * A fresh button is made on each refresh from the current testButtonText, testButtonInactive
     * and the activity's button view type.
     */
    public final void addTestButton() {
        testButton = new RVHomeButton(testButtonText, testButtonClickListener, getTestButtonType());
        testButton.setInactive(testButtonInactive);
        items.add(testButton);
    }

    /**
     * Stores the flag for later refreshes and also updates the button already shown, if there is
     * one.
     */
    public void setButtonTestInactive(boolean inactive) {
        testButtonInactive = inactive;
        if (testButton != null)
            testButton.setInactive(inactive);
    }
}
