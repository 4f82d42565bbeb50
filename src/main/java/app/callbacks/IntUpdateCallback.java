/*
 * Single-method callback that receives an updated int value; no range is imposed here.
 */
package app.callbacks;

public interface IntUpdateCallback {

    void onUpdate(int value);
}
