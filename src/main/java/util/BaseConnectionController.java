package util;

import java.util.Observable;

/**
 * Base of the objects whose observers are told about connection and state changes. Every
 * notification reaches the observers, so callers do not mark the object changed first.
 */
public class BaseConnectionController extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
