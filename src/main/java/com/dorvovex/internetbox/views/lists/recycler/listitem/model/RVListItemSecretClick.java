/*
 * Row that fires its click only after a two-second press. onBindViewHolder installs a touch
 * listener, and ACTION_DOWN schedules a 2000 ms delayed RxJava emission observed on the main
 * thread. ACTION_UP, ACTION_CANCEL, a new press or clear() dispose it. When the delay elapses, the
 * click goes to the content's container and is tracked, but only while the main activity is shown.
 * The single Disposable field holds at most one pending press.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemState;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RVListItemSecretClick extends BaseRecyclerViewItem {


    /**
     * Keeps the last scheduled press even after it has fired; cancelPendingClick checks isDisposed
     * before disposing it.
     */
    private Disposable delayedClickDisposable;

    public RVListItemSecretClick(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_STATE;

    }

    @Override
    public void onBindViewHolder(VHBase holder) {
        super.onBindViewHolder(holder);
        // Installed on every bind, so a recycled holder routes touches to the item currently bound
        // to it.
        holder.setTouchListener(this::onTouch);
    }

    // The click only fires after the item has been held down for two seconds.
    private boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Any earlier pending press is disposed first, so two quick presses cannot produce two
            // clicks.
            cancelPendingClick();
            delayedClickDisposable = Observable.just(this).delay(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> onDelayedClick(v, item), RVListItemSecretClick::onError);
            // Returning true for ACTION_DOWN claims the gesture, so the listener also receives the
            // later UP or CANCEL that stops the timer.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            cancelPendingClick();
        }
        // Other actions, such as ACTION_MOVE, return false and leave the timer running.
        return false;
    }

    /**
     * Supplying an error consumer keeps RxJava from raising OnErrorNotImplementedException; errors
     * from the delay are dropped.
     */
    private static void onError(Throwable throwable) throws Exception {
        // nothing to  do
    }

    private void onDelayedClick(View view, RVListItemSecretClick item) throws Exception {
        performSecretClick(view);
    }

    @Override
    protected void updateHolder(VHBase viewHolder) {
        VHListItemState holder = ((VHListItemState) viewHolder);
        if (holder != null) {
            holder.bindContent(getContent());
        }
    }

    @Override
    public void clear() {
        super.clear();
        // Cancelling here keeps a pending timer from firing for an item that has been cleared.
        cancelPendingClick();
    }

    private void performSecretClick(View v) {
        // A delay that ends while the main activity is not shown does nothing.
        if (NavigationUtils.isMainActivityShown()) {

            ListItemContent.ListContainerInterface container = content.getContainer();
            if (container != null) {
                container.handleClick(content.getId(), v);
                // Tracking happens only after the container has handled the click, and only when
                // the content carries analytics info.
                if (content.getAnalyticsInfo() != null) {
                    TrackingHelper.trackAction(content.getAnalyticsInfo());
                }
            }
        }
    }

    private void cancelPendingClick() {
        if (delayedClickDisposable != null && !delayedClickDisposable.isDisposed()) {
            delayedClickDisposable.dispose();
        }
    }

}
