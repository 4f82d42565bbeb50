/*
 * Lists the icon kinds a device tile can show, each paired with the lowercase name used for it
 * outside the app. Constant names and these strings do not always match, for example Lamp maps to
 * "lamp_01" and LogitechCircle to "circle_cam", so conversions must go through apiName rather than
 * the enum's name.
 */
package app.ui.palette;

public enum DeviceIconType {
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
    MotionSensor("motion_sensor"),
    VoiceAssistant("voice_assistant"),
    Heating("heating"),
    Square("square"),
    Circle("circle"),
    Triangle("triangle");
    
    /**
     * The field is public and not final, so it can be reassigned at runtime.
     */
    public String apiName;

    private DeviceIconType(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return this.apiName;
    }
}
