/*
 * Maps a view class to the ordered list of requirement objects that gate it, all built around the
 * same RequiredViewInterface. buildRequirements compares the class against a handful of specific
 * tabs and the shared viewClasses list and adds the matching checks in a fixed order. It then puts
 * a RequirementTryAgainLoading at the front. Matching uses exact Class equality, so a subclass of
 * a listed view is not matched and ends in the exception.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.dorvovex.internetbox.tabs.newdesign.HomeTabView;
import com.dorvovex.internetbox.tabs.newdesign.InternetTabView;
import com.dorvovex.internetbox.tabs.newdesign.LiveTabView;
import com.dorvovex.internetbox.tabs.newdesign.PhoneTabView;
import com.dorvovex.internetbox.tabs.newdesign.phone.ContactsTabView;
import com.dorvovex.internetbox.tabs.newdesign.phone.RecentTabView;
import com.dorvovex.internetbox.views.actions.BulbActions;
import com.dorvovex.internetbox.views.actions.CameraActions;
import com.dorvovex.internetbox.views.actions.GigasetActions;
import com.dorvovex.internetbox.views.actions.SyladexActions;
import com.dorvovex.internetbox.views.actions.SwitchActions;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceDownloadExternalAppView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceFromRulesView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceIntroView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceNotFoundView;
import com.dorvovex.internetbox.views.add_device.AddNewDevicePairView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceResetView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceScanQRCodeView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceSearchView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep1View;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep2View;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesWithLimitGridView;
import com.dorvovex.internetbox.views.grids.BulbsGroupingGridView;
import com.dorvovex.internetbox.views.grids.HomeRearrangeDevicesGridView;
import com.dorvovex.internetbox.views.grids.RecognizedDevicesGridView;
import com.dorvovex.internetbox.views.grids.SingleSelectDeviceGridView;
import com.dorvovex.internetbox.views.grids.SyladexGroupAddRemoveDevicesGridView;
import com.dorvovex.internetbox.views.home.AddNewDevicesView;
import com.dorvovex.internetbox.views.home.BulbView;
import com.dorvovex.internetbox.views.home.ButtonView;
import com.dorvovex.internetbox.views.home.CameraView;
import app.home.views.listeners.NotAvailableDeviceView;
import com.dorvovex.internetbox.views.home.GigasetView;
import com.dorvovex.internetbox.views.home.DordatixView;
import com.dorvovex.internetbox.views.home.SyladexView;
import com.dorvovex.internetbox.views.home.SwitchView;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListDeviceSettings;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListFiles;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListInternetBox;
import com.dorvovex.internetbox.views.lists.recycler.SyladexFavouritesListView;
import com.dorvovex.internetbox.views.lists.recycler.SyladexQueueListView;
import com.dorvovex.internetbox.views.voip.VoipNumberPadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describes what requirements should be fulfilled before showing a view
 */
public class RequirementUtils {

    /**
     * Views gated by the full eight-check chain, 36 entries. Membership is tested with
     * List.contains, that is Class.equals, so only these exact classes match; the list is
     * fixed-size because it comes from Arrays.asList.
     */
    private final static List<Class> viewClasses = Arrays.asList(
            HomeTabView.class,
            BulbView.class,
            ButtonView.class,
            CameraView.class,
            SyladexView.class,
            SwitchView.class,
            DordatixView.class,
            NotAvailableDeviceView.class,
            GigasetView.class,
            AddNewDeviceIntroView.class,
            AddNewDeviceFromRulesView.class,
            AddNewDeviceStep1View.class,
            AddNewDeviceDownloadExternalAppView.class,
            AddNewDeviceStep2View.class,
            AddNewDevicePairView.class,
            AddNewDeviceScanQRCodeView.class,
            AddNewDeviceSearchView.class,
            AddNewDeviceNotFoundView.class,
            AddNewDeviceResetView.class,
            RecognizedDevicesGridView.class,
            RecyclerListDeviceSettings.class,
            ActionDevicesListView.class,
            AddRemoveDevicesGridView.class,
            BulbActions.class,
            CameraActions.class,
            SyladexActions.class,
            SwitchActions.class,
            GigasetActions.class,
            SyladexFavouritesListView.class,
            SyladexQueueListView.class,
            AddNewDevicesView.class,
            HomeRearrangeDevicesGridView.class,
            AddRemoveDevicesWithLimitGridView.class,
            SyladexGroupAddRemoveDevicesGridView.class,
            BulbsGroupingGridView.class,
            SingleSelectDeviceGridView.class
    );

    /**
     * Returns a new list on each call, so the caller may change it freely. Branches are tried top
     * to bottom and the first match wins; a class in none of them throws. Example: PhoneTabView
     * yields seven checks, then the loading entry is inserted at index 0, giving eight elements
     * with RequirementTryAgainLoading first and RequirementLocalSessionAuthorized last.
     */
    public static ArrayList<AbstractRequirementView> buildRequirements(RequiredViewInterface requiredViewInterface, Class viewClass) {
        ArrayList<AbstractRequirementView> list = new ArrayList<>();

        // LiveTabView gets only the internet, NAS/Starlite-or-Stargate and firmware checks, the
        // first three of the longer chain below, without the Redis and data-access ones.
        if (LiveTabView.class.equals(viewClass)) {
            list.add(new RequirementInternetConnectionState(requiredViewInterface));
            list.add(new RequirementNASStarliteOrStargateConnected(requiredViewInterface));
            list.add(new RequirementFirmwareWithHAE(requiredViewInterface));
        } else if (viewClasses.contains(viewClass)) {
            list.add(new RequirementInternetConnectionState(requiredViewInterface));
            list.add(new RequirementNASStarliteOrStargateConnected(requiredViewInterface));
            list.add(new RequirementFirmwareWithHAE(requiredViewInterface));
            list.add(new RequirementRedisBackupRestoreState(requiredViewInterface));
            list.add(new RequirementRedisConnectedByNASOrLocalState(requiredViewInterface));
            list.add(new RequirementNASDataAccessOnTheMoveState(requiredViewInterface));
            list.add(new RequirementRedisConnectedState(requiredViewInterface));
            list.add(new RequirementRedisLoadedState(requiredViewInterface));

        } else if (InternetTabView.class.equals(viewClass)) {
            list.add(new RequirementInternetConnectionState(requiredViewInterface));

        } else if (PhoneTabView.class.equals(viewClass)) {
            list.add(new RequirementInternetConnectionState(requiredViewInterface));
            list.add(new RequirementDifferentStargateConnected(requiredViewInterface));
            list.add(new RequirementLocalConnectionState(requiredViewInterface));
            list.add(new RequirementVoipStarlinkUnsupported(requiredViewInterface));
            list.add(new RequirementFreeHandsetAvailable(requiredViewInterface));
            list.add(new RequirementVoipSubscription(requiredViewInterface));
            list.add(new RequirementLocalSessionAuthorized(requiredViewInterface));

        } else if (VoipNumberPadView.class.equals(viewClass) ||
                ContactsTabView.class.equals(viewClass) ||
                RecentTabView.class.equals(viewClass)) {
            list.add(new RequirementVoipActivated(requiredViewInterface));


        } else if (RecyclerListFiles.class.equals(viewClass)) {
            list.add(new RequirementNASStargateConnected(requiredViewInterface));
            list.add(new RequirementNASConnectedState(requiredViewInterface));
            list.add(new RequirementNASDataAccessOnTheMoveState(requiredViewInterface));
            list.add(new RequirementCentralStorageEnabled(requiredViewInterface));
            list.add(new RequirementStorageConnected(requiredViewInterface));

        } else if (RecyclerListInternetBox.class.equals(viewClass)) {
            list.add(new RequirementDifferentStargateConnected(requiredViewInterface));
            list.add(new RequirementLocalConnectionState(requiredViewInterface));

        } else {
            // Reached for any class not matched above, including null, so every view that builds
            // requirements must be handled here.
            throw new RuntimeException("BeseRequirementView without requirements");
        }

        // Every branch above adds at least one entry, so in practice the loading entry is always
        // prepended; index 0 places it ahead of all other checks.
        if (!list.isEmpty()) {
            list.add(0, new RequirementTryAgainLoading(requiredViewInterface));
        }


        return list;
    }
}
