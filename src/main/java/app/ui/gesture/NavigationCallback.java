/*
 * Declares callbacks for resetting and for selecting, removing or scrolling to an index.
 */
package app.ui.gesture;

public interface NavigationCallback {
    void onReset();
    void onSelect(int index);
    void onRemove(int index);
    void onScrollTo(int index);
}
