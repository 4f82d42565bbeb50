/*
 * Binds eleven views from an inflated layout onto fields of a SimpleMediaPlayerView, and clears
 * them again on request. The constructor looks up each id in the source view and assigns the
 * result straight to the target's field. unbind drops the target first and then nulls every field,
 * so the binding can be released only once.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SimpleMediaPlayerView_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is live; unbind sets it to null, and that null is what marks the
     * binding as cleared.
     */
    public SimpleMediaPlayerView target;

    public SimpleMediaPlayerView_ViewBinding(SimpleMediaPlayerView target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType throws if the id is missing or the view has the
        // wrong type, and the quoted description names the field in that error.
        target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", ImageButton.class);
        target.btnPlayUnsupported = Utils.findRequiredViewAsType(source, R.id.btnPlayUnsupported, "field 'btnPlayUnsupported'", ImageButton.class);
        target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btnPrevious, "field 'btnPrevious'", ImageButton.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", ImageButton.class);
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLabel'", TextView.class);
        target.unsupportedInfo = Utils.findRequiredViewAsType(source, R.id.unavailableInfo, "field 'unsupportedInfo'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SeekBar.class);
        target.currentDurationLabel = Utils.findRequiredViewAsType(source, R.id.current_duration_label, "field 'currentDurationLabel'", TextView.class);
        target.remainingDurationLabel = Utils.findRequiredViewAsType(source, R.id.remaining_duration_label, "field 'remainingDurationLabel'", TextView.class);
        target.volumeControl = Utils.findRequiredViewAsType(source, R.id.volumeLevel, "field 'volumeControl'", SeekBar.class);
        // seekbarView is only used for layout and background, so it is bound as a plain View with
        // no type check.
        target.seekbarView = Utils.findRequiredView(source, R.id.seekbarView, "field 'seekbarView'");
    }

    @Override
    public void unbind() {
        // The local copy keeps the target reachable for the nulling below after the field is
        // cleared, so a second unbind call throws instead of silently repeating.
        SimpleMediaPlayerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPlay = null;
        target.btnPlayUnsupported = null;
        target.btnPrevious = null;
        target.btnNext = null;
        target.titleLabel = null;
        target.unsupportedInfo = null;
        target.progressBar = null;
        target.currentDurationLabel = null;
        target.remainingDurationLabel = null;
        target.volumeControl = null;
        target.seekbarView = null;
    }
}
