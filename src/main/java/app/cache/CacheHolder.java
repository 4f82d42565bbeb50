package app.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Data the screens keep for the time they live, by screen. A screen's entries are dropped when it
 * is destroyed.
 */
public class CacheHolder {
    public final Map<Object, Object> entries = new HashMap<>();

    public synchronized void put(Object owner, Object value) {
        entries.put(owner, value);
    }

    public synchronized Object get(Object owner) {
        return entries.get(owner);
    }

    public synchronized void remove(Object owner) {
        entries.remove(owner);
    }
}
