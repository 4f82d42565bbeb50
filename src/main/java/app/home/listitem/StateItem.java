/*
 * A state row whose click is triggered by a long press. A touch down starts a timer on the main
 * thread, and lifting or cancelling the touch stops it. When the timer completes, the content's
 * container receives a click for the content id, along with any analytics tracking. The pending
 * timer lives in one field, so a new press replaces the old one and clear stops it.
 */
package app.home.listitem;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemState;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;
import app.ui.NavigationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class StateItem extends ListItem {
    public Disposable subscription;

    public StateItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.LIST_ITEM_STATE);
    }

    @Override
    public void clear() {
        cancelSubscription();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ListItemViewHolder vh) {
        super.onBindViewHolder(vh);

        // The touch listener is attached after the base bind, on every bind.
        vh.setOnTouchListener(this::onTouch);
    }

    @Override
    public void updateHolder(ListItemViewHolder viewHolder) {
        VHListItemState holder = (VHListItemState) viewHolder;
        if (holder != null) {
            holder.bind(getContent());
        }
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true for the down event lets the view keep receiving the later up and cancel
        // events of that gesture; every other event returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new press first disposes any earlier timer, so only one timer can fire.
            cancelSubscription();

            // the click fires only after the touch has been held for two seconds
            subscription = Observable.just(this)
                    .delay(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> fireClick(view), throwable -> { });
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            cancelSubscription();
        }
        return false;
    }

    public final void fireClick(View view) {
        // Clicks are dropped unless main navigation is active, and tracking happens only after a
        // container has handled the click.
        if (NavigationUtils.isMainNavigationActive()) {
            ListItemContent.ListItemListener cont = content.getContainer();
            if (cont != null) {
                cont.handleClick(content.getId(), view);
                if (content.getAnalyticsInfo() != null) {
                    TrackingHelper.trackAction(content.getAnalyticsInfo());
                }
            }
        }
    }

    public final void cancelSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
