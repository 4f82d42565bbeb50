package app.ui.callback;

import app.model.color.BulbColor;

/**
 * Reports colour changes during progress, and its cancellation or completion.
 */
public interface ProgressCallbacks {
    void onColorChanged(BulbColor color);
    void onCancel();
    void onComplete();
}
