/*
 * Kinds of rows in the speed test list; item classes return a constant's ordinal as their view
 * type.
 */
package com.dorvovex.internetbox.model.internet.speedtest;

public enum SpeedTestViewType {
    Header,
    Result,
    TestButton,
    Information
}
