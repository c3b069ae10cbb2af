/*
 * Image disk cache that keeps the unlimited cache's saving and, after every save of a stream or
 * bitmap, deletes the least recently modified files until the folder's total length fits the byte
 * limit.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Disk cache of images in one folder, at most the given number of bytes: after each save the
 * oldest files go until the folder fits.
 */
public class SizeLimitedDiskCache extends UnlimitedDiskCache {

    private final long maxBytes;

    public SizeLimitedDiskCache(File cacheDir, long maxBytes) {
        super(cacheDir);
        this.maxBytes = maxBytes;
    }

    @Override
    public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException {
        // Trims whenever the superclass returns, true or false, and reports the superclass's
        // result.
        boolean saved = super.save(imageUri, imageStream, listener);
        trim();
        return saved;
    }

    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws IOException {
        boolean saved = super.save(imageUri, bitmap);
        trim();
        return saved;
    }

    /**
     * Synchronized so two saves never trim the folder at the same time.
     */
    private synchronized void trim() {
        File[] files = getDirectory().listFiles();
        // A null listing, such as for a missing folder, leaves the cache untouched.
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        // Oldest modification time first, so deletion starts with the oldest files.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // With a 100-byte limit and files of 60, 50 and 30 bytes from oldest, only the 60-byte
        // file goes: 140 drops to 80. A file that fails to delete keeps its size in the total and
        // the next one is tried.
        for (int i = 0; i < files.length && total > maxBytes; i++) {
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
            }
        }
    }
}
