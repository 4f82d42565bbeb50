/*
 * Opens booster screens by handing new fragments to the DetailsRender held by the Coordinator
 * base. Both methods add their fragment into R.id.loading_container under the caller's tag, with
 * the same false flag. showInfo passes the BoosterInfo through BoosterInfoView.newInstance, so the
 * fragment receives it as an argument; showHelp needs no data.
 */
package nl.symevan.homengti.internal.booster.info;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.booster.help.BoosterHelpView;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.render.DetailsRender;

public class BoosterInfoCoordinator extends Coordinator<DetailsRender> {
    public BoosterInfoCoordinator(DetailsRender render) {
        super(render);
    }

    public void showInfo(FragmentManager fragmentManager, BoosterInfo boosterInfo, String tag) {
        BoosterInfoView fragment = BoosterInfoView.newInstance(boosterInfo);
        getRender().addFragment(fragment, fragmentManager, R.id.loading_container, tag, false);
    }

    public void showHelp(FragmentManager fragmentManager, String tag) {
        BoosterHelpView fragment = new BoosterHelpView();
        getRender().addFragment(fragment, fragmentManager, R.id.loading_container, tag, false);
    }
}
