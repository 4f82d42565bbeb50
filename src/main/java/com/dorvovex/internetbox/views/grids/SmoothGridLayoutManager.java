/*
 * Grid layout manager whose smooth scrolling uses a SmoothGridScroller built from this manager and
 * the recycler's context. scrollSpeed defaults to 50; only the three-argument constructor replaces
 * it.
 */
package com.dorvovex.internetbox.views.grids;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.grids.SmoothGridScroller;

public class SmoothGridLayoutManager extends GridLayoutManager {

    public float scrollSpeed = 50f;

    public SmoothGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
    }

    public SmoothGridLayoutManager(final Context context, final int spanCount, final float scrollSpeed) {
        super(context, spanCount);
        this.scrollSpeed = scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // RecyclerView.smoothScrollToPosition delegates here. The scroller is given the target
        // position and started.
        RecyclerView.SmoothScroller smoothScroller = new SmoothGridScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
