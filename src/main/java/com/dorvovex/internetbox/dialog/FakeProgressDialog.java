/*
 * Shows a non-cancelable dialog with a message, a button and a percent bar that is animated rather
 * than tied to real work. A caller can run startSlowAnimation to creep toward 30% and then
 * startFastAnimation to finish at 100%. Each of these cancels any running animator first and
 * starts from the current progress value. Every animated value passes through setPercentProgress;
 * showing the dialog resets the bar to 0, and dismissing it cancels the animator.
 */
package com.dorvovex.internetbox.dialog;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import com.afollestad.materialdialogs.MaterialDialog;
import app.dialogs.FakeProgressAnimationListener;
import app.ui.DialogFactory;

public class FakeProgressDialog extends MaterialDialog {

    public Button button;

    public TextView tvPercent;

    public ProgressBar progressBar;

    public TextView tvMessage;

    public ValueAnimator animator;

    public int progress;

    public OnFinishListener finishListener;

    /**
     * Shared by both animators; the Integer produced by ofInt is unboxed into the bar and the
     * label.
     */
    public ValueAnimator.AnimatorUpdateListener updateListener = animation -> setPercentProgress((int) animation.getAnimatedValue());

    public FakeProgressDialog(final MaterialDialog.Builder builder, final String message, final View.OnClickListener buttonListener) {
        super(builder);
        setup(message, buttonListener);
    }

    public void setFinishListener(final OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public final void setup(final String message, final View.OnClickListener buttonListener) {
        final View view = getView();
        ButterKnife.bind(this, view);
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        tvMessage.setText(message);
        button.setOnClickListener(buttonListener);
    }

    public static FakeProgressDialog create(final String message, final View.OnClickListener buttonListener) {
        MaterialDialog.Builder builder = DialogFactory.newActivityDialogBuilder();
        builder.cancelable(false);
        builder.customView(R.layout.fake_progress_dialog_custom_layout, false);
        return new FakeProgressDialog(builder, message, buttonListener);
    }

    public void setPercentProgress(int progress) {
        // After unbind sets the views to null, late animator updates are ignored here.
        if (progressBar != null) {
            this.progress = progress;
            progressBar.setProgress(this.progress);
            // A value of 42 becomes "42%"; the doubled percent sign prints a literal %.
            tvPercent.setText(String.format("%d%%", this.progress));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling on dismiss stops updates to a closed dialog.
        cancelAnimator();
    }

    public interface OnFinishListener {
        void onFinished();
    }

    public void startSlowAnimation() {
        // Cancelling first keeps two animators from both driving setPercentProgress.
        cancelAnimator();
        animator = ValueAnimator.ofInt(progress, 30);
        animator.setDuration(20000L);
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    public void startFastAnimation() {
        cancelAnimator();
        // Starts from wherever the slow run stopped: at 18, this animates from 18 to 100 over 2 s.
        animator = ValueAnimator.ofInt(progress, 100);
        animator.setDuration(2000L);
        animator.addUpdateListener(updateListener);
        animator.addListener(new FakeProgressAnimationListener(this));
        animator.start();
    }

    public final void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // Resets the bar on every show; progress is also the starting value for the next
        // animation.
        setPercentProgress(0);
    }
}
