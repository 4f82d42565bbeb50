/*
 * Lists tile icons, each paired with a fixed lowercase string label that getLabel returns.
 */
package com.dorvovex.internetbox.views.tiles;

public enum Icon {

    Switch("switch"),
    Coffee("coffee"),
    Tv("tv"),
    PC("pc"),
    Screen("screen"),
    Qbee("qbee"),
    LogitechCircle("circle_cam"),
    Camera("camera"),
    Syladex("syladex"),
    Music("music"),
    Button("button"),
    ButtonPlus("button_plus"),
    Bulb("bulb"),
    LampSmall("lamp_small"),
    LampFloor("lamp_floor"),
    LampCeilingSmall("lamp_ceiling_small"),
    LampCeiling("lamp_ceiling"),
    Lamp("lamp_01"),
    Stripe("stripe"),
    ChristmasTree("christmas_tree"),
    Dordatix("dordatix_indoor"),
    DordatixOutdoor("dordatix_outdoor"),
    DordatixAdditional("dordatix_additional_indoor"),
    Gigaset("gigaset"),
    Fan("fan"),
    Square("square"),
    Circle("circle"),
    Triangle("triangle");



    /**
     * Set once by the constructor for each constant and never changed afterwards.
     */
    private String label;

    public String getLabel() {
        return label;
    }

    Icon(String label) {
        this.label = label;
    }
}
