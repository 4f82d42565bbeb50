/*
 * Wraps a JSON tree held as nested maps and lists and reads typed values from it without throwing
 * on a missing or mistyped node. getPath walks a key path; the string, boolean, long, int and list
 * getters call it and coerce the result, falling back to null, false, 0 or an empty list. The
 * reader subclasses build on these getters.
 */
package app.api.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class JsonMap extends HashMap{


    public JsonMap() {
        super();
    }

    /**
     * Navigate a json tree to retrieve some sub-item
     */
    static public Object getPath(Map root, String[] path) {
        Object o = root;
        if (o == null) {
            return null;
        }
        // path must hold at least one key, since path[0] is read unconditionally. When a step
        // lands on a list, the first Map element with a non-null value for the next key is taken,
        // so for status=[{a:1},{b:2}] the path status,b yields 2.
        o = root.get(path[0]);
        for (int z=1;z<path.length; ++z) {
            if (o instanceof Map) {
                o = ((Map) o).get(path[z]);
                continue;
            }
            // A scalar or null reached before the last key ends the walk with null.
            if (!(o instanceof List)) {
                return null;
            }
            if (o instanceof List) {
                for (Object item : (List) o) {
                    if (item instanceof Map) {
                        o = ((Map) item).get(path[z]);
                        if (o != null) {
                            break;
                        }
                    }
                }
            }
        }
        return o;
    }

    /**
     * navigate to a string element, or return null
     */
    public static String getStringAt(Map page, String... key) {
        Object k = getPath(page, key);
        if (k instanceof String) {
            return (String)k;
        }
        return null;
    }


    public String getStringPath(String... key) {
        return getStringAt(this, key);
    }

    public JsonMap(Map m) {
        super(m);
    }

    public boolean getBoolean(String... key) {
        return getBooleanAt(this, key);
    }

    public boolean getBooleanAt(Map root, String... key) {
        boolean res = false;
        Object o = getPath(root, key);
        if (o instanceof Boolean) {
            res = (Boolean) o;
        } else if (o instanceof String) {
            // Boolean.valueOf accepts true in any letter case; every other string gives false.
            res = Boolean.valueOf(o.toString());
        }
        return res;
    }

    public long getLong(String... key) {
        return getLongAt(this, key);
    }
    public long getLongAt(Map root, String... key) {
        long res = 0L;
        Object o = getPath(root, key);
        if (o instanceof Number) {
            res = ((Number) o).longValue();
        } else if (o instanceof String) {
            try {
                // A string such as 12.5 fails Long parsing and keeps the 0 default, only logging
                // at debug level.
                res = Long.valueOf(o.toString());
            } catch (NumberFormatException ex) {
                Timber.d("Can't return int for value: %s", o);
            }
        }
        return res;
    }

    public int getInt(String... key) {
        return getIntAt( this, 0, key);
    }
    public int getIntAt(Map root, int fallback, String... key) {
        int res=fallback;
        Object o=getPath(root, key);
        if (o instanceof Number) {
            // intValue truncates fractional numbers, so a parsed 3.9 becomes 3.
            res=((Number)o).intValue();
        } else if (o instanceof String){
            try {
                res=Integer.valueOf(o.toString());
            } catch (NumberFormatException ex) {
                Timber.d("Can't return int for value: %s", o);
            }
        }
        return res;
    }

    public List getListPath(String... key) {
        // The default is the immutable empty list, so callers must not add to it.
        List res=Collections.emptyList();
        Object o= getPath(this, key);
        if (o instanceof List){
            res=(List)o;
        }
        return res;
    }

    public String getStringOrEmpty(String s) {
        Object val=get(s);
        // Non-string values go through toString, so a Double 5.0 yields the text 5.0, not 5.
        return (val != null) ? val.toString(): "";
    }

    public List getList(String key) {
        Object val=get(key);
        if (val instanceof List) {
            return (List)val;
        }
        return Collections.emptyList();
    }
}
