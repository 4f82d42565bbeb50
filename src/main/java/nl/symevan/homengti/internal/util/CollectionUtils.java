/*
 * Filters a collection into a new list of the items the predicate accepts, keeping their iteration
 * order; a null collection yields an empty immutable list instead.
 */
package nl.symevan.homengti.internal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {

    public static <T> List<T> filter(Collection<T> items, Function<T, Boolean> function) {
        if (items == null) {
            return Collections.emptyList();
        }
        List<T> out = new ArrayList<>();
        for (T item : items) {
            if (function.apply(item)) {
                out.add(item);
            }
        }
        return out;
    }
}
