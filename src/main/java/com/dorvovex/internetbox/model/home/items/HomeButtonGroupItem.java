/*
 * Home-list row holding two titled actions, each title paired with its own click listener; the
 * constructor takes both titles before both listeners, so its argument order differs from the
 * field order.
 */
package com.dorvovex.internetbox.model.home.items;

import android.view.View;

public class HomeButtonGroupItem extends AbstractHomeItem {

    public String titleFirst;
    public View.OnClickListener onClickListenerFirst;
    public String titleSecond;
    public View.OnClickListener onClickListenerSecond;

    public HomeButtonGroupItem(String titleFirst,  String titleSecond, View.OnClickListener onClickListenerFirst, View.OnClickListener onClickListenerSecond) {
        // Always uses the ButtonGroup view type and inherits the two- or three-column span that
        // follows the small-tiles setting.
        super(HomeViewType.ButtonGroup);
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.onClickListenerFirst = onClickListenerFirst;
        this.onClickListenerSecond = onClickListenerSecond;
    }

    public String getTitleFirst() {
        return titleFirst;
    }

    public String getTitleSecond() {
        return titleSecond;
    }

    public View.OnClickListener getOnClickListenerFirst() {
        return onClickListenerFirst;
    }

    public View.OnClickListener getOnClickListenerSecond() {
        return onClickListenerSecond;
    }

}
