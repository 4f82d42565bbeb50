/*
 * Supplies the cable suggestion's layout and screen name, plus its injected view model and
 * navigator, to BriviVikSuggestionBaseView. The base class does the state handling, inflation and
 * action bar.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.R;

import app.wlan.suggestions.inject.SuggestionPresenter;
import app.wlan.suggestions.inject.SuggestionViewModel;

import javax.inject.Inject;

public class BriviVikSuggestionCableView extends BriviVikSuggestionBaseView {

    /**
     * Must be injected before the base onCreate, which reads its model right after super.onCreate.
     */
    @Inject
    public SuggestionViewModel cableSuggestionProvider;

    @Inject
    public SuggestionPresenter navigator;

    @Override
    public SuggestionViewModel getSuggestionProvider() {
        return cableSuggestionProvider;
    }

    @Override
    public SuggestionPresenter getNavigator() {
        return navigator;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wlan_test_cable;
    }

    @Override
    public String getScreenName() {
        return "WLANTest/SuggestionCable";
    }
}
