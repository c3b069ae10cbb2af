/*
 * Stand-in for the Dailymotion player SDK (not served by any registry): the video service is not
 * rebuilt, so this WebView plays nothing. It tells its listener what the real player would:
 * "apiready" once a video is loaded, then "play" and "pause" as asked.
 */
package com.dailymotion.android.player.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.dailymotion.android.player.sdk.events.PlayerEvent;

import java.util.Map;

public class PlayerWebView extends WebView {

    public interface EventListener {
        void onEventReceived(PlayerEvent event);
    }

    private EventListener eventListener;

    public PlayerWebView(Context context) {
        super(context);
    }

    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public void setFullscreenButton(boolean fullscreenButton) {
    }

    public void load(String videoId) {
        // The id is ignored, null included, and apiready is sent at once; the real player loads
        // the video in its web page and reports back from it.
        send("apiready");
    }

    /**
     * The video is the "video" entry of the parameters.
     */
    public void load(Map<String, ?> params) {
        Object video = params == null ? null : params.get("video");
        load(video == null ? null : String.valueOf(video));
    }

    public void play() {
        send("play");
    }

    public void pause() {
        send("pause");
    }

    public void showControls(boolean visible) {
    }

    public void release() {
        eventListener = null;
        destroy();
    }

    private void send(String name) {
        if (eventListener != null) {
            eventListener.onEventReceived(new PlayerEvent(name));
        }
    }
}
