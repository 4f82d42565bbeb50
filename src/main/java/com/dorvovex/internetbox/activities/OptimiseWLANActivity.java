/*
 * Loads the WLAN settings through WLANSettingsHelper in onCreate and lets the user merge the 2 GHz
 * and 5 GHz networks through a chain of two dialogs. onMergeClick reads the helper's current
 * model, builds two SSID proposals and opens a warning dialog with two confirm listeners. Each of
 * those opens a reconnect dialog, and confirming it calls combineFrequencies with a flag telling
 * whether the 2 GHz details were picked. The model is only initialised through initSettings after
 * a successful fetch, and returning to the foreground closes the screen.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.BaseInternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.StringUtils;

import app.dialogs.WarningDialogContent;
import com.dorvovex.internetbox.httpclient.WLANSettingsHelper;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;

/**
 * Screen offering to merge the 2 GHz and 5 GHz networks, with settings loaded through
 * WLANSettingsHelper.
 */
public class OptimiseWLANActivity extends BaseSettingsActivity implements WLANSettingsHelper.WLANSettingsUI {
    private WLANSettingsHelper presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimise_wlan);
        presenter = new WLANSettingsHelper(this);
        disposables.add(presenter.fetchSettings().subscribe(settings -> {
                presenter.initSettings(settings);
            }, error -> {
                Log.e(this, "<ENCODED>8HR45PKa2tsA2IW1z77KvjoAQb1I32CG3l1zLPcx8arWxOqDtxKAscvSQZAblWOE</ENCODED>");
                Log.e(this, error);
                // A load failure is logged and handed to showLoadFailed; no model is loaded then.
                showLoadFailed();
            }));
    }

    @Override
    public void refreshUi() {

    }

    public void onMergeClick() {
        WLANSettings wlanSettings = presenter.getCurrentModel();
        WiFiDetails wiFiDetails2GHz = wlanSettings.getFrequency2GHz();
        WiFiDetails wiFiDetails5GHz = wlanSettings.getFrequency5GHz();
        String old2SSID = StringUtils.emptyIfNull(wiFiDetails2GHz.getSSID());
        String new5SSID = StringUtils.emptyIfNull(wiFiDetails5GHz.getSSID());

        // When both SSIDs are equal, each is formatted with its frequency suffix string so that
        // the two proposals differ; otherwise the current names are offered unchanged.
        if (old2SSID.equals(new5SSID)) {
            // Rename the frequency SSID's
            old2SSID = String.format(getString(R.string.MergeWLANNetworksSSIDWith2GHzSuffix), old2SSID);
            new5SSID = String.format(getString(R.string.MergeWLANNetworksSSIDWith5GHzSuffix), new5SSID);
        }

        // The confirm listeners are crossed: the 2 GHz details go with the 5 GHz proposal and the
        // 5 GHz details go with the 2 GHz proposal. The SSID only feeds the reconnect text, and
        // the details decide the flag passed to combineFrequencies.
        DialogFactory.showWarningDialog(new WarningDialogContent(R.string.MergeWLANNetworksTitle, WarningDialogContent.WarningType.INFO, getString(R.string.MergeWLANNetworksDialogDescription), old2SSID, new5SSID, R.string.Cancel, new MergeConfirmClickListener(wiFiDetails2GHz, new5SSID), new MergeConfirmClickListener(wiFiDetails5GHz, old2SSID)));
    }

    public void onMoreInfoClick() {
        NavigationUtils.openUrl(AppHolder.getString(R.string.MergeWLANNetworksMoreInformationLink));
    }

    @Override
    public void applyNetworkType(BaseInternetBoxApplication.NetworkType networkType) {
        super.applyNetworkType(networkType);
    }

    @Override
    public void onEnterForeground() {
        super.onEnterForeground();
        // Any return to the foreground finishes this screen instead of keeping the settings it
        // loaded.
        finish();
    }

    /**
     * Final confirm step. It compares its details by reference with the current model's 2 GHz
     * details and passes true only for that same object. The 5 GHz details, or a model reloaded in
     * between, give false.
     */
    private class NetworkDetailsClickListener implements View.OnClickListener {
        WiFiDetails wiFiDetails;

        NetworkDetailsClickListener(WiFiDetails info) {
            wiFiDetails = info;
        }
        @Override
        public void onClick(View v) {
            presenter.combineFrequencies(wiFiDetails == presenter.getCurrentModel().getFrequency2GHz());
        }
    }

    /**
     * First confirm step. It opens the reconnect warning, with the SSID in its text, and forwards
     * its band details to NetworkDetailsClickListener.
     */
    private class MergeConfirmClickListener implements View.OnClickListener {
        WiFiDetails wiFiDetails;
        String ssid;
        MergeConfirmClickListener(WiFiDetails wiFiDetails, String ssid) {
            this.wiFiDetails = wiFiDetails;
            this.ssid = ssid;
        }
        @Override
        public void onClick(View v) {
            DialogFactory.createWarningDialog(R.string.Important, WarningDialogContent.WarningType.INFO, getReconnectDescription(ssid), R.string.MergeWLANNetworksTitle, R.string.Cancel, new NetworkDetailsClickListener(wiFiDetails));
        }
    }

    private CharSequence getReconnectDescription(String ssid) {
        return String.format(getString(R.string.MergeWLANNetworksDialogReconnectDevicesDescription), ssid);
    }
}
