package com.talviren.android.cruiserapi.bodymarkdown.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class ImageUrlTools {

    private static final ImageUrlGenerator IMAGE_URL_GENERATOR = new ImageUrlGenerator();

    /**
     * Method that creates a url to a CDN image with choosen presest.
     *
     * @param imageId  ID of an image, if null or empty method will return null.
     * @param preset   Preset of image.
     * @return Image Url.
     */
    public static String getImageUrl(@Nullable String imageId, @NonNull ImagePreset preset) {
        return IMAGE_URL_GENERATOR.getUrl(imageId, preset);
    }

    protected static class ImageUrlGenerator {
        protected ImageUrlGenerator() {}

        /**
         * A blank id gives null. Example: id "abc" with preset "large" gives
         * ".../image/abc?preset=large". Values are not URL-encoded.
         */
        public String getUrl(@Nullable String imageId, @NonNull ImagePreset imagePreset) {
            if (imageId == null || imageId.trim().length() == 0) {
                return null;
            }

            // Locale.ROOT keeps the formatting independent of the device locale.
            return String.format(Locale.ROOT, "https://api.media.example/v1/services/embed/image/%s?preset=%s", imageId, imagePreset.getPreset());
        }
    }
}
