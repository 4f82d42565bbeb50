/*
 * Factory that hands out MutableLiveData keeping one observer per lifecycle owner.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import androidx.lifecycle.MutableLiveData;

public class LiveDatas {

    public static <T> MutableLiveData<T> create() {
        return new MutableLiveDataSingleObserver<>();
    }
}
