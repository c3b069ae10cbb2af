/*
 * runAd checks the site id and the detached flag, marks the space LOADING, builds the request URL
 * on the calling thread and hands only that string to a background executor shared by every
 * controller. There fetch turns the HTTP answer into an AdInfo or an IOException. The outcome is
 * posted to the main looper, where onAnswer updates the model, the queue, the state and the
 * listeners. With auto update, onAnswer also hands a new runAd to updateScheduler, which pause,
 * resume, window visibility and detaching pause, resume or stop. The setters only store values
 * that the next request or answer reads.
 */
package com.bellemex.adspace;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bellemex.AdInfo;
import com.bellemex.AdSpace;
import com.bellemex.adspace.handlers.AdQueueHandler;
import com.bellemex.adspace.models.AdEndAction;
import com.bellemex.adspace.models.AdSpaceModel;
import com.bellemex.adspace.models.AdState;
import com.bellemex.exception.NetworkException;
import com.bellemex.exception.NoAdException;
import com.bellemex.exception.WSException;
import com.bellemex.interfaces.AdAnimationEventListener;
import com.bellemex.interfaces.AdErrorEventListener;
import com.bellemex.interfaces.AdEventListener;
import com.bellemex.interfaces.AdMediaEventListener;
import com.bellemex.internal.interfaces.AdSoundsEventListener;
import com.bellemex.internal.util.WSTaskScheduler;
import com.bellemex.internal.views.avrpc.AvPlayerStateHandler;
import com.bellemex.internal.views.avrpc.RPCAudioController;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs one ad space: asks the ad engine for an ad of its site id, keeps the answer, tells the
 * listeners and, with auto update, asks again after a while. The engine's answer is read plainly:
 * HTTP 204 or an empty body is "no ad"; banner ads are not rendered here, so an ad the engine
 * sends is only recorded and announced.
 */
public class AdSpaceController {

    /**
     * Base of every request; requestUrl appends the sid, the ver parameter taken from SDK_VERSION
     * and any extra parameters.
     */
    static final String AD_ENGINE_URL = "https://engine.adserver.example/map/engine/sdk";
    static final String SDK_VERSION = "4";
    /** Auto update asks again after this long. */
    static final long UPDATE_PERIOD_MS = 60000L;

    /**
     * One background thread for all controllers in the process, so requests from several ad spaces
     * run one after another in submission order, and one slow engine answer holds back the rest.
     */
    private static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor();

    private final AdSpace adSpace;
    /**
     * Holds the last AdInfo received, whether it carried an ad or not; a request that failed
     * without an AdInfo leaves it unchanged.
     */
    private final AdSpaceModel model = new AdSpaceModel();
    private final AdQueueHandler queueHandler = new AdQueueHandler();
    /**
     * Sent as query parameters with every request; as a HashMap, a repeated key keeps only its
     * last value, and the URL follows the map's iteration order rather than the order of the
     * setter calls.
     */
    private final Map<String, String> extraParameters = new HashMap<String, String>();
    /**
     * Brings each answer back to the main thread, so the model, state, queue and listeners are
     * only touched there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final WSTaskScheduler updateScheduler = new WSTaskScheduler();

    private String sid;
    private boolean autoStart;
    private boolean autoUpdate;
    private boolean regulatedMode;
    private boolean gpsEnabled;
    private boolean animationEnabled = true;
    private boolean paused;
    /**
     * Set only by onDetachedFromWindow and never reset here, so after detaching runAd returns at
     * once and late answers are dropped.
     */
    private boolean detached;
    private AdState state = AdState.UNDEFINED;
    private AdEndAction adEndAction = AdEndAction.CLOSE;

    private AdEventListener adEventListener;
    private AdErrorEventListener adErrorEventListener;

    /**
     * With autoStart the request begins inside the constructor, before any listener can be set, so
     * onAdLoading for that first request reaches no one; its answer is handled later and sees
     * whatever listeners exist by then.
     */
    AdSpaceController(AdSpace adSpace, String sid, boolean autoStart, boolean autoUpdate) {
        this.adSpace = adSpace;
        this.sid = sid;
        this.autoStart = autoStart;
        this.autoUpdate = autoUpdate;
        if (autoStart) {
            runAd();
        }
    }

    public AdSpaceModel model() {
        return model;
    }

    public void runAd() {
        // A missing or empty site id or a detached space makes the call a no-op: no state change,
        // no listener call and no answer, so the auto update chain also ends here.
        if (sid == null || sid.isEmpty() || detached) {
            return;
        }
        state = AdState.LOADING;
        if (adEventListener != null) {
            adEventListener.onAdLoading(adSpace);
        }
        // Built here, on the calling thread, so the worker never reads sid or the extra-parameter
        // HashMap.
        final String url = requestUrl();
        REQUESTS.execute(new Runnable() {
            @Override
            public void run() {
                AdInfo answer;
                WSException failure = null;
                // Only an IOException becomes an error answer; fetch throws one for unreachable
                // hosts, timeouts and HTTP codes of 400 and above, all reported as
                // NetworkException.
                try {
                    answer = fetch(url);
                } catch (IOException e) {
                    answer = null;
                    failure = new NetworkException(e.getMessage());
                }
                final AdInfo adInfo = answer;
                final WSException error = failure;
                // Exactly one of adInfo and error is non-null here, and onAnswer relies on that
                // when it builds the reported exception.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAnswer(adInfo, error);
                    }
                });
            }
        });
    }

    /** A prefetched ad waits in the queue until runAd shows it. */
    public void prefetchAd() {
        runAd();
    }

    public void closeAd() {
        state = AdState.CLOSED;
        adSpace.setVisibility(View.GONE);
    }

    public void pause() {
        paused = true;
        state = AdState.PAUSED;
        updateScheduler.pause();
    }

    public void resume() {
        paused = false;
        state = AdState.RESUMED;
        updateScheduler.resume();
    }

    public boolean isPaused() {
        return paused;
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    /**
     * Follows window visibility alone, without reading paused: a window becoming VISIBLE resumes
     * the scheduler even after pause(), and both INVISIBLE and GONE pause it.
     */
    public void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            updateScheduler.resume();
        } else {
            updateScheduler.pause();
        }
    }

    public void onDetachedFromWindow() {
        detached = true;
        updateScheduler.stop();
    }

    public void onAdsoundsActivityResumed() {
    }

    public void onAdsoundsActivityPaused() {
    }

    /** Banner ads have no audio or video player. */
    public AvPlayerStateHandler getAvListenerInstance(RPCAudioController rpcAudioController, int videoObjectIndex) {
        return null;
    }

    public AdInfo getNextAdInfo() {
        return queueHandler.getNextElement();
    }

    public AdQueueHandler getQueueHandler() {
        return queueHandler;
    }

    /** Null keys or values are refused. */
    public boolean setExtraParameter(String key, String value) {
        if (key == null || value == null) {
            return false;
        }
        // A key set again replaces its earlier value; the pair goes into every later request URL.
        extraParameters.put(key, value);
        return true;
    }

    public Map<String, String> getExtraParameters() {
        // A read-only view over the live map, so later setExtraParameter calls show through it.
        return Collections.unmodifiableMap(extraParameters);
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    public void setAdAnimationEventListener(AdAnimationEventListener listener) {
    }

    public void setAdErrorEventListener(AdErrorEventListener adErrorEventListener) {
        this.adErrorEventListener = adErrorEventListener;
    }

    public void setAdMediaEventListener(AdMediaEventListener listener) {
    }

    public void setAdSoundsEvenetListener(AdSoundsEventListener listener) {
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public String getSid() {
        return sid;
    }

    public void setSID(String sid) {
        this.sid = sid;
    }

    public boolean getRegulatedMode() {
        return regulatedMode;
    }

    public void setRegulatedMode(boolean regulatedMode) {
        this.regulatedMode = regulatedMode;
    }

    public boolean isGPSEnabled() {
        return gpsEnabled;
    }

    public void setGPSEnabled(boolean gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
    }

    public boolean getAnimationEnabled() {
        return animationEnabled;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public AdState getProvidedAdState() {
        return state;
    }

    public void clearAdSpaceFocus() {
        adSpace.clearFocus();
    }

    public AdEndAction retrieveAdEndAction() {
        return adEndAction;
    }

    public void setAdEndAction(AdEndAction adEndAction) {
        this.adEndAction = adEndAction;
    }

    /**
     * Example: sid info_banner with the extra pair rubrique=la une gives AD_ENGINE_URL +
     * ?sid=info_banner&ver=4&rubrique=la+une, because URLEncoder writes a space as +; keys and
     * values are encoded, but the base URL and ver are not.
     */
    String requestUrl() {
        StringBuilder url = new StringBuilder(AD_ENGINE_URL).append("?sid=").append(encode(sid))
                .append("&ver=").append(SDK_VERSION);
        for (Map.Entry<String, String> parameter : extraParameters.entrySet()) {
            url.append('&').append(encode(parameter.getKey())).append('=').append(encode(parameter.getValue()));
        }
        return url.toString();
    }

    /** 204 or an empty body: no ad. Any other success carries an ad. */
    static AdInfo fetch(String url) throws IOException {
        // Blocking call, run from runAd on the REQUESTS thread; the connect and the read are each
        // capped at 10 seconds.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            AdInfo adInfo = new AdInfo();
            if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                adInfo.setStatus(AdInfo.AdStatus.NO_AD);
                adInfo.setErrorText("No ad for this ad space");
            } else if (code >= 400) {
                throw new IOException("HTTP " + code);
            } else {
                // Only the first byte is read, to tell an empty body from a non-empty one, and the
                // ad content is not kept. Example: a 200 with <div>ad</div> reads '<' and gives OK
                // with no error text; a 200 with an empty body reads -1 and gives NO_AD.
                InputStream in = connection.getInputStream();
                boolean empty = in.read() < 0;
                in.close();
                adInfo.setStatus(empty ? AdInfo.AdStatus.NO_AD : AdInfo.AdStatus.OK);
                adInfo.setErrorText(empty ? "No ad for this ad space" : null);
            }
            adInfo.setRequestId(connection.getHeaderField("X-Request-Id"));
            return adInfo;
        } finally {
            connection.disconnect();
        }
    }

    void onAnswer(AdInfo adInfo, WSException error) {
        // An answer for a space that was detached while the request was in flight is dropped, with
        // no listener call and no new update.
        if (detached) {
            return;
        }
        if (adInfo != null) {
            // Kept even for a NO_AD answer, so model() reflects the last answer and not only the
            // last ad.
            model.setCurrentAdInfo(adInfo);
        }
        // Only an OK answer with no error is queued and announced; NO_AD or any other status goes
        // to the error listener.
        if (error == null && adInfo != null && adInfo.getStatus() == AdInfo.AdStatus.OK) {
            queueHandler.addElement(adInfo);
            state = AdState.LOADED;
            if (adEventListener != null) {
                adEventListener.onAdLoaded(adSpace, adInfo.getType());
            }
        } else {
            state = AdState.UNDEFINED;
            // error is null only when adInfo is non-null, so a failed request reports its
            // NetworkException and an empty answer a NoAdException built from the answer's error
            // text.
            WSException reported = error != null ? error : new NoAdException(adInfo.getErrorText());
            if (adErrorEventListener != null) {
                adErrorEventListener.onFailedWithError(adSpace, reported.getType(), reported.getMessage(), reported);
            }
        }
        // Rescheduled after every answer, whether an ad or a failure, so a failing engine is also
        // asked again every UPDATE_PERIOD_MS, that is 60 s.
        if (autoUpdate) {
            updateScheduler.scheduleTask(new Runnable() {
                @Override
                public void run() {
                    runAd();
                }
            }, UPDATE_PERIOD_MS);
            if (paused) {
                // An answer that comes during a pause asks again only once resumed.
                updateScheduler.pause();
            }
        }
    }

    private static String encode(String value) {
        try {
            // Every Java platform must support UTF-8, so this catch is not expected to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
