/*
 * Dagger factory with one shared INSTANCE whose get returns a new WizardPreparation from
 * PreparationModule each time, throwing a NullPointerException if the module returns null.
 */
package app.booster.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreparationFactory implements Factory<WizardPreparation> {
  public static final PreparationFactory INSTANCE = new PreparationFactory();

  public static WizardPreparation createPreparation() {
    final WizardPreparation preparation = PreparationModule.providePreparation();
    Preconditions.checkNotNull(preparation, "Cannot return null from a non-@Nullable @Provides method");
    return preparation;
  }

  @Override
  public WizardPreparation get() {
    return createPreparation();
  }
}
