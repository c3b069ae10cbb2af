/*
 * Each constant holds its lowercase query text in the public final value field.
 */
package com.talviren.android.cruiserapi.publicapi.model.request;

/**
 * Which way steps are read from a date-time: the ones before it or the ones after it.
 */
public enum ReqDirection {
    BEFORE("before"),
    AFTER("after");

    public final String value;

    ReqDirection(String value) {
        this.value = value;
    }
}
