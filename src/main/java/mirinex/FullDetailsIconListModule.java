/*
 * Dagger module for the full-details icon screen. It provides the device-type repository, an item
 * store and the screen's view model.
 */
package mirinex;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;

import app.api.model.SahWsService;
import app.devicedetails.TopologyNodeItem;
import app.symevan.internal.SerializableStore;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class FullDetailsIconListModule {

    @Provides
    public static DeviceTypeRepository provideDeviceTypeRepository(SahWsService api) {
        return new DeviceTypeRepository(api);
    }

    /**
     * Has no scope annotation, so each injection gets its own new store.
     */
    @Provides
    public static SerializableStore<TopologyNodeItem> provideItemCache() {
        return new SerializableStore<>();
    }

    @Provides
    public static FullDetailsIconListViewModel provideFullDetailsIconListViewModel(
            FullDetailsIconListView fragment, NHClient nhClient, DeviceTypeRepository taskController,
            SerializableStore<TopologyNodeItem> itemState) {
        // The lambda builds the view model with the fragment's device as the starting selection.
        // It is handed to ViewModelHelper with the fragment, and the instance is then fetched by
        // class.
        return ViewModelHelper.provideViewModel(fragment, () -> new FullDetailsIconListViewModel(nhClient, taskController, itemState, fragment.getDevice()))
                .get(FullDetailsIconListViewModel.class);
    }
}
