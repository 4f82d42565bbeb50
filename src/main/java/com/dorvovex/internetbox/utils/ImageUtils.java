/*
 * Loads image files as bitmaps at reduced size, optionally scaled and rotated, with small helpers
 * for EXIF rotation, contact photos and image tints. decodeRotatedBitmap calls decodeScaledBitmap,
 * which calls decodeSampledBitmap, and the decode and scale stages keep each side within 4096
 * pixels. The three decode methods are synchronized on the class, so only one of them runs at a
 * time.
 */
package com.dorvovex.internetbox.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ImageView;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    /**
     * Decodes a subsampled image bitmap, keeping each side within the hardware renderer size limit.
     * @param path filepath
     * @param reqWidth
     * @param reqHeight
     * @return resampled bitmap
     */
    public synchronized static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) throws OutOfMemoryError {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, and its
        // null return value is ignored on purpose.
        BitmapFactory.decodeFile(path, options);

        // The smaller whole-number ratio is used, so both sides stay at least as large as the
        // request. For example, 4000x3000 requested at 1000x1000 gives min(4, 3) = 3. The decoder
        // may round inSampleSize down to a power of two.
        int sampleSize = Math.min((int) ((float) options.outWidth / reqWidth), (int) ((float) options.outHeight / reqHeight));
        // A request larger than the image gives 0, which is clamped to 1, meaning no subsampling.
        options.inSampleSize = Math.max(sampleSize, 1);
        int sampledWidth = options.outWidth / options.inSampleSize;
        int sampledHeight = options.outHeight / options.inSampleSize;
        // Check if downsampled image will be within hardware renderer size limit
        if (sampledWidth > 4096 || sampledHeight > 4096) {
            // Multiplies the sample size up until both sides fit; for example, 10000x2000 at
            // sample 1 gets ceil(10000/4096) = 3, so the sample becomes 3.
            options.inSampleSize *= (int) Math.ceil(Math.max(sampledWidth / 4096f, sampledHeight / 4096f));
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha; dithering
        // softens the banding this causes.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Get resampled and resized image bitmap.
     * This method resamples image and then scales it to fit @param reqWidth and @param reqHeight param,
     * unlike decodeSampledBitmap.
     *
     * @param path imagepath
     * @param reqWidth
     * @param reqHeight
     * @return resampled and resized bitmap
     * @throws OutOfMemoryError
     */
    public synchronized static Bitmap decodeScaledBitmap(String path, int reqWidth, int reqHeight) throws OutOfMemoryError {
        Bitmap toScale = decodeSampledBitmap(path, reqWidth, reqHeight);

        if (toScale != null) {
            int originalWidth = toScale.getWidth();
            int originalHeight = toScale.getHeight();

            // The smaller side ratio wins, and it is floored at 1 so the image is never enlarged.
            // For example, 1333x1000 fitted to 500x500 gives min(2.67, 2) = 2 and a result of
            // 666x500.
            float ratio = Math.max(Math.min((float) originalWidth / reqWidth,
                    (float) originalHeight / reqHeight), 1f);

            int pseudoWidth = (int) (originalWidth / ratio);
            int pseudoHeight = (int) (originalHeight / ratio);

            // Check if downsampled image will be within hardware renderer size limit
            if (pseudoWidth > 4096 || pseudoHeight > 4096) {
                // This extra shrink keeps both sides within 4096 even when the request itself is
                // larger than that.
                ratio *= Math.max(pseudoWidth / 4096f, pseudoHeight / 4096f);
            }

            // A ratio of exactly 1 means no scaling, so the sampled bitmap is returned unchanged.
            if (ratio > 1f) {
                return Bitmap.createScaledBitmap(toScale, (int)(originalWidth/ratio),
                        (int)(originalHeight/ratio), true);
            }
        }

        return toScale;
    }

    /**
     * Fits the size inside the max box while keeping the aspect ratio, with the larger ratio
     * winning, so 2000x1000 into 500x500 gives a ratio of 4 and 500x250. Unlike
     * decodeScaledBitmap, it also enlarges smaller inputs.
     */
    public static Point computeScaledSize(int currWidth, int currHeight, int maxWidth, int maxHeight) {
        Point pt = new Point();
        float ratio = Math.max((float) currWidth / maxWidth, (float) currHeight / maxHeight);
        pt.x = (int) (currWidth / ratio);
        pt.y = (int) (currHeight / ratio);
        return pt;
    }

    public synchronized static Bitmap decodeRotatedBitmap(String path, int reqWidth, int reqHeight, int rotation) throws OutOfMemoryError {
        Bitmap bitmap = decodeScaledBitmap(path, reqWidth, reqHeight);
        if (bitmap != null && rotation != 0) {
            Matrix matrix = new Matrix();
            // Rotates about the origin, and createBitmap sizes the output to the rotated bounds,
            // so 90 and 270 degrees swap width and height.
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }


    /**
     * Maps the EXIF orientation tag to degrees for decodeRotatedBitmap; mirrored, unknown and
     * missing orientations give 0. A ClassCastException while reading is logged and also gives 0,
     * while an IOException propagates to the caller.
     */
    public static int getExifRotation(String imagePath) throws IOException {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90: // 6
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270: // 8
                    rotation = 270;
                    break;
            }
        } catch (ClassCastException e) {
            Log.e("ImageUtils", e);
        }
        return rotation;
    }

    public static Bitmap loadContactPhoto(Uri contactUri) {
        // Asks for the high-resolution photo (last argument true); the stream is null when the
        // contact has no photo, and decodeStream then returns null.
        InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(AppHolder.getContentResolver(), contactUri, true);
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.e("ImageUtils", e);
                }
            }
        }
    }

    public static void setTintColor(ImageView imageView, int colorId) {
        // colorId is a color resource id resolved through AppHolder, not a color value.
        imageView.setColorFilter(AppHolder.getColor(colorId));
    }
}
