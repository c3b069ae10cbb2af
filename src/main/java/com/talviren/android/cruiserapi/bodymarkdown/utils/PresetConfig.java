/*
 * Holds one ImagePreset, which can be set only through the Builder because the constructor is
 * private.
 */
package com.talviren.android.cruiserapi.bodymarkdown.utils;

import androidx.annotation.NonNull;

public class PresetConfig {
    private ImagePreset imagePreset;

    private PresetConfig(Builder builder) {
        this.imagePreset = builder.imagePreset;
    }

    public ImagePreset getImagePreset() {
        return imagePreset;
    }

    public static final class Builder {
        private ImagePreset imagePreset;

        public Builder imagePreset(@NonNull ImagePreset imagePreset) {
            this.imagePreset = imagePreset;
            return this;
        }

        /**
         * If imagePreset was never called, getImagePreset on the built config returns null.
         */
        public PresetConfig build() {
            return new PresetConfig(this);
        }
    }
}
