/*
 * Image view drawn through a product of two matrices: fitMatrix centres and scales the drawable
 * into the view, zoomMatrix adds the pinch zoom and panning. Size or drawable changes recompute
 * the fit, a new drawable also resets the zoom, and applyMatrix combines both each time. zoom,
 * kept between 1 and MAX_SCALE, decides whether scrolling pans and whether the parent may
 * intercept.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its image, zooms with two fingers (up to MAX_SCALE times the fitted size)
 * and pans while zoomed. A single tap goes to the nearest parent view, or else the context, that
 * implements TouchImageInterface.
 */
public class TouchImageView extends AppCompatImageView {

    public interface TouchImageInterface {
        void handleTap();
    }

    private static final float MAX_SCALE = 3f;

    private final Matrix fitMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Product of all applied pinch factors; 1 means the plain fitted image.
     */
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The requested zoom is clamped and only the rest is applied: at 2.5 a factor of
                // 1.6 asks 4, clamps to 3, so the matrix scales by 3 / 2.5 = 1.2 about the
                // fingers.
                float target = Math.max(1f, Math.min(MAX_SCALE, zoom * detector.getScaleFactor()));
                float factor = target / zoom;
                zoom = target;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                TouchImageInterface listener = findTapListener();
                if (listener != null) {
                    listener.handleTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f) {
                    // The distances run from the last scroll event to this one, so negating them
                    // moves the image with the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    /**
     * Back to the fitted image. The pager calls this when the user swipes to another page
     * (horizontalSwipe), so each image starts unzoomed.
     */
    public void resetZoom(boolean horizontalSwipe) {
        zoom = 1f;
        zoomMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        zoom = 1f;
        // When the superclass constructor calls this method, field initialisers of this class have
        // not run yet and the matrix is still null.
        if (zoomMatrix != null) {
            zoomMatrix.reset();
        }
        computeFit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeFit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the parent (a pager) must not take the gesture for a page swipe.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        }
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }

    private void computeFit() {
        Drawable drawable = getDrawable();
        // Without a drawable, a laid-out size or intrinsic dimensions no fit can be computed, and
        // the previous matrix stays.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // A 2000x1000 image in a 1000x1000 view becomes 1000x500, with 250 px above and below.
        fitMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(fitMatrix);
        // The zoom applies after the fit, so pinch focus and pan distances act in view
        // coordinates.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    private TouchImageInterface findTapListener() {
        ViewParent parent = getParent();
        while (parent instanceof View) {
            if (parent instanceof TouchImageInterface) {
                return (TouchImageInterface) parent;
            }
            parent = parent.getParent();
        }
        // The nearest matching ancestor wins; the context is asked only when no ancestor view
        // implements the interface.
        return getContext() instanceof TouchImageInterface ? (TouchImageInterface) getContext() : null;
    }
}
