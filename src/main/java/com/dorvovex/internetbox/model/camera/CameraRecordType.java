/*
 * Enumerates the two record kinds, PHOTO and VIDEO, with no extra data.
 */
package com.dorvovex.internetbox.model.camera;

public enum CameraRecordType {
    PHOTO, VIDEO
}
