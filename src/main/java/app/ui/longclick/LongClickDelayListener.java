/*
 * Turns a long press on a bottom navigation item into a delayed dismissal. Each long press
 * disposes any pending timer and starts a new 10-second one, so repeated presses restart the
 * countdown. When the timer fires, the item's external long-click listener gets onDismiss, but
 * only if main navigation is still active at that moment.
 */
package app.ui.longclick;

import android.view.View;

import app.ui.NavigationUtils;

import com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LongClickDelayListener implements View.OnLongClickListener {

    public final BottomNavigationItemView view;

    public LongClickDelayListener(BottomNavigationItemView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        // Disposing first keeps a single pending timer per item; an earlier timer can no longer
        // fire.
        DisposableUtils.dispose(BottomNavigationItemView.getPressDisposable(view));
        // The wait runs on the computation scheduler, and the result is delivered on the main
        // thread before the callback touches navigation state.
        BottomNavigationItemView.setPressDisposable(view, Single
                .timer(10000, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            // The listener and the navigation state are read when the timer fires,
                            // not when the press happens, so either one changing during the wait
                            // skips the dismissal.
                            if (BottomNavigationItemView.getExternalLongClickListener(view) != null && NavigationUtils.isMainNavigationActive()) {
                                BottomNavigationItemView.getExternalLongClickListener(view).onDismiss();
                            }
                        },
                        error -> {
                            // Errors are only logged; no dismissal happens.
                            Log.d(this, "Long click delay error");
                        }
                )
        );
        // Returning true tells Android that the long click was consumed.
        return true;
    }
}
