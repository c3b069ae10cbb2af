package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * How {@link ImageLoader} shows images: placeholders, caches, scaling and bitmap format.
 */
public final class ImageDisplayOptions {

    final DisplayImageOptions options;

    private ImageDisplayOptions(DisplayImageOptions options) {
        this.options = options;
    }

    public static class Builder {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public Builder imageOnLoading(int res) {
            builder.showImageOnLoading(res);
            return this;
        }

        public Builder imageForEmptyUri(int res) {
            builder.showImageForEmptyUri(res);
            return this;
        }

        public Builder imageOnFail(int res) {
            builder.showImageOnFail(res);
            return this;
        }

        public Builder resetBeforeLoading(boolean reset) {
            builder.resetViewBeforeLoading(reset);
            return this;
        }

        public Builder delayBeforeLoading(int delay) {
            builder.delayBeforeLoading(delay);
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            builder.cacheInMemory(cache);
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            builder.cacheOnDisk(cache);
            return this;
        }

        public Builder scaleType(ImageScaleType scaleType) {
            builder.imageScaleType(scaleType);
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public ImageDisplayOptions build() {
            return new ImageDisplayOptions(builder.build());
        }
    }
}
