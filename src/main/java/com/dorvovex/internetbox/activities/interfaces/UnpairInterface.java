/*
 * Callbacks for unpairing and for user removal; unpair failure carries an int status, removal
 * failure a String reason.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface UnpairInterface {
    public void handleUnpairSuccess();

    public void handleUnpairFailure(int status);
    
    public void handleRemoveUserFailure(String reason);
    
    public void handleRemoveUserSuccess();
}
