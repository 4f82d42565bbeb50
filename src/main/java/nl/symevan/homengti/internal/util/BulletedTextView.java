/*
 * Text view that draws a bullet as its left compound drawable, configured from XML attributes. The
 * bullet is a dot tinted to the bullet color, a fixed custom string, or the view's own position in
 * its parent. The bullet is wrapped so it shifts vertically relative to the text size, and a
 * configurable margin spaces the text from it.
 */
package nl.symevan.homengti.internal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import nl.symevan.homengti.R;

public class BulletedTextView extends AppCompatTextView {

    private String bulletText;

    /**
     * Code-only construction reads no attributes, so no bullet is set.
     */
    public BulletedTextView(Context context) {
        super(context);
    }

    public BulletedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public BulletedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        Drawable bulletDrawable;
        int marginInPixels;
        float bulletSize;

        TypedArray headers = context.obtainStyledAttributes(attrs, R.styleable.BulletedTextView, 0, 0);
        int bulletType;
        int bulletColor;
        try {
            bulletType = headers.getInt(R.styleable.BulletedTextView_bulletType, 0);
            // Read before the size line so the default size can depend on whether custom bullet
            // text was given.
            bulletText = headers.getString(R.styleable.BulletedTextView_bulletText);
            bulletSize = headers.getDimensionPixelSize(R.styleable.BulletedTextView_bulletSize, (int) getDefaultSize());
            bulletColor = headers.getColor(R.styleable.BulletedTextView_bulletColor, getTextColors().getDefaultColor());
            marginInPixels = headers.getDimensionPixelSize(R.styleable.BulletedTextView_bulletMargin, getDefaultMargin(context));
        } finally {
            headers.recycle();
        }

        // 1: numbered bullet, 2: custom text bullet, anything else: dot
        switch (bulletType) {
            case 1:
                bulletDrawable = new TextDrawable(this::getBulletIndex, bulletSize, bulletColor);
                break;
            case 2:
                bulletDrawable = new TextDrawable(this::getBulletText, bulletSize, bulletColor);
                break;
            default:
                bulletDrawable = getResources().getDrawable(R.drawable.bulleted_list_dot);
                // Tinting is applied only on API 21 and up; older devices draw the dot in its own
                // colors.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    bulletDrawable.setTint(bulletColor);
                }
                break;
        }

        // Both the inner bullet and its wrapper get square bounds of the bullet size, for example
        // 16 by 16 pixels; the wrapper's bounds decide the space the text view reserves.
        int size = (int) bulletSize;
        bulletDrawable.setBounds(0, 0, size, size);

        Drawable compoundDrawable = new GravityCompoundDrawable(bulletDrawable, getTextSize(), bulletType);
        compoundDrawable.setBounds(0, 0, size, size);

        setCompoundDrawables(compoundDrawable, null, null, null);
        setCompoundDrawablePadding(marginInPixels);
    }

    private int getDefaultMargin(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.bulleted_list_dot_margin);
    }

    private String getBulletIndex() {
        // Evaluated on every draw, so the number follows the current position: the third child
        // shows "3.". The view must sit in a ViewGroup when it is drawn.
        return "" + (((ViewGroup) getParent()).indexOfChild(this) + 1) + ".";
    }

    private String getBulletText() {
        return bulletText;
    }

    private float getDefaultSize() {
        // With a 48 px text size the default bullet is 16 px when there is no custom text and 24
        // px when there is.
        return TextUtils.isEmpty(bulletText) ? getTextSize() / 3 : getTextSize() / 2;
    }

    static class GravityCompoundDrawable extends Drawable {

        private final Drawable drawable;
        private final float textSize;
        private final int bulletType;

        GravityCompoundDrawable(Drawable drawable, float textSize, int bulletType) {
            this.drawable = drawable;
            this.textSize = textSize;
            this.bulletType = bulletType;
        }

        @Override
        public void draw(Canvas canvas) {
            float offset = getOffset();
            // Shifts the drawing by the offset minus half the canvas height, anchoring the bullet
            // to the text size rather than to the canvas middle.
            int middle = canvas.getHeight() / 2;

            canvas.save();
            canvas.translate(0, offset - middle);

            drawable.draw(canvas);

            canvas.restore();
        }

        private float getOffset() {
            // Numbered bullets sit at half the text size and others at two thirds: 24 or 32 px for
            // a 48 px text size.
            return bulletType != 1
                    ? textSize / 3 * 2
                    : textSize / 4 * 2;
        }

        @Override
        public void setAlpha(int alpha) {
            drawable.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            drawable.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return drawable.getOpacity();
        }
    }
}
