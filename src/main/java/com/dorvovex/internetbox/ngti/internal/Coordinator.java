/*
 * Generic base that holds one render, fixed at construction and exposed to subclasses only through
 * getRender.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.ngti.internal.render.Render;

public abstract class Coordinator<R extends Render> {
    private final R render;

    public Coordinator(R render) {
        this.render = render;
    }

    protected R getRender() {
        return render;
    }
}
