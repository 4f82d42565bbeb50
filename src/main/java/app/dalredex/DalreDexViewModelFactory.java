/*
 * Dagger factory for DalreDexViewModel. get() pulls a DalreDexView and an NHClient from its two
 * providers and routes them through DalreDexModule.provideViewModel. The static create and
 * provideViewModelProxy methods let callers build the factory or run the module method directly. A
 * null from the module fails with a NullPointerException carrying the quoted message.
 */
package app.dalredex;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DalreDexViewModelFactory implements Factory<DalreDexViewModel> {
  public final Provider<DalreDexView> viewProvider;

  public final Provider<NHClient> clientProvider;

  public DalreDexViewModelFactory(Provider<DalreDexView> viewProvider, Provider<NHClient> clientProvider) {
    this.viewProvider = viewProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public DalreDexViewModel get() {
    // Each call asks both providers again, so the result depends on what they return at that
    // moment.
    return provideViewModelProxy(viewProvider.get(), clientProvider.get());
  }

  public static DalreDexViewModelFactory create(Provider<DalreDexView> viewProvider, Provider<NHClient> clientProvider) {
    return new DalreDexViewModelFactory(viewProvider, clientProvider);
  }

  public static DalreDexViewModel provideViewModelProxy(DalreDexView view, NHClient client) {
    DalreDexViewModel instance = DalreDexModule.provideViewModel(view, client);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
