/*
 * Live data that replaces, rather than adds to, an owner's observers: registering again first
 * removes all earlier observers of that same owner.
 */
package nl.symevan.homengti.internal.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class MutableLiveDataSingleObserver<T> extends MutableLiveData<T> {

    MutableLiveDataSingleObserver() {
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        removeObservers(owner);
        super.observe(owner, observer);
    }
}
