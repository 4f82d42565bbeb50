/*
 * Lists the camera actions a device can report as supported.
 */
package camera.model;

public enum CameraCommand {
    LISTEN,
    TALK,
    SIREN,
    RECORD,
    SNAPSHOT,
    PRIVACY;
}
