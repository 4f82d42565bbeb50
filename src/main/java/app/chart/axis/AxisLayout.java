/*
 * Lays out an axis: a frame from the static dimensions, a bar frame shifted down by topOffset, a
 * label frame over it, tick spacing, and a label x-position derived from currentValue. setup
 * stores the dimensions and then calls layout. The dimensions are static, so every instance shares
 * them. setCurrentValue computes nothing until layout has created frame.
 */
package app.chart.axis;

import android.graphics.Rect;

public class AxisLayout {
    public static final Integer heightDivisor = 3;
    public static Integer rightEdge;
    public static Integer barHeight;
    public static Integer padding;
    public static Integer topOffset;
    public Rect frame;
    public Rect labelFrame;
    public Rect barFrame;
    public Integer tickSpacing;
    public Integer labelX;
    public Integer remainingWidth;
    public Integer labelInset;
    public Integer currentValue;

    public static AxisLayout create() {
        return new AxisLayout();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public final void layout() {
        frame = new Rect();
        frame.top = -topOffset;
        frame.bottom = barHeight + padding;
        frame.right = rightEdge;

        barFrame = new Rect(frame);
        barFrame.top = topOffset;
        barFrame.bottom = barHeight + topOffset;

        labelInset = 0;
        setCurrentValue(currentValue != null ? currentValue : 0);
        labelFrame = new Rect(barFrame);
        labelFrame.bottom = barHeight;

        // Integer division by 3: a bar 100 high gives 33.
        tickSpacing = barFrame.height() / heightDivisor;
    }

    public void setup(Integer rightEdge, Integer barHeight, Integer padding, int topOffset) {
        AxisLayout.rightEdge = rightEdge;
        AxisLayout.barHeight = barHeight;
        AxisLayout.padding = padding;
        AxisLayout.topOffset = topOffset;
        layout();
    }

    public void setCurrentValue(Integer currentValue) {
        this.currentValue = currentValue;

        if (frame == null) {
            return;
        }
        remainingWidth = frame.width() - this.currentValue - labelInset;
        int valuePosition = (int) (this.currentValue + remainingWidth * 0.5);
        // With rightEdge 200, value 40 and inset 0, remainingWidth is 160 and the position is 40 +
        // 80 = 120; the bar's centerX is 100, so labelX is -20.
        labelX = barFrame.centerX() - valuePosition;
    }
}
