/*
 * Single-method callback that receives a selected int value; no range is imposed here.
 */
package app.callbacks;

public interface IntSelectionCallback {

    void onSelected(int value);

}
