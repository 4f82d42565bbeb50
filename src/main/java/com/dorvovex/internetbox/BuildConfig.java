package com.dorvovex.internetbox;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
