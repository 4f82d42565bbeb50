/*
 * Dagger factory for the FileInteractor binding: get delegates to the static module method through
 * Preconditions.checkNotNull, so a null result fails at once with the @Provides message instead of
 * spreading.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.FileInteractor;

public final class FullDetailsListModule_ProvideFileInteractorFactory implements Factory<FileInteractor<FullDetailsItem>> {
  private static final FullDetailsListModule_ProvideFileInteractorFactory INSTANCE = new FullDetailsListModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<FullDetailsItem> get() {
    return provideInstance();
  }

  public FileInteractor<FullDetailsItem> provideInstance() {
    return provideFileInteractor();
  }

  public static FileInteractor<FullDetailsItem> provideFileInteractor() {
    return Preconditions.checkNotNull(FullDetailsListModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
