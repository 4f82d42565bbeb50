/*
 * Opens the booster help and info screens. Each method creates the matching fragment and passes it
 * to the FragmentAdder returned by getValue. Both place it in R.id.loading_container with the
 * caller's tag and a false final flag. showHelp builds a plain BoosterHelpView, while showInfo
 * builds its view through BoosterInfoView.newInstance so that the given BoosterInfo goes with it.
 */
package app.booster.info;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;

import app.booster.model.BoosterInfo;
import app.navigation2.FragmentAdder;
import app.symevan.internal.Holder;

public class HelpPresenter extends Holder<FragmentAdder> {

    public HelpPresenter(FragmentAdder fragmentAdder) {
        super(fragmentAdder);
    }

    public void showHelp(FragmentManager from, String tag) {
        BoosterHelpView helpView = new BoosterHelpView();
        getValue().addFragment(helpView, from, R.id.loading_container, tag, false);
    }

    public void showInfo(FragmentManager from, BoosterInfo info, String tag) {
        BoosterInfoView infoView = BoosterInfoView.newInstance(info);
        getValue().addFragment(infoView, from, R.id.loading_container, tag, false);
    }
}
