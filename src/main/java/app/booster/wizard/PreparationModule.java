/*
 * Dagger module whose one binding builds a new WizardPreparation on each call.
 */
package app.booster.wizard;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PreparationModule {
  @Provides
  public static WizardPreparation providePreparation() {
    return new WizardPreparation();
  }
}
