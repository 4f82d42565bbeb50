/*
 * Static Dagger provider that forwards both clients to FullDeviceListModule.provideRepository and
 * throws NullPointerException if that returns null.
 */
package app.devicelist2;

import com.dorvovex.internetbox.ngti.NHClient;

import app.api.model.SahWsService;
import app.dalrorex.presenter.FullDeviceRepository;

import dagger.internal.Preconditions;

public final class DeviceListRepositoryFactory {
    public static FullDeviceRepository provideDeviceListRepository(SahWsService sahService, NHClient nhClient) {
        return Preconditions.checkNotNull(FullDeviceListModule.provideRepository(sahService, nhClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
