/*
 * Three sensitivity levels mapped to the ints 65, 80 and 88; higher levels hold larger numbers,
 * and getValue returns them.
 */
package com.dorvovex.internetbox.model.camera;

/**
 * possible motion detection sensitivity levels
 */
public enum CameraMotionSensitivity {
    LOW(65),
    MEDIUM(80),
    HIGH(88);

    public int value;

    CameraMotionSensitivity(int value){
        this.value = value;
    }

    public int getValue(){
        return this.value;
    }
}
