package com.weldenor.commonutilityandroid.view;

import java.util.ArrayDeque;

/**
 * Last-in-first-out history of shown views (a screen keeps its layout ids here for back
 * navigation). popView gives null when nothing is left.
 */
public class ViewStack<T> {
    private final ArrayDeque<T> views = new ArrayDeque<>();

    public void pushView(T view) {
        views.push(view);
    }

    public T popView() {
        return views.poll();
    }

    public int getSize() {
        return views.size();
    }

    public void clear() {
        views.clear();
    }
}
