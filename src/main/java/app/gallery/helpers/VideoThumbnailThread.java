/*
 * Builds a small video thumbnail for one gallery item on a worker thread and stores it on the
 * item. It then binds the thumbnail to the given view holder on the UI thread.
 */
package app.gallery.helpers;

import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.dorvovex.internetbox.utils.gallery.GalleryAdapter;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VideoThumbnailThread extends Thread {
    public final GalleryAdapter adapter;
    public final GalleryItem item;
    public final GalleryAdapter.ViewHolder holder;

    public VideoThumbnailThread(GalleryAdapter adapter, GalleryItem item, GalleryAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Decoding a frame can be slow, so it runs here rather than during binding. The result may
        // be null when no frame can be extracted.
        item.thumbnail = ThumbnailUtils.createVideoThumbnail(item.path, MediaStore.Video.Thumbnails.MICRO_KIND);
        // This is set even when the thumbnail is null, so the item counts as processed either way.
        item.thumbnailReady = true;

        // Binding uses the holder captured when the thread was created and runs on the UI thread,
        // as view changes require.
        AppHolder.runOnUiThread(() -> GalleryAdapter.bindThumbnail(adapter, item, holder));
    }
}
