/*
 * Holds the views of the camera_recordings layout for one recordings row, together with the
 * CameraFeedViewHolder that the row acts on. The subclass supplies setViewHolder, and the static
 * inflate methods create an instance from the layout.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;

public abstract class CameraRecordingsBinding extends ViewDataBinding {
    public final LinearLayout lastThreeRecordings;
    public final TextView recordingsHeader;
    public final TextView badgeText;
    public final TextView recordingsInfo;
    public final View topLine;
    protected CameraFeedViewHolder feedViewHolder;

    protected CameraRecordingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lastThreeRecordings
        , TextView recordingsHeader
        , TextView recordingsInfo
        , View topLine
        , TextView badgeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastThreeRecordings = lastThreeRecordings;
        this.recordingsHeader = recordingsHeader;
        this.recordingsInfo = recordingsInfo;
        this.topLine = topLine;
        this.badgeText = badgeText;
    }

    /**
     * Implementations store the holder and schedule a rebind; the row's click handling then uses
     * whichever holder was set last.
     */
    public abstract void setViewHolder(CameraFeedViewHolder viewHolder);

    public static CameraRecordingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraRecordingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal picks the binding class registered for
        // R.layout.camera_recordings.
        return (CameraRecordingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.camera_recordings, root, attachToRoot, bindingComponent);
    }

}
