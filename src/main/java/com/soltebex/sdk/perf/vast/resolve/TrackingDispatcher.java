/*
 * Fills the macro placeholders in VAST tracking URLs and sends the URLs as fire-and-forget HTTP
 * requests on one shared thread pool. sendEvent is the entry point. It rewrites each tracker's
 * URL, stores it back with setUrl, and then passes the whole list to fireTrackers. fireTrackers
 * decides for each tracker whether to send and queues a requestUrl task for it.
 */
package com.soltebex.sdk.perf.vast.resolve;

import android.content.Context;
import android.location.Location;

import com.soltebex.sdk.perf.util.LocationUtils;
import com.soltebex.sdk.perf.util.NetUtils;
import com.soltebex.sdk.perf.vast.util.MNGTracker;
import com.soltebex.sdk.perf.vast.util.VastErrorCode;
import com.soltebex.util.MNGUtils;
import com.soltebex.util.MNGUtilsCmp;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackingDispatcher {
    private static TrackingDispatcher instance = null;
    /**
     * The pool is static but is assigned only in the private constructor, so it exists only after
     * getInstance has run; requestUrl checks it for null.
     */
    private static ThreadPoolExecutor executor;

    /**
     * Get Instance of Tracking
     *
     * @return TrackingDispatcher TrackingDispatcher
     */
    public static TrackingDispatcher getInstance() {
        if (instance == null) {
            instance = new TrackingDispatcher();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private TrackingDispatcher() {
        // Core and maximum size are both twice the processor count, so 4 cores gives 8 threads.
        // Because the queue is unbounded, extra tasks wait in it instead of adding threads.
        int processorsCount = Runtime.getRuntime().availableProcessors();
        executor = new ThreadPoolExecutor(processorsCount * 2,
                processorsCount * 2, 15L, TimeUnit.SECONDS,
                new LinkedBlockingQueue());
    }

    /**
     * Format playhead
     *
     * @param playhead playhead
     * @param url      tracking url
     * @return formatPlayhead
     */
    private String formatPlayhead(Integer playhead, String url) {
        // Each placeholder gets the playhead in milliseconds as
        // hours:minutes:seconds:milliseconds, each field being the remainder after the larger
        // unit; for example, 3723004 gives 01:02:03:004. All three placeholders get the same
        // value.
        url = url.replace("[CONTENTPLAYHEAD]", String.format(Locale.FRANCE, "%02d:%02d:%02d:%03d",
                TimeUnit.MILLISECONDS.toHours(playhead),
                TimeUnit.MILLISECONDS.toMinutes(playhead) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(playhead)),
                TimeUnit.MILLISECONDS.toSeconds(playhead) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(playhead)),
                playhead - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(playhead))));
        url = url.replace("[ADPLAYHEAD]", String.format(Locale.FRANCE, "%02d:%02d:%02d:%03d",
                TimeUnit.MILLISECONDS.toHours(playhead),
                TimeUnit.MILLISECONDS.toMinutes(playhead) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(playhead)),
                TimeUnit.MILLISECONDS.toSeconds(playhead) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(playhead)),
                playhead - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(playhead))));
        return url.replace("[MEDIAPLAYHEAD]", String.format(Locale.FRANCE, "%02d:%02d:%02d:%03d",
                TimeUnit.MILLISECONDS.toHours(playhead),
                TimeUnit.MILLISECONDS.toMinutes(playhead) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(playhead)),
                TimeUnit.MILLISECONDS.toSeconds(playhead) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(playhead)),
                playhead - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(playhead))));
    }

    /**
     * Request URL
     *
     * @param url tracking url
     */
    private void requestUrl(final String url) {
        try {
            ThreadPoolExecutor threadPoolExecutor = executor;
            if (threadPoolExecutor != null) {
                // The task runs on a pool thread and the method returns at once. getInputStream
                // sends the request and waits for the response, but the body is never read. Every
                // failure, including a rejected submission, is swallowed, so callers get no
                // delivery signal.
                threadPoolExecutor.execute(() -> {
                    HttpURLConnection connection = null;
                    try {
                        connection = NetUtils.openConnection(url);
                        connection.getInputStream();
                    } catch (Exception ignored) {
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fire Tracker
     *
     * @param trackers tracker list
     */
    private void fireTrackers(List trackers) {
        for (MNGTracker tracker : (List<MNGTracker>) trackers) {
            // A tracker that has already fired is skipped unless it is repeatable. It is marked
            // tracked before its request is queued, so a request that later fails still counts as
            // sent.
            if (tracker.isTracked() && !tracker.isRepeatable()) {
                continue;
            }
            tracker.markTracked();
            requestUrl(tracker.getUrl());
        }
    }

    /**
     * Send Event
     *
     * @param trackers     tracker List
     * @param event        event
     * @param playhead     playhead
     * @param vastRef      ref VAST
     * @param context      context
     * @param creativeName creativeName
     */
    public void sendEvent(List trackers, VastErrorCode event, Integer playhead, String vastRef, Context context, String creativeName) {
        try {
            // Any exception in this loop, such as a non-MNGTracker element, reaches the outer
            // catch and ends the call before anything is fired.
            for (Object tracker1 : trackers) {
                MNGTracker tracker = (MNGTracker) tracker1;
                String trUrl = tracker.getUrl();
                if (trUrl == null) {
                    continue;
                }
                trUrl = trUrl.replace("[MEDIAMIME]", "video%2Fmp4");
                if (!MNGUtilsCmp.getDecodeConsentStringTCFTrack(context) && context != null) {
                    try {
                        // Only a failure here ends rewriting for this tracker: the continue leaves
                        // its stored URL untouched, placeholders included, yet fireTrackers still
                        // sends it.
                        trUrl = trUrl.replace("[IFA]", MNGUtils.getAdvertisingId(context));
                    } catch (Exception ignored) {
                        // skip this tracker
                        continue;
                    }
                }
                if (context != null) {
                    Location location = LocationUtils.getLocation(context);
                    if (location != null) {
                        double longitude = location.getLongitude();
                        double latitude = location.getLatitude();
                        // If either coordinate is exactly zero, [LATLONG] is left in place.
                        if (latitude != 0 && longitude != 0) {
                            trUrl = trUrl.replace("[LATLONG]", latitude + "," + longitude);
                        }
                    }
                }
                if (context != null && context.getPackageName() != null) {
                    trUrl = trUrl.replace("[APPBUNDLE]", context.getPackageName());
                }
                if (context != null) {
                    trUrl = trUrl.replace("[VASTVERSIONS]", "1,2,3,4,5,6,7,8,11,12");
                }
                if (MNGUtils.getCurrentTimeStamp() != null) {
                    try {
                        // Only the timestamp is URL-encoded as UTF-8; the package name and consent
                        // string are inserted as returned.
                        trUrl = trUrl.replace("[TIMESTAMP]", URLEncoder.encode(MNGUtils.getCurrentTimeStamp(), "UTF-8"));
                    } catch (Exception ignored) {
                        // skip this tracker
                        continue;
                    }
                }
                if (context != null && MNGUtilsCmp.getConsentString(context) != null) {
                    trUrl = trUrl.replace("[GDPRCONSENT]", MNGUtilsCmp.getConsentString(context));
                }
                if (event != null) {
                    trUrl = trUrl.replace("[ERRORCODE]", event.getCode());
                }
                if (playhead != null) {
                    trUrl = formatPlayhead(playhead, trUrl);
                }
                if (vastRef != null) {
                    trUrl = trUrl.replace("[ASSETURI]", vastRef);
                }
                // A random value below 1E08 is rounded and zero-padded to eight digits, so
                // 0.00123456 becomes 123456 and then 00123456. Each tracker gets its own value.
                trUrl = trUrl.replace("[CACHEBUSTING]", String.format(Locale.US, "%08d", Math.round(Math.random() * 1E08)));
                // Storing the rewritten URL removes the filled placeholders from the tracker, so a
                // later call on the same repeatable tracker sends the values from this call again.
                tracker.setUrl(trUrl);
            }
            fireTrackers(trackers);
        } catch (Exception ignored) {
        }
    }
}
