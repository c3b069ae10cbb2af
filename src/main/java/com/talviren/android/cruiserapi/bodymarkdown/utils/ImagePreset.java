/*
 * Holds one preset string, set at construction and read back unchanged.
 */
package com.talviren.android.cruiserapi.bodymarkdown.utils;

public class ImagePreset {
    private String preset;

    public ImagePreset(String preset) {
        this.preset = preset;
    }

    public String getPreset() {
        return preset;
    }
}
