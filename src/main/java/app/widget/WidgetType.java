/*
 * Enumerates the two widget kinds, one for devices and one for scenes.
 */
package app.widget;

public enum WidgetType {
    DEVICES_WIDGET, SCENES_WIDGET
}
