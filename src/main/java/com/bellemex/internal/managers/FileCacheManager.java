/*
 * Keeps up to three ads whose video and audio files are downloaded into the media cache directory,
 * each file named by IOUtils.getHashedUrl of its URL. The caller inserts an ad, which evicts the
 * oldest inserted ad and its files when the cache is full, and then calls downloadMediaFiles. That
 * method does nothing for an ad that was not inserted first. Downloads go through HttpManager only
 * when the file is not already on disk, and failures are retried. Files older than thirty minutes
 * are pruned at construction and after each failed download.
 */
package com.bellemex.internal.managers;

import android.content.Context;

import com.bellemex.AdInfo;
import com.bellemex.exception.NetworkException;
import com.bellemex.internal.device.DeviceInfo;
import com.bellemex.internal.entity.AdContentObject;
import com.bellemex.internal.entity.AudioObject;
import com.bellemex.internal.entity.VideoObject;
import com.bellemex.internal.util.IOUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileCacheManager {

    /**
     * insert evicts the entry at index 0 once this many ads are held.
     */
    private static final int DEFAULT_CACHE_SIZE = 3;
    /**
     * Thirty minutes in milliseconds: 1000 * 60 * 30 = 1,800,000.
     */
    private static final int DEFAULT_CACHE_CLEAR_TIME = 1000 * 60 * 30;

    /**
     * When true, downloadMediaFiles skips every remaining media item, but a download already in
     * progress is not stopped.
     */
    private boolean stopIndicator = false;
    private File mediaCachedDirectory;
    /**
     * Counts consecutive failed attempts. It is reset to 0 after a success or when the failure is
     * finally thrown.
     */
    private int downloadTryCount;
    /**
     * List order is insertion order, which is also eviction order. Iterators work on a snapshot,
     * so clearFileCache can remove entries while looping.
     */
    private CopyOnWriteArrayList<AdObject> fileCache = new CopyOnWriteArrayList<AdObject>();
    private int maxSize = DEFAULT_CACHE_SIZE;
    private String userAgent;
    private HttpManager httpManager = new HttpManager();

    public FileCacheManager(Context context, DeviceInfo deviceInfo) {
        userAgent = deviceInfo.getDeviceUserAgent();
        mediaCachedDirectory = IOUtils.getMediaCacheDir(context);
        // Old files are pruned only when IOUtils reports local storage as accessible.
        if (IOUtils.isLocalStorageAccessible(context))
            sanitizeCacheDirectory();
        downloadTryCount = 0;
    }

    private static void closeSilently(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException e) {
        }
    }

    /**
     * Ad IDs are compared without regard to case.
     */
    public boolean isCached(AdInfo adToLoad) {
        for (AdObject adObject : fileCache) {
            if (adObject.adId.equalsIgnoreCase(adToLoad.getAdId()))
                return true;
        }
        return false;
    }

    /**
     * Always returns true. A duplicate ID is not checked, so inserting the same ad twice creates
     * two entries, and getAdObject then finds the first one.
     */
    public boolean insert(AdInfo adToLoad) {
        if (isFull()) {
            removeAd(fileCache.get(0));
        }
        AdObject adObject = new AdObject(adToLoad.getAdId());
        fileCache.add(adObject);
        return true;
    }

    public boolean isFull() {
        // Only insert adds entries, and it evicts one when the size reaches maxSize, so the size
        // stays between 0 and 3.
        return fileCache.size() == maxSize;
    }

    public void clearFileCache() {
        for (AdObject adObject : fileCache) {
            removeAd(adObject);
        }
    }

    public void setStopIndicator(boolean stopIndicator) {
        this.stopIndicator = stopIndicator;
    }

    private AdObject getAdObject(String adId) {
        for (AdObject adObject : fileCache) {
            if (adObject.adId.equalsIgnoreCase(adId))
                return adObject;
        }
        return null;
    }

    /**
     * A decorator is registered for each non-empty source before its download, so downloadAndCache
     * can find it and mark it cached. A NetworkException from one item stops the remaining items.
     */
    public void downloadMediaFiles(AdInfo adToLoad) throws NetworkException {
        AdObject adObject = getAdObject(adToLoad.getAdId());
        AdContentObject contentObject = adToLoad.getContentObject();
        if (contentObject == null || adObject == null)
            return;
        if (contentObject.hasVideo())
            for (VideoObject videoObject : contentObject.getVideos()) {
                if (stopIndicator)
                    continue;
                String mediaURL = videoObject.getSrc();
                if (mediaURL.length() == 0)
                    continue;
                adObject.getContentFiles().add(new FileDecorator(IOUtils.getHashedUrl(mediaURL)));
                downloadAndCache(mediaURL, adObject);
            }
        if (contentObject.hasAudio())
            for (AudioObject audioObject : contentObject.getAudios()) {
                if (stopIndicator)
                    continue;
                String mediaURL = audioObject.getSrc();
                if (mediaURL.length() == 0)
                    continue;
                adObject.getContentFiles().add(new FileDecorator(IOUtils.getHashedUrl(mediaURL)));
                downloadAndCache(mediaURL, adObject);
            }
    }

    /**
     * Each file is deleted by its hashed name, and failures are ignored. The list removal matches
     * by equals, which compares creation timestamps.
     */
    private void removeAd(AdObject expiredAd) {
        for (FileDecorator fileDecorator : expiredAd.getContentFiles()) {
            File mediaFile;
            try {
                // The decorator already stores the hashed URL, so it is used as the file name
                // directly.
                mediaFile = new File(mediaCachedDirectory, fileDecorator.fileUrl);
                mediaFile.delete();
            } catch (Exception e) {
            }
        }
        fileCache.remove(expiredAd);
    }

    /**
     * On failure, the stream is closed, a partly written file is deleted and old files are pruned,
     * then the method calls itself again. The third consecutive failure (count 3 > 2) resets the
     * counter and throws a NetworkException carrying the original message, so each file gets at
     * most three attempts.
     */
    private boolean downloadAndCache(String fileUrl, AdObject adObject) throws NetworkException {
        FileOutputStream fOut = null;
        File file = null;
        try {
            downloadTryCount++;
            file = new File(mediaCachedDirectory, IOUtils.getHashedUrl(fileUrl));
            // an already present file is only marked as cached, not downloaded again
            if (!file.exists()) {
                byte[] content = httpManager.getResponseFromHttpRequest(fileUrl, userAgent);
                fOut = new FileOutputStream(file);
                fOut.write(content);
            }
            // The decorator is looked up by its hashed name, ignoring case.
            adObject.getFileDecorator(IOUtils.getHashedUrl(fileUrl)).setCached(true);
            downloadTryCount = 0;
            return true;
        } catch (Exception ioException) {
            closeSilently(fOut);
            // The file is deleted only when a stream was opened, because only then can a partial
            // file exist. A failed fetch creates no file.
            if (fOut != null)
                file.delete();
            sanitizeCacheDirectory();
            if (downloadTryCount > 2) {
                downloadTryCount = 0;
                throw new NetworkException(ioException.getMessage());
            }
            downloadAndCache(fileUrl, adObject);
        } finally {
            closeSilently(fOut);
        }
        return false;
    }

    private void sanitizeCacheDirectory() {
        if (mediaCachedDirectory == null)
            return;
        // listFiles returns null if the directory cannot be read.
        File[] files = mediaCachedDirectory.listFiles();
        if (files == null)
            return;
        for (File file : files) {
            // The comparison is strict. A file modified 31 minutes ago (1,860,000 ms > 1,800,000)
            // is deleted, while one modified exactly 30 minutes ago is kept.
            if (System.currentTimeMillis() - file.lastModified() > DEFAULT_CACHE_CLEAR_TIME)
                file.delete();
        }
    }

    /**
     * fileUrl holds the hashed name produced by IOUtils.getHashedUrl, which is also the file's
     * name in the cache directory; isCached becomes true once that file exists.
     */
    class FileDecorator {

        private String fileUrl;
        private boolean isCached;

        public FileDecorator(String fileUrl) {
            super();
            this.fileUrl = fileUrl;
            this.isCached = false;
        }

        /**
         * @return the isCached
         */
        public boolean isCached() {
            return isCached;
        }

        /**
         * @param isCached the isCached to set
         */
        public void setCached(boolean isCached) {
            this.isCached = isCached;
        }

        /**
         * @return the fileUrl
         */
        public String getFileUrl() {
            return fileUrl;
        }

        /**
         * @param fileUrl the fileUrl to set
         */
        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }

    /**
     * Orders and compares ads by creation time only, and the ad ID plays no part.
     */
    class AdObject implements Comparable<AdObject> {

        private final String adId;
        private List<FileDecorator> contentFiles;
        private final long timeStamp;
        private boolean isCached;

        public AdObject(String adId) {
            super();
            this.timeStamp = System.currentTimeMillis();
            this.adId = adId;
            this.isCached = false;
            this.contentFiles = new ArrayList<FileDecorator>();
        }

        /**
         * @return the contentFiles
         */
        public List<FileDecorator> getContentFiles() {
            return contentFiles;
        }

        /**
         * @return the isCached
         */
        public boolean isCached() {
            return isCached;
        }

        /*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Comparable#compareTo(java.lang.Object)
		 */
        @Override
        public int compareTo(AdObject o) {
            // A larger timestamp returns -1, so sorting puts the newest ads first.
            if (this.timeStamp > o.timeStamp) {
                return -1;
            } else if (this.timeStamp < o.timeStamp) {
                return 1;
            } else {
                return 0;
            }
        }

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
        @Override
        public boolean equals(Object o) {
            // Two ads created in the same millisecond are equal even when their IDs differ.
            return o instanceof AdObject && compareTo((AdObject) o) == 0;
        }

        /**
         * Returns null when no name matches. downloadMediaFiles adds the decorator before
         * downloading, so the lookup in downloadAndCache finds it.
         */
        public FileDecorator getFileDecorator(String hashedUrl) {
            for (FileDecorator fileDecorator : contentFiles) {
                if (fileDecorator.fileUrl.equalsIgnoreCase(hashedUrl))
                    return fileDecorator;
            }
            return null;
        }

    }

}
