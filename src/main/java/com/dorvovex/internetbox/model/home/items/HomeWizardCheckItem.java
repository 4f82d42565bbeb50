/*
 * Wizard row showing a titled check state at a given position, indented by marginLeft and fixed at
 * two columns. Its OnCheckItemClickListener takes a position and a checked flag, so one listener
 * can serve many rows and tell them apart by the position each item was built with.
 */
package com.dorvovex.internetbox.model.home.items;

public class HomeWizardCheckItem extends AbstractHomeWizardItem {
    public static final int COLUMNS_SIZE = 2;
    public String title;
    public boolean isChecked;
    public int position;
    public int marginLeft;
    public HomeWizardCheckItem.OnCheckItemClickListener onCheckItemClickListener;

    public HomeWizardCheckItem(int position, String title, boolean isChecked, HomeWizardCheckItem.OnCheckItemClickListener onCheckItemClickListener, int marginLeft) {
        // Uses the Check view type, whose ordinal in HomeWizardViewType is 13.
        super(HomeWizardViewType.Check);
        this.position = position;
        this.title = title;
        this.isChecked = isChecked;
        this.marginLeft = marginLeft;
        this.onCheckItemClickListener = onCheckItemClickListener;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public int getPosition() {
        return position;
    }

    public HomeWizardCheckItem.OnCheckItemClickListener getOnCheckItemClickListener() {return onCheckItemClickListener;}

    /**
     * Only updates the stored flag and does not notify onCheckItemClickListener.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    public void setOnCheckItemClickListener(HomeWizardCheckItem.OnCheckItemClickListener onCheckItemClickListener) {
        this.onCheckItemClickListener = onCheckItemClickListener;
    }

    public interface OnCheckItemClickListener {
        void onCheckClick(int position, boolean checked);
    }
}
