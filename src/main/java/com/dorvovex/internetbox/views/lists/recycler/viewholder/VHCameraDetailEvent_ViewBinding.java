/*
 * Binds VHCameraDetailEvent's views and attaches one click listener object each to the snapshot,
 * play, delete and share views. Each listener is built with this binding and the holder. Clickable
 * views are also kept in fields here, so unbind can remove their listeners after clearing the
 * holder's references. A repeated unbind throws.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;

import app.camera.events.EventPlayClickListener;
import app.camera.events.EventSnapshotClickListener;
import app.camera.events.EventDeleteClickListener;
import app.camera.events.ShareClickListener;

public class VHCameraDetailEvent_ViewBinding implements Unbinder {
    public VHCameraDetailEvent target;

    /**
     * These four views are kept only so unbind can detach their listeners.
     */
    public View snapshotView;
    public View playView;
    public View deleteView;
    public View shareView;

    public VHCameraDetailEvent_ViewBinding(VHCameraDetailEvent target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.snapshot, "field 'snapshot' and method 'handlePlayOrSnapshotClicked'");
        target.snapshot = Utils.castView(view, R.id.snapshot, "field 'snapshot'", ImageView.class);
        snapshotView = view;
        // The snapshot gets an EventPlayClickListener and the play button an
        // EventSnapshotClickListener. Both are labelled for handlePlayOrSnapshotClicked.
        view.setOnClickListener(new EventPlayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.play, "field 'buttonPlay' and method 'handlePlayOrSnapshotClicked'");
        target.buttonPlay = Utils.castView(view, R.id.play, "field 'buttonPlay'", ImageView.class);
        playView = view;
        view.setOnClickListener(new EventSnapshotClickListener(this, target));
        // dayBrief and line take no clicks, so no field here keeps them.
        target.dayBrief = Utils.findRequiredView(source, R.id.tv_daybrief, "field 'dayBrief'");
        view = Utils.findRequiredView(source, R.id.delete, "field 'buttonDelete' and method 'handleDeleteClicked'");
        // Delete and share stay plain Views with no cast, because the holder declares them as
        // View.
        target.buttonDelete = view;
        deleteView = view;
        view.setOnClickListener(new EventDeleteClickListener(this, target));
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'handleShareClicked'");
        target.share = view;
        shareView = view;
        view.setOnClickListener(new ShareClickListener(this, target));
        // Throws unless this view is an ExtendedLottieAnimationView.
        target.preloader = Utils.findRequiredViewAsType(source, R.id.preloader, "field 'preloader'", ExtendedLottieAnimationView.class);
    }

    @Override
    public void unbind() {
        VHCameraDetailEvent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before clearing, so any later call fails the check above.
        this.target = null;

        target.snapshot = null;
        target.buttonPlay = null;
        target.dayBrief = null;
        target.buttonDelete = null;
        target.line = null;
        target.share = null;
        target.preloader = null;

        // Removing each listener drops the listener object built with this binding and the holder.
        snapshotView.setOnClickListener(null);
        snapshotView = null;
        playView.setOnClickListener(null);
        playView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
