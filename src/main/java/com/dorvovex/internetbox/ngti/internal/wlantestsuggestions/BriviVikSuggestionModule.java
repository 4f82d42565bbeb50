/*
 * Binds one BriviVikSuggestionPresenter per suggestion screen. Each binding carries its own @Named
 * qualifier, so five bindings of the same type can coexist. Every method passes its view and the
 * presenter's no-arg constructor to ViewModelUtils.of and then fetches the presenter class from
 * the result. The constructor reference is how a presenter is built when one is needed. The five
 * methods differ only in view type and qualifier.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class BriviVikSuggestionModule {

  public BriviVikSuggestionModule() { }

  /**
   * An injection point must use this exact name to receive this presenter; an unqualified request
   * or another name does not resolve to this method.
   */
  @Named("IB_STATUS_NAMED")
  @Provides
  static BriviVikSuggestionPresenter providePresenterForIBStatusView(BriviVikSuggestionIBStatusView briviVikSuggestionIBStatusView){
    // The view given here decides which store the presenter is fetched from, so each screen's
    // presenter is looked up against its own view.
    return ViewModelUtils.of(briviVikSuggestionIBStatusView,
            BriviVikSuggestionPresenter::new).get(BriviVikSuggestionPresenter.class);
  }

  @Named("WLAN_RANGE_NAMED")
  @Provides
  static BriviVikSuggestionPresenter providePresenterForWlanRangeView(BriviVikSuggestionWlanRangeView briviVikSuggestionWlanRangeView){
    return ViewModelUtils.of(briviVikSuggestionWlanRangeView,
            BriviVikSuggestionPresenter::new).get(BriviVikSuggestionPresenter.class);
  }

  @Named("IB_POSITION_NAMED")
  @Provides
  static BriviVikSuggestionPresenter providePresenterForIBPositionView(BriviVikSuggestionIBPositionView briviVikSuggestionIBPositionView){
    return ViewModelUtils.of(briviVikSuggestionIBPositionView,
            BriviVikSuggestionPresenter::new).get(BriviVikSuggestionPresenter.class);
  }

  @Named("WLAN_POSITION_NAMED")
  @Provides
  static BriviVikSuggestionPresenter providePresenterForWlanPositionView(BriviVikSuggestionWlanPositionView briviVikSuggestionWlanPositionView){
    return ViewModelUtils.of(briviVikSuggestionWlanPositionView,
            BriviVikSuggestionPresenter::new).get(BriviVikSuggestionPresenter.class);
  }

  @Named("CABLE_VIEW_NAMED")
  @Provides
  static BriviVikSuggestionPresenter providePresenterForCableView(BriviVikSuggestionCableView briviVikSuggestionCableView){
    return ViewModelUtils.of(briviVikSuggestionCableView,
            BriviVikSuggestionPresenter::new).get(BriviVikSuggestionPresenter.class);
  }
}
