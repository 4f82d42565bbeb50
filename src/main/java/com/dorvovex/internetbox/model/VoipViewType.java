package com.dorvovex.internetbox.model;

/**
 * view type to display in the VoIP Activity
 */
public enum VoipViewType {
    /** the normal case, displays all calls including the missed calls */
    ALL_CALLS,
    /** special list for the notification's action, which only contains the missed calls */
    MISSED_CALLS
}
