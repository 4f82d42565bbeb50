package app.ui.callback;

import app.model.color.BulbColor;

/**
 * Colour picker events: the picked colour changed, the picker's bulb was created, the touch ended.
 */
public interface ProgressCallbacks {
    void onColorChanged(BulbColor color);
    void onBulbViewCreated();
    void onUserTouchFinished();
}
