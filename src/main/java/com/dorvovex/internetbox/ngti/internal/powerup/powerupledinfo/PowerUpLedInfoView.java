/*
 * Fills a modal troubleshooting screen with up to three bullet texts and a closing paragraph, all
 * taken as string resource ids from the injected view model. The base modal class gets its title
 * and layout through getTitleResId and getLayoutResId. The four text fields are assigned by
 * PowerUpLedInfoView_ViewBinding and must be set before onViewCreated runs.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

import app.powerup.ledinfo.PowerUpLedInfoNavigator;
import app.powerup.ledinfo.PowerUpLedInfoViewModel;

import javax.inject.Inject;

public class PowerUpLedInfoView extends BaseModalView {
    @Inject public PowerUpLedInfoViewModel content;
    @Inject public PowerUpLedInfoNavigator ledActions;
    public TextView powerUpLedItem1;
    public TextView powerUpLedItem2;
    public TextView powerUpLedItem3;
    public TextView powerUpLedBottom;


    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        powerUpLedItem1.setText(content.getBulletOneRes());
        powerUpLedItem2.setText(content.getBulletTwoRes());
        int resId = content.getBulletThreeRes();
        // A resource id of 0 means there is no third bullet; GONE, unlike INVISIBLE, also removes
        // its space from the layout.
        if (resId != 0) {
            powerUpLedItem3.setText(resId);
            powerUpLedItem3.setVisibility(View.VISIBLE);
        } else {
            powerUpLedItem3.setVisibility(View.GONE);
        }
        powerUpLedBottom.setText(content.getInfoTextRes());
    }

    @Override public int getTitleResId() {
        return R.string.TroubleLedTroubleshootingTitle;
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_power_up_led;
    }

    @Override public String getScreenName() {
        return "WLANBoxInstallation/SwitchOn/LedIsNotOK";
    }
}
