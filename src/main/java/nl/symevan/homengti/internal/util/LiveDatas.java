/*
 * Creates live data that keeps one observer per lifecycle owner.
 */
package nl.symevan.homengti.internal.util;

import androidx.lifecycle.MutableLiveData;

public class LiveDatas {

    public static <T> MutableLiveData<T> create() {
        return new MutableLiveDataSingleObserver<>();
    }
}
