/*
 * Holds the texts, button labels, click listeners and drawable and color resource ids for a header
 * or footer section, assembled through the nested Builder and then read field by field by code in
 * the same package. Everything is fixed at build time except visibility, which is public and can
 * be reassigned later; isVisible compares its current value with the unset marker. The Builder
 * requires only a tag, starts the four resource ids at the shared primary and secondary button
 * selectors, and leaves every text and listener null until a setter fills it.
 */
package nl.symevan.homengti.internal;

import android.view.View;

import nl.symevan.homengti.R;

/**
 * Fields other than visibility are package-private and final, so code outside this package can
 * read only visibility and isVisible.
 */
public class HeaderFooter {

    final String tag;
    final String hint;
    final String title;
    final String message;
    final String subtitle;

    /**
     * Each listener is stored exactly as the builder held it, which is null when the matching
     * setter was never called.
     */
    final View.OnClickListener primaryClickListener;
    final View.OnClickListener secondaryClickListener;
    final View.OnClickListener tertiaryClickListener;
    final View.OnClickListener quaternaryClickListener;

    /**
     * Resource ids for the two button styles; when no override is set, the values come from the
     * Builder defaults.
     */
    final int primaryBackgroundRes;
    final int secondaryBackgroundRes;
    final int primaryTextColorRes;
    final int secondaryTextColorRes;

    final String primaryButtonLabel;
    final String secondaryButtonLabel;
    final String tertiaryButtonLabel;
    final String footnote;
    /**
     * The only non-final field, so any holder of the object can change it after build; isVisible
     * reads its current value on every call.
     */
    public int visibility;

    /**
     * Private so that instances come only from Builder.build, which passes every builder field
     * straight through in this parameter order.
     */
    private HeaderFooter(String tag, String hint, String title, String message, String subtitle,
                         int primaryBackgroundRes, int secondaryBackgroundRes,
                         int primaryTextColorRes, int secondaryTextColorRes,
                         View.OnClickListener primaryClickListener,
                         View.OnClickListener secondaryClickListener,
                         View.OnClickListener tertiaryClickListener,
                         View.OnClickListener quaternaryClickListener,
                         String primaryButtonLabel, String secondaryButtonLabel, String tertiaryButtonLabel,
                         String footnote, int visibility) {
        this.tag = tag;
        this.hint = hint;
        this.title = title;
        this.message = message;
        this.subtitle = subtitle;

        this.primaryClickListener = primaryClickListener;
        this.secondaryClickListener = secondaryClickListener;
        this.tertiaryClickListener = tertiaryClickListener;
        this.quaternaryClickListener = quaternaryClickListener;

        this.primaryBackgroundRes = primaryBackgroundRes;
        this.secondaryBackgroundRes = secondaryBackgroundRes;
        this.primaryTextColorRes = primaryTextColorRes;
        this.secondaryTextColorRes = secondaryTextColorRes;

        this.primaryButtonLabel = primaryButtonLabel;
        this.secondaryButtonLabel = secondaryButtonLabel;
        this.tertiaryButtonLabel = tertiaryButtonLabel;

        this.footnote = footnote;
        this.visibility = visibility;
    }

    // -889271554 marks a value that was never set
    public boolean isVisible() {
        // Any other value counts as visible, so 0 or any View visibility constant gives true; only
        // the exact marker gives false.
        return visibility != -889271554;
    }

    /**
     * Collects values through chained setters that each return this same builder, then creates a
     * HeaderFooter in build; the builder can be reused, and each build call yields a new instance
     * reflecting the setters called so far.
     */
    public static class Builder {

        /**
         * Fixed for the builder's lifetime and the only value the constructor demands.
         */
        private final String tag;

        private String hint;
        private String title;
        private String message;
        private String subtitle;
        private View.OnClickListener primaryClickListener;
        private View.OnClickListener secondaryClickListener;
        private View.OnClickListener tertiaryClickListener;
        private View.OnClickListener quaternaryClickListener;

        /**
         * Default styling resources; setSecondaryBackgroundRes and setSecondaryTextColorRes
         * replace the secondary pair.
         */
        private int primaryBackgroundRes = R.drawable.button_primary_background_selector;
        private int secondaryBackgroundRes = R.drawable.button_secondary_background_selector;
        private int primaryTextColorRes = R.color.button_primary_text_selector;
        private int secondaryTextColorRes = R.color.button_secondary_text_selector;

        private String primaryButtonLabel;
        private String secondaryButtonLabel;
        private String tertiaryButtonLabel;
        private String footnote;
        /**
         * Starts at the same marker isVisible checks, so an object built from this builder reports
         * not visible until visibility is assigned on the built object.
         */
        private int visibility = -889271554;

        public Builder(String tag) {
            this.tag = tag;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSecondaryBackgroundRes(int secondaryBackgroundRes) {
            this.secondaryBackgroundRes = secondaryBackgroundRes;
            return this;
        }

        public Builder setSecondaryTextColorRes(int secondaryTextColorRes) {
            this.secondaryTextColorRes = secondaryTextColorRes;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setPrimaryClickListener(View.OnClickListener primaryClickListener) {
            this.primaryClickListener = primaryClickListener;
            return this;
        }

        public Builder setPrimaryButtonLabel(String primaryButtonLabel) {
            this.primaryButtonLabel = primaryButtonLabel;
            return this;
        }

        public Builder setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
            this.secondaryClickListener = secondaryClickListener;
            return this;
        }

        public Builder setSecondaryButtonLabel(String secondaryButtonLabel) {
            this.secondaryButtonLabel = secondaryButtonLabel;
            return this;
        }

        public Builder setTertiaryClickListener(View.OnClickListener tertiaryClickListener) {
            this.tertiaryClickListener = tertiaryClickListener;
            return this;
        }

        public Builder setQuaternaryClickListener(View.OnClickListener quaternaryClickListener) {
            this.quaternaryClickListener = quaternaryClickListener;
            return this;
        }

        public Builder setFootnote(String footnote) {
            this.footnote = footnote;
            return this;
        }

        /**
         * Copies the current builder state into a new HeaderFooter; later setter calls do not
         * change objects already built, though listener objects are shared by reference.
         */
        public HeaderFooter build() {
            return new HeaderFooter(tag, hint, title, message, subtitle,
                    primaryBackgroundRes, secondaryBackgroundRes,
                    primaryTextColorRes, secondaryTextColorRes,
                    primaryClickListener, secondaryClickListener,
                    tertiaryClickListener, quaternaryClickListener,
                    primaryButtonLabel, secondaryButtonLabel, tertiaryButtonLabel,
                    footnote, visibility);
        }

    }

}
