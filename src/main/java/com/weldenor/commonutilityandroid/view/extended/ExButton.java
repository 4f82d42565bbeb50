/*
 * A button whose clicks pass through an RxJava stream and then through the shared analytics
 * wrapper, which forwards them to the caller's listener. The stream lets through at most one click
 * per 100 ms. setOnClickListener builds the stream and subscribes to it at once. Detaching from
 * the window disposes that subscription, and attaching subscribes to the same stream again, so
 * clicks are handled only while a subscription is live. Long clicks skip the stream and go
 * straight through the wrapper.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.weldenor.commonutilityandroid.R;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * You can configure the view to track the analytics action in two ways:
 * <ol>
 *     <li>Via xml attribute
 *          <pre>{@code
 *              app:analyticsEnabled="false";
 *          }</pre>
 *     </li>
 *     <li>
 *         Via calling {@link #setAnalyticsEnabled(boolean)}
 *     </li>
 *
 * </ol>
 */

public class ExButton extends AppCompatButton implements AnalyticsActionsWrapper.AnalyticsActionListener {

    /**
     * Window in milliseconds for throttleFirst: after one click is emitted, further clicks inside
     * the window are dropped. For example, taps at 0, 50 and 120 ms yield clicks at 0 and 120.
     */
    public static final int BUTTON_LOCKED_TIME_DELAY_MS = 100;

    public AnalyticsActionsWrapper analyticsActionsWrapper = new AnalyticsActionsWrapper(this);

    public String analyticsInfo;
    /**
     * The stream is kept so onAttachedToWindow can subscribe to it again. It stays null until
     * setOnClickListener is first called, and in that case attaching subscribes to nothing.
     */
    public Observable<View> buttonClicksSource;
    public Disposable buttonClicksDisposable;

    public ExButton(Context context) {
        super(context);
        init(null);
    }

    public ExButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The analyticsEnabled attribute is read only when the view is inflated from XML, and it
     * defaults to true when absent. The TypedArray is recycled as soon as the value is read.
     * Analytics info is computed in both cases, with null attrs for buttons built in code.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExButton);
            boolean analyticsEnabled = typedArray.getBoolean(R.styleable.ExButton_analyticsEnabled, true);
            typedArray.recycle();
            setAnalyticsEnabled(analyticsEnabled);
        }
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (buttonClicksSource != null) {
            // Each new subscription runs the create block again, which installs a fresh emitter as
            // the platform click listener, so a button that is detached and reattached handles
            // clicks again.
            buttonClicksDisposable = buttonClicksSource.subscribe(
                    view -> analyticsActionsWrapper.onClick(view),
                    e -> Log.e(this, e.getMessage())
            );
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing ends the subscription, so clicks on a detached button are not delivered to the
        // wrapper.
        DisposableUtils.dispose(buttonClicksDisposable);
    }

    /**
     * Enables or disables analytics capabilities of the view
     *
     * @param enabled or disabled
     */
    public void setAnalyticsEnabled(boolean enabled) {
        analyticsActionsWrapper.setAnalyticsEnabled(enabled);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        super.setContentDescription(contentDescription);
        // Recomputes the info with null attrs so it reflects the new content description.
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, null);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // Any earlier subscription is disposed first, so an older stream cannot keep delivering
        // clicks alongside the new one.
        DisposableUtils.dispose(buttonClicksDisposable);
        // The caller's listener is handed to the wrapper in doOnSubscribe, so it is in place
        // before the first emission.
        buttonClicksSource =
                Observable.<View>create(emitter -> super.setOnClickListener(emitter::onNext))
                        .throttleFirst(BUTTON_LOCKED_TIME_DELAY_MS, TimeUnit.MILLISECONDS)
                        .doOnSubscribe(disposable -> analyticsActionsWrapper.setWrappedOnClickListener(listener));
        // Subscribes immediately, so the button responds even before it is attached. An error is
        // logged and ends this subscription.
        buttonClicksDisposable = buttonClicksSource.subscribe(
                view -> analyticsActionsWrapper.onClick(view),
                e -> Log.e(this, e.getMessage())
        );
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener listener) {
        // Long clicks are not throttled; the wrapper is registered directly in place of the
        // caller's listener.
        analyticsActionsWrapper.setWrappedOnLongClickListener(listener);
        super.setOnLongClickListener(analyticsActionsWrapper);
    }
}
