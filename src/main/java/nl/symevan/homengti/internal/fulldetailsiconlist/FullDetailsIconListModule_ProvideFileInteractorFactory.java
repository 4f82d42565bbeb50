/*
 * Provides FileInteractor instances through the module method, with one shared factory INSTANCE.
 * Each get calls the module again, and the static method turns a null result into an exception
 * that carries the message shown.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public final class FullDetailsIconListModule_ProvideFileInteractorFactory implements Factory {
  private static final FullDetailsIconListModule_ProvideFileInteractorFactory INSTANCE = new FullDetailsIconListModule_ProvideFileInteractorFactory();

  /**
   * The untyped entry point delegates to the typed getter, so both return the same kind of object.
   */
  @Override
  public Object get() {
    return getFileInteractor();
  }

  public FileInteractor<TopologyNodeViewItem> getFileInteractor() {
    return provideFileInteractor();
  }

  /**
   * Proxies {@link FullDetailsIconListModule#provideFileInteractor()}.
   */
  public static FileInteractor<TopologyNodeViewItem> provideFileInteractor() {
    return Preconditions.checkNotNull(FullDetailsIconListModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
