package app.ui.callback;

import app.model.color.BulbColor;

/**
 * Saved-colour slots: a slot was tapped (with whether to edit it), or the saved colours changed.
 */
public interface ProvisionCallbacks {
    void onSavedColorClick(BulbColor color, boolean shouldEdit);
    void onSavedColorsChanged();
}
