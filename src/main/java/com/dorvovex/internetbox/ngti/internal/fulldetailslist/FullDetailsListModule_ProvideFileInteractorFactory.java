/*
 * Dagger Factory that returns FullDetailsListModule's FileInteractor for FullDetailsItem. It needs
 * no inputs, so a single static INSTANCE is kept.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullDetailsListModule_ProvideFileInteractorFactory implements Factory<FileInteractor<FullDetailsItem>> {
  private static final FullDetailsListModule_ProvideFileInteractorFactory INSTANCE = new FullDetailsListModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<FullDetailsItem> get() {
    return provideFileInteractor();
  }

  public static FileInteractor<FullDetailsItem> provideFileInteractor() {
    // Throws with this message if the module method returns null, instead of passing null on.
    return Preconditions.checkNotNull(
        FullDetailsListModule.provideFileInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
