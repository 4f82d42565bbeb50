/*
 * Draws a set of bubbles above a device image anchored at the bottom of a canvas, and maps touches
 * back to bubble ids. The constructor measures the bubbles' combined bounds, derives scaleFactor
 * so they fit the screen width, and shrinks the device bitmap by that factor when it is below 1.
 * Each drawBubbles call shrinks the factor further if the canvas is too short, draws the bitmap,
 * sets the pick point, then draws the bubbles translated and scaled. getTouchedBubbleId uses the
 * scale from the last draw, so it needs drawBubbles to have run first.
 */
package com.dorvovex.swisscomutils.views.bubbles;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.dorvovex.swisscomutils.R;

public class BubblesComponent {
    private Bitmap deviceBitmap;
    private float bubblesHeight;
    private float scaleFactor;
    private float adjustedScaleFactor;
    private Bubble[] bubbles;
    private int shadowRadius;
    private int screenWidth;
    private int screenHeight;
    private int initialDeviceBitmapWidth;
    private int initialDeviceBitmapHeight;
    private PointF pickStartPoint;
    private float minBubblesPickStartDistance;

    public BubblesComponent(Context context, String[] bubblesTitles, String[] bubblesIconsTitles, int shadowRadius, int screenWidth, int screenHeight) {
        this.shadowRadius = shadowRadius;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        Resources res = context.getResources();

        // Bubble i takes the i-th BubbleEnum value in declaration order along with the i-th icon
        // and text titles, so bubblesTitles must be at least as long as bubblesIconsTitles.
        bubbles = new Bubble[bubblesIconsTitles.length];
        int i = 0;
        for(BubbleEnum id : BubbleEnum.values()) {
            if (i < bubblesIconsTitles.length) {
                bubbles[i] = new Bubble(id, bubblesIconsTitles[i], bubblesTitles[i], null, shadowRadius);
            }

            i++;
        }

        // Order matters, because setupDeviceBitmap reads the scaleFactor that countScaleFactor
        // sets.
        countScaleFactor(context, res);
        setupDeviceBitmap(res);
    }

    private void setupDeviceBitmap(Resources res) {
        deviceBitmap = BitmapFactory.decodeResource(res, R.drawable.home_dev_cropped);

        initialDeviceBitmapWidth = deviceBitmap.getWidth();
        initialDeviceBitmapHeight = deviceBitmap.getHeight();

        // scale custom bitmap down if it's wider than anticipated bubbles width
        if (scaleFactor < 1) {
            // With scaleFactor 0.5, for example, a 400 by 200 bitmap becomes 200 by 100; at 1 or
            // above it stays at its decoded size.
            deviceBitmap = Bitmap.createScaledBitmap(deviceBitmap, (int)(initialDeviceBitmapWidth * scaleFactor), (int)(initialDeviceBitmapHeight * scaleFactor), true);
        }
    }

    private void countScaleFactor(Context context, Resources res) {
        float[] bubblesSize = new float[2];
        getBubblesSize(bubblesSize);
        float bubblesWidth = bubblesSize[0];
        bubblesHeight = bubblesSize[1];

        int bubblesViewPaddingLeftRight = res.getDimensionPixelSize(R.dimen.home_bubbles_margin_sides);
        // Fits the bubbles plus a shadow on each side into the screen width minus both side
        // margins: with width 1080, margin 40, bubbles 900 wide and shadow 10, the factor is 1000
        // / 920, about 1.09, so it can exceed 1.
        scaleFactor = ((float)(screenWidth - bubblesViewPaddingLeftRight * 2)) / (bubblesWidth + 2 * shadowRadius);
    }

    private void getBubblesSize(float[] bubblesSize) {
        // The extremes start at 0, so the box always includes the origin: bubbles spanning x 100
        // to 300 measure 300 wide, not 200.
        float minX = 0;
        float maxX = 0;
        float minY = 0;
        float maxY = 0;
        float xBounds[] = new float[2];
        float yBounds[] = new float[2];

        for (int i = 0; i < bubbles.length; i++) {
            bubbles[i].getXBounds(xBounds);
            bubbles[i].getYBounds(yBounds);
            if (minX > xBounds[0]) {
                minX = xBounds[0];
            }
            if (maxX < xBounds[1]) {
                maxX = xBounds[1];
            }
            if (minY > yBounds[0]) {
                minY = yBounds[0];
            }
            if (maxY < yBounds[1]) {
                maxY = yBounds[1];
            }
        }

        bubblesSize[0] = maxX - minX;
        bubblesSize[1] = maxY - minY;
    }

    public void drawBubbles(Canvas canvas, Paint paint, Context context, int deviceIconColor, int phoneIconColor, int titleColor, int shadowColor) {
        float canvasXTranslate = adjustAndDrawDeviceBitmap(canvas, paint);
        float offY = 0f;
        if (adjustedScaleFactor > 1) {
            offY = countBubblesRedistributionOffset();
        }

        canvas.save();
        canvas.translate(canvasXTranslate, 0);
        canvas.scale(adjustedScaleFactor, adjustedScaleFactor);

        Resources res = context.getResources();
        for (int i = 0; i < bubbles.length; i++) {
            Bubble bubble = bubbles[i];

            int iconColor = deviceIconColor;
            // Only the PHONE bubble uses phoneIconColor; every other bubble uses deviceIconColor.
            if (bubble.getId().toString().equals(BubbleEnum.PHONE.toString())) {
                iconColor = phoneIconColor;
            }

            // The title is looked up on every draw from a string resource named exactly like the
            // enum constant; when no such resource exists, getIdentifier returns 0 and getString
            // throws Resources.NotFoundException.
            bubble.setTitle(res.getString(res.getIdentifier(bubble.getId().toString(), "string", context.getPackageName())));
            // The pick distance is divided by the scale so it is in the same unscaled units as the
            // bubble coordinates.
            bubble.draw(canvas, paint, iconColor, titleColor, pickStartPoint, minBubblesPickStartDistance/adjustedScaleFactor, shadowRadius);
        }

        canvas.restore();
    }

    // if ideal bubble height > current distance from the start line we need to narrow down them
    private float countBubblesRedistributionOffset() {
        float minOverlappingFreeSpace = pickStartPoint.y - bubblesHeight - minBubblesPickStartDistance * 2 / adjustedScaleFactor - shadowRadius * 2;
        return minOverlappingFreeSpace > 0 ? minOverlappingFreeSpace : 0;
    }

    private float adjustAndDrawDeviceBitmap(Canvas canvas, Paint paint) {
        float canvasXTranslate = adjustScaleFactor(canvas);

        float y = drawDeviceBitmap(canvas, paint);
        minBubblesPickStartDistance = 0.5f * y;
        // The pick point is the canvas's horizontal center at half the bitmap's height above the
        // bottom, in unscaled bubble units: a 1080 by 1600 canvas with a 200 high bitmap and
        // factor 0.8 gives (675, 1875).
        pickStartPoint = new PointF(canvas.getWidth()/2 / adjustedScaleFactor, (canvas.getHeight() - 0.5f * y) / adjustedScaleFactor);

        // if we apply translate directly to canvas it impacts on picked bubbles, which are scaled versions of bubbles draw on canvas directly
        // without applying offsets
        if (canvasXTranslate != 0) {
            pickStartPoint.offset(-canvasXTranslate / adjustedScaleFactor, 0);
        }

        return canvasXTranslate;
    }

    private float adjustScaleFactor(Canvas canvas) {
        adjustedScaleFactor = scaleFactor;
        float canvasXTranslate = 0;

        // Shrinks the factor when the space above the bitmap is shorter than the scaled bubbles,
        // then centers the narrower drawing: canvas height 1200, bitmap 200, bubbles 1000 high and
        // factor 1.2 give 1000 < 1200, so the factor drops to 1.0 and the shift is 1080 × 0.2 / 2
        // = 108 on a 1080 wide canvas.
        if (canvas.getHeight() - deviceBitmap.getHeight() < bubblesHeight * scaleFactor) {
            adjustedScaleFactor = (canvas.getHeight() - deviceBitmap.getHeight()) / bubblesHeight;
            canvasXTranslate = canvas.getWidth() * (scaleFactor - adjustedScaleFactor) / 2;
        }
        return canvasXTranslate;
    }

    private float drawDeviceBitmap(Canvas canvas, Paint paint) {
        Bitmap deviceBitmapScaled = deviceBitmap;

        // rescale from the original size when the scale factor was adjusted to the canvas height;
        // like at setup, the bitmap is never enlarged past its original size
        if (adjustedScaleFactor != scaleFactor && adjustedScaleFactor < 1) {
            deviceBitmapScaled = Bitmap.createScaledBitmap(deviceBitmapScaled, (int)(initialDeviceBitmapWidth * adjustedScaleFactor), (int)(initialDeviceBitmapHeight * adjustedScaleFactor), true);
        }

        // Draws the bitmap centered horizontally with its bottom at the canvas bottom; the
        // returned height sets the pick point and the pick distance.
        canvas.drawBitmap(deviceBitmapScaled, (canvas.getWidth() - deviceBitmapScaled.getWidth())/2, canvas.getHeight() - deviceBitmapScaled.getHeight(), paint);
        return deviceBitmapScaled.getHeight();
    }

    public BubbleEnum getTouchedBubbleId(float touchX, float touchY) {
        BubbleEnum touchedId = null;

        for(int i = 0; i < bubbles.length; i++) {
            // The first bubble in array order that reports a hit wins, and the result stays null
            // when none does.
            if(bubbles[i].isTouched(touchX, touchY, adjustedScaleFactor)) {
                touchedId = bubbles[i].getId();
                break;
            }
        }
        return touchedId;
    }
}
