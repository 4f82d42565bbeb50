/*
 * The base for media lists, with sections enabled and the current browse category recorded.
 * setEntries also computes the mean and population standard deviation of the known entry sizes.
 * getPriority uses these to load thumbnails of small files first and large ones last, and
 * getThumbUrl appends size limits to each entry's thumbnail URL. Selection changes and b() are
 * forwarded to the presenter.
 */
package com.dorvovex.internetbox.adapters;

import com.squareup.picasso.Picasso;
import app.dlna.DlnaMediaManager;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

import java.util.List;

public abstract class SimpleMediaListAdapter extends SimpleListAdapter<DirEntry> {
    protected SimpleEntryListPresenter presenter;
    protected DlnaMediaManager.BrowseCategory viewType;
    private double averageSize;
    private double sizeDeviation;

    public SimpleMediaListAdapter(SimpleEntryListPresenter presenter, int resource) {
        super(resource);
        this.presenter = presenter;
        this.sectionsEnabled = true;
    }

    public synchronized void setItems(List<DirEntry> dirEntries, DlnaMediaManager.BrowseCategory viewType, boolean newFilter) {
        this.viewType = viewType;
        // newFilter true resets allItems and the selection; false swaps only the displayed list.
        super.replaceItems(dirEntries, newFilter);
    }

    public void setEntries(List<DirEntry> entries, DlnaMediaManager.BrowseCategory viewType) {
        setItems(entries, viewType, true);
        // sum of known sizes
        long sum = 0;
        int known = 0;
        for (DirEntry entry: entries) {
            // A size of 0 or below counts as unknown and is left out of both statistics.
            if (entry.getSize()>0) {
                sum += entry.getSize();
                known++;
            }
        }
        // Average size
        if (known > 0) {
            averageSize = sum / (double) known;
            // Standard deviation
            sum = 0;
            for (DirEntry entry : entries) {
                if (entry.getSize() > 0) {
                    // sum is a long, so the compound assignment drops each squared difference's
                    // fraction.
                    sum += Math.pow(entry.getSize() - averageSize, 2);
                }
            }
            // For sizes 100 and 300, the average is 200, the squared differences sum to 20000,
            // 20000 / 2 = 10000, and the square root gives a deviation of 100.
            sizeDeviation = Math.sqrt(sum / (double) known);
        } else {
            // no sizes known
            averageSize = 0;
            sizeDeviation = 0;
        }
    }

    public abstract int getThumbSize();

    protected Picasso.Priority getPriority(DirEntry entry) {
        long size = entry.getSize();
        // With an average of 200 and a deviation of 100, size 50 gets HIGH, 250 gets NORMAL and
        // 300 gets LOW. An average of 0 means no size was known, so NORMAL is returned.
        if (size>=0 && averageSize !=0) {
            if (size < (averageSize - sizeDeviation))
                return Picasso.Priority.HIGH;
            else if (size  < (averageSize + sizeDeviation))
                return Picasso.Priority.NORMAL;
            else
                return Picasso.Priority.LOW;
        } else {
            // size not available
            return Picasso.Priority.NORMAL;
        }
    }

    protected abstract String getEntryText(DirEntry entry, DlnaMediaManager.BrowseCategory viewType);

    protected abstract int getItemLayout();

    public boolean supportsViewType(DlnaMediaManager.BrowseCategory viewType) {
        return false;
    }

    @Override
    protected void onSelectionChanged() {
        presenter.onStart();
    }

    @Override
    public void b() {
        presenter.setRefreshing(true);
    }

    public boolean isMultiSelectEnabled() {
        return false;
    }

    protected String getThumbUrl(DirEntry entry) {
        String url = entry.getThumb();
        if (null != url) {
            int thumbSize = getThumbSize();
            // Width and height are both capped at getThumbSize; the parameters are joined with
            // '&', extending the URL's existing query.
            url += "&wmax=" + thumbSize + "&hmax=" + thumbSize + "&querypath=yes";
        }
        return url;
    }
}
