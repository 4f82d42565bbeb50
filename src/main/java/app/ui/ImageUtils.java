/*
 * Decodes image files into display-sized bitmaps and reads EXIF rotation and contact photos.
 * decodeRotatedBitmap calls decodeScaledBitmap, which calls decodeSampledBitmap. An integer sample
 * factor shrinks the image while decoding, a rescale then brings it toward the requested size, and
 * a rotation comes last. The three decode methods are static synchronized and share the class
 * lock, so one decode runs at a time and the nested calls re-enter that lock.
 */
package app.ui;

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

public class ImageUtils
{
    /**
     * Decodes a sampled bitmap and scales it down further, keeping each side within 4096 pixels.
     */
    public static synchronized Bitmap decodeScaledBitmap(String filename, int photoWidth, int photoHeight) throws OutOfMemoryError
    {
        Bitmap mPhoto = decodeSampledBitmap(filename, photoWidth, photoHeight);

        if (mPhoto != null)
        {
            int sampledWidth = mPhoto.getWidth();
            int sampledHeight = mPhoto.getHeight();
            // Dividing by the smaller ratio, floored at 1, stops when either side reaches its
            // target and never enlarges; e.g. 2000x1200 for 1000x1000 gives ratio 1.2 and
            // 1666x1000.
            float ratio = Math.max(Math.min((float)sampledWidth / photoWidth, (float)sampledHeight / photoHeight), 1.0f);
            int expectedWidth = (int)(sampledWidth / ratio);
            int expectedHeight = (int)(sampledHeight / ratio);

            if (expectedWidth > 4096 || expectedHeight > 4096)
            {
                ratio *= Math.max(expectedWidth / 4096F, expectedHeight / 4096F);
            }

            if (ratio > 1.0f)
            {
                mPhoto = Bitmap.createScaledBitmap(mPhoto, (int)(sampledWidth / ratio), (int)(sampledHeight / ratio), true);
            }
        }

        return mPhoto;
    }

    public static synchronized Bitmap decodeSampledBitmap(String filename, int photoWidth, int photoHeight) throws OutOfMemoryError
    {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filename, options);

        // outWidth and outHeight come from the bounds-only pass; e.g. 4000x3000 for 1000x1000
        // gives min(4, 3) = 3, about 1333x1000.
        options.inSampleSize = Math.max(Math.min((int)((float)options.outWidth / photoWidth), (int)((float)options.outHeight / photoHeight)), 1);

        int expectedWidth = options.outWidth / options.inSampleSize;
        int expectedHeight = options.outHeight / options.inSampleSize;

        if (expectedWidth > 4096 || expectedHeight > 4096)
        {
            // e.g. 10000x2000 for 1000x1000 starts at 2, giving 5000x1000; ceil(5000/4096) = 2
            // raises the factor to 4, giving 2500x500.
            options.inSampleSize *= (int)Math.ceil(Math.max(expectedWidth / 4096F, expectedHeight / 4096F));
        }

        options.inJustDecodeBounds = false;
        // Two bytes per pixel and no alpha, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        return BitmapFactory.decodeFile(filename, options);
    }

    public static Point computeScaledSize(int width, int height, int longestDimension, int shortestDimension)
    {
        Point outSize = new Point();
        // The larger ratio fits width within longestDimension and height within shortestDimension,
        // and enlarges when both are smaller; e.g. 2000x1000 into 1000 and 1000 gives 1000x500.
        float ratio = Math.max((float)width / longestDimension, (float)height / shortestDimension);
        outSize.x = (int)(width / ratio);
        outSize.y = (int)(height / ratio);

        return outSize;
    }

    public static synchronized Bitmap decodeRotatedBitmap(String filename, int bitmapWidth, int bitmapHeight, int rotation) throws OutOfMemoryError
    {
        Bitmap mPhoto = decodeScaledBitmap(filename, bitmapWidth, bitmapHeight);

        if (mPhoto != null && rotation != 0)
        {
            Matrix matrix = new Matrix();

            matrix.postRotate(rotation);
            mPhoto = Bitmap.createBitmap(mPhoto, 0, 0, mPhoto.getWidth(), mPhoto.getHeight(), matrix, true);
        }

        return mPhoto;
    }

    public static int getExifRotation(String filename) throws IOException
    {
        try
        {
            // Only the three pure rotations map to degrees; normal, absent and mirrored
            // orientations return 0, while an IOException from reading the file reaches the
            // caller.
            switch (new ExifInterface(filename).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        }
        catch (ClassCastException e)
        {
            Log.e("ImageUtils", e);
        }

        return 0;
    }

    public static Bitmap loadContactPhoto(Uri photoUri)
    {
        InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(AppHolder.getContentResolver(), photoUri, true);

        try
        {
            return BitmapFactory.decodeStream(input);
        }
        finally
        {
            // Runs even if decoding throws; a close failure is only logged.
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                    Log.e("ImageUtils", e);
                }
            }
        }
    }

    public static void setTintColor(ImageView imageView, int color)
    {
        imageView.setColorFilter(AppHolder.getColor(color));
    }
}
