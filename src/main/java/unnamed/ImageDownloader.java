package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Fetches images over HTTP(S), from files, assets and resources, with the given connect and
 * read timeouts (milliseconds).
 */
public class ImageDownloader extends BaseImageDownloader {

    public ImageDownloader(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }
}
