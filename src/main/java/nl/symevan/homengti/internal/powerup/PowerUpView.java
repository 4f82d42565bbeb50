/*
 * Fragment for the power-up step. onCreateView inflates fragment_power_up, and onViewCreated fills
 * the bound text and image from the presenter. buildFooter wires four footer buttons to handlers
 * that pass navigation to the coordinator. The presenter, coordinator and bound views are all set
 * from outside and used in onViewCreated and the footer, so injection and binding must be done
 * before those run.
 */
package nl.symevan.homengti.internal.powerup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class PowerUpView extends BaseView {

    @Inject
    PowerUpPresenter presenter;

    @Inject
    PowerUpCoordinator coordinator;

    @BindView(R.id.power_up_image)
    ImageView poweringUpImageView;

    @BindView(R.id.power_up_text)
    TextView poweringUpText;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_power_up, container, false);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base call runs first. The text and image follow the connection type as it is when
        // the view is created, and they are not refreshed afterwards.
        super.onViewCreated(view, savedInstanceState);
        poweringUpText.setText(presenter.getTextResId());
        poweringUpImageView.setImageResource(presenter.getImageResId());
    }

    @Override
    protected HeaderFooter buildFooter() {
        // Each button pairs a listener with a label. Primary shows the presenter's OK value and
        // opens pairing. Secondary shows the not-OK value and opens LED help. Tertiary returns to
        // content, and quaternary asks for a cancel confirmation. The message and subtitle texts
        // come from the presenter's connection-dependent resource ids.
        return new HeaderFooter.Builder(getString(R.string.powering_up))
            .setTitle(getString(R.string.cancel))
            .setQuaternaryClickListener(this::trackCancelConfirmation)
            .setFootnote("Cancel")
            .setTertiaryClickListener(this::onCancelClicked)
            .setSubtitle(getString(presenter.getCancelButtonResId()))
            .setSecondaryClickListener(this::onLedInfoClicked)
            .setSecondaryButtonLabel(presenter.getLedNotOkValue())
            .setMessage(getString(presenter.getOkButtonResId()))
            .setPrimaryClickListener(this::onOkClicked)
            .setPrimaryButtonLabel(presenter.getLedOkValue())
            .build();
    }

    private void trackCancelConfirmation(View view) {
        showCancelConfirmation("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onCancelClicked(View view) {
        // showContent, like showLoading below, is inherited, because PowerUpCoordinator itself
        // declares neither.
        coordinator.showContent(getFragmentManager());
    }

    private void onLedInfoClicked(View view) {
        coordinator.showLedInfo(getActivity());
    }

    private void onOkClicked(View view) {
        coordinator.showPairing(getFragmentManager());
    }

    @Override
    public void onDialogCancel(int dialogId) {
        // Cancelling any dialog from this view, whatever its dialogId, hands off to the
        // coordinator's inherited showLoading.
        coordinator.showLoading(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        // The LED help popup reports a state that extends this path.
        return "WLANBoxInstallation/SwitchOn";
    }
}
