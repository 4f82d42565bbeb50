/*
 * Shows a dialog that cannot be cancelled, with a header text, a tinted header icon, a description
 * and up to three buttons, all filled from a WarningDialogContent. obtain hands out one shared
 * static instance and repopulates it on each call. show and dismiss switch the app's
 * moved-to-preview flag on and off, and dismiss releases the shared instance. The constructor
 * binds the views and then sizes the dialog to the current activity. Each button wraps the
 * caller's listener so that an optional dismiss runs before it.
 */
package com.dorvovex.internetbox.dialog;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import com.afollestad.materialdialogs.MaterialDialog;
import app.dialogs.WarningDialogContent;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.ui.MobileUtils;

public class WarningDialog extends MaterialDialog {

    public TextView header;

    public ImageView headerImage;

    public TextView description;

    public ExButton acceptFirstBtn;

    public ExButton acceptSecondBtn;

    public ExButton cancelBtn;

    /**
     * Holds the instance returned by obtain. dismiss sets it back to null when this instance
     * closes while showing, so the next obtain builds a new dialog.
     */
    public static WarningDialog instance;

    public WarningDialog() {
        super(createBuilder());
        // Binding fills the view fields that populate and applyButtonDescriptions use. Without it
        // they would hit a NullPointerException.
        ButterKnife.bind(this, getView());
        updateDialogWidth();
    }

    /**
     * If an instance already exists, even one on screen, its content is replaced in place and no
     * second dialog is created.
     */
    public static WarningDialog obtain(WarningDialogContent content) {
        if (instance == null) {
            instance = new WarningDialog();
        }
        instance.populate(content);
        return instance;
    }

    public static MaterialDialog.Builder createBuilder() {
        MaterialDialog.Builder builder = DialogFactory.newActivityDialogBuilder();
        builder.customView(R.layout.view_warning_dialog, false);
        // With cancelable false, back presses and outside touches do not close it. It closes only
        // through a button or code calling dismiss.
        builder.cancelable(false);
        return builder;
    }

    /**
     * Only ids greater than zero are applied. An id of 0 leaves that button's current description
     * and analytics setting as they were on the reused instance.
     */
    public final void applyButtonDescriptions(WarningDialogContent content) {
        int firstId = content.getAnalyticsFirstAcceptBtnId();
        if (firstId > 0) {
            acceptFirstBtn.setContentDescription(AppHolder.getString(firstId));
            acceptFirstBtn.setAnalyticsEnabled(true);
        }

        int secondId = content.getAnalyticsSecondAcceptBtnId();
        if (secondId > 0) {
            acceptSecondBtn.setContentDescription(AppHolder.getString(secondId));
            acceptSecondBtn.setAnalyticsEnabled(true);
        }

        int cancelId = content.getAnalyticsCancelBtnId();
        if (cancelId > 0) {
            cancelBtn.setContentDescription(AppHolder.getString(cancelId));
            cancelBtn.setAnalyticsEnabled(true);
        }
    }

    public void populate(WarningDialogContent content) {
        setTextOrHide(content.getHeaderResId(), header);

        int icon = 0;
        int tint = 0;
        WarningDialogContent.WarningType headerIcon = content.getHeaderIcon();
        // For a type other than INFO or WARNING, icon and tint stay 0. setImageResource(0) then
        // clears the image, and the tint step below is skipped.
        switch (headerIcon) {
            case INFO:
                icon = R.drawable.icon_home_info;
                tint = R.color.jade_green;
                break;
            case WARNING:
                icon = R.drawable.icon_home_warning_small;
                tint = R.color.mango;
                break;
        }
        headerImage.setImageResource(icon);
        if (tint != 0) {
            headerImage.setColorFilter(AppHolder.getColor(tint));
        }

        // The CharSequence overload hides the view on null. The header and buttons use resource
        // ids, where 0 hides the view.
        setTextOrHide(content.getDescription(), description);

        setTextOrHide(content.getFirstAcceptButton(), acceptFirstBtn);
        setTextOrHide(content.getSecondAcceptButton(), acceptSecondBtn);
        setTextOrHide(content.getCancelButtonId(), cancelBtn);

        // Both accept buttons share one dismiss flag, and the cancel button has its own.
        boolean dismissOnAccept = content.isDismissOnAccept();
        boolean dismissOnCancel = content.isDismissOnCancel();
        acceptFirstBtn.setOnClickListener(new DismissClickListener(content.getFirstAcceptButtonOnClickListener(), dismissOnAccept));
        acceptSecondBtn.setOnClickListener(new DismissClickListener(content.getSecondAcceptButtonOnClickListener(), dismissOnAccept));
        cancelBtn.setOnClickListener(new DismissClickListener(content.getCancelButtonOnClickListener(), dismissOnCancel));

        applyButtonDescriptions(content);
    }

    @Override
    public void dismiss() {
        // The singleton and the preview flag are reset only when the dialog was actually showing,
        // and neither is reset while another dialog holds the shared instance on screen.
        if (isShowing()) {
            super.dismiss();
            // Only the shared instance clears the static field. A dialog built directly with the
            // constructor leaves it alone.
            if (instance == this) {
                instance = null;
            }
            // If another instance is still showing, the preview flag stays set.
            if (instance == null || !instance.isShowing()) {
                AppAccessor.getApp().setMovedToPreview(false);
            }
        }
    }

    public final void updateDialogWidth() {
        BaseActivity activity = AppAccessor.getCurrentActivity();
        // For example, in portrait with an oriented dimension of 1080, 1080 × 0.91 = 982.8, which
        // truncates to a width of 982. In landscape it would be (int)(1080 × 0.72) = 777.
        double widthCoefficient = AndroidUtils.isLandscape(activity) ? 0.72 : 0.91;
        int dialogWidth = (int) ((float) MobileUtils.getOrientedDimension(activity) * widthCoefficient);
        BaseDialogUtils.setDialogWidth(this, dialogWidth);
    }

    /**
     * populate does not call this, so links in the description respond to taps only after a caller
     * invokes it.
     */
    public void enableLinkMovement() {
        description.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void show() {
        // When there is no current activity, or it is finishing, nothing is shown and the preview
        // flag is left unchanged.
        Activity currentActivity = AppHolder.getCurrentActivity();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            super.show();
            AppAccessor.getApp().setMovedToPreview(true);
        }
    }

    /**
     * A resId of 0 means there is no text, and the view is removed from the layout with GONE.
     */
    public final void setTextOrHide(int resId, TextView view) {
        if (resId == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(resId);
            view.setVisibility(View.VISIBLE);
        }
    }

    public final void setTextOrHide(CharSequence text, TextView view) {
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An inner (non-static) class, so dismiss() here is the enclosing dialog's dismiss.
     */
    class DismissClickListener implements View.OnClickListener {
        public final View.OnClickListener delegate;
        public boolean dismissOnClick;

        public DismissClickListener(View.OnClickListener delegate, boolean dismissOnClick) {
            this.delegate = delegate;
            this.dismissOnClick = dismissOnClick;
        }

        @Override
        public void onClick(View view) {
            if (dismissOnClick) {
                // Dismissing first clears the shared instance when this dialog is it and is
                // showing. A delegate that calls obtain then gets a new dialog rather than this
                // one.
                dismiss();
            }
            // A null delegate is allowed. The button then only dismisses, or does nothing when
            // dismissOnClick is false.
            if (delegate != null) {
                delegate.onClick(view);
            }
        }
    }
}
