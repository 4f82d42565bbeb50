/*
 * Compound view that inflates its icon-and-text layout into itself, binds the text view, and fills
 * it from the text XML attribute. Every constructor calls the same init, so inflation and binding
 * happen once per instance however it is built.
 */
package nl.symevan.homengti.internal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.symevan.homengti.R;

public class IconInfoView extends LinearLayout {

    @BindView
    TextView link;

    public IconInfoView(Context context) {
        super(context);
        init(context, null);
    }

    public IconInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IconInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public IconInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation must come before binding, since binding looks up the link view among the
        // children just added.
        inflate(context, R.layout.layout_icon_info, this);
        ButterKnife.bind(this);

        TypedArray headers = context.obtainStyledAttributes(attrs, R.styleable.IconInfoView, 0, 0);
        try {
            // When no text attribute is given, as with the code-only constructor, getString
            // returns null.
            link.setText(headers.getString(R.styleable.IconInfoView_text));
        } finally {
            headers.recycle();
        }
    }
}
