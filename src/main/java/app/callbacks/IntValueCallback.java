package app.callbacks;

/**
 * Interface with a callback that takes a single integer
 */
public interface IntValueCallback {

	/**
	 * Callback that receives one integer value.
	 */
	void onValue(int value);
}
