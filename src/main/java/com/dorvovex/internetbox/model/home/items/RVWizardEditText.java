/*
 * Models a two-column wizard edit-text row with a title, a value and a hint, like the
 * floating-edit row but without a clicking flag. The shorter constructors chain down, so an
 * omitted value or hint becomes an empty string. The text-change listener stays null until
 * setOnTextChangeListener runs.
 */
package com.dorvovex.internetbox.model.home.items;

public class RVWizardEditText extends AbstractHomeWizardItem {

    public static final int COLUMNS_SIZE = 2;

    public interface OnTextChangeListener {
        void textChange();

        void textChangeFinish();
    }

    public String title;
    public String value;
    public String hint;
    public OnTextChangeListener onTextChangeListener;

    public RVWizardEditText(String title, String value, String hint) {
        super(HomeWizardViewType.EditText);
        this.title = title;
        this.value = value;
        this.hint = hint;
    }

    public RVWizardEditText(String title, String value) {
        this(title, value, "");
    }

    public RVWizardEditText(String title) {
        this(title, "");
    }

    public String getHint() {
        return hint;
    }

    public OnTextChangeListener getOnTextChangeListener() {
        return onTextChangeListener;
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


    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    /**
     * Overwrites the stored value; title and hint have no setters and keep their constructor
     * values.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
