/*
 * Home-list view types; each constant's ordinal is its recycler view id, so Header is 0, Device is
 * 5 and HeaderSmall is 16, and reordering the constants renumbers them.
 */
package com.dorvovex.internetbox.model.home.items;

public enum HomeViewType {
    Header,
    Footer,
    Button,
    ButtonGrey,
    ButtonRed,
    Device,
    Separator,
    ButtonGroup,
    Scene,
    Rule,
    Option,
    SearchDevice,
    EmptySpace,
    Switch,
    HeaderLarge,
    NotAddedDevices,
    HeaderSmall
}
