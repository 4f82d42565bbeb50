package app.box.core.ui.home;

/**
 * The device settings screen. Its host type marks the view that shows it; no caller reaches the
 * view through this type, so it declares no members.
 */
public interface DeviceScreen {

    interface ScreenHost {
    }
}
