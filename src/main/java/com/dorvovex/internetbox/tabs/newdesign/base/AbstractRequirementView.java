/*
 * Base for requirement overlays: a subclass decides via isRequirementUnmet whether its overlay
 * applies and, if so, inflates it into the container the host RequiredViewInterface supplies.
 * findFirstUnmet walks an ordered list, hiding each overlay until one reports true, shows that one
 * and returns its index.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.LayoutInflater;
import android.view.View;

import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;

public abstract class AbstractRequirementView {

    protected LayoutInflater layoutInflater = AppHolder.getLayoutInflater();
    protected RequiredViewInterface requiredViewInterface;
    protected View view;

    public AbstractRequirementView(RequiredViewInterface iRequiredView) {
        this.requiredViewInterface = iRequiredView;
    }

    protected boolean tryShowAt(int position) {
        if (isRequirementUnmet()) {
            if (view == null) {
                view = createView();
                // Clickable so touches stop at the overlay instead of reaching the views behind
                // it.
                view.setClickable(true);
            } else {
                setViewVisible(true);
            }
            return false;
        }
        setViewVisible(false);

        return true;
    }

    /**
     * Items after the returned index are not touched and keep their visibility; an empty list, or
     * one where every item returns false, yields -1.
     */
    public static int findFirstUnmet(ArrayList<AbstractRequirementView> list) {
        int arrayLength = list.size();
        for (int i = 0; i < arrayLength; i++) {
            if (!list.get(i).tryShowAt(i)) return i;
        }
        return -1;
    }

    protected abstract View createView();

    protected abstract boolean isRequirementUnmet();

    protected String getTitle() {
        return null;
    }

    public RequiredViewInterface getRequiredViewInterface() {
        return requiredViewInterface;
    }

    public void onDetach() {
    }

    protected void setViewVisible(boolean isVisible) {
        if (view != null) {
            if (isVisible) {
                // Raises the overlay above its siblings in the container before it is shown.
                view.bringToFront();
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
