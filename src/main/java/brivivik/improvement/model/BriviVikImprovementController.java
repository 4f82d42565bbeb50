/*
 * Navigation for the improvement screens: five methods each hand a fragment manager and node state
 * to one show method of the stored SuggestionPresenter. addView builds a BriviVikImprovementView
 * from the state and adds it. The fragment popper goes to the NavigationPresenter superclass.
 */
package brivivik.improvement.model;

import androidx.fragment.app.FragmentManager;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView;

import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;
import app.wlan.suggestions.inject.SuggestionPresenter;

public class BriviVikImprovementController extends NavigationPresenter {

    public final SuggestionPresenter presenter;

    public BriviVikImprovementController(FragmentPopper fragmentPopper, SuggestionPresenter router) {
        super(fragmentPopper);
        // The constructor argument named router is kept as presenter and receives every show call.
        this.presenter = router;
    }

    public void attach(FragmentManager card, BriviVikNodeState state) {
        presenter.showCableView(card, state);
    }

    public void start(FragmentManager card, BriviVikNodeState state) {
        presenter.showIbPositionView(card, state);
    }

    public void resume(FragmentManager card, BriviVikNodeState state) {
        presenter.showIbStatusView(card, state);
    }

    public void pause(FragmentManager card, BriviVikNodeState state) {
        presenter.showWlanPositionView(card, state);
    }

    public void stop(FragmentManager card, BriviVikNodeState state) {
        presenter.showWlanRangeView(card, state);
    }

    public void addView(FragmentManager card, BriviVikNodeState state) {
        BriviVikImprovementView view = BriviVikImprovementView.newInstance(state);
        // Places the view into the container with id R.id.parent via addFragmentIfAbsent on
        // getValue(), passing null as the last argument.
        getValue().addFragmentIfAbsent(view, card, com.dorvovex.internetbox.R.id.parent, null);
    }
}
