package com.dorvovex.swisscomutils.utils;

/**
 * The library's log under the name its files import: the same calls as the common Log.
 */
public class Log extends com.weldenor.commonutilityandroid.log.Log {
}
