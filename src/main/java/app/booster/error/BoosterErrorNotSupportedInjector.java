/*
 * Fills the notSupportedHandler field of a BoosterErrorNotSupportedView. injectMembers always
 * supplies a newly constructed BoosterErrorViewModel.
 */
package app.booster.error;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;

import dagger.MembersInjector;

public final class BoosterErrorNotSupportedInjector implements MembersInjector<BoosterErrorNotSupportedView> {
  @Override
  public void injectMembers(BoosterErrorNotSupportedView instance) {
    injectViewModel(instance, new BoosterErrorViewModel());
  }

  /**
   * Plain field assignment. The static form lets a caller pass any view model instance.
   */
  public static void injectViewModel(BoosterErrorNotSupportedView instance,
      BoosterErrorViewModel notSupportedHandler) {
    instance.notSupportedHandler = notSupportedHandler;
  }
}
