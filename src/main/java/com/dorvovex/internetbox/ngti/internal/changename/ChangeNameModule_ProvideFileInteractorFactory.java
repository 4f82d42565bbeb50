/*
 * Dagger factory for the FileInteractor used by the rename presenter's state saving. It has no
 * dependencies, so one static INSTANCE of the factory is kept.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeNameModule_ProvideFileInteractorFactory implements Factory<FileInteractor<TopologyNodeViewItem>> {
  private static final ChangeNameModule_ProvideFileInteractorFactory INSTANCE = new ChangeNameModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<TopologyNodeViewItem> get() {
    // Each get() delegates to the module, which constructs a new FileInteractor on every call;
    // only the factory object itself is shared.
    return provideFileInteractor();
  }

  public static FileInteractor<TopologyNodeViewItem> provideFileInteractor() {
    return Preconditions.checkNotNull(ChangeNameModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
