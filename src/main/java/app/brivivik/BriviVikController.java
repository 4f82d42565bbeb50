package app.brivivik;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;

import app.symevan.internal.Holder;
import app.navigation2.SimpleFragmentAdder;
import brivivik.improvement.model.BriviVikImprovementController;
import brivivik.improvement.model.BriviVikNodeState;

/**
 * Holds a SimpleFragmentAdder, so the list is added without FragmentAdder's animations or back
 * stack tag.
 */
public class BriviVikController extends Holder<SimpleFragmentAdder> {

    public final BriviVikImprovementController navigator;

    public BriviVikController(SimpleFragmentAdder fragmentAdder, BriviVikImprovementController navigator) {
        super(fragmentAdder);
        this.navigator = navigator;
    }

    public void showBriviVikList(FragmentManager manager) {
        BriviVikView wlan_test_list = new BriviVikView();
        // Skipped when the fixed tag is already present, so repeat calls keep one list. A new
        // BriviVikView is built either way.
        getValue().addFragmentIfAbsent(wlan_test_list, manager, R.id.parent, "wlan_test_list_tag");
    }

    public void showBriviVikDetails(FragmentManager manager, BriviVikNodeState nodeDetails) {
        // Details go through BriviVikImprovementController, not through the adder.
        navigator.addView(manager, nodeDetails);
    }
}
