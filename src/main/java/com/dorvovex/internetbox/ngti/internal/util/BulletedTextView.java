/*
 * A text view that draws a bullet to the left of its text, set up from XML attributes: a tinted
 * dot image, the view's 1-based position among its parent's children followed by a period, or a
 * fixed string. initAttributes reads the attributes, builds the bullet drawable, wraps it in
 * OffsetDrawable to move it vertically against the text, and installs it as the left compound
 * drawable with the configured gap. Only the constructors that take an AttributeSet do this; the
 * one-argument constructor leaves the view without a bullet.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvovex.internetbox.R;

import app.actions.Styleable;
import app.ui.text.StringUtils2;
import app.ui.text.TextDrawable;

public class BulletedTextView extends AppCompatTextView {

    public String bulletText;

    public BulletedTextView(Context context) {
        super(context);
    }
    public BulletedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public BulletedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, Styleable.BulletedTextView, 0, 0);

        int type = 0;
        float size = 0;
        int color = 0;
        float marginPx = 0;
        try {
            type = a.getInt(4, 0);
            // bulletText must be read before the size, because getDefaultSize, evaluated as the
            // default on the next line, checks it: with 30px text the default bullet size is 10px
            // without bullet text and 15px with it.
            bulletText = a.getString(3);
            size = a.getDimensionPixelSize(2, (int) getDefaultSize());
            color = a.getColor(0, getTextColors().getDefaultColor());
            marginPx = a.getDimensionPixelSize(1, getDotMarginPx(context));
        } finally {
            a.recycle();
        }

        Drawable drawable;
        switch (type) {
            // Type 1 hands TextDrawable a method reference, so the label comes from the view's
            // index in its parent at the moment it is called; the third child gets "3.".
            case 1:
                drawable = new TextDrawable(this::getBulletIndex, size, color);
                break;
            case 2:
                drawable = new TextDrawable(this::getBulletText, size, color);
                break;
            default:
                drawable = getResources().getDrawable(R.drawable.bulleted_list_dot);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    drawable.setTint(color);
                }
        }
        int sizePx = (int) size;
        // setCompoundDrawables does not measure drawables, so bounds are set on both the inner
        // drawable, which OffsetDrawable draws, and the wrapper itself.
        drawable.setBounds(0, 0, sizePx, sizePx);
        drawable = new OffsetDrawable(drawable, getTextSize(), type);
        drawable.setBounds(0, 0, sizePx, sizePx);
        this.setCompoundDrawables(drawable, null, null, null);
        this.setCompoundDrawablePadding((int) marginPx);
    }

    private float getDefaultSize() {
        return StringUtils2.isNullOrEmpty(bulletText) ? getTextSize() / 3 : getTextSize() / 2;
    }

    private String getBulletIndex() {
        return ((ViewGroup) getParent()).indexOfChild(this) + 1 + ".";
    }

    private String getBulletText() {
        return bulletText;
    }

    // Shifts the wrapped bullet vertically relative to the text.
    static class OffsetDrawable extends Drawable {
        public final Drawable wrapped;
        public final float textSize;
        public final int bulletType;

        public OffsetDrawable(Drawable wrapped, float textSize, int bulletType) {
            this.wrapped = wrapped;
            this.textSize = textSize;
            this.bulletType = bulletType;
        }

        public final float getYOffset() {
            // Type 1 yields textSize/2 and every other type 2*textSize/3; with 30px text that is
            // 15px or 20px.
            final int centerFactor = bulletType != 1 ? 3 : 4;
            return textSize / centerFactor * 2;
        }

        @Override
        public void draw(Canvas canvas) {
            final int offset = canvas.getHeight()/2;
            canvas.save();
            // The canvas moves up by half its height and back down by the offset, so height 100
            // and offset 20 give -30; save and restore keep this shift away from later drawing.
            canvas.translate(0, -offset + getYOffset());
            wrapped.draw(canvas);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            wrapped.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            wrapped.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return wrapped.getOpacity();
        }
    }

    public final int getDotMarginPx(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.bulleted_list_dot_margin);
    }
}
