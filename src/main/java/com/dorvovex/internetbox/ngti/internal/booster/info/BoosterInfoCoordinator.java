/*
 * Places booster screens into one container: each method creates a fragment and asks the render
 * held by the Coordinator base to add it to the loading_container view, using the caller's
 * fragment manager and tag. showHelp adds a help view created with no arguments, while showInfo
 * builds its view from the given BoosterInfo. Both pass false as the last argument to addFragment.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class BoosterInfoCoordinator extends Coordinator<DetailsRender> {

    public BoosterInfoCoordinator(DetailsRender render) {
        super(render);
    }

    public void showHelp(FragmentManager fragmentManager, String tag) {
        BoosterHelpView helpView = new BoosterHelpView();
        getRender().addFragment(helpView,
                fragmentManager,
                com.dorvovex.internetbox.R.id.loading_container,
                tag,
                false);
    }

    public void showInfo(FragmentManager fragmentManager, BoosterInfo info, String tag) {
        BoosterInfoView infoView = BoosterInfoView.newInstance(info);
        getRender().addFragment(infoView,
                fragmentManager,
                com.dorvovex.internetbox.R.id.loading_container,
                tag,
                false);
    }
}
