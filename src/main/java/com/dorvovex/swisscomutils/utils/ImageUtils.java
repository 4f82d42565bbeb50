/*
 * Loads image files into memory-bounded bitmaps and prepares them for display. prepareBitmap calls
 * scaleBitmap, which calls shrinkBitmap: shrinkBitmap subsamples while decoding, scaleBitmap
 * rescales the decoded bitmap, and prepareBitmap rotates it by a degree count that
 * getImageRotation can read from EXIF data. MAX_IMAGE_SIZE caps both size steps, and the bitmap
 * methods are synchronized on the class, so only one runs at a time.
 */
package com.dorvovex.swisscomutils.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

public class ImageUtils {
    private static final String TAG = "ImageUtils";
    // Upper bound for the dimensions of a decoded or scaled bitmap
    private static final int MAX_IMAGE_SIZE = 4096;

    /**
     * A bounds-only first decode reads the size; the sample size is the smaller whole ratio to the
     * target, at least 1, so a 4000x3000 file with a 1000x1000 target gets 3, about 1333x1000. If
     * a side would still exceed 4096, the sample size is multiplied by the rounded-up overshoot.
     * RGB_565 uses two bytes per pixel and has no alpha; a failed decode returns null.
     */
    public synchronized static Bitmap shrinkBitmap(String file, int width, int height) throws OutOfMemoryError {
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);

        int widthRatio = (int) ((float)bmpFactoryOptions.outWidth/(float) width);
        int heightRatio = (int) ((float)bmpFactoryOptions.outHeight/(float)height);
        bmpFactoryOptions.inSampleSize = Math.max(Math.min(widthRatio, heightRatio),1);

        //to avoid OOM while loading we should check bitmap dimentions again
        int outWidth =  bmpFactoryOptions.outWidth/bmpFactoryOptions.inSampleSize;
        int outHeight =  bmpFactoryOptions.outHeight/bmpFactoryOptions.inSampleSize;
        if (outWidth > MAX_IMAGE_SIZE || outHeight > MAX_IMAGE_SIZE) {
            widthRatio = (int) Math.ceil((float)outWidth / (float)MAX_IMAGE_SIZE);
            heightRatio = (int) Math.ceil((float)outHeight / (float)MAX_IMAGE_SIZE);
            bmpFactoryOptions.inSampleSize *= Math.max(widthRatio, heightRatio);
        }
        bmpFactoryOptions.inJustDecodeBounds = false;
        bmpFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bmpFactoryOptions.inDither = true;
        bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);
        return bitmap;
    }

    /**
     * Downscales until the side with the smaller ratio matches its target, never enlarging:
     * 1333x1000 with a 1000x1000 target gives ratios 1.33 and 1, so it is kept. A larger ratio
     * applies if a side would still exceed 4096.
     */
    public synchronized static Bitmap  scaleBitmap(String file, int width, int height) throws OutOfMemoryError {
        Bitmap bitmap = shrinkBitmap(file, width, height);
        if(bitmap != null)  {
            int rotWidth = bitmap.getWidth();
            int rotHeight = bitmap.getHeight();
            float widthRatio = rotWidth / (float)width;
            float heightRatio = rotHeight / (float)height;

            float ratio = Math.max(Math.min(widthRatio, heightRatio), 1);

            if(rotWidth / ratio > MAX_IMAGE_SIZE || rotHeight / ratio > MAX_IMAGE_SIZE) {
                widthRatio = (float)rotWidth / (float)MAX_IMAGE_SIZE;
                heightRatio = (float)rotHeight / (float)MAX_IMAGE_SIZE;
                ratio = Math.max(widthRatio, heightRatio);
            }
            if(ratio > 1) {
                rotWidth = (int) (rotWidth / ratio);
                rotHeight = (int) (rotHeight / ratio);
                bitmap = Bitmap.createScaledBitmap(bitmap, rotWidth, rotHeight, true);
            }
        }
        return bitmap;
    }

    /**
     * Unlike scaleBitmap, the larger ratio makes the whole image fit the target, enlarging if
     * needed: 4000x3000 into 1000x1000 gives ratio 4 and 1000x750.
     */
    public static Point getScaledSize(int width, int height, int wTarget, int hTarget) {
        Point size = new Point();
        float widthRatio = width/(float)wTarget, heightRatio = height/(float) hTarget;
        float ratio = Math.max(widthRatio, heightRatio);

        size.x = (int) (width / ratio);
        size.y = (int) (height / ratio);
        return size;
    }

    /**
     * Rotation comes after scaling, so at 90 or 270 the result's width and height are swapped
     * relative to the target.
     */
    public synchronized static Bitmap prepareBitmap(String file, int width, int height, int rotation) throws OutOfMemoryError {
        Bitmap prepared = scaleBitmap(file, width, height);
        if (prepared != null && rotation != 0) {
            Matrix orientation = new Matrix();
            orientation.postRotate(rotation);
            prepared = Bitmap.createBitmap(prepared, 0, 0, prepared.getWidth(), prepared.getHeight(), orientation, true);
        }
        return prepared;
    }

    /**
     * Only the three pure rotations map to degrees; normal, missing and mirrored orientations all
     * give 0.
     */
    public static int getImageRotation(String file) throws IOException {
        int rotation = 0;

        ExifInterface exif = new ExifInterface(file);
        int imageOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (imageOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
        }
        return rotation;
    }

    /**
     * Each bringChildToFront moves the first child to the end, so repeating it viewIndex times
     * turns [A, B, V, C] into [V, C, A, B]: the view lands at index 0, drawn first, and the others
     * keep their cyclic order.
     */
    public static void moveToBack(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int viewIndex = parent.indexOfChild(view);
        for (int i = 0; i < viewIndex; i++) {
            parent.bringChildToFront(parent.getChildAt(0));
        }
    }
}
