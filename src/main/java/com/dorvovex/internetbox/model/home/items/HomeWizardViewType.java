/*
 * Wizard-list view types; each ordinal is the recycler view id, so Header is 0, Switch is 9 and
 * TimePicker is 17, and reordering the constants renumbers them.
 */
package com.dorvovex.internetbox.model.home.items;

public enum HomeWizardViewType {
    Header,
    Footer,
    Button,
    ButtonGrey,
    ButtonRed,
    Device,
    Separator,
    ButtonGroup,
    EditText,
    Switch,
    Select,
    Slider,
    EmptySpace,
    Check,
    ScheduleOption,
    RulesWizzardHeader,
    CheckList,
    TimePicker,
    LabelWithFloatingEdit,
    LabelValue
}
