/*
 * Plays one video in a WebView by loading the video platform's embed page. The two flag setters
 * only store options, and setVideoId reads them when it builds and loads the address, so they must
 * be called before it to take effect. pause acts on the loaded page through a script, and
 * unloadPlayer replaces that page with a blank one.
 */
package fr.talviren.franceinfo.presentation.activities.utils.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Web view playing a video of the video platform through its embedded player page.
 */
public class DMWebVideoView extends WebView {

    static final String EMBED_URL = "https://www.dailymotion.com/embed/video/";

    private boolean autoPlaying;
    private boolean allowAutomaticNativeFullscreen;
    private String videoId;

    public DMWebVideoView(Context context) {
        super(context);
        init();
    }

    public DMWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Lets a page loaded with autoplay=1 start the video without a tap.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        setWebChromeClient(new WebChromeClient());
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
    }

    public void setAllowAutomaticNativeFullscreen(boolean allowAutomaticNativeFullscreen) {
        this.allowAutomaticNativeFullscreen = allowAutomaticNativeFullscreen;
    }

    /** Loads the player page of the video; autoPlay (or auto playing) starts it at once. */
    public void setVideoId(String videoId, boolean autoPlay) {
        this.videoId = videoId;
        // autoPlay and the stored flag are OR-ed, so either one being true gives autoplay=1.
        loadUrl(playerUrl(videoId, autoPlay || autoPlaying, allowAutomaticNativeFullscreen));
    }

    /**
     * Example: ("x1", true, false) gives EMBED_URL + "x1?autoplay=1&fullscreen=0&api=postMessage";
     * the id is appended exactly as given.
     */
    static String playerUrl(String videoId, boolean autoPlay, boolean fullscreen) {
        return EMBED_URL + videoId + "?autoplay=" + (autoPlay ? 1 : 0) + "&fullscreen=" + (fullscreen ? 1 : 0)
                + "&api=postMessage";
    }

    /** The screen is leaving: the player page is dropped so the video stops. */
    public void unloadPlayer(Activity activity) {
        stopLoading();
        // Stopping first drops any pending load before the blank page replaces the player, which
        // ends playback.
        loadUrl("about:blank");
    }

    /** Pauses the player through its page. */
    public void pause() {
        // Pauses the first video element of the page; if the page has none, nothing happens.
        evaluateJavascript("var v = document.querySelector('video'); if (v) { v.pause(); }", null);
    }
}
