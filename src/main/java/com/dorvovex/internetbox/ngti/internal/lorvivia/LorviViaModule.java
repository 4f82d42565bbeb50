/*
 * Provides the lorvivia step's interactor and presenter: the interactor is built from NetworkUtils
 * and InternetBoxApi, and the presenter from the view plus that interactor.
 */
package com.dorvovex.internetbox.ngti.internal.lorvivia;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LorviViaModule {
  @Provides
  static LorviViaPresenter provideLorviViaPresenter(
      LorviViaView view, LorviViaInteractor interactor) {
    // The lambda defers building the presenter, so createPresenter runs only if ViewModelUtils
    // invokes the supplier.
    return ViewModelUtils.of(view, () -> createPresenter(interactor))
        .get(LorviViaPresenter.class);
  }

  private static LorviViaPresenter createPresenter(
      LorviViaInteractor interactor
  ) {
    return new LorviViaPresenter(interactor);
  }

  @Provides
  static LorviViaInteractor providesLorviViaInteractor(
      NetworkUtils networkUtils, InternetBoxApi api
  ) {
    return new LorviViaInteractor(networkUtils, api);
  }

}
