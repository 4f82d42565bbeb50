/*
 * Asks the user how to extend the network, through a link and a four-button footer. The WLAN and
 * TV box buttons first save the chosen expand type through the presenter and then ask the
 * coordinator for the next screen. Cancel returns to content, and the cancel-installation action
 * opens a confirmation; cancelling that dialog shows the loading screen. The presenter and
 * coordinator are injected and must be set before any click or dialog callback arrives.
 */
package nl.symevan.homengti.internal.veldelor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.Settings;

public class VeldeLorView extends BaseView {

  @Inject VeldeLorPresenter presenter;
  @Inject VeldeLorCoordinator coordinator;

  @BindView protected TextView veldeLorLink;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_extending_method, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Set after super.onViewCreated, which is expected to have bound veldeLorLink already.
    veldeLorLink.setOnClickListener(v -> onWhatsTheDifferenceClick(v));
  }

  private void onWhatsTheDifferenceClick(View v) {
    // The action is tracked before leaving for the information screen.
    trackStateAction("WhatsTheDifference");
    coordinator.showExtendingInformation(getActivity());
  }

  @Override
  protected HeaderFooter buildFooter() {
    // The string labels given with each listener are the names used for each button; the
    // quaternary listener asks for confirmation instead of cancelling at once.
    return new HeaderFooter.Builder(getString(R.string.extending_method))
        .setTitle(getString(R.string.cancel))
        .setQuaternaryClickListener(v -> onCancelInstallationClick(v))
        .setFootnote("Cancel")
        .setTertiaryClickListener(v -> onCancelClick(v))
        .setSecondaryBackgroundRes(R.drawable.button_primary_background_selector)
        .setSecondaryTextColorRes(R.color.button_primary_text_selector)
        .setSubtitle(getString(R.string.extending_method_cancel_button))
        .setSecondaryClickListener(v -> onTvBoxExpandClick(v))
        .setSecondaryButtonLabel("PairTV")
        .setMessage(getString(R.string.extending_method_ok_button))
        .setPrimaryClickListener(v -> onWlanExpandClick(v))
        .setPrimaryButtonLabel("ExtendWlan")
        .build();
  }

  private void onCancelInstallationClick(View v) {
    showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation");
  }

  private void onCancelClick(View v) {
    coordinator.showContent(getFragmentManager());
  }

  private void onTvBoxExpandClick(View v) {
    // Stores the choice before navigating, so Settings already holds it when the next screen is
    // shown.
    presenter.setExpandType(Settings.ExpandType.TVBOX_EXPAND);
    coordinator.showCalteTix(getFragmentManager());
  }

  private void onWlanExpandClick(View v) {
    presenter.setExpandType(Settings.ExpandType.WLAN_EXPAND);
    coordinator.showCalteTix(getFragmentManager());
  }

  @Override
  public void onDialogCancel(int tag) {
    coordinator.showLoading(getFragmentManager());
  }

  @Override
  protected String getAnalyticsState() {
    return "WLANBoxInstallation/UseCase";
  }
}
