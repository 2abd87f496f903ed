/*
 * Exposes the app name through one shared instance that reads a private static field.
 */
package com.hi.dhl.jibei.config;

public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    private static String appName = "jibei";

    public final String getAppName() {
        return appName;
    }
}
