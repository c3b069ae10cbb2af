package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * The folder of the application's cached files (external when it may be written, else internal).
 */
public final class StorageHelper {

    private StorageHelper() {
    }

    public static File getCacheDirectory(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }
}
