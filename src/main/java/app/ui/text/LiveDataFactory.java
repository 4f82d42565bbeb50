/*
 * Builds each MutableLiveData as a SingleLiveEvent, so observe() replaces an owner's earlier
 * observers.
 */
package app.ui.text;

import androidx.lifecycle.MutableLiveData;

public class LiveDataFactory {

    public static <T> MutableLiveData<T> createLiveData() {
        return new SingleLiveEvent<>();
    }

}
