/*
 * Lists the row kinds; because getViewType uses the ordinal, the order of these constants fixes
 * the view type numbers.
 */
package com.dorvovex.internetbox.model.actions;

public enum ActionViewType {
    TestButton, Simple, Shuffle, Volume, Favourite, BulbBrightness, ColorPicker, SummaryHeader, AdvancedInfo, FadeIn, FadeOut;
}
