/*
 * Callbacks for play, delete and share on a camera event detail, each by list position.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface CameraEventDetailClickListener {
    void onDetailPlay(int position);

    void onDetailDelete(int position);

    void onDetailShare(int position);
}
