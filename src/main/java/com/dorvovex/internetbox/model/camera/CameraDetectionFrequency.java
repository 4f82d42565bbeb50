/*
 * Three fixed detection intervals, each holding its length as an int that getValue returns, for
 * example 15 for FIFTEENMINUTES.
 */
package com.dorvovex.internetbox.model.camera;

/**
 * possible cyclic detection frequency in minutes
 */

public enum CameraDetectionFrequency
{
    ONEMINUTE(1), FIFTEENMINUTES(15), THIRTYMINUTES(30);

    public int value;

    CameraDetectionFrequency(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
