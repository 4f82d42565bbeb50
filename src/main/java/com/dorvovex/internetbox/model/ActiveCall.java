/*
 * Tracks one phone call in progress: the contact, its direction and whether it has started or
 * finished. The ring-test flag is worked out once, at construction, from the contact's number.
 * Name and number are read through the contact, and setName changes the contact object itself.
 * Equality and hashing use only the direction, the ring-test flag and the contact, so progress
 * flags can change without affecting equality.
 */
package com.dorvovex.internetbox.model;

public class ActiveCall {

    public boolean incoming;
    public boolean started;
    public boolean finished;
    public boolean isRingtest;
    public SimpleContact contact;

    public ActiveCall(SimpleContact contact, boolean isIncoming) {
        this.contact = contact;
        this.incoming    = isIncoming;
        // The flag is computed once here; a later change to the contact's number does not update
        // it, and only setRingtest changes it afterwards.
        this.isRingtest  = "Test".equals(getNumber());
    }

    /**
     * Called from equals with the other object, so a subclass can override it to refuse equality
     * with a plain ActiveCall.
     */
    public boolean canEqual(final Object other) {
        return other instanceof ActiveCall;
    }

    public SimpleContact getContact() {
        return this.contact;
    }

    public String getName() {
        return contact.getName();
    }

    public String getNumber() {
        return contact.getNumber();
    }

    public boolean isFinished() {
        return this.finished;
    }

    public boolean isIncoming() {
        return this.incoming;
    }

    public boolean isRingtest() {
        return this.isRingtest;
    }

    public boolean isStarted() {
        return this.started;
    }

    public void setContact(final SimpleContact contact) {
        this.contact = contact;
    }

    public void setFinished(final boolean finished) {
        this.finished = finished;
    }

    public void setIncoming(final boolean incoming) {
        this.incoming = incoming;
    }

    /**
     * Writes through to the shared SimpleContact, so any other holder of the same contact sees the
     * new name.
     */
    public void setName(final String name) {
        this.contact.setName(name);
    }

    public void setRingtest(final boolean isRingtest) {
        this.isRingtest = isRingtest;
    }

    public void setStarted(final boolean started) {
        this.started = started;
    }

    public String toString() {
        return "ActiveCall{" + "incoming=" + this.incoming + ", started=" + this.started + ", finished="
                + this.finished + ", isRingtest=" + this.isRingtest + ", contact=" + this.contact + '}';
    }

    /**
     * started and finished are left out on purpose, so a call stays equal to itself as it moves
     * from ringing to finished.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActiveCall)) return false;
        final ActiveCall other = (ActiveCall) o;
        if (!other.canEqual(this)) return false;
        if (this.isIncoming() != other.isIncoming()) return false;
        if (this.isRingtest() != other.isRingtest()) return false;
        final Object this$contact = this.getContact(), other$contact = other.getContact();
        if (this$contact == null ? other$contact != null : !this$contact.equals(other$contact)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same three fields equals uses with multiplier 59; true maps to 79, false to 97
        // and a null contact to 43, so equal calls hash alike.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isIncoming() ? 79 : 97);
        result = result * PRIME + (this.isRingtest() ? 79 : 97);
        final Object $contact = this.getContact();
        result = result * PRIME + ($contact == null ? 43 : $contact.hashCode());
        return result;
    }
}
