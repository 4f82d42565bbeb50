/*
 * Dagger factory that builds an InfoViewModel for one fixed BoosterInfoView. On every get call it
 * reads the BoosterStatusRepository from its provider and passes both to
 * InfoModule.provideInfoViewModel. The static method rejects a null result with an exception
 * carrying the message shown.
 */
package app.booster.info;

import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;

import app.booster.status.BoosterStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoViewModelFactory implements Factory<InfoViewModel> {
  private final BoosterInfoView viewProvider;

  private final Provider<BoosterStatusRepository> loaderProvider;

  public InfoViewModelFactory(
      BoosterInfoView viewProvider, Provider<BoosterStatusRepository> loaderProvider) {
    this.viewProvider = viewProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public InfoViewModel get() {
    return provideInfoViewModel(viewProvider, loaderProvider.get());
  }

  public static InfoViewModel provideInfoViewModel(BoosterInfoView view,
      BoosterStatusRepository loader) {
    return Preconditions.checkNotNull(
        InfoModule.provideInfoViewModel(view, loader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
