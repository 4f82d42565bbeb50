package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

/**
 * <p>
 * In order to extend this view make sure to do the following:
 * <p>
 * - Implement getScrollViewId method.
 * - Implement getScrollContentId method.
 * - Implement getGreyBtnId method.
 * - Implement getNextBtnId method.
 * - Implement getBottomSeparatorId method.
 */
public abstract class WelcomeScreenView extends BaseWelcomeScreenView {

    /******************************************** CONSTRUCTOR *********************************************/
    public WelcomeScreenView(Context context) {
        super(context);
    }

    public WelcomeScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /******************************************** SOURCE *********************************************/

    @Override
    public abstract int getGreyBtnId();

    @Override
    public abstract int getNextBtnId();

    public abstract int getScrollViewId();

    public abstract int getScrollContentId();

    public abstract int getBottomSeparatorId();

    /******************************************** CONSTRUCTOR HELPERS *********************************************/
    /**
     * Show the separators at bottom only if it's needed.
     */
    @Override
    public void onAttachedToWindow() {
        // Posted so it runs after the views have been laid out. Heights read before layout would
        // be zero.
        post(() -> {
            ScrollView scrollView = findViewById(getScrollViewId());
            View scrollViewContent = findViewById(getScrollContentId());
            View nextBtn = findViewById(getNextBtnId());
            View bottomSeparator = findViewById(getBottomSeparatorId());

            if (scrollView != null) {
                // Each attach resets the scroll position to the top.
                scrollView.scrollTo(0, 0);
                // Without the content view or the separator view, the separator is left untouched.
                if (scrollViewContent != null && bottomSeparator != null) {
                    int scrollContentHeight = scrollViewContent.getHeight();
                    int scrollViewHeight = scrollView.getHeight();
                    // Check if the content is bigger than the scrollview
                    scrollViewHeight -= scrollView.getPaddingTop() + scrollView.getPaddingBottom();
                    boolean needsScroll = scrollViewHeight < scrollContentHeight;
                    // Set the visibility
                    boolean nextBtnVisible = nextBtn != null && nextBtn.getVisibility() == View.VISIBLE;
                    // The separator shows only when content overflows and a visible next button
                    // exists. A missing next button counts as hidden.
                    bottomSeparator.setVisibility(needsScroll && nextBtnVisible ? View.VISIBLE : View.GONE);
                }
            }
        });
        super.onAttachedToWindow();
    }

    /******************************************** VIEW METHODS *********************************************/
    /**
     * @param listener set the OnClickListener to the grey button.
     */
    @Override
    public void setOnGreyClickListener(View.OnClickListener listener) {
        // Does nothing if the subclass layout has no view with this id.
        Button greyBtn = findViewById(getGreyBtnId());
        if (greyBtn != null) {
            greyBtn.setOnClickListener(listener);
        }
    }

    /**
     * @param listener set the OnClickListener to the next button.
     */
    @Override
    public void setOnNextClickListener(View.OnClickListener listener) {
        Button nextBtn = findViewById(getNextBtnId());
        if (nextBtn != null) {
            nextBtn.setOnClickListener(listener);
        }
    }

    /**
     * @param nextListener it's the listener that will be invoked when next btn clicked.
     * @param greyListener it's the listener that will be invoked when grey btn clicked.
     */
    @Override
    public void setNextAndGreyClickListeners(View.OnClickListener nextListener, View.OnClickListener greyListener) {
        // Next is wired before grey. A null listener is passed through and clears that button's
        // click handling.
        setOnNextClickListener(nextListener);
        setOnGreyClickListener(greyListener);
    }
}
