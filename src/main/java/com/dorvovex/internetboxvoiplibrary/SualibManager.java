/*
 * Wraps a SualibApp session behind one background thread. Each public action becomes a task queued
 * on a single-thread executor, so tasks run one at a time in submission order. Before acting, each
 * task checks a guard built from shared volatile flags; if the guard fails, the task silently does
 * nothing, and any exception is logged and dropped. startSession connects and destroy tears down.
 * Keep-alive, call, answer, DTMF, mute and speaker need an active call. The flags are also read
 * from callers' threads and can be set through public setters.
 */
package com.dorvovex.internetboxvoiplibrary;

import android.os.Handler;

import com.weldenor.commonutilityandroid.log.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SualibManager {

    /**
     * Stays null when SualibApp.isLoaded() is false. Every path to it is guarded by a null check
     * or by inCall, which only connectCall can set, so all tasks then do nothing.
     */
    private SualibApp sualibApp;
    /**
     * Tasks never overlap, and a task that blocks, like waitWhileBusy, holds up every task queued
     * after it.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Set from runApp's result in connectCall and cleared by resetState.
     */
    private volatile boolean inCall;
    /**
     * Only setRegistered can make this true; resetState clears it.
     */
    private volatile boolean registered;
    /**
     * Set after a successful connect and by keep-alive, and cleared by resetState or setBusy.
     * connectCall waits for it to be false.
     */
    private volatile boolean busy;
    /**
     * Only setReady can make this true, and keep-alive requires it.
     */
    private volatile boolean ready;

    public SualibManager(Handler handler) {
        if (SualibApp.isLoaded()) {
            sualibApp = new SualibApp(handler);
        }
    }

    public void startSession(String accountName, String password, String sbc, String caf) {
        execute(new SualibRunner(accountName, password, sbc, caf));
    }

    public void updateSession(String accountName, String password, String sbc, String caf) {
        execute(new SualibUpdater(accountName, password, sbc, caf));
    }

    public void keepAlive() {
        execute(new SualibKeepAlive());
    }

    public void makeCall(String destinationPhoneNumber) {
        execute(new SualibCallMaker(destinationPhoneNumber));
    }

    public void answerCall() {
        execute(new SualibAnswer(true));
    }

    public void rejectCall() {
        execute(new SualibAnswer(false));
    }

    public void endCall() {
        execute(new SualibCallEnd());
    }

    public void sendDtmf(String dMTF) {
        execute(new SualibSendDTMF(dMTF));
    }

    public void destroy() {
        execute(new SualibDestroy());
    }

    public boolean isInCall() {
        return inCall;
    }

    /**
     * Connecting needs a session object and no running session; isConnected below is the opposite
     * case.
     */
    private boolean isReadyToConnect() {
        return sualibApp != null && !isInCall();
    }

    private boolean isConnected() {
        return sualibApp != null && isInCall();
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /**
     * The target is worked out from the mute state when the task is queued, not when it runs.
     */
    public void toggleMute(final CallInterface callInterface) {
        execute(new SualibMute(callInterface, !isMuted()));
    }

    public void setMute(final CallInterface callInterface, final boolean mute) {
        execute(new SualibMute(callInterface, mute));
    }

    public void setSpeaker(boolean enable) {
        execute(new SualibSpeaker(enable));
    }

    public boolean isMuted() {
        return sualibApp != null && sualibApp.isMicrophoneMuted();
    }

    abstract class SualibAsyncTask implements Runnable {

        /**
         * run is final so every task gets the same guard, logging and catch-all. If perform
         * throws, onFinish is skipped.
         */
        @Override
        public final void run() {
            try {
                if (canRun()) {
                    onStart();
                    perform();
                    onFinish();
                }
            } catch (final Throwable t) {
                Log.d(this, t);
            }
        }

        protected abstract boolean canRun();

        protected void onStart() {
            Log.d(this, "<ENCODED>Sj/UWGEeKmkNR0QXtsWeXUAvXhnp0j2KqYKGf5JYrsk=</ENCODED>");
        }

        protected abstract void perform();

        protected void onFinish() {
            Log.d(this, "<ENCODED>WWZ/pwYtYVWUgqmQUGKUivDCjxlShEzqg6CDXfaDwUA=</ENCODED>");
        }
    }

    private void execute(SualibAsyncTask task) {
        executor.execute(task);
    }

    /**
     * Polls once a second until busy is false, then clears all flags and sets up the account. Only
     * if runApp succeeds does it mark the session busy and switch the speaker off.
     */
    private void connectCall(String accountId, String password, String server, String realm) {
        waitWhileBusy();
        Log.d(this, "<ENCODED>R0Nlr5gf2pWxNbWmrw4zgDMmG07Od1lgHVRjrOOdmN0=</ENCODED>");
        // Clearing before init stops stale registered or ready values from a previous session from
        // satisfying the keep-alive or call guards.
        resetState();
        if (sualibApp.initSipAccount(accountId, password, server, realm)) {
            inCall = sualibApp.runApp();
            if (inCall) {
                Log.d(this, "<ENCODED>tbpkXILIcsBMK0K1qLF2cSMK8eLdJ+7DHXrp6Td5Nj8=</ENCODED>");
                // From here keep-alive stays skipped until busy is cleared again.
                setBusy(true);
                sualibApp.setSpeakerVolume(false);
            }
        }
    }

    private void hangUp() {
        Log.d(this, "<ENCODED>lE7zgU3u8R1Kf+ukGYUCg8tA3aeA1o8u2NHRQrkqFu0=</ENCODED>");
        // Flags are cleared before destroy, so even if destroy throws, the guards already see no
        // call.
        resetState();
        sualibApp.destroy();
        Log.d(this, "<ENCODED>qdAik3FeGh2ljsMd8CEtZI9aoHZqibxSonU2rvlDrFU=</ENCODED>");
    }

    private void resetState() {
        setReady(false);
        setBusy(false);
        registered = false;
        inCall = false;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        Log.d(this, "<ENCODED>5+8hbFYMjmVuSqG6bmZmpVm6NRH4nHTZb0RI4hUIjRtg6HE+o1qSqgmyl1szHPT4</ENCODED>" + busy);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        Log.d(this, "<ENCODED>UNfr2pHpYjqhwDnv9Ep5PkQJufm4UMY/KvxDyHRHykc=</ENCODED>" + ready);
    }

    /**
     * This runs on the worker thread, so the wait ends only when another thread clears busy.
     */
    private void waitWhileBusy() {
        while (busy) {
            try {
                Log.d(this, "<ENCODED>1UwtsbkIXQb1ir2M04UDJnpdZdwdmzf8IYaDqV3hFsA=</ENCODED>");
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                //do nothing
            }
        }
    }

    class SualibRunner extends SualibAsyncTask {

        protected String accountId;

        protected String password;

        protected String server;

        protected String realm;


        public SualibRunner(String accountId, String password, String server, String realm) {
            this.accountId = accountId;
            this.password = password;
            this.server = server;
            this.realm = realm;
        }

        @Override
        protected boolean canRun() {
            return isReadyToConnect();
        }

        @Override
        public void perform() {
            connectCall(accountId, password, server, realm);
        }
    }

    class SualibDestroy extends SualibAsyncTask {

        @Override
        protected boolean canRun() {
            return isConnected();
        }

        @Override
        public void perform() {
            hangUp();
        }
    }

    /**
     * Its guard always passes, so perform decides itself. It hangs up if a session runs, then
     * reconnects if that left the manager ready. With no session object, neither branch runs.
     */
    class SualibUpdater extends SualibRunner {

        public SualibUpdater(String accountId, String password, String server, String realm) {
            super(accountId, password, server, realm);
        }

        @Override
        public void perform() {
            Log.d(this, "<ENCODED>GNqmBE7Wx4pDuulEEZE+AWyVGcqW4Ia17UN8eba4rPI4PsO1YD3M0QT/Mpmx5hV2</ENCODED>");
            if (isConnected()) {
                hangUp();
            }
            if (isReadyToConnect()) {
                connectCall(accountId, password, server, realm);
            }
        }

        @Override
        protected boolean canRun() {
            return true;
        }
    }

    class SualibKeepAlive extends SualibAsyncTask {

        @Override
        protected boolean canRun() {
            // Runs only on a fully set-up, idle session. It marks the session busy, so later
            // keep-alives are skipped until something calls setBusy(false).
            return inCall && registered && ready && !busy;
        }

        @Override
        public void perform() {
            setBusy(true);
            sualibApp.keepAlive();
        }
    }

    class SualibCallMaker extends SualibAsyncTask {


        private String phoneNumberDest;

        private SualibCallMaker(String phoneNumberDest) {
            this.phoneNumberDest = phoneNumberDest;
        }

        @Override
        protected boolean canRun() {
            return isCallActive();
        }

        @Override
        public void perform() {
            sualibApp.makeCall(phoneNumberDest);
        }
    }

    /**
     * inCall is only set once a session object exists, so this guard also rules out a null
     * sualibApp.
     */
    public boolean isCallActive() {
        return inCall && registered;
    }

    class SualibAnswer extends SualibAsyncTask {


        /**
         * true answers the call and false rejects it, matching answerCall and rejectCall.
         */
        boolean accept;

        private SualibAnswer(boolean state) {
            this.accept = state;
        }

        @Override
        protected boolean canRun() {
            return isCallActive();
        }

        @Override
        public void perform() {
            sualibApp.answerCall(accept);
        }
    }

    class SualibCallEnd extends SualibAsyncTask {


        @Override
        protected boolean canRun() {
            return isCallActive();
        }

        @Override
        public void perform() {
            sualibApp.endCall();
        }
    }

    class SualibSendDTMF extends SualibAsyncTask {


        private String DTMF;

        private SualibSendDTMF(String dtmf) {
            this.DTMF = dtmf;
        }

        @Override
        protected boolean canRun() {
            return isCallActive();
        }

        @Override
        public void perform() {
            sualibApp.sendDtmf(DTMF);
        }
    }

    class SualibMute extends SualibAsyncTask {

        private boolean mute;
        private CallInterface listener;

        public SualibMute(CallInterface listener, boolean mute) {
            this.listener = listener;
            this.mute = mute;
        }

        @Override
        protected boolean canRun() {
            return isCallActive();
        }

        @Override
        public void perform() {
            // The listener hears only when setMicrophoneMuted reports success, and gets the state
            // read back rather than the requested value. The callback runs on the worker thread.
            if (sualibApp.setMicrophoneMuted(mute)) {
                final CallInterface ci = listener;
                if (ci != null) {
                    ci.onMuteChanged(sualibApp.isMicrophoneMuted());
                }
            }
        }
    }

    class SualibSpeaker extends SualibAsyncTask {

        private boolean speaker;

        public SualibSpeaker(boolean speaker) {
            this.speaker = speaker;
        }

        @Override
        protected boolean canRun() {
            return isCallActive();
        }

        @Override
        public void perform() {
            // false is also what connectCall applies right after a session starts.
            sualibApp.setSpeakerVolume(speaker);
        }
    }
}
