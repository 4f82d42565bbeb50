/*
 * Shows the newest lines of the app log in a text view that can be scrolled by touch. startRefresh
 * polls LogSettings every refreshDelay milliseconds, reads the latest 100 lines off the main
 * thread and sets them as text on the main thread. stopRefresh or setRefreshing(false) ends the
 * polling, and bottom gravity keeps the newest lines in view.
 */
package com.dorvovex.internetbox.views.widgets.logger;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.logging.LogSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoggerTextView extends AppCompatTextView {

    /**
     * Kept so a later startRefresh or stopRefresh can dispose the running poll before anything
     * else happens.
     */
    public Disposable refreshSubscription;

    /**
     * Read only when startRefresh builds the interval, so a value set through setLogRefreshDelay
     * takes effect at the next start.
     */
    public int refreshDelay = 500;

    public LoggerTextView(Context context) {
        super(context);
        setupTextView();
    }

    public LoggerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextView();
    }

    public LoggerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTextView();
    }

    public void clearLog() {
        // Clears the stored log as well as the view; clearing only the view would be refilled on
        // the next poll tick.
        setText("");
        LogSettings.clearLogs();
    }

    public final void setupTextView() {
        setGravity(Gravity.BOTTOM | Gravity.LEFT);
        setVerticalScrollBarEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    public final void startRefresh() {
        DisposableUtils.dispose(refreshSubscription);
        // The first read comes one delay after the start, not at once. An error is logged and then
        // ends the stream, so polling stays stopped until startRefresh runs again.
        refreshSubscription = Observable.interval(refreshDelay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .map(interval -> LogSettings.getRecentLogLines(100))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lines -> setText(lines), error -> Log.e(this, error));

    }

    public final void stopRefresh() {
        DisposableUtils.dispose(refreshSubscription);
    }

    public void setDisallowTouchTarget(ViewGroup disallowTarget) {
        this.setOnTouchListener((view, ev) -> {
            // Stops a scrolling parent from taking the gesture so the text itself can scroll;
            // returning false leaves the event to the view's own handling.
            disallowTarget.requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    public void setLogRefreshDelay(int delay) {
        this.refreshDelay = delay;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh) {
            startRefresh();
        } else {
            stopRefresh();
        }
    }
}
