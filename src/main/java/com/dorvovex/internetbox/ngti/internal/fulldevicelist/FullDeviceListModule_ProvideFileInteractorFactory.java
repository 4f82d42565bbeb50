/*
 * Supplies a FileInteractor for view items through the module method; get, provideInstance and
 * provideFileInteractor each delegate to the next, and the last rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullDeviceListModule_ProvideFileInteractorFactory implements Factory {
  /**
   * Holds no state, so one instance is enough.
   */
  private static final FullDeviceListModule_ProvideFileInteractorFactory INSTANCE = new FullDeviceListModule_ProvideFileInteractorFactory();

  @Override
  public Object get() {
    return provideInstance();
  }

  public FileInteractor<FullDeviceListViewItem> provideInstance() {
    return provideFileInteractor();
  }

  public static FileInteractor<FullDeviceListViewItem> provideFileInteractor() {
    return Preconditions.checkNotNull(FullDeviceListModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
