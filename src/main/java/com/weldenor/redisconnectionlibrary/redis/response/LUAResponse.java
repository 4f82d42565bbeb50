/*
 * One row returned by a Lua script: a name, a sort key used for ordering, and an array of string
 * values read by index.
 */
package com.weldenor.redisconnectionlibrary.redis.response;

import com.weldenor.commonutilityandroid.utils.StringUtils;

import java.util.Arrays;

public class LUAResponse implements Comparable {

    public String name;
    public String sortKey;
    public String[] values;

    @Override
    public int compareTo(Object o) {
        // A non-LUAResponse argument throws ClassCastException.
        return compareSortKey((LUAResponse) o);
    }

    public int compareSortKey(LUAResponse another) {
        // Plain String order. A null sortKey on either side throws NullPointerException.
        return sortKey.compareTo(another.sortKey);
    }

    public String getValue(int index) {
        // A null array or an index past the end gives null instead of throwing.
        if (values == null || index >= values.length) {
            return null;
        }
        return values[index];
    }

    public boolean hasValueAt(int index, final String value) {
        String v = getValue(index);
        if (v == null) {
            return false;
        }
        return v.equals(value);
    }

    /**
     * With values ["a","b","c"], index 1 gives "b:c". An index at or past the length gives "".
     */
    public String getValuesFrom(int index) {
        String temp = "";
        if (index < values.length) {
            temp = StringUtils.join(Arrays.asList(values), ":", index, values.length);
        }
        return temp;
    }
}
