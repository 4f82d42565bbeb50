/*
 * Dagger factory for FileInteractor<TopologyNodeViewItem> that needs no inputs. get delegates to
 * the module, which creates a new FileInteractor on each call, and checkNotNull rejects a null.
 * INSTANCE is a single shared factory because the class holds no state.
 */
package nl.symevan.homengti.internal.changename;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public final class ChangeNameModule_ProvideFileInteractorFactory
    implements Factory<FileInteractor<TopologyNodeViewItem>> {
  private static final ChangeNameModule_ProvideFileInteractorFactory INSTANCE =
      new ChangeNameModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<TopologyNodeViewItem> get() {
    return provideFileInteractor();
  }

  public static FileInteractor<TopologyNodeViewItem> provideFileInteractor() {
    return Preconditions.checkNotNull(
        ChangeNameModule.provideFileInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
