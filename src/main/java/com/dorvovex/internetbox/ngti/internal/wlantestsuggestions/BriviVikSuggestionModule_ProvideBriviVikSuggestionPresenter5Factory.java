/*
 * Builds the WLAN range presenter. get obtains the view from its provider and calls
 * providePresenterForWlanRangeView on the module. The static overload lets a caller supply the
 * view directly.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter5Factory implements Factory<BriviVikSuggestionPresenter> {
  private Provider<BriviVikSuggestionWlanRangeView> viewProvider;

  @Override
  public BriviVikSuggestionPresenter get() {
    return providePresenter();
  }

  public BriviVikSuggestionPresenter providePresenter() {
    return providePresenter(viewProvider.get());
  }

  public static BriviVikSuggestionPresenter providePresenter(
      BriviVikSuggestionWlanRangeView view) {
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        BriviVikSuggestionModule.providePresenterForWlanRangeView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
