/*
 * A settings-row view that inflates view_cell_option into itself and binds a title, option text,
 * right-side text, an icon and two divider lines, each reached through a setter. Every constructor
 * calls init. The AttributeSet constructors take the title from the CellOptionViewHolder
 * styleable, and a missing set or attribute gives an empty title. analyticsInfo is only stored and
 * returned.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;


public class CellOptionViewHolder extends ConstraintLayout {
    public TextView title;

    public TextView selectedOptions;

    public TextView contentRight;

    public ImageView icon;

    public View topLine;

    public View bottomLine;

    public int analyticsInfo;

    public CellOptionViewHolder(Context context) {
        super(context);

        init(null);
    }

    public int getAnalyticsInfo() {
        return analyticsInfo;
    }

    /**
     * init inflates whatever this returns, and init runs during construction.
     */
    public int getLayoutId() {
        return R.layout.view_cell_option;
    }

    public void init(AttributeSet set) {
        AppHolder.getLayoutInflater().inflate(getLayoutId(),this, true);
        // Binding has to follow inflation, because setTitle below dereferences title.
        ButterKnife.bind(this);

        if (set != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(set, R.styleable.CellOptionViewHolder, 0, 0);
            // Index 0 is the styleable's first attribute. getText returns a CharSequence, which
            // String.valueOf turns into a String.
            if (a.hasValue(0)) {
                setTitle(String.valueOf(a.getText(0)));
            } else {
                setTitle("");
            }
            // recycle hands the TypedArray back for reuse and must come after the last read.
            a.recycle();
        } else {
            setTitle("");
        }
    }

    public CellOptionViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public CellOptionViewHolder(Context context, AttributeSet attrs, int defStype) {
        super(context, attrs, defStype);

        init(attrs);
    }


    public void setAnalyticsInfo(int analyticsInfo) {
        this.analyticsInfo = analyticsInfo;
    }

    public void setBottomLineLeftMarigin(int dpSize) {
        // The result of getDimensionPixelSize becomes the left margin and the other margins are
        // zeroed. The existing layout params object is changed in place.
        int px = AppHolder.getDimensionPixelSize(dpSize);
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) bottomLine.getLayoutParams();
        layoutParams.setMargins(px, 0, 0, 0);
    }

    public void setIconVisible(boolean visible) {
        // INVISIBLE keeps the icon's space in the row, whereas setTopLineVisible uses GONE, which
        // removes the line's space.
        icon.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setOption(String option) {
        selectedOptions.setText(option);
    }

    public void setRightContentDescription(String contentDescription) {
        contentRight.setText(contentDescription);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTopLineVisible(boolean visible) {
        topLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
