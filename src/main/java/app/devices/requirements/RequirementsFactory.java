/*
 * Maps a screen class to the ordered list of requirement tiles that the screen's host checks
 * before showing it. Each known screen class, or group of classes, gets a fixed set of tiles built
 * around the same host. A LoadingGifTile is put first in every list, and an unknown class fails
 * fast with an exception rather than getting an empty list.
 */
package app.devices.requirements;

import com.dorvovex.internetbox.views.add_device.AddNewDeviceDownloadExternalAppView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceFromRulesView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceIntroView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceNotFoundView;
import com.dorvovex.internetbox.views.add_device.AddNewDevicePairView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceScanQRCodeView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceSearchView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep1View;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep2View;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.dorvovex.internetbox.views.grids.HomeRearrangeDevicesGridView;
import com.dorvovex.internetbox.views.grids.RecognizedDevicesGridView;
import com.dorvovex.internetbox.views.grids.SingleSelectDeviceGridView;
import com.dorvovex.internetbox.views.home.BulbView;
import com.dorvovex.internetbox.views.home.ButtonView;
import com.dorvovex.internetbox.views.home.CameraView;
import com.dorvovex.internetbox.views.home.GigasetView;
import com.dorvovex.internetbox.views.home.DordatixView;
import com.dorvovex.internetbox.views.home.SyladexView;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.dorvovex.internetbox.views.lists.recycler.SyladexFavouritesListView;
import com.dorvovex.internetbox.views.lists.recycler.SyladexQueueListView;
import com.dorvovex.internetbox.views.voip.VoipNumberPadView;

import app.action.ui.AlarmModeSwitchView;
import app.action.ui.PlugSwitchView;
import app.action.ui.PowerSwitchView;
import app.action.ui.SpeakerActionsView;
import app.action.ui.SurveillanceSwitchView;
import app.device.mapping.AddDeviceResetView;
import app.device.settings.DeviceSettingsView;
import app.device.settings.GroupedSettingsView;
import app.device.settings.WlanOverviewView;
import app.devices.tabs.ContactsTabsView;
import app.devices.tabs.HistoryTabsView;
import app.home.views.listeners.DeviceOptionsView;
import app.home.views.listeners.NotAvailableDeviceView;
import app.home.views.listeners.SwitchControlView;
import app.schedule.actions.BulbActions;
import app.schedule.actions.CameraActions;
import app.schedule.actions.GigasetActions;
import app.schedule.actions.MotionSensorActions;
import app.schedule.actions.SyladexDeviceActions;
import app.schedule.actions.SwitchActions;
import app.ui.grids.BulbDevicesGridView;
import app.ui.grids.LimitedSelectDevicesGridView;
import app.ui.grids.SpeakerSelectGridView;
import app.voiceassistant.ui.VoiceAssistantView;
import ui.motionsensor.MotionSensorControlView;
import ui.tabs.CallsTabLayout;
import ui.tabs.HomeTabLayout;
import ui.tabs.LiveTabLayout;
import ui.tabs.StorageTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Creates tiles required by a provided view.
 */

public class RequirementsFactory {

    /**
     * Screens that share the full eight-tile set. The list comes from Arrays.asList, so it is
     * fixed-size, and contains matches by equals on the exact Class; a subclass of a listed view
     * does not match and falls through to the other branches or the exception.
     */
    public static final List<Class> VIEW_CLASSES = Arrays.asList(
            HomeTabLayout.class, BulbView.class, ButtonView.class, CameraView.class, SyladexView.class,
            SwitchControlView.class, DordatixView.class, NotAvailableDeviceView.class, GigasetView.class,
            VoiceAssistantView.class, MotionSensorControlView.class,
            AddNewDeviceIntroView.class, AddNewDeviceFromRulesView.class, AddNewDeviceStep1View.class,
            AddNewDeviceDownloadExternalAppView.class, AddNewDeviceStep2View.class,
            AddNewDevicePairView.class, AddNewDeviceScanQRCodeView.class, AddNewDeviceSearchView.class,
            AddNewDeviceNotFoundView.class, AddDeviceResetView.class, RecognizedDevicesGridView.class,
            DeviceSettingsView.class, ActionDevicesListView.class, AddRemoveDevicesGridView.class,
            SpeakerActionsView.class, PlugSwitchView.class, AlarmModeSwitchView.class, PowerSwitchView.class,
            SurveillanceSwitchView.class, BulbActions.class, CameraActions.class, SyladexDeviceActions.class,
            SwitchActions.class, GigasetActions.class, MotionSensorActions.class,
            SyladexFavouritesListView.class, SyladexQueueListView.class, DeviceOptionsView.class,
            HomeRearrangeDevicesGridView.class, LimitedSelectDevicesGridView.class, SpeakerSelectGridView.class,
            BulbDevicesGridView.class, SingleSelectDeviceGridView.class);

    /**
     * Builds new tile instances on every call, so each host owns its own tiles. Branch order only
     * matters for classes that appear in more than one test; LiveTabLayout is not in VIEW_CLASSES,
     * so it gets its reduced set here.
     */
    public static ArrayList<BaseTile> createRequirements(TileHost host, Class viewClass) {
        ArrayList<BaseTile> tiles = new ArrayList<>();
        // The live tab gets only the energy, Starlink status and incomplete-settings tiles, a
        // subset of the VIEW_CLASSES set.
        if (LiveTabLayout.class.equals(viewClass)) {
            tiles.add(new EnergyTile(host));
            tiles.add(new StarlinkStatusTile(host));
            tiles.add(new SettingsIncompleteTile(host));
        } else if (VIEW_CLASSES.contains(viewClass)) {
            tiles.add(new EnergyTile(host));
            tiles.add(new StarlinkStatusTile(host));
            tiles.add(new SettingsIncompleteTile(host));
            tiles.add(new RestoreTile(host));
            tiles.add(new StrictReconnectTile(host));
            tiles.add(new CloudBackupTile(host));
            tiles.add(new ProvisioningTile(host));
            tiles.add(new PlatformTile(host));
        } else if (StorageTabLayout.class.equals(viewClass)) {
            tiles.add(new EnergyTile(host));
        } else if (CallsTabLayout.class.equals(viewClass)) {
            tiles.add(new EnergyTile(host));
            tiles.add(new SetupPendingTile(host));
            tiles.add(new InternetSetupTile(host));
            tiles.add(new StarlinkPairedTile(host));
            tiles.add(new RemoteAccessTile(host));
            tiles.add(new NotConnectedTile(host));
            tiles.add(new AuthorizationTile(host));
        } else if (VoipNumberPadView.class.equals(viewClass)
                || ContactsTabsView.class.equals(viewClass) || HistoryTabsView.class.equals(viewClass)) {
            tiles.add(new ConnectedRequirement(host));
        } else if (GroupedSettingsView.class.equals(viewClass)) {
            tiles.add(new StargateTile(host));
            tiles.add(new ReconnectTile(host));
            tiles.add(new CloudBackupTile(host));
            tiles.add(new EmptyTile(host));
            tiles.add(new StorageMissingTile(host));
        } else if (WlanOverviewView.class.equals(viewClass)) {
            tiles.add(new SetupPendingTile(host));
            tiles.add(new InternetSetupTile(host));
        } else {
            throw new RuntimeException("BaseRequirementView without requirements");
        }
        // Every branch that reaches this point has added at least one tile, so the loading tile
        // always ends up at index 0. For example, CallsTabLayout returns eight tiles with
        // LoadingGifTile first and AuthorizationTile last.
        if (!tiles.isEmpty()) {
            tiles.add(0, new LoadingGifTile(host));
        }
        return tiles;
    }
}
