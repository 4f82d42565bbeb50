/*
 * IB status suggestion: gives BriviVikSuggestionBaseView the fragment_wlan_test_ib_status layout,
 * its screen name and its injected view model and navigator. The shared flow of state, view and
 * action bar runs in the base class.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.R;

import app.wlan.suggestions.inject.SuggestionPresenter;
import app.wlan.suggestions.inject.SuggestionViewModel;

import javax.inject.Inject;

public class BriviVikSuggestionIBStatusView extends BriviVikSuggestionBaseView {

    /**
     * getSuggestion and the action bar title both read the node state from this view model.
     */
    @Inject
    public SuggestionViewModel statusSuggestionProvider;

    @Inject
    public SuggestionPresenter navigator;

    @Override
    public SuggestionViewModel getSuggestionProvider() {
        return statusSuggestionProvider;
    }

    @Override
    public SuggestionPresenter getNavigator() {
        return navigator;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wlan_test_ib_status;
    }

    @Override
    public String getScreenName() {
        return "WLANTest/SuggestionIBStatus";
    }
}
