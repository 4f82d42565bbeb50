/*
 * Holds the texts, icon, button labels, click handlers, dismiss flags and analytics ids that a
 * warning dialog needs. Lombok's @Data generates getters, setters, equals, hashCode and toString
 * for the fields. The positional constructors chain back to the five-argument one, which sets both
 * dismiss flags to true, and each adds cancel, second-button or dismiss options. The builder
 * constructor instead sets every field from its arguments. Analytics ids stay 0 unless they are
 * given to the builder or set later with setAnalyticsButtonIds.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;

import lombok.Builder;
import lombok.Data;

@Data
public class WarningDialogContent {

    /**
     * Base of the positional chain: both dismiss flags start true, and the second button, cancel
     * button and analytics ids keep Java defaults of null or 0.
     */
    public WarningDialogContent(int headerResId, IconType headerIcon,
                                CharSequence description, String firstAcceptButton, View.OnClickListener firstAcceptButtonOnClickListener) {
        this.headerResId = headerResId;
        this.headerIcon = headerIcon;
        this.description = description;
        this.firstAcceptButton = firstAcceptButton;
        this.firstAcceptButtonOnClickListener = firstAcceptButtonOnClickListener;
        dismissOnAccept = true;
        dismissOnCancel = true;
    }

    /**
     * Adds a cancel button resource id to the base form but leaves the cancel click handler null.
     */
    public WarningDialogContent(int headerResId, IconType headerIcon,
                                CharSequence description, String firstAcceptButton, int cancelButtonId, View.OnClickListener firstAcceptButtonOnClickListener) {
        this(headerResId, headerIcon, description, firstAcceptButton, firstAcceptButtonOnClickListener);
        this.cancelButtonId = cancelButtonId;
    }

    private int headerResId;
    private IconType headerIcon;
    private CharSequence description;
    private String firstAcceptButton;
    private String secondAcceptButton;
    private int cancelButtonId;
    private View.OnClickListener firstAcceptButtonOnClickListener;
    private View.OnClickListener secondAcceptButtonOnClickListener;
    private View.OnClickListener cancelButtonOnClickListener;
    private boolean dismissOnAccept;
    private boolean dismissOnCancel;
    private int analyticsFirstAcceptBtnId;
    private int analyticsSecondAcceptBtnId;
    private int analyticsCancelBtnId;

    /**
     * Adds a cancel button handler on top of the six-argument form.
     */
    public WarningDialogContent(int titleRes, IconType iconType, CharSequence message, String firstButtonText, int cancelButtonRes, View.OnClickListener onFirstBtnClickListener, View.OnClickListener onCancelBtnClickListener) {
        this(titleRes, iconType, message, firstButtonText, cancelButtonRes, onFirstBtnClickListener);
        cancelButtonOnClickListener = onCancelBtnClickListener;
    }

    /**
     * Builds a two-button dialog with a cancel button, going through the six-argument form, so
     * both dismiss flags remain true and the cancel handler stays null.
     */
    public WarningDialogContent(int titleRes, IconType iconType, CharSequence message, String firstButtonText, String secondButtonText, int cancelButtonRes, View.OnClickListener onFirstBtnClickListener, View.OnClickListener onSecondBtnClickListener) {
        this(titleRes, iconType, message, firstButtonText, cancelButtonRes, onFirstBtnClickListener);
        secondAcceptButton = secondButtonText;
        secondAcceptButtonOnClickListener = onSecondBtnClickListener;
    }

    /**
     * The only positional form that can turn off dismissOnAccept; dismissOnCancel keeps the true
     * set by the base constructor.
     */
    public WarningDialogContent(int titleRes, IconType iconType, CharSequence message, String firstButtonText, String secondButtonText, int cancelButtonRes, View.OnClickListener onFirstBtnClickListener, View.OnClickListener onSecondBtnClickListener, View.OnClickListener onCancelBtnClickListener, boolean dismissOnAccept) {
        this(titleRes, iconType, message, firstButtonText, secondButtonText, cancelButtonRes, onFirstBtnClickListener,
                onSecondBtnClickListener);
        cancelButtonOnClickListener = onCancelBtnClickListener;
        this.dismissOnAccept = dismissOnAccept;
    }

    public enum IconType {
        INFO, WARNING, NONE;
    }

    /**
     * Lombok generates a builder from this constructor, and fields not set on the builder arrive
     * as false, 0 or null. Unlike the positional forms, both dismiss flags therefore default to
     * false here.
     */
    @Builder
    public WarningDialogContent(int headerResId, IconType headerIcon, CharSequence description,
                                String firstAcceptButton, String secondAcceptButton, int cancelButtonId,
                                View.OnClickListener firstAcceptButtonOnClickListener,
                                View.OnClickListener secondAcceptButtonOnClickListener,
                                View.OnClickListener cancelButtonOnClickListener,
                                boolean dismissOnAccept, boolean dismissOnCancel,
                                int analyticsFirstAcceptBtnId, int analyticsSecondAcceptBtnId,
                                int analyticsCancelBtnId) {
        this.headerResId = headerResId;
        this.headerIcon = headerIcon;
        this.description = description;
        this.firstAcceptButton = firstAcceptButton;
        this.secondAcceptButton = secondAcceptButton;
        this.cancelButtonId = cancelButtonId;
        this.firstAcceptButtonOnClickListener = firstAcceptButtonOnClickListener;
        this.secondAcceptButtonOnClickListener = secondAcceptButtonOnClickListener;
        this.cancelButtonOnClickListener = cancelButtonOnClickListener;
        this.dismissOnAccept = dismissOnAccept;
        this.dismissOnCancel = dismissOnCancel;
        this.analyticsFirstAcceptBtnId = analyticsFirstAcceptBtnId;
        this.analyticsSecondAcceptBtnId = analyticsSecondAcceptBtnId;
        this.analyticsCancelBtnId = analyticsCancelBtnId;
    }

    /**
     * Sets all three button analytics ids in one call, for content made with a positional
     * constructor, which leaves them at 0.
     */
    public void setAnalyticsButtonIds(int analyticsFirstAcceptBtnId, int analyticsSecondAcceptBtnId,int analyticsCancelBtnId) {
        this.analyticsFirstAcceptBtnId = analyticsFirstAcceptBtnId;
        this.analyticsSecondAcceptBtnId = analyticsSecondAcceptBtnId;
        this.analyticsCancelBtnId = analyticsCancelBtnId;
    }
}
