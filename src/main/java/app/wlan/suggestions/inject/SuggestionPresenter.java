/*
 * Navigation presenter that opens one of five WLAN suggestion screens. Each show method follows
 * the same three steps: it creates the concrete suggestion view, gives it the BriviVikNodeState
 * through setSuggestion, and passes it to getValue().addFragmentIfAbsent in R.id.parent with a
 * null tag. Only the view class differs between the methods, and the model is handed over exactly
 * as the caller passed it.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionBaseView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView;

import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;

import androidx.fragment.app.FragmentManager;

import brivivik.improvement.model.BriviVikNodeState;

public class SuggestionPresenter extends NavigationPresenter {

    /**
     * The FragmentPopper is handed to NavigationPresenter; this class keeps no fields of its own.
     */
    public SuggestionPresenter(FragmentPopper fragmentPopper){
        super(fragmentPopper);
    }

    public void showCableView(FragmentManager supportFragmentManager, BriviVikNodeState model){
        BriviVikSuggestionBaseView view = new BriviVikSuggestionCableView();
        // The suggestion is set before the view is handed to addFragmentIfAbsent, so the view
        // already carries it when it is added.
        view.setSuggestion(model);
        // A null tag is passed, so whether an existing view counts as present is up to
        // addFragmentIfAbsent.
        getValue().addFragmentIfAbsent(view, supportFragmentManager, R.id.parent, null);
    }

    public void showIbStatusView(FragmentManager supportFragmentManager, BriviVikNodeState model){
        BriviVikSuggestionBaseView view = new BriviVikSuggestionIBStatusView();
        view.setSuggestion(model);
        getValue().addFragmentIfAbsent(view, supportFragmentManager, R.id.parent, null);
    }

    public void showIbPositionView(FragmentManager supportFragmentManager, BriviVikNodeState model){
        BriviVikSuggestionBaseView view = new BriviVikSuggestionIBPositionView();
        view.setSuggestion(model);
        getValue().addFragmentIfAbsent(view, supportFragmentManager, R.id.parent, null);
    }

    public void showWlanPositionView(FragmentManager supportFragmentManager, BriviVikNodeState model){
        BriviVikSuggestionBaseView view = new BriviVikSuggestionWlanPositionView();
        view.setSuggestion(model);
        getValue().addFragmentIfAbsent(view, supportFragmentManager, R.id.parent, null);
    }

    public void showWlanRangeView(FragmentManager supportFragmentManager, BriviVikNodeState model){
        BriviVikSuggestionBaseView view = new BriviVikSuggestionWlanRangeView();
        view.setSuggestion(model);
        // The same steps as the other four methods, with BriviVikSuggestionWlanRangeView; a change
        // to the pattern has to be repeated in all five.
        getValue().addFragmentIfAbsent(view, supportFragmentManager, R.id.parent, null);
    }
}
