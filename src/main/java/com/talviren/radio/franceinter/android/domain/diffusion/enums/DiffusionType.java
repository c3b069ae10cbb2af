/*
 * Pairs each diffusion kind with a string returned by getValue; EPISODE maps to a value unlike its
 * name.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.enums;

/**
 * Defines the diffusions and the episodes.
 */
public enum DiffusionType {
    DIFFUSION("diffusion"),
    EPISODE("podcast_item");

    private final String value;

    DiffusionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
