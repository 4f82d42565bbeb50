/*
 * MutableLiveData that removes all observers an owner registered before adding its new one, so
 * observing again from one owner does not deliver each value twice.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class MutableLiveDataSingleObserver<T> extends MutableLiveData<T> {
    /**
     * Package-private, so instances come from LiveDatas.create.
     */
    MutableLiveDataSingleObserver() {}

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        removeObservers(owner);
        super.observe(owner, observer);
    }
}
