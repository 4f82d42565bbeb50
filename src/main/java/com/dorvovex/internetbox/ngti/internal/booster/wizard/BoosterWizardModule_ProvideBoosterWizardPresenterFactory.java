/*
 * Dagger factory for the wizard presenter. Since it has no providers, one shared instance serves
 * all uses, and each get() builds a fresh presenter through the module and checks it is not null.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoosterWizardModule_ProvideBoosterWizardPresenterFactory implements Factory<BoosterWizardPresenter> {
  /**
   * A single instance is enough because the factory keeps no per-use state.
   */
  private static final BoosterWizardModule_ProvideBoosterWizardPresenterFactory INSTANCE = new BoosterWizardModule_ProvideBoosterWizardPresenterFactory();

  @Override
  public BoosterWizardPresenter get() {
    return createPresenter();
  }

  public BoosterWizardPresenter createPresenter() {
    return provideBoosterWizardPresenter();
  }

  public static BoosterWizardPresenter provideBoosterWizardPresenter() {
    // Throws with this message if the module ever returns null.
    return Preconditions.checkNotNull(BoosterWizardModule.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
