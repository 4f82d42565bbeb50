/*
 * Dagger factory for DalroRexViewModel: get() pulls the view and the repository from their
 * providers and passes them to DalroRexModule.provideViewModel.
 */
package app.dalrorex.presenter;

import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<DalroRexViewModel> {
  @Override
  public DalroRexViewModel get() {
    return createViewModel(dalroRexView.get(), repository.get());
  }

  public static DalroRexViewModel createViewModel(DalroRexView dalroRexView, FullDeviceRepository repository) {
    // checkNotNull fails with the given message if the module method returns null, since the
    // binding is not declared @Nullable.
    return Preconditions.checkNotNull(DalroRexModule.provideViewModel(dalroRexView, repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final Provider<DalroRexView> dalroRexView;

  private final Provider<FullDeviceRepository> repository;

  public PresenterFactory(Provider<DalroRexView> dalroRexView, Provider<FullDeviceRepository> repository) {
    this.dalroRexView = dalroRexView;
    this.repository = repository;
  }
}
