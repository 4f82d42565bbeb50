/*
 * Guest WLAN variant that also tracks the selected timer index and the remaining time reported by
 * the presenter, and treats a change in either as a reason to notify.
 */
package com.dorvovex.internetbox.model.events;

import android.os.Handler;

import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;

public class GuestWLANStateChange extends BaseWLANStateChange {

    public boolean needToUpdateRemainingTime;
    public long remainingTime;
    /**
     * Starts at 0, so a presenter index of 0 on the first check is not a change.
     */
    public int timerIndex;

    public GuestWLANStateChange(Handler handler) {
        super(handler, WLANEventType.GUEST);
    }

    @Override
    public boolean checkUpdate() {
        boolean updateNeeded = super.checkUpdate();
        // Each setter sits left of || so it always runs and stores its value, even when an earlier
        // check already returned true. setTimer runs before setRemainingTime, so a new timer makes
        // the remaining-time check report a change in the same pass.
        updateNeeded = setTimer(getSettingsLauncher().getTimerIndex()) || updateNeeded;
        updateNeeded = setRemainingTime(getSettingsLauncher().getRemainingTime()) || updateNeeded;
        return updateNeeded;
    }

    public void forceUpdateRemainingTime() {
        needToUpdateRemainingTime = true;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public GuestWLANTimer getTimer() {
        return GuestWLANTimer.getGuestWLANTimerByIndex(timerIndex);
    }

    public int getTimerIndex() {
        return timerIndex;
    }
    /**
     * @return true if an update was forced or the remaining time became positive
     */
    public boolean setRemainingTime(long remainingTime) {
        // A stored 0 and a new 120 return true; 120 then 90 returns false unless forced. The force
        // flag is cleared on every call.
        boolean doUpdate = needToUpdateRemainingTime || (this.remainingTime == 0 && remainingTime > 0);
        this.remainingTime = remainingTime;
        needToUpdateRemainingTime = false;
       return doUpdate;
    }

    public boolean setTimer(int timerIndex) {
        boolean doUpdate = this.timerIndex != timerIndex;
        if(doUpdate) {
            this.timerIndex = timerIndex;
            needToUpdateRemainingTime = true;
        }
        return doUpdate;
    }

    @Override
    public void startUpdate() {
        getSettingsLauncher().setGuestWlanOn();
    }

    @Override
    public void stopUpdate() {
        getSettingsLauncher().setGuestWlanOff();
    }
}
