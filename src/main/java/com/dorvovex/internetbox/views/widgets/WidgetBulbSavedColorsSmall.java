/*
 * Compact variant of the saved bulb colours widget: it only supplies its own layout, six slots per
 * row and a smaller gap resource.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

public class WidgetBulbSavedColorsSmall extends BaseWidgetBulbSavedColors {

    public WidgetBulbSavedColorsSmall(Context context) {
        super(context);
    }

    public WidgetBulbSavedColorsSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetBulbSavedColorsSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_bulb_saved_colors_small;
    }

    @Override
    public int getSlotsInRowNumber() {
        return 6;
    }

    @Override
    public int getGapBetweenCirclesSize() {
        return R.dimen.circle_saved_color_padding;
    }
}
