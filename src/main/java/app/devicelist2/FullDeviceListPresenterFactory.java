/*
 * Static Dagger provider that builds the presenter through FullDeviceListModule from the view,
 * repository, selection store and client, and throws NullPointerException with the given message
 * if the module returns null.
 */
package app.devicelist2;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;

import app.symevan.internal.SerializableStore;
import app.dalrorex.presenter.FullDeviceRepository;

import dagger.internal.Preconditions;

public final class FullDeviceListPresenterFactory {
    public static FullDeviceListPresenter provideFullDeviceListPresenter(FullDeviceListView view, FullDeviceRepository repository, SerializableStore<DeviceListData> selectionState, NHClient nhClient) {
        return Preconditions.checkNotNull(FullDeviceListModule.provideFullDeviceListPresenter(view, repository, selectionState, nhClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
