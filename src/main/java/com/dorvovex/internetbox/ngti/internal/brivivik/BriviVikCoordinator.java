/*
 * Navigation for the list screen. show creates a new BriviVikView and passes it to the render's
 * addFragmentIfAbsent with the container R.id.parent and the tag wlan_test_list_tag.
 * showImprovement forwards the fragment manager and the chosen item to the injected improvement
 * coordinator, so this class holds no screen state of its own.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementItem;

public class BriviVikCoordinator extends Coordinator<MainRender> {
    private final BriviVikImprovementCoordinator improvementCoordinator;

    public BriviVikCoordinator(MainRender render, final BriviVikImprovementCoordinator improvementCoordinator) {
        super(render);
        this.improvementCoordinator = improvementCoordinator;
    }

    public void show(final FragmentManager fragmentManager) {
        BriviVikView listFragment = new BriviVikView();
        getRender().addFragmentIfAbsent(listFragment, fragmentManager, R.id.parent, "wlan_test_list_tag");
    }


    void showImprovement(final FragmentManager fragmentManager, final BriviVikImprovementItem briviVikImprovementItem) {
        improvementCoordinator.showImprovement(fragmentManager, briviVikImprovementItem);
    }


}
