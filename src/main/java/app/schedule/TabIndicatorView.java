/*
 * Horizontal layout that draws a sliding tab indicator under its children: a colored bar beneath
 * the selected child, plus a full-width bottom border. Callers report page scrolls through
 * onViewPagerPageChanged, which stores the position and offset and requests a redraw. onDraw then
 * interpolates the bar's edges and color between the selected child and the next one. Colors come
 * from a custom TabColorizer when one is set; otherwise they come from the built-in palette, which
 * cycles through its colors by position.
 */
package app.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvovex.internetbox.views.SlidingTabLayout;

public class TabIndicatorView extends LinearLayout {

    public final int bottomBorderThickness;
    public final Paint bottomBorderPaint;
    public final int selectedColor;
    public final int selectedIndicatorThickness;
    public final Paint selectedIndicatorPaint;
    /**
     * Fallback colorizer, used whenever tabColorizer is null.
     */
    public final TabColorPalette colors;
    /**
     * Index of the child under the indicator; together with selectionOffset, which runs from 0 to
     * 1, it gives how far the scroll has moved toward the next child.
     */
    public int selectedPosition;
    public float selectionOffset;
    public SlidingTabLayout.TabColorizer tabColorizer;

    private static class TabColorPalette implements SlidingTabLayout.TabColorizer {

        public int[] colors;

        public TabColorPalette() {
        }

        public TabColorPalette(CtorTagC tag) {
            this();
        }

        @Override
        public final int getIndicatorColor(int position) {
            // Cycles the palette by position: with 3 colors, position 4 picks colors[1]. At least
            // one color must be set before drawing, since an empty array makes the modulo divide
            // by zero.
            return this.colors[position % this.colors.length];
        }

        public void setColors(int... colors2) {
            this.colors = colors2;
        }
    }

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Keeps the red, green and blue channels of color and substitutes the given alpha; the
     * constructor uses it to build the border color at alpha 38.
     */
    public static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, so drawing must be enabled for the indicator and
        // border to appear.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        // The border color is the theme's foreground color at alpha 38 of 255, about 15 percent
        // opacity.
        this.selectedColor = withAlpha(outValue.data, (byte) 38);
        this.colors = new TabColorPalette(null);
        // The default palette holds a single color, so every tab gets the same indicator until
        // setSelectedIndicatorColors is called.
        this.colors.setColors(-13388315);
        // A factor of 0 makes the border 0 pixels thick at any density, so its rectangle has no
        // height.
        this.bottomBorderThickness = (int) (0.0f * density);
        this.bottomBorderPaint = new Paint();
        this.bottomBorderPaint.setColor(this.selectedColor);
        // The indicator bar is 3 dp thick: at a density of 2.0 that is 6 pixels.
        this.selectedIndicatorThickness = (int) (3.0f * density);
        this.selectedIndicatorPaint = new Paint();
    }

    /**
     * Mixes each channel linearly and drops alpha: ratio 1 gives color1 and ratio 0 gives color2.
     * For example, reds of 200 and 100 at ratio 0.25 give 200*0.25 + 100*0.75 = 125.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1.0f - ratio;
        return Color.rgb((int) ((((float) Color.red(color1)) * ratio) + (((float) Color.red(color2)) * inverseRatio)), (int) ((((float) Color.green(color1)) * ratio) + (((float) Color.green(color2)) * inverseRatio)), (int) ((((float) Color.blue(color1)) * ratio) + (((float) Color.blue(color2)) * inverseRatio)));
    }

    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer2) {
        this.tabColorizer = tabColorizer2;
        invalidate();
    }

    public void setSelectedIndicatorColors(int... colors2) {
        // Clearing the custom colorizer makes onDraw fall back to the palette, which now holds
        // these colors.
        this.tabColorizer = null;
        this.colors.setColors(colors2);
        invalidate();
    }

    public void onViewPagerPageChanged(int position, float positionOffset) {
        this.selectedPosition = position;
        this.selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int left;
        int right;
        int color;
        int height = getHeight();
        int childCount = getChildCount();
        // A custom colorizer takes precedence over the palette.
        SlidingTabLayout.TabColorizer tabColorizer2 = this.tabColorizer != null ? this.tabColorizer : this.colors;
        // With no children there is no indicator to draw, but the border below is still drawn.
        if (childCount > 0) {
            // selectedPosition must be a valid child index; otherwise getChildAt returns null
            // here.
            View selectedTitle = getChildAt(this.selectedPosition);
            int selectedLeft = selectedTitle.getLeft();
            int selectedRight = selectedTitle.getRight();
            int color2 = tabColorizer2.getIndicatorColor(this.selectedPosition);
            // There is no interpolation when the offset is zero or the last child is selected,
            // since there is no next child to slide toward.
            if (this.selectionOffset <= 0.0f || this.selectedPosition >= getChildCount() - 1) {
                int left2 = selectedLeft;
                color = color2;
                left = left2;
                right = selectedRight;
            } else {
                // Slide the indicator and its color toward the next tab
                int nextColor = tabColorizer2.getIndicatorColor(this.selectedPosition + 1);
                // Equal colors skip blending; otherwise the offset weights the next color, so an
                // offset of 0.3 gives 30 percent of the next color.
                if (color2 != nextColor) {
                    color2 = blendColors(nextColor, color2, this.selectionOffset);
                }
                View nextTitle = getChildAt(this.selectedPosition + 1);
                // Both edges move linearly. With the selected child at 0..100, the next child at
                // 100..250 and an offset of 0.4, left is 40 and right is 100*0.6 + 250*0.4 = 160.
                selectedLeft = (int) ((((float) nextTitle.getLeft()) * this.selectionOffset) + (((float) selectedLeft) * (1.0f - this.selectionOffset)));
                selectedRight = (int) ((((float) nextTitle.getRight()) * this.selectionOffset) + (((float) selectedRight) * (1.0f - this.selectionOffset)));
                right = selectedRight;
                left = selectedLeft;
                color = color2;
            }
            this.selectedIndicatorPaint.setColor(color);
            // The bar fills the bottom selectedIndicatorThickness pixels of the view between the
            // interpolated edges.
            canvas.drawRect((float) left, (float) (height - this.selectedIndicatorThickness), (float) right, (float) height, this.selectedIndicatorPaint);
        }
        // The border spans the full width along the bottom edge and is drawn after the indicator,
        // so it paints over the indicator where the two overlap.
        canvas.drawRect(0.0f, (float) (height - this.bottomBorderThickness), (float) getWidth(), (float) height, this.bottomBorderPaint);
    }
}
