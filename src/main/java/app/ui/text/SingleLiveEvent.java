package app.ui.text;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Live data that drops the owner's earlier observers whenever the owner attaches a new one.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * removeObservers(owner) runs before super.observe. Calling it afterwards would also act on the observer just
     * added.
     */
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        removeObservers(owner); // just to ensure we're not registered multiple times
        super.observe(owner, observer);
    }

}
