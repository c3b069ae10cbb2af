/*
 * Handles an ad that has just been prefetched: it queues the ad, then works out whether the ad's
 * media is already in the local file cache or can be cached now, and reports exactly one
 * PrefetchStatus through the ad manager. Any failure is reported as an error event instead.
 */
package com.bellemex.internal.managers.tasks;

import android.content.Context;

import com.bellemex.AdInfo;
import com.bellemex.adspace.models.PrefetchStatus;
import com.bellemex.exception.ExceptionTypes;
import com.bellemex.exception.WSException;
import com.bellemex.internal.managers.FileCacheManager;
import com.bellemex.internal.util.IOUtils;

public class PrefetchCallbackAdTask extends AdTask {

    private FileCacheManager fileCacheManager;
    private Context context;

    public PrefetchCallbackAdTask(AdTaskContext adTaskContext) {
        super(adTaskContext);
        this.fileCacheManager = adTaskContext.getFileCacheManager();
        this.context = adTaskContext.getAdManagerContext();
    }

    @Override
    public void execute(AdInfo adInfo) {
        try {
            // The ad is queued before any cache check, so it stays queued even when caching fails
            // or throws.
            adManager.getAdQueueHandler().addElement(adInfo);
            if (adInfo.hasMediaContent()) {
                if (!fileCacheManager.isCached(adInfo)) {
                    if (IOUtils.isLocalStorageAccessible(context)) {
                        // Media is downloaded only after the cache insert succeeds, and
                        // MEDIA_CACHED is published as soon as downloadMediaFiles returns.
                        if (fileCacheManager.insert(adInfo)) {
                            fileCacheManager.downloadMediaFiles(adInfo);
                            adManager.publishPrefetchAd(PrefetchStatus.MEDIA_CACHED);
                        } else
                            adManager.publishPrefetchAd(PrefetchStatus.MEDIA_NOT_CACHED);
                    } else
                        adManager.publishPrefetchAd(PrefetchStatus.MEDIA_NOT_CACHED);
                } else
                    adManager.publishPrefetchAd(PrefetchStatus.MEDIA_CACHED);
            } else
                adManager.publishPrefetchAd(PrefetchStatus.NO_MEDIA);
        } catch (WSException wsException) {
            adManager.publishErrorRaised(wsException);
        } catch (Exception e) {
            // Failures other than WSException are wrapped as SDK_ERROR, keeping their message and
            // cause.
            adManager.publishErrorRaised(ExceptionTypes.SDK_ERROR, e.getMessage(), e);
        }
    }
}
