/*
 * Dagger factory that supplies FileInteractor<TopologyNodeViewItem>. get, createFileInteractor and
 * provideFileInteractor form one chain down to the module's static provider, and each call yields
 * a new instance.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullDetailsIconListModule_ProvideFileInteractorFactory implements Factory<FileInteractor<TopologyNodeViewItem>> {
  /**
   * A single shared factory is enough because it holds no state.
   */
  private static final FullDetailsIconListModule_ProvideFileInteractorFactory INSTANCE = new FullDetailsIconListModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<TopologyNodeViewItem> get() {
    return createFileInteractor();
  }

  public FileInteractor<TopologyNodeViewItem> createFileInteractor() {
    return provideFileInteractor();
  }

  public static FileInteractor<TopologyNodeViewItem> provideFileInteractor() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        FullDetailsIconListModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
