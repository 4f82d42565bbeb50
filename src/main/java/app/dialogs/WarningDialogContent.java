/*
 * Holds the texts, icon type, click handlers, dismiss flags and analytics ids that a warning
 * dialog is filled from. Callers can use Lombok's builder or the all-args constructor, both of
 * which set every field directly. They can also use a chain of hand-written constructors, each
 * adding a few fields on top of the five-argument base. Lombok also supplies getters, equality
 * over all fields and a readable toString.
 */
package app.dialogs;

import android.view.View;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@Builder(setterPrefix = "set")
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class WarningDialogContent {

    public int headerResId;
    public WarningType headerIcon;
    public CharSequence description;
    public String firstAcceptButton;
    public String secondAcceptButton;
    public int cancelButtonId;
    public View.OnClickListener firstAcceptButtonOnClickListener;
    public View.OnClickListener secondAcceptButtonOnClickListener;
    public View.OnClickListener cancelButtonOnClickListener;
    public boolean dismissOnAccept;
    public boolean dismissOnCancel;
    public int analyticsFirstAcceptBtnId;
    public int analyticsSecondAcceptBtnId;
    public int analyticsCancelBtnId;

    /**
     * Only the all-args constructor, the builder and this method set the analytics ids. Every
     * hand-written constructor leaves them at 0.
     */
    public void setAnalyticsButtonIds(int analyticsFirstAcceptBtnId, int analyticsSecondAcceptBtnId,
                                      int analyticsCancelBtnId) {

        this.analyticsFirstAcceptBtnId = analyticsFirstAcceptBtnId;
        this.analyticsSecondAcceptBtnId = analyticsSecondAcceptBtnId;
        this.analyticsCancelBtnId = analyticsCancelBtnId;
    }

    public WarningDialogContent(int headerResId, WarningType headerIcon, CharSequence description,
                                String firstAcceptButton, String secondAcceptButton, int cancelButtonId,
                                View.OnClickListener firstAcceptButtonOnClickListener,
                                View.OnClickListener secondAcceptButtonOnClickListener) {
        // Goes through the cancel-button constructor chain, so both dismiss flags start true
        // before the second button is added.
        this(headerResId, headerIcon, description, firstAcceptButton, cancelButtonId, firstAcceptButtonOnClickListener);
        this.secondAcceptButton = secondAcceptButton;
        this.secondAcceptButtonOnClickListener = secondAcceptButtonOnClickListener;
    }

    public WarningDialogContent(int headerResId, WarningType headerIcon, CharSequence description,
                                String firstAcceptButton, String secondAcceptButton, int cancelButtonId,
                                View.OnClickListener firstAcceptButtonOnClickListener,
                                View.OnClickListener secondAcceptButtonOnClickListener,
                                View.OnClickListener cancelButtonOnClickListener, boolean dismissOnAccept) {
        // dismissOnAccept overrides the true set by the base constructor, while dismissOnCancel
        // stays true.
        this(headerResId, headerIcon, description, firstAcceptButton, secondAcceptButton, cancelButtonId,
                firstAcceptButtonOnClickListener, secondAcceptButtonOnClickListener);
        this.cancelButtonOnClickListener = cancelButtonOnClickListener;
        this.dismissOnAccept = dismissOnAccept;
    }

    public WarningDialogContent(int headerResId, WarningType headerIcon, CharSequence description,
                                String firstAcceptButton, int cancelButtonId,
                                View.OnClickListener firstAcceptButtonOnClickListener,
                                View.OnClickListener cancelButtonOnClickListener) {
        this(headerResId, headerIcon, description, firstAcceptButton, cancelButtonId, firstAcceptButtonOnClickListener);
        this.cancelButtonOnClickListener = cancelButtonOnClickListener;
    }

    public WarningDialogContent(int headerResId, WarningType headerIcon, CharSequence description,
                                String firstAcceptButton, int cancelButtonId,
                                View.OnClickListener firstAcceptButtonOnClickListener) {
        this(headerResId, headerIcon, description, firstAcceptButton, firstAcceptButtonOnClickListener);
        // A cancelButtonId of 0 is the value left when no cancel button is given, as in the
        // five-argument constructor.
        this.cancelButtonId = cancelButtonId;
    }

    /**
     * This is the base of every hand-written chain, and it starts both dismiss flags true. A
     * builder-made instance leaves them false unless set, because Lombok's builder passes Java
     * defaults to the all-args constructor. For example, new WarningDialogContent(id,
     * WarningType.INFO, text, "OK", handler) has cancelButtonId 0, a null cancel handler and both
     * flags true.
     */
    public WarningDialogContent(int headerResId, WarningType headerIcon, CharSequence description,
                                String firstAcceptButton, View.OnClickListener firstAcceptButtonOnClickListener) {
        this.headerResId = headerResId;
        this.headerIcon = headerIcon;
        this.description = description;
        this.firstAcceptButton = firstAcceptButton;
        this.firstAcceptButtonOnClickListener = firstAcceptButtonOnClickListener;
        this.dismissOnAccept = true;
        this.dismissOnCancel = true;
    }

    /**
     * Lombok generates the rest of this builder into this class, with setter-prefixed methods such
     * as setHeaderIcon.
     */
    public static class WarningDialogContentBuilder {
        /**
         * The callers name the header icon by its type.
         */
        public WarningDialogContentBuilder setType(WarningType type) {
            return setHeaderIcon(type);
        }
    }

    /**
     * Stored as headerIcon; the terms dialog passes INFO.
     */
    public enum WarningType {
        INFO,
        WARNING,
        NONE
    }
}
