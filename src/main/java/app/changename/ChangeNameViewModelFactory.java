/*
 * Dagger factory for the rename view model. get draws the view, interactor and store from their
 * providers and passes them to ChangeNameModule.provideViewModel through the static helper.
 */
package app.changename;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;

import app.symevan.internal.SerializableStore;
import app.devicedetails.TopologyNodeItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeNameViewModelFactory implements Factory<ChangeNameViewModel> {
  private final Provider<ChangeNameView> viewProvider;
  private final Provider<ChangeNameInteractor> interactorProvider;
  private final Provider<SerializableStore<TopologyNodeItem>> subjectProvider;

  public ChangeNameViewModelFactory(Provider<ChangeNameView> viewProvider,
      Provider<ChangeNameInteractor> interactorProvider,
      Provider<SerializableStore<TopologyNodeItem>> subjectProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public ChangeNameViewModel get() {
    // The providers are queried on every get, in the order view, interactor, store.
    return provideViewModel(viewProvider.get(), interactorProvider.get(), subjectProvider.get());
  }

  public static ChangeNameViewModel provideViewModel(ChangeNameView view,
      ChangeNameInteractor interactor, SerializableStore<TopologyNodeItem> subject) {
    // Throws with this message if the module returns null, so a missing view model fails here
    // rather than where it is used.
    return Preconditions.checkNotNull(ChangeNameModule.provideViewModel(view, interactor, subject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
