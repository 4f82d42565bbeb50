/*
 * Returns a new list of the items the predicate accepts, in the collection's iteration order.
 */
package app.ui.text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionFilters {

    public static <T> List<T> filter(Collection<T> collection, ItemFunction<T, Boolean> predicate) {
        // A null collection gives an immutable empty list, which callers must not add to.
        if (collection == null) return Collections.emptyList();

        List<T> filteredList = new ArrayList<T>();
        for (T item : collection) {
            // The Boolean is unboxed, so a null result throws NullPointerException.
            if (predicate.apply(item)) {
                filteredList.add(item);
            }
        }

        return filteredList;
    }
}
