/*
 * Models a two-column wizard row with a label and a floating text field, holding a title, a value
 * and a hint. The shorter constructors chain to the three-argument one, filling an omitted value
 * or hint with an empty string. The text-change listener and the clicking flag are set only after
 * construction, through their setters.
 */
package com.dorvovex.internetbox.model.home.items;

public class RVHomeWizardLabelWithFloatingEdit extends AbstractHomeWizardItem {

    public static final int COLUMNS_SIZE = 2;

    public interface OnTextChangeListener {
        void textChange();

        void textChangeFinish();
    }

    public String title;
    public String value;
    public String hint;
    public OnTextChangeListener onTextChangeListener;
    public boolean isClickingDisabled;

    /**
     * onTextChangeListener stays null and isClickingDisabled stays false until their setters are
     * called.
     */
    public RVHomeWizardLabelWithFloatingEdit(String title, String value, String hint) {
        super(HomeWizardViewType.LabelWithFloatingEdit);
        this.title = title;
        this.value = value;
        this.hint = hint;
    }

    public RVHomeWizardLabelWithFloatingEdit(String title, String value) {
        this(title, value, "");
    }

    /**
     * Through the two-argument form, a title-only row gets value "" and hint "".
     */
    public RVHomeWizardLabelWithFloatingEdit(String title) {
        this(title, "");
    }

    public String getHint() {
        return hint;
    }

    public OnTextChangeListener getOnTextChangeListener() {
        return onTextChangeListener;
    }

    public boolean isClickingDisabled() {
        return isClickingDisabled;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    public void setClickingDisabled(boolean clickingDisabled) {
        isClickingDisabled = clickingDisabled;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
