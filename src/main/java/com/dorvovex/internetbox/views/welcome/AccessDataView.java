/*
 * Displays the access-data step of the installation wizard as a modal screen. It inflates its
 * layout into itself and binds its views, and after the first layout it decides whether to show a
 * separator above the bottom button. The id getters tell the base class which title and buttons to
 * wire.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class AccessDataView extends WelcomeModalView {

    public ScrollView scrollView;

    public View scrollContent;

    public View bottomSeparator;

    public View btnBlue;

    public AccessDataView(Context context) {
        super(context);
        init();
    }

    public AccessDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccessDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // The layout must be inflated before ButterKnife.bind, because the binding looks up each
        // required view by id and fails if any is missing.
        inflate(getContext(), R.layout.view_welcome_12_2_access_data, this);

        ButterKnife.bind(this);

        // After layout, show the bottom separator only when the content needs scrolling and the next button is visible.
        post(() -> {
            // Resets the scroll to the top, then compares heights. For example, with a scroll view
            // 800px tall, content 900px tall and padding of 16px top and bottom, 800 < 932, so
            // scrolling is needed and the separator shows if btnBlue is visible.
            scrollView.scrollTo(0, 0);
            if (scrollContent != null && bottomSeparator != null) {
                int scrollContentTotalHeight = scrollContent.getHeight();
                boolean isScrollingNeeded = (scrollView.getHeight() < (scrollContentTotalHeight + scrollView.getPaddingTop() + scrollView.getPaddingBottom()));
                boolean isNextBottomVisible = btnBlue != null && btnBlue.getVisibility() == VISIBLE;
                bottomSeparator.setVisibility(isScrollingNeeded && isNextBottomVisible ? VISIBLE : GONE);
            }
        });
    }

    @Override
    public int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    @Override
    public int getGreyBtnId() {
        return R.id.btnGrey;
    }

    @Override
    public int getNextBtnId() {
        return R.id.btnBlue;
    }

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallationStep_AccessData;
    }
}
