/*
 * Contract tiles use to reach their container and ask for retries.
 */
package app.devices.requirements;

import android.view.ViewGroup;

public interface TileHost<T extends ViewGroup> {

    T getContainer();

    void dismissHost();
    void retry();

    void showError(int id);
}
