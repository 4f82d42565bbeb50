package app.ui.text;

import b.r.s;

public class LiveDataFactory {

    /**
     * Always returns a SingleLiveEvent, typed as its parent s.
     */
    public static <T> s<T> createLiveData() {
        return new SingleLiveEvent<>();
    }

}
