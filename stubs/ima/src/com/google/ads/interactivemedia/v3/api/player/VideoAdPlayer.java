/*
 * Stand-in for the IMA SDK's ad player interface (ad services are not rebuilt here): the callback
 * the code implements and the stop call it makes.
 */
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {

    void stopAd(AdMediaInfo adMediaInfo);

    interface VideoAdPlayerCallback {
        void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate);

        void onBuffering(AdMediaInfo adMediaInfo);

        void onContentComplete();

        void onEnded(AdMediaInfo adMediaInfo);

        void onError(AdMediaInfo adMediaInfo);

        void onLoaded(AdMediaInfo adMediaInfo);

        void onPause(AdMediaInfo adMediaInfo);

        void onPlay(AdMediaInfo adMediaInfo);

        void onResume(AdMediaInfo adMediaInfo);

        void onVolumeChanged(AdMediaInfo adMediaInfo, int volume);
    }
}
