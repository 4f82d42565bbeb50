/*
 * Queued request that asks the session's remote NAS to activate one LAN device by id;
 * session.super() binds it to that session, whose stop state decides whether execute runs.
 */
package app.nas.session;

public class ActivateLanDeviceTask extends NasSessionBase.StoppableTask {
    public final NasSessionBase session;
    public final String deviceId;

    public ActivateLanDeviceTask(NasSessionBase session, String deviceId) {
        session.super();
        this.session = session;
        this.deviceId = deviceId;
    }

    @Override
    public void execute() {
        session.remoteNas.activateLanDevice(deviceId);
    }
}
