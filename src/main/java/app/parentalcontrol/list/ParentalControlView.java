package app.parentalcontrol.list;

import java.util.List;

/**
 * Implemented by the screen. showItems also receives the password recovery status that loadItems
 * fetches together with the device lists.
 */
public interface ParentalControlView {
    /**
     * Setup devices list ordered by parental controlling enabled
     *
     * @param enabledItems  - those enabled parental control items
     * @param disabledItems - those disabled parental control items
     */
    void showItems(boolean recoveryEnabled, final List<ParentalControlRow> enabledItems, final List<ParentalControlRow> disabledItems);

    /**
     * Show/Hide progress
     */
    void setLoading(boolean loading);

    /**
     * Open the parental control settings for device
     */
    void openDevice(final String id, final String name);

    /**
     * Show error
     */
    void showError();

    /**
     * Close the screen
     */
    void closeScreen();
}
