/*
 * Opens the five suggestion screens. Each show method builds a new fragment of the matching view
 * type and hands it the improvement item. It then asks the render inherited from MainCoordinator
 * to add the fragment to the R.id.parent container. The methods differ only in the fragment type,
 * so a new screen follows the same three steps.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementItem;

public class BriviVikSuggestionsCoordinator extends MainCoordinator {

    /**
     * The render goes to the parent and is read back through getRender by every show method.
     */
    public BriviVikSuggestionsCoordinator(PopRender render) {
        super(render);
    }

    public void showIBStatusSuggestion(FragmentManager fragmentManager, BriviVikImprovementItem item) {

        BriviVikSuggestionIBStatusView fragment = new BriviVikSuggestionIBStatusView();
        // The item is set before the fragment reaches the render, so it is already in place when
        // the fragment's lifecycle starts.
        fragment.setItem(item);

        // A new fragment is built on every call; whether it actually gets added is left to
        // addFragmentIfAbsent.
        getRender().addFragmentIfAbsent(fragment, fragmentManager, R.id.parent, null);
    }

    public void showWlanRangeSuggestion(FragmentManager fragmentManager, BriviVikImprovementItem item) {

        BriviVikSuggestionWlanRangeView fragment = new BriviVikSuggestionWlanRangeView();
        // Same order as the IB status screen: the item is set first, then the fragment is handed
        // over.
        fragment.setItem(item);

        getRender().addFragmentIfAbsent(fragment, fragmentManager, R.id.parent, null);
    }

    public void showIBPositionSuggestion(FragmentManager fragmentManager, BriviVikImprovementItem item) {

        BriviVikSuggestionIBPositionView fragment = new BriviVikSuggestionIBPositionView();
        // Set before the add call, as in the other show methods.
        fragment.setItem(item);

        getRender().addFragmentIfAbsent(fragment, fragmentManager, R.id.parent, null);
    }

    public void showWlanPositionSuggestion(FragmentManager fragmentManager, BriviVikImprovementItem item) {

        BriviVikSuggestionWlanPositionView fragment = new BriviVikSuggestionWlanPositionView();
        // The item is given to the fragment before the render adds it.
        fragment.setItem(item);

        getRender().addFragmentIfAbsent(fragment, fragmentManager, R.id.parent, null);
    }

    public void showCableSuggestion(FragmentManager fragmentManager, BriviVikImprovementItem item) {

        BriviVikSuggestionCableView fragment = new BriviVikSuggestionCableView();
        fragment.setItem(item);

        // Uses the same container id and null last argument as the other four show methods.
        getRender().addFragmentIfAbsent(fragment, fragmentManager, R.id.parent, null);
    }
}
