/*
 * Receives the steering-status response, stores its enabled flag in the owning view's presenter,
 * and rebinds the view so optimise-row visibility reflects it.
 */
package app.device.settings;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.http.responses.WLANSteeringResponse;

import app.json.ErrorConsumer;

public class WLANSteeringObserver extends ErrorConsumer<WLANSteeringResponse> {
    public final WLANSettingsView owner;

    public WLANSteeringObserver(WLANSettingsView ownerFragment) {
        this.owner = ownerFragment;
    }

    @Override
    public void onSuccess(@NonNull WLANSteeringResponse response) {
        owner.presenter.setWlanSteeringEnabled(response.isEnabled());
        owner.bindSettings();
    }

}
