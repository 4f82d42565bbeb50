/*
 * Collection helper whose filter returns a new list of the elements, in iteration order, for which
 * filterOut returns true; a null collection gives an empty immutable list.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {

	public static <T> List<T> filter(Collection<T> toFilter, Function<T, Boolean> filterOut) {
		if (toFilter == null) {
			return Collections.emptyList();
		}
		List<T> filtered = new ArrayList<>();
		for (T t : toFilter) {
			// The Boolean is unboxed, so a null result throws NullPointerException.
			if (filterOut.apply(t)) {
				filtered.add(t);
			}
		}
		return filtered;
	}
}
