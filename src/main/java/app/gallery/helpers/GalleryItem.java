/*
 * Holds one gallery entry: its path, timestamp and media kind, a thumbnail built on demand, and
 * its checked state. Its natural order sorts by dateAdded, descending.
 */
package app.gallery.helpers;

import android.graphics.Bitmap;

public class GalleryItem implements Comparable<GalleryItem> {
	public String path, label;
	public Long dateAdded;
	public Bitmap thumbnail;
	public boolean isVideo;
	public boolean thumbnailReady;
	public boolean checked;

	public GalleryItem(String path, long dateAdded, boolean isVideo) {
		this.path = path;
		this.dateAdded = dateAdded;
		this.isVideo = isVideo;
	}

	// Newest items first.
	@Override
	public int compareTo(GalleryItem galleryItem) {
		// The argument's date is compared against this item's date, which reverses the usual
		// order, so a later dateAdded sorts first.
		return galleryItem.dateAdded.compareTo(dateAdded);
	}
}
