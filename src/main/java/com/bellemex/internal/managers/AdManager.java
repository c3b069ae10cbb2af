/*
 * Drives ad loading for one ad space. requestAd fetches one ad over HTTP and parses its JSON into
 * an AdInfo. processResultData sends a parsed ad by its status to the listener and to the given
 * AdTask. Each outcome is reported to the AdSpaceActionHandler, which may be null, so every
 * publish method checks it first. When auto-update is on, running an ad, receiving no ad or
 * raising an error schedules RunAdTaskRunner after updateFrequency seconds. Pausing blocks new
 * schedules, and cleanUp tears down the listener, the tasks, the queue, the cached state and the
 * HTTP connection.
 */
package com.bellemex.internal.managers;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import com.bellemex.AdInfo;
import com.bellemex.AdInfo.AdStatus;
import com.bellemex.AdInfo.AdType;
import com.bellemex.adspace.AdSpaceController;
import com.bellemex.adspace.handlers.AdQueueHandler;
import com.bellemex.adspace.models.PrefetchStatus;
import com.bellemex.exception.BandwidthExceedException;
import com.bellemex.exception.ExceptionTypes;
import com.bellemex.exception.NetworkException;
import com.bellemex.exception.NoAdException;
import com.bellemex.exception.NotSufficientPermissionException;
import com.bellemex.exception.WSException;
import com.bellemex.internal.entity.PerfReq;
import com.bellemex.internal.entity.PerfReq.PerformanceStatus;
import com.bellemex.internal.interfaces.AdSpaceActionHandler;
import com.bellemex.internal.managers.tasks.AdTask;
import com.bellemex.internal.managers.tasks.AdTaskContext;
import com.bellemex.internal.managers.tasks.PrefetchAdTask;
import com.bellemex.internal.managers.tasks.RunAdTask;
import com.bellemex.internal.util.IOUtils;
import com.bellemex.internal.util.WSTaskScheduler;
import com.bellemex.internal.util.WSURLEncoder;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;

/**
 * This class has responsibility to request Ad and managing the Ad-update sequence.
 * Additionally, it uses a queue of Ad-Objects for the prefetching abilities.
 *
 */
public final class AdManager {

    /**
     * Minimum gap in milliseconds between two accepted requestAd calls.
     */
    private static final long CONCURRENT_REQUEST_THRESHOLD = 250;
    private static final int SECOND_TO_MILISECOND_CONVERSION_UNIT = 1000;
    /**
     * In seconds. It becomes the retry delay after no ad or an error, which is 60 * 1000 = 60000
     * ms once scheduled.
     */
    private static final long ERROR_UPDATE_FREQUENCY = 60;
    private static final String TAG = AdManager.class.getName();

    // HttpManager for initiating network communication with Ad-Server
    private HttpManager httpManager;

    private AdTaskContext adTaskContext;

    /**
     * Seconds until the next scheduled run; it is set from each ad that is run and reset after
     * errors.
     */
    private long updateFrequency = ERROR_UPDATE_FREQUENCY;
    // Variable for keeping the last update's timestamp to prevent
    // from updating twice within the request threshold
    private long lastUpdateTime = -1;

    private AdSpaceController adSpaceController;
    //used for pausing the ad update task
    private Boolean isPaused = false;

    private AsyncTask prefetchAsyncTask;
    private AsyncTask runAsyncTask;
    private WSTaskScheduler taskScheduler;
    private AdSpaceActionHandler adSpaceActionController;
    private AdUrlHelper urlHelper;

    public AdManager(Context context, AdSpaceController adSpaceController) {
        this.adSpaceController = adSpaceController;
        httpManager = new HttpManager();
        // The task context has to exist before urlHelper, because urlHelper is built with the
        // context's performance measurer.
        this.adTaskContext = new AdTaskContext(this, context, adSpaceController.getDeviceInfo());
        this.taskScheduler = new WSTaskScheduler();
        urlHelper = new AdUrlHelper(adTaskContext.getPerformanceMeasurer(), adSpaceController.getDeviceInfo(),
            adSpaceController.getSid());
    }

    // Updates the location and clears queued ads and cached responses
    public void reset(String location, Location loc) {
        setCurrentUserLocation(loc);
        // Erase all items from the Queue
        adSpaceController.getQueueHandler().clearQueue();
        // Clear cached responses
        urlHelper.clearRequestCache(location);
    }

    public boolean setExtraURLParameter(String key, String val) {
        return urlHelper.setExtraURLParameter(key, val);
    }

    public boolean removeExtraURLParameter(String key) {
        return urlHelper.removeExtraURLParameter(key);
    }

    public Map<String, String> getExtraURLParameters() {
        return urlHelper.getExtraURLParameters();
    }

    public void clearExtraURLParameters() {
        urlHelper.clearExtraURLParameters();
    }

    // Used for prefetching Ad
    public void prefetchAd() {
        // Only the latest task reference is kept, so cleanUp can cancel only the most recent
        // prefetch.
        prefetchAsyncTask = new PrefetchAdTask(adTaskContext).execute();

    }

    // Used for prefetching and running Ad if no ad prefetched
    public void runAd() {
        runAsyncTask = new RunAdTask(adTaskContext).execute();
    }

    public AdInfo getNextAdInfo() {
        return adSpaceController.getQueueHandler().getNextElement();
    }

    // HTTP

    /**
     * This method disconnects the underlying HttpManger connections. Disconnect
     * method is used for aborting the ongoing HTTP requests running by our employed
     * HTTP Manger when we want to finalise a given AdSpace.
     */
    public void disconnectHttpConnection() {
        httpManager.disconnect();
    }

    // Miscellaneous

    // Set stop indicator for the prefetching
    public void stopPrefetchCaching(boolean flag) {
        adTaskContext.getFileCacheManager().setStopIndicator(flag);
    }

    // Runs the next queued ad, if any
    public void onRunAd() {
        AdQueueHandler adQueue = this.adSpaceController.getQueueHandler();
        // Nothing happens without a listener or with an empty queue, and the ad stays queued in
        // that case.
        if (adSpaceActionController != null) {
            if (!adQueue.isQueueEmpty()) {
                AdInfo adInfo = adQueue.poll();
                // Set before startAdUpdate, because scheduling reads updateFrequency to pick the
                // delay.
                this.updateFrequency = adInfo.getUpdateFrequency();
                adSpaceActionController.onRunAd(adInfo);
                if (adSpaceController.model().getAdBehaviour().isAutoUpdate()) {
                    startAdUpdate();
                    // Request Ad for queue
                    prefetchAd();
                }
            }
        }

    }

    private void publishNoAd() {
        this.updateFrequency = ERROR_UPDATE_FREQUENCY;
        if (adSpaceActionController != null) {
            adSpaceActionController.onNoAd();
        }
        if (adSpaceController.model().getAdBehaviour().isAutoUpdate()) {
            startAdUpdate();
        }
    }

    private void publishAdLoading() {
        if (adSpaceActionController != null) {
            adSpaceActionController.onAdLoading();
        }
    }

    private void publishAdLoaded(AdType type) {
        if (adSpaceActionController != null) {
            adSpaceActionController.onAdLoaded(type);
        }
    }

    public void publishPrefetchAd(PrefetchStatus status) {
        if (adSpaceActionController != null) {
            adSpaceActionController.onPrefetchAd(status);
        }
    }

    public void publishErrorRaised(ExceptionTypes exceptionTypes, String message, Exception exception) {
        this.updateFrequency = ERROR_UPDATE_FREQUENCY;
        if (adSpaceActionController != null) {
            adSpaceActionController.onErrorRaised(this, exceptionTypes, message, exception);
        }
        if (adSpaceController.model().getAdBehaviour().isAutoUpdate()) {
            startAdUpdate();
        }
    }

    public void publishErrorRaised(WSException exception) {
        publishErrorRaised(exception.getExceptionType(), exception.getMessage(), exception);
    }

    /**
     * Start the ad update cycle only when the ad is not paused by the publisher
     */
    public void startAdUpdate() {
        if (!this.isPaused()) {
            startAdUpdateTask();
        }
    }

    private void startAdUpdateTask() {
        stopAdUpdateTask();
        // Stopping first is meant to leave a single pending run. For example, an updateFrequency
        // of 30 schedules the next runAd after 30000 ms.
        this.taskScheduler.scheduleTask(new RunAdTaskRunner(), updateFrequency * SECOND_TO_MILISECOND_CONVERSION_UNIT);
    }

    class RunAdTaskRunner implements Runnable {  
        public RunAdTaskRunner() {
            super();
        }
        @Override
        public void run() {
                runAd();
        }  
    }  

    /**
     * Stop the ad update cycle
     */
    public void stopAdUpdate() {
        stopAdUpdateTask();
    }

    private void stopAdUpdateTask() {
        if (this.taskScheduler != null) {
            this.taskScheduler.stop();
        }
    }

    /**
     * Resume the ad update cycle
     */
    public void resumeAdUpdate() {
        resumeAdUpdateTask();
    }

    private void resumeAdUpdateTask() {
        if (this.taskScheduler != null) {
            // The flag is cleared before the scheduler resumes, so startAdUpdate calls can
            // schedule again.
            isPaused = false;
            this.taskScheduler.resume();
        }

    }

    /**
     * This method will pause the ad update cycle
     */
    public void pauseAdUpdate() {
        pauseAdUpdateTask();
    }

    private void pauseAdUpdateTask() {
        if (this.taskScheduler != null) {
            isPaused = true;
            this.taskScheduler.pause();
        }
    }

    /**
     * Compare last time to prevent two updates within the request threshold
     */
    private boolean checkRequestThreshold() {
        boolean toUpdate = true;
        Date dateNow = new Date();
        long millisecondsNow = dateNow.getTime();

        // lastUpdateTime starts at -1, so the first call always passes. With lastUpdateTime at
        // 10000, a call at 10200 is rejected because 10250 is not below 10200, while a call at
        // 10300 passes and stores 10300. Rejected calls leave the timestamp unchanged.
        if ((lastUpdateTime + CONCURRENT_REQUEST_THRESHOLD) < millisecondsNow) {
            // Save the new millisecondNow
            lastUpdateTime = millisecondsNow;
        } else {
            // Reject that update request
            toUpdate = false;
        }

        return toUpdate;
    }

    // Request AdInfo from server
    public synchronized AdInfo requestAd(PerfReq perfObj) {
        AdInfo adInfo = null;
        if (!checkRequestThreshold()) {
            // Two requests within the threshold,
            // reject that update request with bandwidth exceeded
            publishErrorRaised(new BandwidthExceedException());
        } else {
            // Publish for AdLoading Event
            publishAdLoading();
            try {
                // Construct the ad request url based on the given parameters in the process of instantiating
                // the ad request object
                String requestUrl = encodeRFC3986ExtraCharaters(urlHelper
                        .prepareRequestUrl(adTaskContext.getAdManagerContext()));
                // Calls and waiting for Http response
                byte[] res = httpManager.getResponseFromHttpRequest(requestUrl, adTaskContext.getDeviceInfo()
                        .getDeviceUserAgent());
                // Make resulted Ad-object
                String jsonAd = null;
                if (res != null) {
                    jsonAd = IOUtils.convertByteArraytoString(res);
                }
                // A null body from the server is reported as no ad, not as an error, and the
                // method then returns null.
                if (jsonAd != null) {
                    adInfo = new AdInfo(jsonAd);
                } else {
                    publishNoAd();
                }
            } catch (JSONException e) {
                // The AdInfo constructor throws JSONException when the body cannot be parsed as
                // the expected JSON.
                publishErrorRaised(ExceptionTypes.JSON_PARSE_ERROR, e.getMessage(), e);
                perfObj.setStatus(PerformanceStatus.JSON_PARSE_ERROR);
            } catch (NetworkException e) {
                publishErrorRaised(e);
                // The HTTP status carried by the NetworkException is mapped to a performance
                // status by getPerformanceHttpStatus.
                perfObj.setStatus(getPerformanceHttpStatus(e.getStatusCode()));
            } catch (Exception e) {
                publishErrorRaised(ExceptionTypes.SDK_ERROR, e.getMessage(), e);
                perfObj.setStatus(PerformanceStatus.ERROR);
            }
        }
        return adInfo;
    }

    /**
     * Process the ad after requesting it FROM the request based (Prefetch, Run) ad task
     */
    public void processResultData(AdTask adTask, AdInfo adInfo, PerfReq perfObj) {
        try {
            if (adInfo != null) {
                // Only an OK status reaches adTask.execute. ERROR becomes a NoAdException carrying
                // the server's error text, and NO_AD or a null ad is published as no ad. Any other
                // status publishes nothing.
                if (adInfo.getStatus() == AdStatus.OK) {
                    // Check if we support that kind of Ad-Format
                    if (!IOUtils.isValidAdInfo(adInfo, adTaskContext.getAdManagerContext())) {
                        // Publish NotSufficientPermissionException
                        publishErrorRaised(new NotSufficientPermissionException());
                    } else {
                        if (perfObj != null) {
                            // The request id and OK status are recorded only for ads that passed
                            // the format check.
                            perfObj.setRequestId(adInfo.getRequestId());
                            perfObj.setStatus(PerformanceStatus.OK);
                        }
                        publishAdLoaded(adInfo.getType());
                        // Complete Runnable actions
                        adTask.execute(adInfo);
                    }
                } else if (adInfo.getStatus() == AdStatus.ERROR) {
                    // Publish an Custom Error
                    publishErrorRaised(new NoAdException(adInfo.getErrorText()));
                } else if (adInfo.getStatus() == AdStatus.NO_AD) {
                    // Broadcast the no_ad message
                    //we don't have errors until there is no ad
                    //so we don't need to stop currently running ad,
                    //giving it more time to fetch it from the next request
                    publishNoAd();
                }
            } else {
                //we don't have errors until there is no ad
                //so we don't need to stop currently running ad,
                //giving it more time to fetch it from the next request
                publishNoAd();
            }
            //TODO maybe implement a hinted status to see if it is worth continuing a perf request report
        } catch (Exception ignore) {
            // Ignore
        } finally {
            if (perfObj != null) {
                // The measurement is stopped on every path, including a swallowed exception.
                perfObj.stop();
            }
        }
    }

    private PerformanceStatus getPerformanceHttpStatus(int statusCode) {
        PerformanceStatus status = null;
        // Only 403, 501, 502 and 504 get their own status; every other code, 500 included, maps to
        // ERROR.
        switch (statusCode) {
        case HttpURLConnection.HTTP_FORBIDDEN:
            status = PerformanceStatus.HTTP_FORBIDDEN;
            break;
        case 501:
            status = PerformanceStatus.HTTP_NOT_IMPLEMENTED;
            break;
        case 502:
            status = PerformanceStatus.HTTP_BAD_GATEWAY;
            break;
        case 504:
            status = PerformanceStatus.TIMEOUT;
            break;
        default:
            status = PerformanceStatus.ERROR;
            break;
        }
        return status;
    }



    public boolean isPaused() {
        return this.isPaused;
    }

    public void setCurrentUserLocation(Location location) {
        urlHelper.setCurrentUserLocation(location);
    }

    public void setAdSpaceActionController(AdSpaceActionHandler actionController) {
        this.adSpaceActionController = actionController;
    }

    public AdQueueHandler getAdQueueHandler() {
        return adSpaceController.getQueueHandler();
    }

    //finalizing

    /**
     * Used to reset/set all local variables so the AdSpace is not using them.
     */
    public void cleanUp() {
        try {
            // Clearing the listener first means no events reach the ad space while teardown runs.
            // An exception in any step ends the remaining steps silently.
            adSpaceActionController = null;
            stopAdUpdate();
            if (prefetchAsyncTask != null && !prefetchAsyncTask.isCancelled()) {
                // cancel(true) also interrupts a task that is already running.
                prefetchAsyncTask.cancel(true);
            }
            if (runAsyncTask != null && !runAsyncTask.isCancelled()) {
                runAsyncTask.cancel(true);
            }
            adSpaceController.getQueueHandler().clearQueue();
            clearExtraURLParameters();
            urlHelper.clearRequestCache(null);
            disconnectHttpConnection();
        } catch (Exception ignore) {
            // catch exception
        }
    }

    private String encodeRFC3986ExtraCharaters(final String url) {
        // Only the query part is encoded, so "base?x=1" becomes "base" + '?' + the encoded "x=1".
        // The URL must contain '?'; without it, indexing urlSplit[1] throws, and requestAd reports
        // that as SDK_ERROR.
        final String[] urlSplit = url.split("[?]");
        return urlSplit[0] + '?' + WSURLEncoder.encodeRFC3986ExtraCharacters(urlSplit[1]);
    }

    public void setAdSpaceWidthInDIP(int width) {
        this.urlHelper.setAdSpaceWidthInDIP(width);
    }
}
