/*
 * Fills the noInternetHandler field of a BoosterErrorNoInternetView. injectMembers always supplies
 * a newly constructed BoosterErrorViewModel.
 */
package app.booster.error;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;

import dagger.MembersInjector;

public final class BoosterErrorNoInternetInjector implements MembersInjector<BoosterErrorNoInternetView> {
  @Override
  public void injectMembers(BoosterErrorNoInternetView instance) {
    injectViewModel(instance, new BoosterErrorViewModel());
  }

  /**
   * Plain field assignment. The static form lets a caller pass any view model instance.
   */
  public static void injectViewModel(BoosterErrorNoInternetView instance,
      BoosterErrorViewModel noInternetHandler) {
    instance.noInternetHandler = noInternetHandler;
  }
}
