package com.weldenor.commonutilityandroid.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Keeps generated bitmaps by key, so the same image is not drawn again.
 */
public class BitmapCache {

    private static BitmapCache instance;

    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        // Sized in kilobytes: an eighth of the memory the VM may use
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap retrieveBitmap(String key) {
        return cache.get(key);
    }

    public void saveBitmap(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
