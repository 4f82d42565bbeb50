/*
 * Image view that only forwards its three constructors to the AppCompat image view and adds no
 * behavior, so it can be used as its own type in layouts.
 */
package nl.symevan.homengti.internal.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HomeImageView extends AppCompatImageView {

    public HomeImageView(Context context) {
        super(context);
    }

    public HomeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
