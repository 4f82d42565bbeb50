/*
 * Reports a progress value together with a delay, both as ints.
 */
package dialog.progress;

public interface ProgressCallback {

    void onProgressChanged(int progress, int delay);

}
