/*
 * Modal screen listing LED help texts. It supplies its layout and title to BaseModalView through
 * the two resource getters. onViewCreated fills the four bound text views from the presenter after
 * the base call, so injection and binding must be complete by then.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class PowerUpLedInfoView extends BaseModalView {

    @Inject
    PowerUpLedInfoPresenter presenter;

    @Inject
    PowerUpLedInfoCoordinator coordinator;

    @BindView(R.id.power_up_led_item1)
    TextView powerUpLedItem1;

    @BindView(R.id.power_up_led_item2)
    TextView powerUpLedItem2;

    @BindView(R.id.power_up_led_item3)
    TextView powerUpLedItem3;

    @BindView(R.id.power_up_led_bottom)
    TextView powerUpLedBottom;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_power_up_led;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        powerUpLedItem1.setText(presenter.getItem1ResId());
        powerUpLedItem2.setText(presenter.getItem2ResId());
        // With a cable connection the third line gets powering_up_led_item3_eth and is shown. With
        // WLAN the presenter returns 0, setText is skipped, and the line is set GONE so it takes
        // no space.
        int item3ResId = presenter.getItem3ResId();
        if (item3ResId != 0) {
            powerUpLedItem3.setText(item3ResId);
            // Visibility is set on both branches so the result does not depend on the layout's
            // initial state or on an earlier showing.
            powerUpLedItem3.setVisibility(View.VISIBLE);
        } else {
            powerUpLedItem3.setVisibility(View.GONE);
        }
        powerUpLedBottom.setText(presenter.getBottomTextResId());
    }

    @Override
    protected int getTitleResId() {
        return R.string.powering_up_led_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/SwitchOn/LedIsNotOK";
    }
}
