/*
 * Dagger factory for FullDeviceRepository: each get() pulls the service and the client from their
 * providers and builds a repository through DalroRexModule.provideRepository.
 */
package app.dalrorex.presenter;

import com.dorvovex.internetbox.ngti.NHClient;

import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<FullDeviceRepository> {
  @Override
  public FullDeviceRepository get() {
    return createRepository(dataSource.get(), client.get());
  }

  public static FullDeviceRepository createRepository(SahWsService sahWs, NHClient client) {
    // A null from the module method throws here with the given message instead of being injected.
    return Preconditions.checkNotNull(DalroRexModule.provideRepository(sahWs, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final Provider<SahWsService> dataSource;

  private final Provider<NHClient> client;

  public RepositoryFactory(Provider<SahWsService> dataSource, Provider<NHClient> client) {
    this.dataSource = dataSource;
    this.client = client;
  }
}
