package app.ui.callback;

import app.model.color.BulbColor;

/**
 * Provisioning result: the chosen bulb colour plus a new-scenario flag, or cancellation.
 */
public interface ProvisionCallbacks {
    void onProvisioned(BulbColor color, boolean isNewScenario);
    void onCancelled();
}
