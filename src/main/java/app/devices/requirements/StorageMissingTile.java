/*
 * Tile shown when the repository reports zero disks. It is bound to itself, which exposes
 * openStorePage. It supplies a message through getMessage and retries the host on repository
 * AVAILABLE_CHANGE events.
 */
package app.devices.requirements;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import app.nas.session.HomeNasController;
import app.ui.binding.StorageConnectedBinding;
import app.ui.AppAccessor;

import java.util.Observer;

public class StorageMissingTile extends ConnectionObserverTile implements Observer {

    public StorageMissingTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        HomeNasController repository = AppAccessor.getRepository();
        return repository.getDiskCount() == 0;
    }

    @Override
    public String getMessage() {
        // Overrides the base, which returns null, with a string resource.
        return AppHolder.getString(R.string.analytics_StorageDeviceNotFound);
    }

    @Override
    public View createView() {
        StorageConnectedBinding tileBinding = StorageConnectedBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(this);
        return tileBinding.getRoot();
    }

    public void openStorePage() {
        // Builds a VIEW intent whose target is the store URI read from string resources.
        BaseNavigationUtils.changeActivity(Intent.ACTION_VIEW, Uri.parse(
                AppHolder.getString(R.string.my_cloud_play_store_uri)));
    }

}
