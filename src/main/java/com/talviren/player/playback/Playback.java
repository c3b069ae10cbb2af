package com.talviren.player.playback;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.talviren.player.configuration.ServiceConfiguration;
import com.talviren.player.logger.Logger;
import com.talviren.player.playback.ad.AdUriBuilder;
import com.talviren.player.playback.exception.PlaybackException;
import com.talviren.player.utils.UserAgentUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Playback {
    int TYPE_UNKNOWN = 0;
    int TYPE_LIVE = 0x0010;
    /**
     * Live timeshiftable is 0x0011: the live bit 0x0010 plus the timeshift bit 0x0001.
     */
    int TYPE_LIVE_TIMESHIFTABLE = TYPE_LIVE | CheckType.TYPE_TIMESHIFT;
    int TYPE_AOD = 0x0100;
    /**
     * AOD timeshift is 0x0101 and AOD offline is 0x0102; each keeps the AOD bit so isAod stays
     * true for them.
     */
    int TYPE_AOD_TIMESHIFT = TYPE_AOD | CheckType.TYPE_TIMESHIFT;
    /**
     * The offline bit 0x0002 has no check in CheckType; only the AOD part is tested for it.
     */
    int TYPE_AOD_OFFLINE = TYPE_AOD | 0x0002;

    interface Callback {

        /**
         * On current music completed.
         */
        void onCompletion();

        /**
         * on Playback status changed
         * Implementations can use this callback to update
         * playback state on the media sessions.
         */
        void onPlaybackStatusChanged(@PlaybackState int state);

        void onPlaybackStatusChanged(@PlaybackState int state, Bundle metadata);

        void onError(PlaybackErrorType error, PlaybackException exception);

        /**
         * @param mediaId being currently played
         */
        void setCurrentMediaBrowserId(String mediaId);

        /**
         * The provided output changed from headset to speaker
         * @param forceCastDisconnect : Indicate is we should also disconnect Cast.
         */
        void onAudioBecomeNoisy(boolean forceCastDisconnect);

        /**
         * Another app took the focus and we should close the playback.
         */
        void onAudioFocusLost();
    }

    /**
     * Sets the callback notified of playback events.
     */
    void setCallback(Callback callback);

    /**
     * Start playing from a media, with a startPositionInMillis
     *
     * @param media           {@link MediaDescriptionCompat}.
     * @param startPositionInMillis The startPositionInMillis
     */
    void play(MediaDescriptionCompat media, long startPositionInMillis);

    void play();

    void pause();

    void seekTo(long position);

    /**
     * Stop playing current stream
     *
     * @param notifyListeners if true and a callback has been set by setCallback,
     *                        callback.onPlaybackStatusChanged will be called after changing
     *                        the state to STATE_STOPPED.
     */
    void stop(boolean notifyListeners, boolean keepPosition);

    /**
     * @return boolean indicating whether the player is playing or is supposed to be
     * playing when we gain audio focus.
     */
    boolean isPlaying();

    boolean isConnected();

    @Nullable
    MediaDescriptionCompat getCurrentMedia();

    /***
     * @return pos in ms
     */
    long getCurrentStreamPositionInMillis();

    /***
     * @return position in ms
     */
    long getBufferedStreamPositionInMillis();

    /** @return Duration in ms */
    long getStreamDurationInMillis();

    void updateLastKnownStreamPosition();

    void setStateAsConnecting();

    @PlaybackState
    int getState();

    /**
     * change the skip silence parameter of the player if supported
     * @param skipSilenceEnable The new state of the skip silence param
     */
    void setSkipSilenceParam(boolean skipSilenceEnable);

    /**
     * change the speed & the pitch speed params of the player if supported
     * @param speed The new speed of the playback.
     * @param pitch The new pitch of the playback.
     */
    void setSpeedAndPitchParams(float speed, float pitch);

    /**
     * @return the current status of the skip silence param for player which support it.
     */
    boolean getSkipSilenceParam();

    /**
     * @return the current speed param used for player
     */
    float getSpeedParam();

    /**
     * @return the current pitch param used for player
     */
    float getPitchParam();

    boolean isPlayingAdvertisement();

    void stopAd();

    void updateAdDeviceId(String adDeviceId);

    void updateAdUserConsent(String adUserConsent);

    /**
     * Types are bit masks, so each check tests that all bits of a flag are set rather than
     * comparing for equality.
     */
    class CheckType {
        /**
         * This bit is shared by both timeshift variants, so isTimeshift is true for live and AOD
         * timeshift alike.
         */
        private static final int TYPE_TIMESHIFT = 0x0001;

        public static boolean isAod(@Type int type) {
            return (type & TYPE_AOD) == TYPE_AOD;
        }

        /**
         * Also true for TYPE_LIVE_TIMESHIFTABLE, so callers that must tell them apart check
         * timeshiftable first.
         */
        public static boolean isLive(@Type int type) {
            return (type & TYPE_LIVE) == TYPE_LIVE;
        }

        /**
         * Requires both the live and the timeshift bits; 0x0010 alone returns false, and 0x0011
         * returns true.
         */
        public static boolean isLiveTimeshiftable(@Type int type) {
            return (type & TYPE_LIVE_TIMESHIFTABLE) == TYPE_LIVE_TIMESHIFTABLE;
        }

        public static boolean isTimeshift(@Type int type) {
            return (type & TYPE_TIMESHIFT) == TYPE_TIMESHIFT;
        }
    }

    @IntDef({TYPE_LIVE, TYPE_UNKNOWN, TYPE_LIVE_TIMESHIFTABLE, TYPE_AOD, TYPE_AOD_TIMESHIFT, TYPE_AOD_OFFLINE})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}


    @IntDef({PlaybackStateCompat.STATE_ERROR, PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_PAUSED,
            PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_CONNECTING, PlaybackStateCompat.STATE_FAST_FORWARDING,
            PlaybackStateCompat.STATE_REWINDING, PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS,
            PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM})
    @Retention(RetentionPolicy.SOURCE)
    @interface PlaybackState {

    }

    /**
     * Builder for the local playback, which is always an {@link ExoLocalPlayback}.
     * If Cast is available on this device, then {@link CastPlayback} should be used.
     */
    class LocalBuilder {
        /**
         * The user agent is built once and shared by the player and the ad URI builder.
         */
        public static Playback get(Context context, ServiceConfiguration serviceConfiguration, Logger logger) {
            String userAgent = UserAgentUtils.getUserAgent(context, serviceConfiguration.getUserAgentAppName());
            return new ExoLocalPlayback(
                    context,
                    logger,
                    userAgent,
                    serviceConfiguration.getAutoResumeWhenRegainAudioFocusEnable(),
                    serviceConfiguration.getPlayerConnectTimeout(),
                    serviceConfiguration.getPlayerReadTimeout(),
                    createAdUriBuilder(serviceConfiguration, logger, userAgent));
        }

        private static AdUriBuilder createAdUriBuilder(ServiceConfiguration serviceConfiguration, Logger logger, String userAgent) {
            String baseUrl = serviceConfiguration.getAdBaseUrl();
            String apiKey = serviceConfiguration.getAdApiKey();
            // Ads need both a base URL and an API key; device id and consent may be absent.
            if (baseUrl != null && apiKey != null) {
                return new AdUriBuilder(
                        userAgent,
                        baseUrl,
                        apiKey,
                        serviceConfiguration.getAdDeviceId(),
                        serviceConfiguration.getAdUserConsent());
            }

            String warnMessage = String.format(
                    "Ad will not be used, because all required fields are not provided : baseUrl : %s, apiKey : %s",
                    baseUrl,
                    apiKey);
            logger.i("AdUriBuilder", warnMessage);
            // A null builder means ads are disabled for the local playback.
            return null;
        }
    }
}
