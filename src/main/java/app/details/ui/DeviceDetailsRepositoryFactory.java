/*
 * Static helper that builds the repository through DetailsModule.provideDeviceDetailsRepository
 * and rejects a null result with the given message.
 */
package app.details.ui;

import com.dorvovex.internetbox.ngti.NHClient;

import app.api.model.SahWsService;

import dagger.internal.Preconditions;

public final class DeviceDetailsRepositoryFactory {
    public static DeviceDetailsRepository createRepository(SahWsService api, NHClient client) {
        return Preconditions.checkNotNull(
                DetailsModule.provideDeviceDetailsRepository(api, client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
