/*
 * Dagger factory for the FileInteractor that persists FullDeviceListViewItem state; the module
 * method needs no dependencies, so this factory holds no providers.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.FileInteractor;

public final class FullDeviceListModule_ProvideFileInteractorFactory implements Factory<FileInteractor<FullDeviceListViewItem>> {
  private static final FullDeviceListModule_ProvideFileInteractorFactory INSTANCE = new FullDeviceListModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<FullDeviceListViewItem> get() {
    return provideFileInteractor();
  }

  public static FileInteractor<FullDeviceListViewItem> provideFileInteractor() {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(FullDeviceListModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
