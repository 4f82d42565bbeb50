package com.weldenor.commonutilityandroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.weldenor.commonutilityandroid";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = -1;

  public static final String VERSION_NAME = "";

  public static final boolean IS_SECURE_MODE = false;

  public static final boolean IS_DEV = false;

  public static final String APPLICATION_PROVIDER_ID = "com.dorvovex.internetbox.provider";

  public static final String MAIN_APPLICATION_ID = "com.dorvovex.internetbox";
}
