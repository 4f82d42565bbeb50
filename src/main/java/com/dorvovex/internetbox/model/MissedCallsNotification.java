/*
 * Pairs a notification id with a missed-call count. Both fields are public and also have getters
 * and setters, so either route changes the same values.
 */
package com.dorvovex.internetbox.model;

// Class object used to store the missed calls count and its notification id
public class MissedCallsNotification {

    public int notificationId;
    public int missedCallsCount;

    /**
     * Stores both values unchecked; a zero or negative count is kept as given.
     */
    public MissedCallsNotification(int id, int missedCalls) {
        notificationId = id;
        missedCallsCount = missedCalls;
    }

    public int getMissedCallsCount() {
        return missedCallsCount;
    }

    public void setMissedCallsCount(int missedCallsCount) {
        this.missedCallsCount = missedCallsCount;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
