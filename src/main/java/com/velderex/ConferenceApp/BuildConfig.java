package com.velderex.ConferenceApp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.velderex.ZorgApp_ZHN";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "zhn";
    public static final int VERSION_CODE = 19;
    public static final String VERSION_NAME = "1.1";
}
