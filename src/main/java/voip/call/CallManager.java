/*
 * Runs call commands one at a time on a single background thread and keeps the flags those
 * commands check first. Each queue method wraps its arguments in a CallCommand; run tests canRun
 * against the current flags, then execute drives the SualibApp backend and updates them. Commands
 * run in queue order, so a dialNow stuck waiting blocks every later command. Without a loaded
 * SualibApp the backend stays null, and commands gated by canDial or canHangUp are skipped.
 */
package voip.call;

import android.os.Handler;

import com.dorvovex.internetboxvoiplibrary.SualibApp;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CallManager {
    /**
     * One worker thread, so commands never overlap.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public boolean connected;
    public boolean held;
    /**
     * Volatile because waitWhileDialing spins on the executor thread and must see a false written
     * by another thread.
     */
    public volatile boolean dialing;
    public boolean muted;
    /**
     * Null when SualibApp.isLoaded() was false at construction; canDial and canHangUp test for
     * that, canControlCall does not.
     */
    public SualibApp backend;

    public CallManager(Handler handler) {
        if (SualibApp.isLoaded()){
            this.backend = new SualibApp(handler);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isSessionActive() {
        return backend != null && backend.isMicrophoneMuted();
    }

    public boolean isHeld() {
        return held;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean canControlCall() {
        // Gate for six command types: dialNow leaves muted false, so they are skipped until muted
        // is set true.
        return connected && muted;
    }

    public final void resetState() {
        // held and dialing go through their logging setters; clearing dialing also lets a
        // waitWhileDialing loop on another thread exit at its next check.
        setHeld(false);
        setDialing(false);
        muted = false;
        connected = false;
    }

    public final boolean canDial() {
        return backend != null && !connected;
    }

    public final boolean canHangUp() {
        return backend != null && connected;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setHeld(boolean held) {
        this.held = held;
        Log.d(this, "<ENCODED>Lv/N+ojzvo46ZdwMs3EQeI8iv9d1LS933jBeNpvc+Dk=</ENCODED>" + this.held);
    }

    public void setDialing(boolean dialing) {
        this.dialing = dialing;
        Log.d(this, "<ENCODED>grSEGEIU0L8gR1ORUgq4RQwoelwnrNMJQF5nE/0h6ERHIbtQH3ZXyNo7P6/zNlW5</ENCODED>" + this.dialing);
    }

    /**
     * Returns at once; the command runs later on the executor thread, and its exceptions are only
     * logged there.
     */
    public final void enqueue(CallCommand command) {
        executor.execute(command);
    }

    public void queuePlaceCall(String extension, String callId, String wholeNumber, String prefixNumber) {
        enqueue(new PlaceCallCommand(extension, callId, wholeNumber, prefixNumber));
    }

    public void queueForcedDial(String extension, String callId, String wholeNumber, String prefixNumber) {
        enqueue(new ForcedDialCommand(extension, callId, wholeNumber, prefixNumber));
    }

    public void queuHangUpDisconnect() {
        enqueue(new DisconnectCommand());
    }

    public void queuHangUp() {
        enqueue(new HangUpCommand());
    }

    public void queueDialNumber(String number) {
        enqueue(new DialNumberCommand(number));
    }

    public void queueDial(String stringNumberToDial) {
        enqueue(new SendDigitsCommand(stringNumberToDial));
    }

    public void queueHold() {
        enqueue(new HoldCommand(true));
    }

    public void queueUnhold() {
        enqueue(new HoldCommand(false));
    }

    public void queueConnect(CallListener response) {
        // Read now on the calling thread: a backend whose microphone is muted gives false, so
        // ConnectCommand unmutes it; an unmuted one, or no backend, gives true.
        enqueue(new ConnectCommand(response, !isSessionActive()));
    }

    public void queueMute(boolean isMuted) {
        enqueue(new MuteCommand(isMuted));
    }

    public void queueConnectKeep(CallListener response, boolean isMuted) {
        enqueue(new ConnectCommand(response, isMuted));
    }

    public void queueCallReconnect() {
        enqueue(new AutoRedialCommand());
    }

    /**
     * Place a call.
     */

    public final void dialNow(String extension, String callId, String wholeNumber, String prefixNumber) {
        //wait that dialing is no in progress
        waitWhileDialing();
        // resetState clears connected first, so a failed initSipAccount or runApp leaves the
        // manager disconnected; backend must be non-null, and both command callers check canDial
        // first.
        Log.d(this, "<ENCODED>S2P3X0EZIN+/XbXtZZjHtFHXEOk1B1Xv0HBg93iQNyk=</ENCODED>");
        resetState();
        if (backend.initSipAccount(extension, callId, wholeNumber, prefixNumber)) {
            connected = backend.runApp();
            if (connected) {
                Log.d(this, "<ENCODED>vBVbhP2N2vd5BEef2kLnhLeqB42h9tZ7ON4dFTNFGr4=</ENCODED>");
                // A later dialNow now waits until dialing is cleared, for example by
                // hangUpInternal.
                setDialing(true);
                backend.setSpeakerVolume(false);
            }
        }
    }

    // wait that dialing is done!
    public final void waitWhileDialing() {
        // The executor thread is blocked here, so only another thread can clear the flag;
        // interrupts are ignored and the flag is re-checked after each one-second sleep.
        while (dialing) {
            try {
                Log.d(this, "<ENCODED>jElCGP2clzgB3kjavnYS8Mnv8OCyEAKdZIs1O1zQpZU=</ENCODED>");
                Thread.sleep(1000);
            } catch (InterruptedException ie1) {
                //try again
            }

        }
    }

    /**
     * Hangs up call
     */
    public final void hangUpInternal() {
        // Flags are cleared before destroy, so they read disconnected even if it throws; backend
        // is kept, so canDial holds afterwards.
        Log.d(this, "<ENCODED>cJIfbrS1vTKj0OdwfK2jAu+74ekgmjiVVG0XvGz7+sQ=</ENCODED>");
        resetState();
        backend.destroy();
        Log.d(this, "<ENCODED>YRgThLFYRhrm3j1Kg5pNmt6MHonizSwcujt8f8j+oGw=</ENCODED>");
    }

    abstract class CallCommand implements Runnable {

        /**
         * If canRun is false nothing runs, not even onStarted; a Throwable from any step is logged
         * and swallowed, skipping onFinished, and the executor moves on to the next command.
         */
        @Override
        public final void run() {
            try {
                if (canRun()) {
                    onStarted();
                    execute();
                    onFinished();
                }
            } catch (Throwable e) {
                // any failure is only logged
                Log.d(this, e);
            }
        }

        public void onStarted() {
            Log.d(this, "<ENCODED>1RYxMVpbZTcU9dmE6ctWFr4xpsEOVj1lsRrpEBSYGws=</ENCODED>");
        }

        public void onFinished() {
            Log.d(this, "<ENCODED>8gu1aa25RXuD6eCX939Pjf+rxpnc4CEZXdH/toAvTec=</ENCODED>");
        }

        public abstract boolean canRun();

        public abstract void execute();
    }

    class PlaceCallCommand extends CallCommand {
        public String extension, callId, wholeNumber, prefixNumber;

        public PlaceCallCommand(String extension, String callId, String wholeNumber, String prefixNumber) {
            this.extension = extension;
            this.callId = callId;
            this.wholeNumber = wholeNumber;
            this.prefixNumber = prefixNumber;
        }

        @Override
        public boolean canRun() {
            // Skipped while a call is connected or when there is no backend.
            return canDial();
        }

        @Override
        public void execute() {
            dialNow(extension, callId, wholeNumber, prefixNumber);
        }
    }

    class DialNumberCommand extends CallCommand {
        public String number;

        public DialNumberCommand(String number) {
            this.number = number;
        }

        @Override
        public boolean canRun() {
            return canControlCall();
        }

        @Override
        public void execute() {
            backend.makeCall(number);
        }
    }

    class HangUpCommand extends CallCommand {

        @Override
        public boolean canRun() {
            return canControlCall();
        }

        @Override
        public void execute() {
            // Ends the call in the backend only; the flags stay set, unlike DisconnectCommand.
            backend.endCall();
        }
    }

    class DisconnectCommand extends CallCommand {

        @Override
        public boolean canRun() {
            return canHangUp();
        }

        @Override
        public void execute() {
            hangUpInternal();
        }
    }

    class ForcedDialCommand extends PlaceCallCommand {
        public ForcedDialCommand(String extension, String callId, String wholeNumber, String prefixNumber) {
            super(extension, callId, wholeNumber, prefixNumber);
        }

        @Override
        public void execute() {
            // With a call up, hangUpInternal clears connected and dialing, so canDial turns true
            // and the wait in dialNow returns at once; with no backend neither branch runs.
            Log.d(this, "<ENCODED>a6tH7mJr2sDfVIOMzk9aYK/5f8wMhQgY6mh6Og31iKlEbnlBlXLb5lhdrK/4VHS9</ENCODED>");
            if (canHangUp()) {
                hangUpInternal();
            }
            if (canDial()) {
                dialNow(extension, callId, wholeNumber, prefixNumber);
            }
        }

        @Override
        public boolean canRun() {
            return true;
        }
    }

    class ConnectCommand extends CallCommand {
        public CallListener listener;
        public boolean resumeAudio;

        public ConnectCommand(CallListener listener, boolean resumeAudio) {
            this.listener = listener;
            this.resumeAudio = resumeAudio;
        }

        @Override
        public boolean canRun() {
            return canControlCall();
        }

        @Override
        public void execute() {
            // The listener is told only when setMicrophoneMuted returns true, and it gets the
            // backend's read-back state, not resumeAudio.
            if (backend.setMicrophoneMuted(resumeAudio)) {
                if (listener != null)
                    listener.onAudioStateChanged(backend.isMicrophoneMuted());
            }
        }
    }

    class MuteCommand extends CallCommand {
        public boolean mute;

        public MuteCommand(boolean mute) {
            this.mute = mute;
        }

        @Override
        public boolean canRun() {
            return canControlCall();
        }

        @Override
        public void execute() {
            // Only the backend changes; the muted field that gates commands is left as it is.
            backend.setSpeakerVolume(mute);
        }
    }

    class HoldCommand extends CallCommand {
        public boolean hold;

        public HoldCommand(boolean hold) {
            this.hold = hold;
        }

        @Override
        public boolean canRun() {
            return canControlCall();
        }

        @Override
        public void execute() {
            // Forwards the flag to backend.answerCall; the held field is not updated.
            backend.answerCall(hold);
        }

    }

    class SendDigitsCommand extends CallCommand {
        public String digits;

        public SendDigitsCommand(String digits) {
            this.digits = digits;
        }

        @Override
        public boolean canRun() {
            return canControlCall();
        }

        @Override
        public void execute() {
            backend.sendDtmf(digits);
        }
    }

    class AutoRedialCommand extends CallCommand {

        @Override
        public boolean canRun() {
            // Because execute sets dialing, a second queued AutoRedialCommand is skipped until
            // dialing is cleared.
            return connected && muted && held && !dialing;
        }

        @Override
        public void execute() {
            // Set before keepAlive, so a later dialNow waits for it to be cleared.
            setDialing(true);
            backend.keepAlive();
        }
    }

}
