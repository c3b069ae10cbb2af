/*
 * Three deployment targets, each carrying a fixed base URL, ending in a slash, that getBaseUrl
 * returns unchanged.
 */
package com.talviren.android.kirbytracker.model;

public enum KirbyEnvironment {
    PROD("https://analytics.example/"),
    PREPROD("https://analytics-preprod.internal.example/"),
    STAGING("https://analytics-staging.internal.example/");

    private final String baseUrl;

    KirbyEnvironment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
