package com.weldenor.commonutilityandroid.collections;

import java.util.LinkedList;

/**
 * A queue that keeps at most limit entries: adding to a full queue drops the oldest ones.
 */
public class LimitedQueue<E> extends LinkedList<E> {

    private final int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E element) {
        super.add(element);
        while (size() > limit) {
            super.remove();
        }
        return true;
    }
}
