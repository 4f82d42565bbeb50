/*
 * Enumerates the two camera activity levels, ALL and HIGH, with no extra data.
 */
package com.dorvovex.internetbox.model.camera;

public enum CameraActivityLevel {
    ALL, HIGH;
}
