package app.actions;

import com.dorvovex.internetbox.R;

/**
 * Attribute sets of the app's custom views (the R.styleable arrays under the names the views
 * read them by). Each view reads the attributes of its set by position.
 */
public final class Styleable {

    public static final int[] BulletedTextView = R.styleable.BulletedTextView;

    public static final int[] IconInfoView = R.styleable.IconInfoView;

    public static final int[] ScheduleView = R.styleable.ScheduleView;

    private Styleable() {
    }
}
