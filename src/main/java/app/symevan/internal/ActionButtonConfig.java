/*
 * Holds the texts, colours, backgrounds and click listeners for a set of dialog buttons as final
 * fields, except for the mutable styleFlag. The nested builder starts from the title, applies
 * default selector backgrounds, text colours and a default style flag, and lets callers chain
 * setters before build copies every field into the constructor. isCustomStyle then compares the
 * stored flag with that builder default to tell whether another style was chosen.
 */
package app.symevan.internal;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;

public class ActionButtonConfig {
    public final String title;
    @Nullable
    public final String description;
    @Nullable
    public final String subtitle;
    @NonNull
    public final String action2Text;
    @NonNull
    public final String cancelText;
    @DrawableRes
    public final int primaryBackground;
    @DrawableRes
    public final int secondaryBackground;
    @ColorRes
    public final int primaryTextColor;
    @ColorRes
    public final int secondaryTextColor;
    @Nullable
    public final View.OnClickListener okListener;
    @Nullable
    public final View.OnClickListener action2Listener;
    @NonNull
    public final View.OnClickListener cancelListener;
    @NonNull
    public final View.OnClickListener dismissListener;
    @Nullable
    public final String okText;
    @Nullable
    public final String hint;
    @Nullable
    public final String extra;
    @Nullable
    public final String contentDescription;
    //indicates which style to use
    public int styleFlag;

    public ActionButtonConfig(String title, @Nullable String description, @Nullable String subtitle, @NonNull String action2Text, @NonNull String cancelText, @DrawableRes int primaryBackground, @DrawableRes int secondaryBackground, @ColorRes int primaryTextColor, @ColorRes int secondaryTextColor, @Nullable View.OnClickListener okListener, @Nullable View.OnClickListener action2Listener, @NonNull View.OnClickListener cancelListener, @NonNull View.OnClickListener dismissListener, @Nullable String okText, @Nullable String hint, @Nullable String extra, @Nullable String contentDescription, int styleFlag) {
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.action2Text = action2Text;
        this.cancelText = cancelText;
        this.okListener = okListener;
        this.action2Listener = action2Listener;
        this.cancelListener = cancelListener;
        this.dismissListener = dismissListener;
        this.primaryBackground = primaryBackground;
        this.secondaryBackground = secondaryBackground;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.okText = okText;
        this.hint = hint;
        this.extra = extra;
        this.contentDescription = contentDescription;
        this.styleFlag = styleFlag;
    }

    /**
     * Returns true for any flag other than the builder's default constant; for example a config
     * built without touching styleFlag returns false, while one whose styleFlag was set to 0
     * returns true.
     */
    public boolean isCustomStyle() {
        return styleFlag != -889271554;
    }
    /**
     * Accumulates button settings in public mutable fields; each setter assigns one field and
     * returns this so calls can be chained, and build can run any number of times, each time
     * producing a new config from the current field values.
     */
    public static class ActionButtonConfigBuilder {
        public final String title;
        @Nullable
        public String description;
        @Nullable
        public String subtitle;
        @NonNull
        public String action2Text;
        @NonNull
        public String cancelText;

        /**
         * The four resource defaults are applied when the builder is created, so a config built
         * without changing them uses the primary and secondary selector drawables and text
         * colours.
         */
        @DrawableRes
        public int primaryBackground = R.drawable.button_primary_background_selector;
        @DrawableRes
        public int secondaryBackground = R.drawable.button_secondary_background_selector;
        @ColorRes
        public int primaryTextColor = R.color.button_primary_text_selector;
        @ColorRes
        public int secondaryTextColor = R.color.button_secondary_text_selector;
        @Nullable
        public View.OnClickListener okListener;
        @Nullable
        public View.OnClickListener action2Listener;
        @NonNull
        public View.OnClickListener cancelListener;
        @NonNull
        public View.OnClickListener dismissListener;
        @Nullable
        public String okText;
        @Nullable
        public String hint;
        @Nullable
        public String extra;
        @Nullable
        public String contentDescription;
        /**
         * Keeping this default makes isCustomStyle report false. Fields with no setter, such as
         * description, extra, primaryBackground, primaryTextColor and styleFlag, are changed by
         * assigning the public field before build.
         */
        public int styleFlag = -889271554;

        /**
         * Only the title is fixed here; every text and listener without a default starts as null
         * until set.
         */
        public ActionButtonConfigBuilder(String title) {
            this.title = title;
        }

        public ActionButtonConfigBuilder secondaryBackground(int secondaryBackground) {
            this.secondaryBackground = secondaryBackground;
            return this;
        }

        public ActionButtonConfigBuilder secondaryTextColor(int secondaryTextColor) {
            this.secondaryTextColor = secondaryTextColor;
            return this;
        }

        public ActionButtonConfigBuilder okListener(View.OnClickListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public ActionButtonConfigBuilder action2Text(@NonNull String action2Text) {
            this.action2Text = action2Text;
            return this;
        }

        public ActionButtonConfigBuilder contentDescription(@Nullable String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        public ActionButtonConfigBuilder subtitle(@Nullable String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public ActionButtonConfigBuilder action2Listener(View.OnClickListener action2Listener) {
            this.action2Listener = action2Listener;
            return this;
        }

        public ActionButtonConfigBuilder cancelText(@NonNull String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public ActionButtonConfigBuilder okText(String okText) {
            this.okText = okText;
            return this;
        }

        public ActionButtonConfigBuilder dismissListener(@NonNull View.OnClickListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public ActionButtonConfigBuilder hint(@Nullable String hint) {
            this.hint = hint;
            return this;
        }

        public ActionButtonConfigBuilder cancelListener(@NonNull View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Passes all eighteen values in the constructor's parameter order; adding a field means
         * changing the constructor signature and this call at the same position.
         */
        public ActionButtonConfig build() {
            return new ActionButtonConfig(title, description, subtitle, action2Text, cancelText, primaryBackground,
                    secondaryBackground, primaryTextColor, secondaryTextColor, okListener,
                    action2Listener, cancelListener, dismissListener, okText, hint, extra, contentDescription, styleFlag);
        }
    }
}
