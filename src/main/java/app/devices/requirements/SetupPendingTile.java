/*
 * Tile shown when the app is not connected to the internet box but already has device info. Its
 * layout gets no view model, and repository AVAILABLE_CHANGE events make it retry through the
 * parent.
 */
package app.devices.requirements;

import android.view.View;

import com.dorvovex.internetbox.InternetBoxApplication;

import app.ui.AppAccessor;
import app.ui.binding.RequirementDifferentStargateBinding;

import java.util.Observer;

public class SetupPendingTile extends ConnectionObserverTile implements Observer {

    public SetupPendingTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        InternetBoxApplication internetBoxApplication = AppAccessor.getApp();
        return !internetBoxApplication.isConnectedToInternetBox() && internetBoxApplication.hasDeviceInfo();
    }

    @Override
    public View createView() {
        RequirementDifferentStargateBinding tileBinding = RequirementDifferentStargateBinding.inflate(inflater, host.getContainer(), true);
        return tileBinding.getRoot();
    }
}
