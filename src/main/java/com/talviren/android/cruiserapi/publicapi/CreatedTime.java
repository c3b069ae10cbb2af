/*
 * Holds one shared instance and a string constant for a created-time less-than key.
 */
package com.talviren.android.cruiserapi.publicapi;

public final class CreatedTime {
    public static final CreatedTime INSTANCE = new CreatedTime();

    private CreatedTime() { }

    public static final String LOWER_THAN = "createdTime[lt]";
}
