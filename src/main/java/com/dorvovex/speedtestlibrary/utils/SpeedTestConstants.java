/*
 * Holds shared integer event codes and strings for the speed test. There are four positive codes
 * for test and box-discovery outcomes and -1 for an exception, plus path suffixes to start, stop
 * and query a test and the message for a test already running.
 */
package com.dorvovex.speedtestlibrary.utils;

public class SpeedTestConstants {

    public static final int INTERNET_SPEED_TEST_EVENT = 1;
    public static final int WLAN_SPEED_TEST_EVENT = 2;
    public static final int INTERNET_BOX_FOUND = 3;
    public static final int INTERNET_BOX_NOT_FOUND = 4;
    public static final int INTERNET_SPEED_TEST_EXCEPTION = -1;

    public static final String START_TEST_URI_SUFFIX = "/test/start";
    public static final String E_TEST_ALREADY_RUNNING = "The test is already running.";
    public static final String STOP_TEST_URI_SUFFIX = "/test/stop";
    public static final String STATUS_TEST_URI_SUFFIX = "/test/status";
}
