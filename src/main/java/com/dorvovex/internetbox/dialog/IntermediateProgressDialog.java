/*
 * Shows a non-cancelable dialog with a title, a message and an animated GIF spinner instead of a
 * bar with a known end. create builds it with the custom layout, and the constructor binds the
 * views and sets the message. show starts the GIF and dismiss stops it.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.log.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.DialogFactory;
import app.ui.GifAnimationUtils;

import pl.droidsonroids.gif.GifImageView;

public class IntermediateProgressDialog extends MaterialDialog {

    public GifImageView progressBar;

    public TextView tv_message;

    public IntermediateProgressDialog(MaterialDialog.Builder builder, String message) {
        super(builder);
        initViews(message);
    }

    public static IntermediateProgressDialog create(final String title, final String message) {
        MaterialDialog.Builder builder = DialogFactory.newActivityDialogBuilder();
        builder.cancelable(false);
        builder.title(title);
        builder.customView(R.layout.big_progress_dialog_custom_layout, false);
        return new IntermediateProgressDialog(builder, message);
    }

    public void setProgressVisible(boolean isVisible) {
        // This field is null once the bindings are cleared, and then the call does nothing.
        if (progressBar != null) {
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Any Throwable thrown while dismissing is logged as a warning and swallowed; if
            // super.dismiss throws, hideProgress does not run.
            super.dismiss();
            hideProgress();
        } catch (Throwable e) {
            Log.w(this, e);
        }
    }

    public final void hideProgress() {
        GifAnimationUtils.setGifPlaying(progressBar, false);
    }

    @Override
    public void show() {
        super.show();
        GifAnimationUtils.setGifPlaying(progressBar, true);
    }

    public final void initViews(final String message) {
        final View view = getView();
        ButterKnife.bind(this, view);
        tv_message.setText(message);
    }
}
