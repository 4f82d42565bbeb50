package com.dorvovex.internetbox.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.app.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RibbonTextViewTest.App.class)
public class RibbonTextViewTest {

    /** The app's application class, not started: only the holder the ribbon's font is read through. */
    public static class App extends InternetBoxApplication {
        @Override
        public void onCreate() {
            AppHolder.INSTANCE.init(this);
        }
    }

    @Test
    public void aRibbonGiven80pxHeightMeasures80pxSquareWithNoMeasuredStateBits() {
        RibbonTextView ribbon = new RibbonTextView(AppHolder.getContext(), null);
        FrameLayout parent = new FrameLayout(AppHolder.getContext());
        parent.addView(ribbon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 80));
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // the height spec's mode bits are no size: they must not reach the measured width and state
        assertEquals(80, ribbon.getMeasuredWidthAndState());
        assertEquals(80, ribbon.getMeasuredHeightAndState());
        assertEquals(0, parent.getMeasuredState());
    }
}
