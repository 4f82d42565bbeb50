package com.dorvovex.internetbox.ngti.internal.util;

/**
 * A function from one value to another, used for the predicates and mappers of the topology walk.
 */
public interface Function<T, R> {
	R apply(T t);
}
