/*
 * Base for JSON responses held as a raw HashMap; subclasses read typed values by key path. Lookups
 * are lenient: a missing or wrongly typed value gives null, false, a default number, an empty list
 * or an empty string instead of throwing.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class HashMapResponse extends HashMap {
  protected HashMapResponse() {
    super();
  }

  protected HashMapResponse(Map<?, ?> otherMap) {
    super(otherMap);
  }

  protected static String getString(Map<?, ?> map, String... path) {
    Object out = resolvePath(map, path);
    return out instanceof String ? (String) out : null;
  }

  // Follows the key path through nested maps; inside a list, the first map holding the key is used
  private static Object resolvePath(Map<?, ?> map, String[] path) {
    if (map == null) {
      return null;
    }
    Object current = map.get(path[0]);
    for (int i = 1; i < path.length; ++i) {
      if (current instanceof Map) {
        current = ((Map<?, ?>) current).get(path[i]);
      } else if (current instanceof List) {
        // Maps in the list are tried in order and the first non-null value wins; for example,
        // status [{A:1},{B:2}] with path status, B gives 2.
        for (Object o : (List<?>) current) {
          if (o instanceof Map) {
            current = ((Map<?, ?>) o).get(path[i]);
            if (current != null) {
              break;
            }
          }
        }
      }
    }
    return current;
  }

  protected String getString(String... path) {
    return getString(this, path);
  }

  boolean getBoolean(String... path) {
    return getBoolean(this, path);
  }

  /**
   * Strings go through Boolean.valueOf, so only "true" in any letter case is true; numbers, null
   * and other text give false.
   */
  boolean getBoolean(Map<?, ?> map, String... path) {
    Object out = resolvePath(map, path);

    if (out instanceof Boolean) {
      return (boolean) out;
    } else if (out instanceof String) {
      return Boolean.valueOf(out.toString());
    }
    return false;
  }

  protected int getInt(String... path) {
    return getInt(this, 0, path);
  }

  /**
   * Numbers are truncated by intValue, so 2.7 gives 2. A string such as "1.0" or "abc" fails
   * Integer.valueOf, is logged, and leaves defaultValue in place.
   */
  int getInt(Map<?, ?> map, int defaultValue, String... path) {
    int returnValue = defaultValue;

    Object out = resolvePath(map, path);

    if (out instanceof Number) {
      returnValue = ((Number) out).intValue();
    } else if (out instanceof String) {
      try {
        returnValue = Integer.valueOf(out.toString());
      } catch (NumberFormatException ignored) {
        Timber.e("Can't return int for value: %s", out);
      }
    }

    return returnValue;
  }

  protected long getLong(String... path) {
    return getLong(this, path);
  }

  /**
   * Follows the same rules as getInt, with a fixed default of 0.
   */
  long getLong(Map<?, ?> map, String... path) {
    long returnValue = 0;

    Object out = resolvePath(map, path);

    if (out instanceof Number) {
      returnValue = ((Number) out).longValue();
    } else if (out instanceof String) {
      try {
        returnValue = Long.valueOf(out.toString());
      } catch (NumberFormatException ignored) {
        Timber.e("Can't return int for value: %s", out);
      }
    }

    return returnValue;
  }

  /**
   * Looks up one top-level key only; the empty fallback list is immutable.
   */
  public List getList(String key) {
    Object value = get(key);
    if (value instanceof List) {
      return (List) value;
    }
    return Collections.emptyList();
  }

  public List getListAt(String... path) {
    List empty = Collections.emptyList();

    Object out = resolvePath(this, path);

    if (out instanceof List) {
      return (List) out;
    }

    return empty;
  }

  /**
   * Any non-null value is rendered with toString, so a Double 5.0 reads as "5.0", not "5"; a
   * missing key gives an empty string.
   */
  public String getStringValue(String key) {
    Object value = get(key);
    if (value != null) {
      return value.toString();
    }
    return "";
  }
}
