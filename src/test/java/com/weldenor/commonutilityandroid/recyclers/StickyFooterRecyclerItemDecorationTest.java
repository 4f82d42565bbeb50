/*
 * Checks that StickyFooterRecyclerItemDecoration, given true, pushes the last row of a short list
 * down to the bottom of the RecyclerView. Three rows of 100 px sit in a list 1000 px tall inside
 * an activity. After the main looper runs, the first two rows keep their place and the footer's
 * bottom meets the list's bottom.
 */
package com.weldenor.commonutilityandroid.recyclers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StickyFooterRecyclerItemDecorationTest {

    /**
     * Three plain views of fixed 100 px height, so the expected positions follow from counts
     * alone: without the decoration, the rows would end at 100, 200 and 300.
     */
    private static class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    @Test
    public void shortListKeepsItsLastRowAtTheBottom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new StickyFooterRecyclerItemDecoration(true));
        list.setAdapter(new RowsAdapter());
        // The fixed 1000 px height leaves 700 px free below the three rows.
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
        activity.setContentView(root);
        // The first pass parks the unmeasured footer off screen and posts a refresh.
        shadowOf(Looper.getMainLooper()).idle();

        // The second row keeps its own height and normal place, ending at 200.
        assertEquals(100, list.getChildAt(1).getBottom() - list.getChildAt(1).getTop());
        assertEquals(200, list.getChildAt(1).getBottom());
        // The footer's bottom moves from 300 to the list's 1000, so 700 px were put above it.
        assertEquals(1000, list.getChildAt(2).getBottom());
    }
}
