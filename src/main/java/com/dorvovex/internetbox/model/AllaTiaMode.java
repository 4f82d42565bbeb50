/*
 * Enumerates the two time modes, twelve-hour and twenty-four-hour.
 */
package com.dorvovex.internetbox.model;

public enum AllaTiaMode {
    MODE_12_H,
    MODE_24_H
}
