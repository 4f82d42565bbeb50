/*
 * Drives a speaker regroup through the Action2 steps in declaration order. start() fixes the
 * master and runs the first step. applyAction sends join or unjoin commands through registerJoin
 * and registerUnjoin, and each of these raises pendingCount and observes the device. update()
 * counts down on every zone topology report and calls advance() when the count reaches zero; when
 * a step has nothing to send, advance() runs at once. The last step waits 6 seconds, rebuilds the
 * groups and reports completion, while stop() cancels that wait and detaches from every observed
 * device.
 */
package syladex.topology;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Runs a Syladex regroup as a fixed sequence of steps in Action2 order. Each step sends join or
 * unjoin commands, then waits until every device it addressed has reported its zone topology
 * before the next step starts.
 */
public class SyladexGroupController implements Observer {

    public RedisDeviceSync deviceRepo = AppAccessor.getNetworkService();
    /**
     * Both lists must be set before start(). The steps only use contains on them, and the first
     * entry of targetMembers is the fallback master.
     */
    public List<String> targetMembers;
    public List<String> currentMembers;
    public String master;
    public String preferredMaster;
    public Listener listener;

    public SyladexGroupController.Action2 action;
    /**
     * Counts the devices sent a command in the current step that have not yet reported their zone
     * topology; the step ends when this returns to zero.
     */
    public int pendingCount;
    /**
     * Set by start() and cleared by stop(). update() ignores reports while this is false, so no
     * further step runs after stop().
     */
    public boolean active;
    public Disposable timerDisposable;
    /**
     * Holds every device this observer was added to, so stop() can detach from all of them;
     * releaseDevice detaches but leaves the entry here.
     */
    private final List<DeviceSyladex> observedDevices = new ArrayList<>();

    public SyladexGroupController(Listener listener) {
        this.listener = listener;
    }

    public void setCurrentMembers(List<String> members) {
        this.currentMembers = members;
    }

    public void setTargetMembers(List<String> members) {
        this.targetMembers = members;
    }

    public void start() {
        DialogFactory.showLoadingDialog();

        // An explicitly set master is kept. Otherwise, with targetMembers [B, D] and
        // preferredMaster D, D becomes master; with preferredMaster X, B does. An empty target
        // list makes get(0) throw.
        if (master == null) {
            if (targetMembers.contains(preferredMaster)) {
                this.master = preferredMaster;
            } else {
                this.master = targetMembers.get(0);
            }
        }
        // Reset so that the pending guard in applyAction lets the first step run.
        pendingCount = 0;
        active = true;
        applyAction(Action2.UNJOIN_SELECTED_FROM_OTHER_GROUPS);
    }

    // Moves on to the next step in declaration order, if any is left.
    public final void advance() {
        // Nothing follows UPDATE_TOPOLOGY_DELAY, because that step finishes through its timer
        // instead.
        int i = this.action.ordinal();
        Action2[] values = Action2.values();
        if (i < values.length - 1) {
            applyAction(values[i+1]);
        }
    }

    public final void scheduleDelay() {

        // The tick arrives after 6 seconds and is handled on the main thread, where the groups are
        // rebuilt and completion is reported; stop() disposes it before that.
        timerDisposable = Observable.just(this)
                .delay(6000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((it) -> {
                    deviceRepo.rebuildSyladexGroups();
                    notifyComplete();
                }, (e) -> Log.d(this, "<ENCODED>r7/dUA5VczzNbz6TWYmoonrhjBRWazRaxnK7wKPGRcC1BY/73tc0rx7ciWtW0c/5</ENCODED>"));
    }

    public void stop() {
        DisposableUtils.dispose(timerDisposable);
        active = false;
        for (DeviceSyladex device : observedDevices) {
            device.deleteObserver(this);
        }
        observedDevices.clear();
    }

    @Override
    public void update(java.util.Observable observable, Object o) {
        // Only topology reports received while active count, so anything arriving after stop() is
        // ignored. The sender is cast to DeviceSyladex; registerJoin and registerUnjoin only ever
        // register this observer on DeviceSyladex instances.
        if (o.equals("state:zone_topology") && active) {
            // The device is released before the zero check, so the last report of a step starts
            // the next one.
            releaseDevice((DeviceSyladex) observable);
            if (pendingCount == 0) {
                advance();
            }
        }
    }

    public void setPreferredMaster(String preferredMaster) {
        this.preferredMaster = preferredMaster;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    // Runs one step; when nothing had to be sent the next step follows at once,
    // otherwise it follows once all pending devices reported their topology.
    public final void applyAction(Action2 action) {

        // A step cannot start while devices of the previous one are still pending; the call is
        // logged and dropped.
        if (pendingCount != 0) {
            Log.d(this, "<ENCODED>Rh3r5PHjTfc7UoCFYrbPHwCA0pL2MKKl+sy23pNAQGpDpa2onEgD12dCDsk/anggxAq4B9aBukDlyhRCPtFJ8A==</ENCODED>");
            return;
        }
        this.action = action;
        boolean performed = false;
        switch (action) {
            // Targets that are not current members yet are first taken out of whatever group they
            // are in.
            case UNJOIN_SELECTED_FROM_OTHER_GROUPS:
                for (String deviceId : targetMembers) {
                    if (!currentMembers.contains(deviceId)) {
                        DeviceSyladex device = (DeviceSyladex) deviceRepo.findDeviceOrNew(deviceId);
                        registerUnjoin(device);
                        performed = true;
                    }
                }
                break;
            case UNJOIN_ALL_DESELECTED_SLAVES:
                for (String deviceId : currentMembers) {
                    // Current members that are not targets leave, except the master, which
                    // UNJOIN_MASTER handles after the joins.
                    if (!targetMembers.contains(deviceId) && !deviceId.equals(master)) {
                        DeviceSyladex device = (DeviceSyladex) deviceRepo.findDeviceOrNew(deviceId);
                        registerUnjoin(device);
                        performed = true;
                    }
                }
                break;
            case JOIN_SELECTED:
                // These are the same devices as in the first step, now joined to the master.
                for (String deviceId : targetMembers) {
                    if (!currentMembers.contains(deviceId)) {
                        DeviceSyladex device = (DeviceSyladex) deviceRepo.findDeviceOrNew(deviceId);
                        registerJoin(device);
                        performed = true;
                    }
                }
                break;
            case UNJOIN_MASTER:
                if (!targetMembers.contains(master)) {
                    DeviceSyladex device = (DeviceSyladex) deviceRepo.findDeviceOrNew(master);
                    registerUnjoin(device);
                    performed = true;
                }
                break;
            case JOIN_STEREOPAIR_IF_NEEDED:
                boolean isStereoPair = false;
                for (String deviceId : targetMembers) {
                    DeviceSyladex device = (DeviceSyladex) deviceRepo.findDeviceOrNew(deviceId);
                    if (device.belongsToStereoPair()) {
                        isStereoPair = true;
                        break;
                    }
                }
                // Runs only for more than one target with at least one of them in a stereo pair;
                // then every target, the master included, is sent a join. With one target nothing
                // is sent.
                if (targetMembers.size() > 1 && isStereoPair) {
                    for (String deviceId : targetMembers) {
                        DeviceSyladex device = (DeviceSyladex) deviceRepo.findDeviceOrNew(deviceId);
                        registerJoin(device);
                        performed = true;
                    }
                }
                break;
            case UPDATE_TOPOLOGY_DELAY:
                // Returns without advance(), because completion comes from the timer, not from
                // topology reports.
                scheduleDelay();
                return;
        }
        if (!performed) {
            advance();
        }
    }

    public final void registerJoin(DeviceSyladex device) {
        // The count is raised and the observer added before the command goes out, so a report
        // caused by the command is already expected.
        pendingCount++;
        device.addObserver(this);
        observedDevices.add(device);
        device.joinGroup(master);
    }

    public final void registerUnjoin(DeviceSyladex device) {

        pendingCount++;
        device.addObserver(this);
        observedDevices.add(device);
        // When isFirmwareAtLeast146() is false, a stereo-pair member is first taken out of its
        // pair and then out of the group.
        if (!deviceRepo.isFirmwareAtLeast146() && device.belongsToStereoPair()) {
            device.unjoinStereoPair();
        }
        device.unjoinGroup();
    }

    public final void notifyComplete() {
        // Dismisses the loading dialog shown by start() before telling the listener.
        DialogFactory.dismissCurrentDialog();
        if (listener != null) {
            listener.onComplete();
        }
    }

    public final void releaseDevice(DeviceSyladex completedDevice) {
        pendingCount--;
        completedDevice.deleteObserver(this);
    }

    public interface Listener {
        void onComplete();
    }

    /**
     * Declaration order is run order: advance() steps through ordinals, so reordering the
     * constants reorders the regroup.
     */
    enum Action2 {
        UNJOIN_SELECTED_FROM_OTHER_GROUPS,
        UNJOIN_ALL_DESELECTED_SLAVES,
        JOIN_SELECTED,
        UNJOIN_MASTER,
        JOIN_STEREOPAIR_IF_NEEDED,
        UPDATE_TOPOLOGY_DELAY,
    }
}
