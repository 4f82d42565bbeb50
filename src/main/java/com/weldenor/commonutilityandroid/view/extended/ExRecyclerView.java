/*
 * A RecyclerView that hands scroll-state changes and fling gestures to a RecyclerFlingFeature,
 * passing itself so the feature can act on this view. The feature is created with the view and is
 * exposed for configuration.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.weldenor.commonutilityandroid.recyclers.features.RecyclerFlingFeature;

public class ExRecyclerView extends RecyclerView {

    public RecyclerFlingFeature recyclerFlingFeature = new RecyclerFlingFeature();

    public ExRecyclerView(Context context) {
        super(context);
    }

    public ExRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Runs after the base handling, so the feature sees the state once the view has processed
        // it.
        recyclerFlingFeature.onScrollStateChanged(state, this);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The result comes from the feature alone; super.fling is not called here.
        return recyclerFlingFeature.fling(velocityX, velocityY, this);
    }

    /**
     * Returns the same instance that receives the scroll and fling calls.
     */
    public RecyclerFlingFeature getRecyclerFlingFeature() {
        return recyclerFlingFeature;
    }
}
