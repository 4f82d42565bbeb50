/*
 * Models a test button row that has a title and a click listener but no commands. It passes null
 * as availableActions, so the base getCurrentCommand returns null and the null-checked command
 * getters return null.
 */
package com.dorvovex.internetbox.model.actions;

import android.view.View;

public class ActionButtonTestItem extends AbstractActionItem {
    public String title;
    public View.OnClickListener onClickListener;

    public ActionButtonTestItem(String title, View.OnClickListener onClickListener) {
        super(ActionViewType.TestButton, null);
        this.title = title;
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getTitle() {
        return title;
    }
}
