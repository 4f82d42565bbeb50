/*
 * Requirement tile shown while the localizer reports the device as not available. It registers as
 * a localizer observer when built and unregisters in onRemoved. When the localizer sends the
 * AUTHORIZED connection event, it asks the host to retry, which re-runs the tile checks.
 */
package app.devices.requirements;

import android.view.View;

import app.wlan.control.InternetBoxConnectionManager;
import app.ui.binding.AbstractLocalConnectionAuthorizedBinding;
import app.ui.AppAccessor;

import java.util.Observable;
import java.util.Observer;

public class AuthorizationTile extends WifiTile implements Observer {

    public AuthorizationTile(TileHost host) {
        super(host);
        AppAccessor.getLocalizer().addObserver(this);
    }

    @Override
    public boolean isAvailable() {
        return !AppAccessor.getLocalizer().isDeviceAvailable();
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        AppAccessor.getLocalizer().deleteObserver(this);
    }

    @Override
    public View createView() {
        AbstractLocalConnectionAuthorizedBinding tileBinding = AbstractLocalConnectionAuthorizedBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(this);
        return tileBinding.getRoot();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any other notification argument, null included, is ignored.
        if (InternetBoxConnectionManager.ConnectionEvent.AUTHORIZED.equals(arg)) {
            host.retry();
        }
    }
}
