package com.talviren.radio.franceinter.android.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.talviren.android.cruiserapi.publicapi.model.Visual;
import com.talviren.radio.franceinter.android.R;

import java.util.List;

/**
 * Utility class to generate image url for cruiser API
 */
public class ImageUrlTools {

    /**
     * Builds image URLs as baseUrl + "services/embed/image/{id}?preset={preset}".
     */
    protected static class ImageUrlGenerator {

        private static final String CRUISER_IMAGE_SUFFIX_URL = "services/embed/image/%s?preset=%s";
        private static final Preset DEFAULT_SIZE_PRESET = Preset.BODY_MARKDOWN_EMBED_IMAGE;

        private final String baseUrl;

        public ImageUrlGenerator(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getUrl(@Nullable Context context, @Nullable String imageId, @Nullable Preset imageSizePreset) {
            // Null, empty or whitespace-only ids give null instead of a URL.
            if (imageId == null || imageId.trim().length() == 0) {
                return null;
            }
            // When no preset is given, BODY_MARKDOWN_EMBED_IMAGE is used.
            if (imageSizePreset == null) {
                imageSizePreset = DEFAULT_SIZE_PRESET;
            }
            // baseUrl is concatenated before formatting, so it must end with a slash and contain
            // no % signs, or String.format would treat them as placeholders.
            return String.format(baseUrl + CRUISER_IMAGE_SUFFIX_URL, imageId, imageSizePreset.getValue(context));
        }
    }

    /**
     * Enum to list the different image sizes.
     */
    public enum Preset {
        // Preset to show top left cover on navigation view
        NAVIGATION_VIEW_COVER(R.string.alpha_square_large),
        // Preset to show the broadcast program link cover
        SHOW_LINK_VIEW_COVER(R.string.alpha_scale_small),
        // Preset to show the program cover on the list
        COMMUNICATION_VIEW_COVER(R.string.alpha_square_small),
        /**
         * Shares the same preset string as COMMUNICATION_VIEW_COVER.
         */
        PODCAST_VIEW_COVER(R.string.alpha_square_small),
        // Preset to show the image page
        BODY_MARKDOWN_EMBED_IMAGE(R.string.opaque_scale_large),
        // Preset to show the program cover on the list
        HOME_COVER(R.string.alpha_portrait_high),
        // Preset to show step cover on steps list
        PROGRAMS_STEP_COVER(R.string.alpha_scale_small),
        // Preset to show the program cover on the day schedule
        PROGRAMS_SHOW_COVER(R.string.alpha_scale_small),
        // Preset to show the program cover on the right side of the row on the mosaic
        DIFFUSION_COVER(R.string.opaque_landscape_large),
        // Preset to show the program cover on the diffusion model
        DIFFUSION_SHOW_COVER(R.string.alpha_square_large),
        // Preset to show the cover in markdown view
        MARKDOWN_PHOTO(R.string.opaque_scale_x_large),
        // Preset to show the last diffusion in the program detail
        DIFFUSION_LAST_COVER(R.string.opaque_landscape_x_small),
        // Preset to show the diffusion cover of a favorite program
        DIFFUSION_OTHER_SHOW_COVER(R.string.alpha_square_small),
        // Preset to show the cover in the favori row programs selection
        FAVOURITE_SHOW_COVER(R.string.alpha_square_small),
        // Preset to show the last diffusion cover in the program detail
        DIFFUSION_OTHER_COVER(R.string.opaque_landscape_medium),
        // Preset to show a program cover on the broadcast program
        SHOW_COVER(R.string.alpha_square_large),
        // Preset to show a program cover on the recatchup liste adapter cell
        SHOW_FAVORITE(R.string.opaque_square_large),
        // Preset to show the diffusion big cover in the actuality adapter cell
        ACTUALITY_DIFFUSION_BIG_COVER(R.string.alpha_square_large),
        // Preset to show the diffusion small cover in the actuality adapter cell
        ACTUALITY_DIFFUSION_SMALL_COVER(R.string.opaque_landscape_x_small),
        // Preset to show the diffusion or show small cover in the actuality adapter cell
        ACTUALITY_DIFFUSION_SHOW_SMALL_COVER(R.string.alpha_scale_small),
        // Preset to show a program cover on the onda adapter adapter cell
        ACTUALITY_ARTICLE_BIG_COVER(R.string.opaque_landscape_large),
        // Preset to show a program cover on the onda adapter adapter cell
        ACTUALITY_ARTICLE_SMALL_COVER(R.string.opaque_landscape_x_small),
        // Preset to show a program cover on the detail article page
        SHOW_ARTICLE_COVER(R.string.opaque_landscape_large),
        // Preset to show the diffusion big cover in the dynamic block cell
        DYNAMIC_BLOCK_DIFFUSION_BIG_COVER(R.string.opaque_landscape_large),
        // Preset to show the diffusion small cover in the dynamic block cell
        DYNAMIC_BLOCK_DIFFUSION_SMALL_COVER(R.string.opaque_landscape_small),
        // Preset to show the diffusion or show big cover in the dynamic block cell
        DYNAMIC_BLOCK_DIFFUSION_SHOW_BIG_COVER(R.string.alpha_square_large),
        // Preset to show the diffusion or show small cover in the dynamic block cell
        DYNAMIC_BLOCK_DIFFUSION_SHOW_SMALL_COVER(R.string.alpha_scale_small),
        // Preset to show a program cover on the onda dynamic block adapter adapter cell
        DYNAMIC_BLOCK_ARTICLE_BIG_COVER(R.string.opaque_landscape_large),
        // Preset to show a program cover on the onda dynamic block adapter adapter cell
        DYNAMIC_BLOCK_ARTICLE_SMALL_COVER(R.string.opaque_landscape_small),
        // Preset to show the cover when the player is collapsed
        PLAYER_COLLAPSED_COVER(R.string.alpha_square_small),
        // Preset to show the cover when the player is expanded (portrait)
        PLAYER_EXPANDED_COVER(R.string.alpha_square_large),
        // Preset to show the cover when the player is expanded (landscape)
        PLAYER_EXPANDED_COVER_LANDSCAPE(R.string.alpha_portrait_large),
        // Preset to show the cover when the player is in the notif cmd
        PLAYER_NOTIF_COVER(R.string.alpha_square_large),
        // Preset to show the cover notification cmd, but opaque
        PLAYER_NOTIF_COVER_NO_ALPHA(R.string.opaque_square_large),
        // Preset to show the embedded video on the MD block
        DIFFUSION_VIDEO_THUMBNAIL(R.string.opaque_landscape_large),
        // Preset to show the cover when on chromecast
        CHROMECAST(R.string.opaque_chromecast),
        // Preset to show the cover in the hight of text in SquareItem (Program favori)
        BLOCK_ITEM_SMALL_DIFFUSION_SHOW(R.string.alpha_square_large_diffusion);

        /**
         * Each preset's query value comes from a string resource, so a Context is needed to
         * resolve it.
         */
        @StringRes
        public final int valueResId;

        Preset(@StringRes int value) {
            this.valueResId = value;
        }

        /**
         * Throws on a null context, even though getUrl accepts a nullable context whenever an
         * image id is present.
         */
        public String getValue(Context context) {
            return context.getString(valueResId);
        }
    }

    /**
     * Visuals whose name matches either of these two keys count as banners.
     */
    private static final String KEY_BANNER = "banner";

    private static final String KEY_FIELD_SQUARE_BANNER = "field_image_square_inter";

    private static final ImageUrlGenerator IMAGE_URL_GENERATOR = new ImageUrlGenerator("https://api.radio.example/v1/");

    /**
     * Returns null when the image id is null or blank; otherwise an absolute URL using the given
     * preset or the default one.
     */
    public static String getImageUrl(@Nullable Context context, @Nullable String imageUUID, @Nullable Preset imageSizePreset) {
        return IMAGE_URL_GENERATOR.getUrl(context, imageUUID, imageSizePreset);
    }

    @Nullable
    public static String getBannerImageUrl(@Nullable Context context, @Nullable List<Visual> visualList, @Nullable Preset imageSizePreset) {
        return getImageUrl(context, getBannerImageId(visualList), imageSizePreset);
    }

    /**
     * Only works on BitmapDrawable; any other drawable type throws ClassCastException.
     */
    public static int getFirstColorFromDrawable(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return getFirstColorFromBitmap(bitmap);
    }

    public static int getFirstColorFromBitmap(Bitmap bitmap) {
        // Samples the pixel at (2, 2), so the bitmap must be at least 3 by 3 pixels or getPixel
        // throws.
        return bitmap.getPixel(2, 2);
    }

    @Nullable
    public static String getBannerImageId(@Nullable List<Visual> visualList) {
        if (visualList != null && !visualList.isEmpty()) {
            // The first matching visual in list order wins, whichever of the two keys it uses;
            // null entries are skipped.
            for (Visual visual : visualList) {
                if (visual != null && (KEY_BANNER.equals(visual.getName()) || KEY_FIELD_SQUARE_BANNER.equals(visual.getName()))) {
                    return visual.getVisualUuid();
                } else if (visual != null && KEY_FIELD_SQUARE_BANNER.equals(visual.getName())) {
                    return visual.getVisualUuid();
                }
            }
        }
        return null;
    }
}
