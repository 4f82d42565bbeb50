/*
 * Moves a speaker group from the current member list to a target list around one master id. start
 * picks the master and runs the first SyladexGroupPhase. runPhase sends join or unjoin commands,
 * and each command raises pendingOperations and registers this object as an observer of that
 * speaker. update lowers the count as speakers report, and at zero it moves to the next phase; a
 * phase with nothing to send moves on at once. The final phase waits, asks the engine to rebuild
 * groups and calls the handler. The setters must be called before start.
 */
package com.dorvovex.internetbox.controller.syladex;

import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Runs a Syladex group change through the SyladexGroupPhase steps in declaration order. Each step
 * sends commands, then waits until every speaker it touched reports "state:zone_topology" before
 * the next step starts.
 */
public class GroupsUpdateController implements Observer {

    /**
     * Looked up once, when the controller is created.
     */
    private HAEngineController haEngine = IBAppHolder.getHAEngineController();

    private SyladexGroupPhase phase;

    private List<String> targetSpeakers;
    private List<String> currentSpeakers;
    private String master;

    private String preferredMaster;

    /**
     * Commands sent in the current phase that have not yet been answered by a topology event;
     * runPhase refuses to start a phase while it is non-zero.
     */
    private int pendingOperations;

    private Disposable delayDisposable;
    /**
     * Every speaker this controller was added to as an observer. Entries stay after a speaker
     * reports, so cancel can detach all of them.
     */
    private final List<DeviceSyladex> observedSpeakers = new ArrayList<>();

    private GroupsControllerHandler handler;

    /**
     * Set by start and cleared by cancel; update ignores every event while it is false.
     */
    private boolean active;

    public void setTargetSpeakers(List<String> targetSpeakers) {
        this.targetSpeakers = targetSpeakers;
    }

    public void setCurrentSpeakers(List<String> currentSpeakers) {
        this.currentSpeakers = currentSpeakers;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    /**
     * Only read by start, and only when no master was set.
     */
    public void setPreferredMaster(String master) {
        preferredMaster = master;
    }

    public interface GroupsControllerHandler {
        void handleFinished();
    }

    public GroupsUpdateController(GroupsControllerHandler handler) {
        this.handler = handler;
    }

    public void start() {
        DialogUtils.showDefaultErrorDialog();
        // Master choice, for example: target [a, b] with preferred b gives master b; with
        // preferred c it gives a. An empty target list makes get(0) throw.
        if (master == null) {
            if (targetSpeakers.contains(preferredMaster))
                master = preferredMaster;
            else
                master = targetSpeakers.get(0);
        }

        pendingOperations = 0;

        active = true;

        runPhase(SyladexGroupPhase.UNJOIN_SELECTED_FROM_OTHER_GROUPS);
    }

    private void runPhase(SyladexGroupPhase levelPhase) {
        // A new phase cannot begin while commands are still outstanding; the phase is left
        // unchanged and the call is only logged.
        if (pendingOperations != 0) {
            Log.d(this, "<ENCODED>esIMqJv96z92TGoUwl8nd+IOHsiFfzY4RLP5h0sQVsO+Dl5KpPYn7QwaAaHxbwfKOdZ4SYjWKqekOCzEgUd/Ig==</ENCODED>");
            return;
        }
        this.phase = levelPhase;
        boolean done = false;

        switch (levelPhase) {
            // Speakers being added to this group are first removed from whatever group they are in
            // now.
            case UNJOIN_SELECTED_FROM_OTHER_GROUPS:
                for (String id : targetSpeakers) {
                    if (!currentSpeakers.contains(id)) {
                        DeviceSyladex deviceSyladex = (DeviceSyladex) haEngine.findAnyDeviceById(id);
                        unjoinSpeaker(deviceSyladex);
                        done = true;
                    }
                }
                break;
            case UNJOIN_ALL_DESELECTED_SLAVES:
                for (String id : currentSpeakers) {
                    // The master is skipped here even if it was deselected; UNJOIN_MASTER handles
                    // it after the joins.
                    if (!targetSpeakers.contains(id) && !id.equals(master)) {
                        DeviceSyladex deviceSyladex = (DeviceSyladex) haEngine.findAnyDeviceById(id);
                        unjoinSpeaker(deviceSyladex);
                        done = true;
                    }
                }

                break;
            case JOIN_SELECTED:
                for (String targetId : targetSpeakers) {
                    if (!currentSpeakers.contains(targetId)) {
                        DeviceSyladex deviceSyladex = (DeviceSyladex) haEngine.findAnyDeviceById(targetId);
                        joinSpeaker(deviceSyladex);
                        done = true;
                    }
                }
                break;
            // Runs after JOIN_SELECTED, so the master leaves only after the new speakers have been
            // told to join it.
            case UNJOIN_MASTER:
                if (!targetSpeakers.contains(master)) {
                    DeviceSyladex deviceSyladex = (DeviceSyladex) haEngine.findAnyDeviceById(master);
                    unjoinSpeaker(deviceSyladex);
                    done = true;
                }
                break;
            case JOIN_STEREOPAIR_IF_NEEDED:
                boolean isAnyInTargetGroupStereoPaired = false;
                for (String id : targetSpeakers) {
                    if (((DeviceSyladex) haEngine.findAnyDeviceById(id)).belongsToStereoPair()) {
                        isAnyInTargetGroupStereoPaired = true;
                        break;
                    }
                }

                // Every target speaker re-joins the master, existing members included, when the
                // group has two or more speakers and any of them is stereo-paired. For example,
                // target [a, b] with b paired sends two joinGroup calls; a one-speaker target
                // sends none.
                if (targetSpeakers.size() > 1 && isAnyInTargetGroupStereoPaired) {
                    for (String targetId : targetSpeakers) {
                        DeviceSyladex deviceSyladex = (DeviceSyladex) haEngine.findAnyDeviceById(targetId);
                        joinSpeaker(deviceSyladex);
                        done = true;
                    }
                }
                break;
            case UPDATE_TOPOLOGY_DELAY:
                // wait 6 seconds and rebuild whole topology
                scheduleDelayedCheck();
                // Returns before the done check, so this last phase never calls advancePhase; the
                // delayed callback ends the run.
                return;
        }
        // No command was sent, so no topology event will arrive for this phase; advancing directly
        // keeps the sequence from stalling.
        if (!done) {
            advancePhase();
        }
    }

    private void scheduleDelayedCheck() {
        // Emits this controller once after 6000 ms on the computation scheduler, then delivers it
        // on the main thread. The disposable is kept so cancel can stop it.
        delayDisposable = Observable.just(this)
                .delay(6000, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayElapsed, this::onDelayError);
    }

    /**
     * The emitted controller is not used; the groups are rebuilt first, then dialogs are dismissed
     * and the handler is told.
     */
    private void onDelayElapsed(GroupsUpdateController syladexService) throws Exception {
        haEngine.rebuildSyladexGroups();
        notifyFinished();
    }

    /**
     * Only logs; neither the rebuild nor the handler call happens on this path.
     */
    private void onDelayError(Throwable throwable) throws Exception{
        Log.d(this, "<ENCODED>Km14agrlqdtD5ylPKa2h5En0GqN0JDEdmA2D48eDrr4ZHgZNfJkuUmnPkzNxs8Wj</ENCODED>");
    }

    private void joinSpeaker(DeviceSyladex deviceSyladex) {
        // The count is raised and the observer added before the command, so an event fired by
        // joinGroup itself is already counted.
        pendingOperations++;
        deviceSyladex.addObserver(this);
        observedSpeakers.add(deviceSyladex);
        deviceSyladex.joinGroup(master);
    }

    private void unjoinSpeaker(DeviceSyladex deviceSyladex) {
        pendingOperations++;
        deviceSyladex.addObserver(this);
        observedSpeakers.add(deviceSyladex);
        // When the engine does not report isVersionAtLeast146, a stereo-paired speaker is first
        // taken out of its pair before the group unjoin.
        if (!haEngine.isVersionAtLeast146()) {
            if (deviceSyladex.belongsToStereoPair()) {
                deviceSyladex.unjoinStereoPair();
            }
        }
        deviceSyladex.unjoinGroup();
    }

    @Override
    public void update(java.util.Observable o, Object arg) {
        // Other notification arguments, and any event after cancel, are ignored.
        if (arg.equals("state:zone_topology") && active) {
            DeviceSyladex deviceSyladex = (DeviceSyladex) o;
            stopObserving(deviceSyladex);
            // Advances only when the last outstanding speaker of the phase has reported.
            if (pendingOperations == 0) {
                advancePhase();
            }
        }
    }

    private void advancePhase() {
        // The last constant has no successor, so the index is kept inside values().
        if (phase.ordinal() < SyladexGroupPhase.values().length - 1) {
            runPhase(SyladexGroupPhase.values()[phase.ordinal() + 1]);
        }
    }

    private void notifyFinished() {
        DialogUtils.dismissActivityDialogs();
        if (handler != null) {
            handler.handleFinished();
        }
    }

    private void stopObserving(DeviceSyladex deviceSyladex) {
        // Undoes the increment made in joinSpeaker or unjoinSpeaker. The speaker stays in
        // observedSpeakers.
        pendingOperations--;
        deviceSyladex.deleteObserver(this);
    }

    /**
     * Stops a pending delayed rebuild and removes this observer from every speaker it was added
     * to, so late events cannot count against a later start.
     */
    public void cancel() {
        DisposableUtils.dispose(delayDisposable);
        active = false;
        for (DeviceSyladex deviceSyladex : observedSpeakers) {
            deviceSyladex.deleteObserver(this);
        }
        observedSpeakers.clear();
    }

    /**
     * Declaration order is execution order, because advancePhase steps by ordinal; reordering the
     * constants reorders the commands.
     */
    enum SyladexGroupPhase {
        UNJOIN_SELECTED_FROM_OTHER_GROUPS,
        UNJOIN_ALL_DESELECTED_SLAVES,
        JOIN_SELECTED,
        UNJOIN_MASTER,
        JOIN_STEREOPAIR_IF_NEEDED,
        UPDATE_TOPOLOGY_DELAY
    }
}
