/*
 * Shows one room row whose root view is a SwipeLayout that can be swiped open to reveal edit and
 * delete actions. onViewCreated must run first, because it captures the root as swipeLayout and
 * registers this holder as its swipe listener. After that, setLocked and setSwipeMode switch
 * swiping and the name's focus behaviour. Swipe open and close events and the edit and delete
 * buttons are passed on to a NavigationCallbacks listener when one is set, and applyIconStyle and
 * resetStyle switch the row between the highlighted and the plain look.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.ui.callback.NavigationCallbacks;
import app.camera.events.ListItemViewHolder;

import com.daimajia.swipe.SwipeLayout;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHRoomItem extends ListItemViewHolder implements SwipeLayout.SwipeListener {


    public TextView tvName;
    public ImageView ivIcon;
    /**
     * Receives the swipe and button events and may be null, in which case each method that passes
     * events on does nothing.
     */
    public NavigationCallbacks listener;
    /**
     * Set by setLocked so that setSwipeMode can ignore requests while the row is locked.
     */
    public boolean locked;
    /**
     * Assigned in onViewCreated from itemView; setLocked and setSwipeMode dereference it, so they
     * depend on onViewCreated having run.
     */
    public SwipeLayout swipeLayout;

    public VHRoomItem(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_swipeable_room, inflater, parent);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    /**
     * Only the name label gets the wrapper as its click listener; the rest of the row is not wired
     * here.
     */
    @Override
    public void bindClickWrapper(AnalyticsActionsWrapper wrapper) {
        tvName.setOnClickListener(wrapper);
    }

    /**
     * Shows the green tick icon and colors the name accordingly.
     */
    public void applyIconStyle() {
        Resources resources = itemView.getResources();
        int iconColor = ResourcesCompat.getColor(resources, R.color.jade_green, null);
        ivIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_home_tick, null));
        // SRC_ATOP tints only the drawable's opaque pixels with the jade color, so the tick keeps
        // its shape.
        ivIcon.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP));
        ivIcon.setVisibility(View.VISIBLE);
        // Removes any click listener left on the icon, so one set while a previous row was bound
        // does not stay active.
        ivIcon.setOnClickListener(null);
        tvName.setTextColor(AppHolder.getColor(R.color.jade_green));
    }

    /**
     * Forwards to onOptionsClosed. Does nothing without a listener.
     */
    @Override
    public void onClose(SwipeLayout layout) {
        if (listener != null)
            listener.onOptionsClosed();
    }


    @Override
    public void onStartOpen(SwipeLayout layout) {
        // ignore
    }

    @Override
    public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {
        // ignore
    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        // ignore
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
        // ignore
    }

    /**
     * Forwards to onOptionsOpened. Does nothing without a listener.
     */
    @Override
    public void onOpen(SwipeLayout layout) {
        if (listener != null)
            listener.onOptionsOpened();
    }

    /**
     * Delete maps to the listener's secondary action, and edit, below, maps to the primary action.
     */
    public void onDeleteButtonClick() {
        if (listener != null) {
            listener.onSecondaryAction();
        }
    }

    public void onEditButtonClick() {
        if (listener != null) {
            listener.onPrimaryAction();
        }
    }

    public void setListener(NavigationCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Counterpart of applyIconStyle: it hides the icon and restores the normal text color, but
     * leaves the icon's drawable and color filter as they were.
     */
    public void resetStyle() {
        ivIcon.setVisibility(View.GONE);
        tvName.setTextColor(AppHolder.getColor(R.color.colorText));
    }

    @Override
    public void onViewCreated() {
        // The cast assumes the layout root is a SwipeLayout; any other root throws
        // ClassCastException here.
        swipeLayout = ((SwipeLayout) itemView);
        swipeLayout.addSwipeListener(this);
    }

    /**
     * Locking disables swiping whatever the swipe mode is. While locked, the name is clickable but
     * not focusable, and a tap on it is sent to the swipe layout's performClick, replacing any
     * wrapper set by bindClickWrapper.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        swipeLayout.setSwipeEnabled(!locked);
        tvName.setClickable(true);
        if (locked) {
            tvName.setFocusable(false);
            tvName.setOnClickListener(view -> swipeLayout.performClick());
        } else {
            tvName.setKeyListener(null);
        }
    }

    /**
     * When edit is true, swiping is on and the name is clickable but not focusable. When edit is
     * false, swiping is off and the name can take focus, including in touch mode. A locked row
     * keeps its state.
     */
    public void setSwipeMode(boolean edit) {
        if (locked) {
            return;
        }
        boolean focusable = !edit;
        if (edit) {
            tvName.setClickable(true);
        }
        tvName.setFocusable(focusable);
        tvName.setFocusableInTouchMode(focusable);
        swipeLayout.setSwipeEnabled(edit);
    }

}
