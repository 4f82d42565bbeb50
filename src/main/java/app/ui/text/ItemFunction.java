/*
 * Single-method function from a T to an R, which CollectionFilters.filter uses with Boolean as its
 * predicate.
 */
package app.ui.text;

public interface ItemFunction<T, R> {
        R apply(T item);
}
