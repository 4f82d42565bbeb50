/*
 * Value holder describing a screen header or footer: texts, click listeners, icon and colour
 * resources, and a visibility value. Instances come only from Builder, whose setters fill chosen
 * fields and return the builder for chaining, and build passes everything into the private
 * constructor. Fields without a setter keep the builder's initial values, so header and extra text
 * arrive null and the primary icon and colour stay at their defaults.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.view.View;
import com.dorvovex.internetbox.R;

public class HeaderFooter {
    /**
     * Package-private finals, read directly by code in this package rather than through getters.
     */
    final String tag;
    final String headerText;
    final String titleText;
    final String subtitleText;
    final String extraText;
    final String primaryText;
    final String secondaryText;
    final String noteText;
    final String actionText;
    final View.OnClickListener closeClickListener;
    final View.OnClickListener backClickListener;
    final View.OnClickListener primaryClickListener;
    final View.OnClickListener secondaryClickListener;
    final int primaryColorRes;
    final int secondaryColorRes;
    final int primaryIconRes;
    final int secondaryIconRes;
    /**
     * The only mutable field; it is public, so code can change it after construction.
     */
    public int visibility;

    /**
     * The parameter order differs from the field order, and many neighbouring parameters share a
     * type, so swapping two String or int arguments in build still compiles but puts values in the
     * wrong slots.
     */
    private HeaderFooter(String tag, String headerText, String titleText, String primaryText, String secondaryText, int primaryIconRes, int secondaryIconRes, int primaryColorRes, int secondaryColorRes, View.OnClickListener primaryClickListener, View.OnClickListener secondaryClickListener, View.OnClickListener closeClickListener, View.OnClickListener backClickListener, String noteText, String subtitleText, String extraText, String actionText, int visibility) {
        this.tag = tag;
        this.headerText = headerText;
        this.titleText = titleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryClickListener = primaryClickListener;
        this.secondaryClickListener = secondaryClickListener;
        this.closeClickListener = closeClickListener;
        this.backClickListener = backClickListener;
        this.primaryIconRes = primaryIconRes;
        this.secondaryIconRes = secondaryIconRes;
        this.primaryColorRes = primaryColorRes;
        this.secondaryColorRes = secondaryColorRes;
        this.noteText = noteText;
        this.subtitleText = subtitleText;
        this.extraText = extraText;
        this.actionText = actionText;
        this.visibility = visibility;
    }

    // -889271554 marks a visibility that was never set
    public boolean isVisible() {
        // A HeaderFooter straight from build reports false here, because the builder always passes
        // the marker; it reports true once visibility is assigned any other number, View.GONE
        // included.
        return visibility != -889271554;
    }

    /**
     * Collects values one setter at a time; each setter overwrites the previous value, and null is
     * stored as given.
     */
    public static class Builder {
        private final String tag;
        private String headerText;
        private String titleText;
        private String primaryText;
        private String secondaryText;
        private View.OnClickListener primaryClickListener;
        private View.OnClickListener secondaryClickListener;
        private View.OnClickListener closeClickListener;
        private View.OnClickListener backClickListener;
        private String noteText;
        private String subtitleText;
        private String extraText;
        private String actionText;
        /**
         * Defaults used when the matching setter is not called; of these four, only the secondary
         * icon and colour can be overridden.
         */
        private int primaryIconRes = R.drawable.ic_visible_primary_icon;
        private int secondaryIconRes = R.drawable.ic_visible_secondary_icon;
        private int primaryColorRes = R.color.header_footer_visible_primary_color;
        private int secondaryColorRes = R.color.header_footer_visible_secondary_color;
        /**
         * Starts at the unset marker that isVisible checks.
         */
        private int visibility = -889271554;

        /**
         * The tag is the only value required up front, and it cannot change afterwards.
         */
        public Builder(String tag) {
            this.tag = tag;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setPrimaryText(String primaryText) {
            this.primaryText = primaryText;
            return this;
        }

        public Builder setSecondaryIconRes(int secondaryIconRes) {
            this.secondaryIconRes = secondaryIconRes;
            return this;
        }

        public Builder setSecondaryColorRes(int secondaryColorRes) {
            this.secondaryColorRes = secondaryColorRes;
            return this;
        }

        public Builder setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }

        public Builder setPrimaryClickListener(View.OnClickListener primaryClickListener) {
            this.primaryClickListener = primaryClickListener;
            return this;
        }

        public Builder setNoteText(String noteText) {
            this.noteText = noteText;
            return this;
        }

        public Builder setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
            this.secondaryClickListener = secondaryClickListener;
            return this;
        }

        public Builder setSubtitleText(String subtitleText) {
            this.subtitleText = subtitleText;
            return this;
        }

        public Builder setCloseClickListener(View.OnClickListener closeClickListener) {
            this.closeClickListener = closeClickListener;
            return this;
        }

        public Builder setBackClickListener(View.OnClickListener backClickListener) {
            this.backClickListener = backClickListener;
            return this;
        }

        public Builder setActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new HeaderFooter from the current
         * builder values, sharing the same listener objects.
         */
        public HeaderFooter build() {
            //noinspection ConstantConditions
            return new HeaderFooter(tag, headerText, titleText, primaryText, secondaryText, primaryIconRes, secondaryIconRes, primaryColorRes, secondaryColorRes, primaryClickListener, secondaryClickListener, closeClickListener, backClickListener, noteText, subtitleText, extraText, actionText, visibility);
        }
    }
}
