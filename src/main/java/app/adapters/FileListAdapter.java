/*
 * Base for file listings that hold DirEntry items in a sectioned array adapter. loadSorted records
 * the sort category and hands the items to the base. setEntriesWithStats also computes the mean
 * and population standard deviation of the positive file sizes. getSizeBucket uses those figures
 * to give smaller files a higher Picasso load priority. getThumbUrl appends size limits from
 * getThumbSize to an entry's thumbnail URL, and selection events are forwarded to the owning
 * FileBrowserFragment.
 */
package app.adapters;

import androidx.annotation.DrawableRes;

import com.dorvovex.internetbox.model.DirEntry;

import app.browse.FileBrowserFragment;
import app.dlna.DlnaMediaManager;

import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class FileListAdapter extends SectionedArrayAdapter<DirEntry> {
    public FileBrowserFragment controller;
    public DlnaMediaManager.BrowseCategory sortMode;
    public double meanSize;
    public double sizeStdDev;

    public FileListAdapter(FileBrowserFragment controller,
                           int selectionMode) {
        super(selectionMode);
        this.controller = controller;
        // Every instance starts with sectioning switched on.
        sectioned = true;
    }

    /**
     * Synchronized on the adapter, so sortMode and the item list are set together with respect to
     * other synchronized calls.
     */
    public synchronized void loadSorted(List<DirEntry> src, DlnaMediaManager.BrowseCategory sortMode, boolean skipSectionChange) {
        this.sortMode = sortMode;
        super.setItems(src, skipSectionChange);
    }

    public abstract String getDescription(DirEntry d, DlnaMediaManager.BrowseCategory sortMode);

    @DrawableRes
    public abstract int getIconRes();

    public boolean isMultiSelect() {
        return false;
    }

    public boolean isSectioned(DlnaMediaManager.BrowseCategory sortMode) {
        return false;
    }

    @Override
    public void onStart() {
        controller.setSkipScroll(true);
    }

    @Override
    public void onSelectionChanged() {
        controller.onStart();
    }

    public abstract int getThumbSize();

    /**
     * Returns null when the entry has no thumb. Example: with getThumbSize 128 the result is thumb
     * + "&wmax=128&hmax=128&querypath=yes". The parameters are appended with '&', not '?'.
     */
    public String getThumbUrl(DirEntry entry) {
        String thumb = entry.getThumb();
        if (thumb != null) {
            int px = getThumbSize();
            thumb = thumb + "&wmax=" + px + "&hmax=" + px + "&querypath=yes";
        }

        return thumb;
    }

    /**
     * Entries with size 0 or less are left out of both sums. Example: sizes 10, 20 and 30 give
     * mean 20 and variance (100 + 0 + 100) / 3, so the standard deviation is about 8.16. With no
     * positive sizes, both figures are reset to 0.
     */
    public void setEntriesWithStats(List<DirEntry> entries, DlnaMediaManager.BrowseCategory sortMode) {
        loadSorted(entries, sortMode, true);
        long total = 0;
        int count = 0;
        for (DirEntry entry : entries)
            if (entry.getSize() > 0) {
                total += entry.getSize();
                count++;
            }
        if (count > 0) {
            meanSize = (double) total / count;
            double variance = 0;
            for (DirEntry entry : entries)
                if (entry.getSize() > 0)
                    variance += Math.pow(entry.getSize() - meanSize, 2);
            sizeStdDev = Math.sqrt(variance / count);
        } else {
            meanSize = 0;
            sizeStdDev = 0;
        }
    }

    /**
     * A size below mean minus one deviation gets HIGH, a size up to mean plus one deviation gets
     * NORMAL, and anything larger gets LOW. A negative size or a zero mean falls back to NORMAL.
     * With mean 20 and deviation 8.16, size 10 is HIGH, 20 is NORMAL and 30 is LOW; size 0 is
     * HIGH.
     */
    public Picasso.Priority getSizeBucket(DirEntry entry) {
        Picasso.Priority bucket;
        long size = entry.getSize();
        if (size < 0 || meanSize == 0)
            bucket = Picasso.Priority.NORMAL;
        else if (size < meanSize - sizeStdDev)
            bucket = Picasso.Priority.HIGH;
        else if (size < meanSize + sizeStdDev)
            bucket = Picasso.Priority.NORMAL;
        else
            bucket = Picasso.Priority.LOW;

        return bucket;
    }
}
