package com.dorvovex.internetbox.activities.wizards;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.adapters.decorators.RowSpaceItemDecoration;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.model.actions.RVDeviceAction;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.utils.IBAppHolder;
import app.device.util.DeviceUtils;
import app.home.device.callbacks.DeviceClickListener;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Command;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base screen for editing the device actions of a scene or rule. It lists devices grouped by room,
 * each with its commands, and leaves command lookup, saving and navigation to subclasses.
 */
public abstract class EditSceneRuleActivity extends BaseActivity
        implements DeviceClickListener {

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    protected AutomationConfig config;
    protected ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
    // Layout Manager used by the recycler view
    private LinearLayoutManager layoutManager;
    // RecyclerView Adapter that binds the items to the view holders
    protected AbstractRecyclerAdapter adapter;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        updateTitle();
    }

    /**
     * super.onCreate is not called directly because initActivity takes its place, hence the
     * lint suppression. The order matters: binding needs the layout, the adapter needs the layout
     * manager and bound recyclerView, and refreshContent may notify the adapter.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // pass in the layout
        super.initActivity(savedInstanceState, this.getLayoutId());
        // apply Butterknife annotations
        ButterKnife.bind(this);
        // get the current automation config
        this.loadCurrentConfig();
        // setup the layout manager
        this.createLayoutManager();
        // setup the RecyclerViewAdapter
        this.setupRecyclerView();
        this.refreshContent();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshState();

        AppImmersionTrackingHelper.setAtLevel(1, getScreenName());
        TrackingHelper.trackNavigation();
    }

    @Override
    public void finish() {
        // State is saved before super.finish and cleanup runs after it, so subclasses still have
        // their data while saving.
        this.saveState();

        super.finish();

        this.cleanup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 124:
                    this.refreshContent();
                    refreshState();
                    break;
                // Besides reloading, this clears cached view holders so every row is bound from a
                // newly created holder.
                case 125:
                    this.refreshContent();
                    // empty the Recycler View Pool
                    recyclerView.getRecycledViewPool().clear();
                    break;

                // When a Device Action was modified
                case 513:
                    // dispatch the result to a situation-specific method
                    this.applyDeviceActions(
                            (ArrayList<Command>) data.getSerializableExtra("DEVICE_ACTION_COMMANDS_LIST"),
                            data.getStringExtra("DEVICE_INFO")
                    );
                    break;
            }
        }
    }

    protected void loadCurrentConfig() {
        config = AutomationManipulationCoordinator.getCurrentConfig();
    }

    private void createLayoutManager() {
        layoutManager = new LinearLayoutManager(this);
    }

    private void setupRecyclerView() {
        adapter = new HomeWizardAdapter(items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        int padding = (int) AppHolder.getDimension(R.dimen.edit_scene_rule_recycler_view_padding);
        // Decorations apply in the order added: the sticky footer first, then the row spacing.
        recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration());
        recyclerView.addItemDecoration(new RowSpaceItemDecoration(padding));
    }

    /**
     * Uses the items' equals, so adding the same item again leaves the list unchanged.
     */
    protected void addItem(AbstractRecyclerItem item) {
        if (!items.contains(item))
            items.add(item);
    }

    @Override
    public void onDeviceClicked(Device device) {
        // Track Device Tile Click Event
        TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_device_tile_click_action));
        // Uses the same keys that onActivityResult reads back for request code 513.
        Bundle b = new Bundle();
        b.putString("DEVICE_INFO", device.getId());
        // getCommandsFor must return a Serializable list, or this cast throws.
        b.putSerializable("DEVICE_ACTION_COMMANDS_LIST", (Serializable) getCommandsFor(device));
        b.putSerializable("NAVIGATION_LEVEL", 2);
        this.navigateTo(b);
    }

    /**
     * Returns null, not an empty list, when the map is null or has no devices with commands.
     */
    protected ArrayList<String> getDeviceIds() {
        Map<String, List<Command>> commandMap = getCommandsByDevice();
        if (commandMap != null && commandMap.size() != 0) {
            ArrayList<String> deviceIds = new ArrayList<>();
            deviceIds.addAll(commandMap.keySet());
            return deviceIds;
        } else
            return null;
    }

    /**
     * Appends rows to the existing items without clearing them. Each room gets a header, or a
     * spacer for an empty key, followed by its device rows. Rooms with no devices or no matching
     * actions get no header. Nothing is added when there are no rooms, but the adapter is still
     * notified.
     */
    protected void populateRoomItems() {

        ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
        if (DeviceUtils.hasPendingSync()) {
            // devices grouped by room
            Map<String, List<Device>> rooms = DeviceRoomUtils.getDevicesByRoom();

            for (String key : rooms.keySet()) {

                List<Device> devices = rooms.get(key);
                if (devices.isEmpty())
                    continue;
                ArrayList<AbstractRecyclerItem> deviceActions = buildDeviceItems(devices);
                if (deviceActions.isEmpty())
                    continue;

                // add the header items to the data set based on the room key
                if (TextUtils.isEmpty(key))
                    items.add(new HomeEmptySpaceItem());
                else {
                    // add the header for the room
                    String headerTitle = DeviceRoomUtils.getRoomName(key);
                    // Falls back to the raw room key when the room has no name.
                    if (TextUtils.isEmpty(headerTitle))
                        headerTitle = key;
                    items.add(new HomeHeaderItem(headerTitle));
                }
                // add the devices in the room
                items.addAll(deviceActions);
            }
        }

        //add items to the main data set
        this.items.addAll(items);
        // inform the data set has changed
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one row for each command map entry whose device is known to the controller and is in
     * the given list. Row order follows the map's iteration order, not the order of devices.
     */
    protected ArrayList<AbstractRecyclerItem> buildDeviceItems(List<Device> devices) {

        HAEngineController controller = IBAppHolder.getHAEngineController();

        // Build the device actions
        ArrayList<AbstractRecyclerItem> rvItems = new ArrayList<>();
        Map<String, List<Command>> commandsMap;
        Device device;
        RVDeviceAction deviceAction = null;


        // In IFTTT mode, rows come straight from createDeviceAction, so subclass overrides of
        // createEntryAction apply only in the other mode.
        if (config.getMode() == AutomationInterface.Mode.IFTTT) {
            // action are based on the commands and their Ifttt mappings
            config.getAutomationInterface().getCommands();
            commandsMap = config.getCommandsToDeviceIdsMap();

            for (Map.Entry<String, List<Command>> mapEntry : commandsMap.entrySet()) {
                // begin with the device
                device = controller.findDeviceById(mapEntry.getKey());
                if (device != null
                        && devices.contains(device)) {
                    deviceAction = createDeviceAction(mapEntry.getValue(), device);
                    rvItems.add(deviceAction);
                }
            }

        } else {
            // Iterated without a null check, so subclasses must return a map here, even though
            // getDeviceIds tolerates null.
            commandsMap = getCommandsByDevice();

            for (Map.Entry<String, List<Command>> mapEntry : commandsMap.entrySet()) {
                // begin with the device
                device = controller.findDeviceById(mapEntry.getKey());
                if (device != null
                        && devices.contains(device)) {
                    deviceAction = createEntryAction(mapEntry, device);
                    rvItems.add(deviceAction);
                }
            }
        }
        return rvItems;
    }

    /**
     * Hook for subclasses to build a row from a map entry. A null entry yields a row with null
     * commands.
     */
    protected RVDeviceAction createEntryAction(Map.Entry<String, List<Command>> entry, Device device) {
        return createDeviceAction(entry == null ? null : entry.getValue(), device);
    }

    /**
     * Every row takes the config's holiday mode and reports tile interactions back to this
     * activity.
     */
    private RVDeviceAction createDeviceAction(List<Command> commands, Device device) {
        RVDeviceAction action = new RVDeviceAction(device, AppHolder.getString(R.string.device_action_rv_device_action));
        action.setHollidayMode(config.isHolidayMode());
        action.setOnTileInteractionListener(this);
        action.setCommands(commands == null ? null : commands);
        return action;
    }

    public int getLayoutId() {
        return R.layout.activity_edit_scene_rule;
    }

    /**
     * Holding a tile does nothing on this screen; only clicks open the device's actions.
     */
    @Override
    public void onDeviceTouched(Device device) {
    }

    /**
     * Runs after finish, once the state is saved: the screen lets go of its rows and of the
     * config it edited.
     */
    protected void cleanup() {
        items.clear();
        config = null;
    }

    /**
     * Outside edit mode the device rows take no clicks; refreshContent builds them clickable
     * again.
     */
    protected void setEditMode(boolean editMode) {
        for (AbstractRecyclerItem item : items) {
            if (item instanceof RVDeviceAction)
                ((RVDeviceAction) item).setItemNonClickable(!editMode);
        }
        adapter.notifyDataSetChanged();
    }

    protected abstract void updateTitle();

    protected abstract void saveState();

    /**
     * On resume and after the settings screen (124): the name may have changed, so the title is
     * set again.
     */
    protected void refreshState() {
        updateTitle();
    }


    protected abstract String getScreenName();

    protected abstract void refreshContent();

    protected abstract Map<String, List<Command>> getCommandsByDevice();

    protected abstract List<Command> getCommandsFor(Device device);

    protected abstract void applyDeviceActions(List<Command> commands, String deviceInfo);

    protected abstract void navigateTo(Bundle args);

    protected abstract void openDeviceSelection(Bundle args);

    protected abstract void openSettings(Bundle args);

    public class OnSettingsButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Track this button click
            TrackingHelper.trackAction(getString(R.string.tracking_data_tracking_screen));
            // delegate the request to the implementing method
            openSettings(new Bundle());
        }
    }

    public class OnSelectDeviceButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Track this button click
            TrackingHelper.trackAction(getString(R.string.tracking_add_devices_screen));

            // pass the ids of the devices that already have commands
            Bundle args = new Bundle();
            // Puts null when no device has commands yet.
            args.putStringArrayList("SELECTED_DEVICE_RESULT_KEY", getDeviceIds());

            // delegate the handling of the button click to a situation-specific method
            EditSceneRuleActivity.this.openDeviceSelection(args);

            // Edit mode is turned off after the device selection has been opened.
            EditSceneRuleActivity.this.setEditMode(false);
        }
    }
}
