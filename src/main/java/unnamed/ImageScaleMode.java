package unnamed;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * How the image loader scales a decoded image.
 */
public final class ImageScaleMode {

    /** Decoded at a power-of-two sample size that still covers the view. */
    public static final ImageScaleType IN_SAMPLE_INT = ImageScaleType.IN_SAMPLE_INT;

    private ImageScaleMode() {
    }
}
