/*
 * Lets a decoded JSON object be read as nested maps and lists by key path. resolvePath walks the
 * path, and the typed getters coerce the result to String, boolean, int, long or list with fixed
 * fallbacks. Subclasses call the getters on themselves. Overloads that take a map let callers read
 * element maps found inside lists with the same rules.
 */
package nl.symevan.homengti.internal.network;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class HashMapResponse extends HashMap {

    protected HashMapResponse() {

    }

    protected HashMapResponse(Map<?, ?> other) {
        super(other);
    }

    protected static String getString(Map<?, ?> map, String... keyValuePath) {
        Object value = resolvePath(map, keyValuePath);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Needs at least one key, since the first key is read without a length check, and a null map
     * yields null. Example: for {status:{wlanvap:{wl0:{SSID:x}}}} the path status, wlanvap, wl0,
     * SSID ends at x.
     */
    @SuppressWarnings("unchecked")
    private static Object resolvePath(Map<?, ?> map, String[] keyValuePath) {
        if (map == null)
            return null;

        Object value = map.get(keyValuePath[0]);

        for (int i = 1; i < keyValuePath.length; i++) {
            if (value instanceof Map) {
                value = ((Map<Object, ?>)value).get(keyValuePath[i]);
            } else if (value instanceof List) {
                // Inside a list, the first map element that holds a non-null value for the key
                // supplies the next step.
                for (Object element : (List<Object>) value) {
                    if (element instanceof Map) {
                        value = ((Map)element).get(keyValuePath[i]);
                        if (value != null) {
                            break;
                        }
                    }
                }
            }
        }
        return value;
    }

    protected String getString(String... keyValuePath) {
        return getString(this, keyValuePath);
    }

    boolean getBoolean(String... keyValuePath) {
        return getBoolean(this, keyValuePath);
    }

    boolean getBoolean(Map<?, ?> map, String... keyValuePath) {
        Object value = resolvePath(map, keyValuePath);
        // Strings go through Boolean.valueOf, so only true in any letter case counts as true.
        // Numbers, missing values and other types give false.
        return value instanceof Boolean ? (Boolean) value : value instanceof String ? Boolean.valueOf(value.toString()) : false;
    }

    protected int getInt(String... keyValuePath) {
        return getInt(this, 0, keyValuePath);
    }

    /**
     * Numbers are truncated by intValue, and strings are parsed as base-ten integers. An
     * unparsable string is logged and yields defaultValue. Example: 2.7 gives 2, "12" gives 12,
     * and "x" gives the default.
     */
    int getInt(Map<?, ?> map, int defaultValue, String... keyValuePath) {
        int value = defaultValue;

        Object objectValue = resolvePath(map, keyValuePath);
        if (objectValue instanceof Number) {
            value = ((Number) objectValue).intValue();
        } else if (objectValue instanceof String) {
            try {
                value = Integer.valueOf(objectValue.toString());
            } catch (NumberFormatException nfe) {
                Timber.e("Can't return int for value: %s", objectValue);
            }
        }
        return value;
    }

    protected long getLong(String... keyValuePath) {
        return getLong(this, keyValuePath);
    }

    /**
     * Uses the same coercion as getInt but into a long, with a fixed fallback of 0.
     */
    long getLong(Map<?, ?> map, String... keyValuePath) {
        long value = 0L;

        Object objectValue = resolvePath(map, keyValuePath);
        if (objectValue instanceof Number) {
            value = ((Number) objectValue).longValue();
        } else if (objectValue instanceof String) {
            try {
                value = Long.valueOf(objectValue.toString());
            } catch (NumberFormatException nfe) {
                Timber.e("Can't return int for value: %s", objectValue);
            }
        }
        return value;
    }

    /**
     * Looks only at a top-level key. It returns an immutable empty list when the value is absent
     * or not a list, so callers never get null.
     */
    public List getList(String objectForKey) {
        Object value = get(objectForKey);
        if (value instanceof List) {
            return (List) value;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Works like getList but follows a whole key path through resolvePath.
     */
    public List getPathList(String... path) {
        List list = Collections.emptyList();

        Object result = resolvePath(this, path);
        if (result instanceof List) {
            list = (List) result;
        } 
        return list;
    }
    
    /**
     * Converts any present value with toString, so a number or boolean comes back as text. A
     * missing or null value gives an empty string.
     */
    public String getText(String text) {
        Object valueForKey = get(text);

        if (valueForKey != null) {
            return valueForKey.toString();
        }
        return "";
    }
}
