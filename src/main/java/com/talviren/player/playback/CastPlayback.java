/*
 * Drives playback on a Cast receiver through the session's RemoteMediaClient. setSession must be
 * called first: until it supplies a connected session, play, pause and seekTo do nothing, and stop
 * only clears the cached position. Commands go straight to the remote player when it already has a
 * media session; otherwise loadMedia sends a new load built from the media description, with the
 * media id stored in custom data. Status and metadata updates come back through
 * CastMediaClientListener, which keeps the callback's media id in sync with the remote item and
 * turns Cast player states into PlaybackStateCompat states. A Handler resends play every 3000 ms
 * while the receiver stays buffering, and currentPositionInMillis keeps the last known position
 * for when the remote cannot be asked.
 */
package com.talviren.player.playback;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.talviren.player.logger.LogHelper;
import com.talviren.player.logger.Logger;
import com.talviren.player.playback.exception.PlaybackCastException;
import com.talviren.player.provider.utils.MediaDescriptionHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manage playback on Cast device.
 */
public class CastPlayback implements Playback {

    private static final String TAG = LogHelper.makeLogTag(CastPlayback.class);

    /**
     * Chosen by mapCastContentType: HLS sources get the first type and every other source gets the
     * second.
     */
    private static final String MIME_TYPE_AUDIO_X_MPEG_URL = "audio/x-mpegURL";
    private static final String MIME_TYPE_AUDIO_MPEG = "audio/mpeg";

    /**
     * Key for the media id inside the load's custom data; setMetadataFromRemote reads it back from
     * the remote MediaInfo to spot an item change made on the receiver.
     */
    private static final String ITEM_MEDIA_BROWSER_ID = "itemId";

    private final Logger logger;
    private final CastMediaClientListener remoteMediaClientListener;
    /**
     * Volatile so that a write from one thread is seen by a read on another without extra locking.
     */
    private volatile MediaDescriptionCompat currentMediaDescription;
    /**
     * Holds a PlaybackStateCompat constant and starts at 0, which is STATE_NONE; some paths set it
     * without notifying the callback.
     */
    private int state;
    private Callback callback;
    /**
     * Cached position, returned while disconnected or stopped, and used as the start point when a
     * load has to be resent.
     */
    private volatile long currentPositionInMillis;
    private CastSession castSession;
    /**
     * Null until setSession; the methods reach it only after isConnected, which requires a session
     * to have been set.
     */
    private RemoteMediaClient remoteMediaClient;
    private FixStuckInBufferingHandler fixStuckInBufferingHandler;

    public CastPlayback(Logger logger) {
        this.logger = logger;
        // One listener serves every session; its registration flag decides whether register and
        // unregister calls reach the client.
        this.remoteMediaClientListener = new CastMediaClientListener();
    }

    public void setSession(CastSession session) {
        logger.d(TAG, "setSession");
        // Unregisters from the previous client before the field is reassigned, so that client
        // stops delivering updates to this instance.
        remoteMediaClientListener.unregisterFromRemoteMediaClientIfNeeded(remoteMediaClient);
        this.castSession = session;
        remoteMediaClient = castSession.getRemoteMediaClient();
        remoteMediaClientListener.registerToRemoteMediaClientIfNeeded(remoteMediaClient);
        // The no-argument Handler constructor binds to the calling thread's Looper, so setSession
        // must run on a thread that has one; retries then go to the new client.
        fixStuckInBufferingHandler = new FixStuckInBufferingHandler(remoteMediaClient);
    }

    @Override
    public void setSkipSilenceParam(boolean skipSilenceEnable) {
        logger.v(TAG, "setSkipSilenceParam is not implemented on CastPlayback");
    }

    @Override
    public void setSpeedAndPitchParams(float speed, float pitch) {
        logger.v(TAG, "setSpeedAndPitchParams is not implemented on CastPlayback");
    }

    @Override
    public void setStateAsConnecting() {
        logger.d(TAG, "setStateAsConnecting");
        // Sets the state without calling the callback, unlike changeStateAndNotify.
        state = PlaybackStateCompat.STATE_CONNECTING;
    }

    @Override
    public long getCurrentStreamPositionInMillis() {
        logger.d(TAG, "getCurrentStreamPositionInMillis");
        // The order of checks matters: disconnected or stopped gives the cache, buffering gives
        // the larger of cache and remote, and a timeshiftable live stream gives 0.
        if (!isConnected()) {
            return currentPositionInMillis;
        }
        if (state == PlaybackStateCompat.STATE_STOPPED) {
            return currentPositionInMillis;
        }
        if (state == PlaybackStateCompat.STATE_BUFFERING) {
            // Taking the maximum keeps a requested start from being lost while loading, e.g. play
            // at 60000 with the remote still reporting 0 returns 60000.
            return Math.max(currentPositionInMillis, remoteMediaClient.getApproximateStreamPosition());
        }
        if (CheckType.isLiveTimeshiftable(MediaDescriptionHelper.extractMediaType(currentMediaDescription))) {
            return 0;
        }
        return remoteMediaClient.getApproximateStreamPosition();
    }

    @Override
    public long getBufferedStreamPositionInMillis() {
        // No separate buffer figure exists for Cast, so the current position is reported.
        return getCurrentStreamPositionInMillis();
    }

    @Override
    public long getStreamDurationInMillis() {
        if (!isConnected()) {
            // Returns -1 as the "unknown" duration while no session is connected.
            return -1L;
        }
        return remoteMediaClient.getStreamDuration();
    }

    @Override
    public void updateLastKnownStreamPosition() {
        logger.d(TAG, "updateLastKnownStreamPosition");
        // Only raises the cached position, never lowers it: cached 30000 with remote 12000 stays
        // 30000; with no client the remote side counts as 0.
        currentPositionInMillis = Math.max(currentPositionInMillis,
                (remoteMediaClient != null) ? remoteMediaClient.getApproximateStreamPosition() : 0);
        logger.d(TAG, "currentPositionInMillis is set to " + currentPositionInMillis);
    }

    @Override
    public void play(final MediaDescriptionCompat currentMediaDescription, final long startPositionInMillis) {
        logger.d(TAG, "play - media=" + currentMediaDescription + " - startPositionInMillis=" + startPositionInMillis);
        // A null media is reported as an error even when disconnected; a non-null media while
        // disconnected is ignored and not cached.
        if (currentMediaDescription == null) {
            if (callback != null) {
                callback.onError(PlaybackErrorType.PLAYER_UNEXPECTED_ERROR, new PlaybackCastException("Cannot play a null media"));
            }
            return;
        }
        if (!isConnected()) {
            return;
        }

        // stop unregisters the listener, so this registers it again; without it no status updates
        // would arrive for the new load.
        remoteMediaClientListener.registerToRemoteMediaClientIfNeeded(remoteMediaClient);
        try {
            // Media and start position are cached before the load so position queries made while
            // buffering report the requested start.
            this.currentMediaDescription = currentMediaDescription;
            currentPositionInMillis = startPositionInMillis;
            changeStateAndNotify(PlaybackStateCompat.STATE_BUFFERING);

            // Autoplay load; an empty source URI surfaces as IllegalArgumentException and a
            // custom-data failure as JSONException, both reported via onError.
            loadMedia(currentMediaDescription, true, startPositionInMillis);
        } catch (JSONException | IllegalArgumentException e) {
            if (callback != null) {
                callback.onError(PlaybackErrorType.CAST_PLAYBACK_ERROR, new PlaybackCastException("Exception while playing cast playback", e));
            }
        }
    }

    @Override
    public void play() {
        logger.d(TAG, "play");
        if (!isConnected()) {
            return;
        }
        try {
            // With a remote session this resumes it; without one it reloads the cached media from
            // the cached position.
            if (remoteMediaClient.hasMediaSession()) {
                remoteMediaClient.play();
            } else {
                loadMedia(currentMediaDescription, true, currentPositionInMillis);
            }
        } catch (JSONException | IllegalArgumentException e) {
            if (callback != null) {
                callback.onError(PlaybackErrorType.CAST_PLAYBACK_ERROR, new PlaybackCastException("Exception while playing cast playback", e));
            }
        }
    }

    @Override
    public void pause() {
        logger.d(TAG, "pause");
        if (!isConnected()) {
            return;
        }
        try {
            if (remoteMediaClient.hasMediaSession()) {
                remoteMediaClient.pause();
                // Caches where the remote paused so the position stays available after a
                // disconnect.
                currentPositionInMillis = (int) remoteMediaClient.getApproximateStreamPosition();
            } else {
                // No remote session: load the cached media paused at the cached position instead.
                loadMedia(currentMediaDescription, false, currentPositionInMillis);
            }
        } catch (JSONException | IllegalArgumentException e) {
            if (callback != null) {
                callback.onError(PlaybackErrorType.CAST_PLAYBACK_ERROR, new PlaybackCastException("Exception while pausing cast playback", e));
            }
        }
    }

    @Override
    public void seekTo(long position) {
        logger.d(TAG, "seekTo(" + position + ")");
        if (!isConnected()) {
            return;
        }

        // A seek needs a current media because, without a remote session, it turns into a load of
        // that media.
        if (currentMediaDescription == null) {
            if (callback != null) {
                callback.onError(PlaybackErrorType.CAST_PLAYBACK_ERROR, new PlaybackCastException("seekTo cannot be calling in the absence of current media."));
            }
            return;
        }

        try {
            // Cached before the remote call so position queries report the target right away.
            currentPositionInMillis = position;
            if (remoteMediaClient.hasMediaSession()) {
                // FAST_FORWARDING is used for every seek, backward ones included; the next remote
                // status update moves the state on through updatePlaybackState.
                changeStateAndNotify(PlaybackStateCompat.STATE_FAST_FORWARDING);
                remoteMediaClient.seek(new MediaSeekOptions.Builder()
                        .setPosition(position)
                        .build());
            } else {
                // No remote session: load the media paused at the requested position.
                loadMedia(currentMediaDescription, false, currentPositionInMillis);
            }
        } catch (JSONException | IllegalArgumentException e) {
            if (callback != null) {
                callback.onError(PlaybackErrorType.CAST_PLAYBACK_ERROR, new PlaybackCastException("Exception while seeking cast playback", e));
            }
        }
    }

    @Override
    public void stop(boolean notifyCallbacks, boolean keepPosition) {
        logger.d(TAG, "stop - notifyCallacks: " + notifyCallbacks);
        //Stop can be requested before connecting to a media session.
        if (!isConnected()) {
            // While disconnected the position is cleared whatever keepPosition says, and neither
            // state nor callback changes.
            currentPositionInMillis = 0;
            return;
        }

        if (remoteMediaClient.hasMediaSession()) {
            remoteMediaClient.stop();
        }
        // After this, remote updates no longer reach updatePlaybackState until play(media,
        // position) registers again.
        remoteMediaClientListener.unregisterFromRemoteMediaClientIfNeeded(remoteMediaClient);
        // The position is read after the stop command, then cleared below when keepPosition is
        // false.
        currentPositionInMillis = (int) remoteMediaClient.getApproximateStreamPosition();
        this.state = PlaybackStateCompat.STATE_STOPPED;
        // The state becomes STOPPED in all connected cases; only the notification depends on
        // notifyCallbacks.
        if (notifyCallbacks && callback != null) {
            callback.onPlaybackStatusChanged(this.state);
        }
        if (!keepPosition) {
            currentPositionInMillis = 0;
        }
    }

    @Override
    public MediaDescriptionCompat getCurrentMedia() {
        return currentMediaDescription;
    }

    @Override
    public boolean isPlayingAdvertisement() {
        return false;
    }

    @Override
    public void stopAd() {
        //Not implemented on cast playback because we do not play ad
    }

    @Override
    public void updateAdDeviceId(String deviceId) {
        //Not implemented on cast playback because we do not play ad
    }

    @Override
    public void updateAdUserConsent(String adUserConsent) {
        //Not implemented on cast playback because we do not play ad
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isConnected() {
        return (castSession != null) && castSession.isConnected();
    }

    @Override
    public boolean isPlaying() {
        // Short-circuits so the client is not touched while disconnected.
        return isConnected() && remoteMediaClient.isPlaying();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean getSkipSilenceParam() {
        return false;
    }

    @Override
    public float getSpeedParam() {
        return 1f;
    }

    @Override
    public float getPitchParam() {
        return 1f;
    }

    /**
     * Builds the Cast MediaInfo and load options from a description; throws before anything is
     * sent when no source URI can be built.
     */
    private void loadMedia(MediaDescriptionCompat media, boolean autoPlay, long startPositionInMillis)
            throws JSONException, IllegalArgumentException {
        logger.d(TAG, "loadMedia - media=" + media + " - autoPlay=" + autoPlay + " - playPositionInMillis=" + startPositionInMillis);
        Uri sourceUri = MediaDescriptionHelper.buildSourceUriForCast(media);
        if (sourceUri == null) {
            throw new IllegalArgumentException("Cannot define sourceUri from media.");
        }

        final String mediaId = media.getMediaId();
        JSONObject customData = new JSONObject();
        // The media id travels in the custom data of both the MediaInfo and the load options.
        customData.put(ITEM_MEDIA_BROWSER_ID, mediaId);

        MediaInfo mediaInfo = toCastMediaMetadata(
                mediaId,
                sourceUri.toString(),
                mapCastStreamType(MediaDescriptionHelper.extractMediaType(media)),
                mapCastContentType(sourceUri),
                mapCastMetadata(media),
                customData);

        logger.d(TAG, "remoteMediaClient.load(" + mediaInfo + ")");
        // Autoplay decides whether the receiver starts playing or stays paused at
        // startPositionInMillis.
        remoteMediaClient.load(mediaInfo, new MediaLoadOptions.Builder()
                .setAutoplay(autoPlay)
                .setCustomData(customData)
                .setPlayPosition(startPositionInMillis)
                .build());
    }

    private MediaInfo toCastMediaMetadata(final String mediaId,
                                          String url,
                                          final int streamType,
                                          String contentType,
                                          final MediaMetadata metadata,
                                          final JSONObject customData) {
        // Every field of the MediaInfo comes straight from the arguments, with mediaId as its
        // content id.
        return new MediaInfo.Builder(mediaId)
                .setContentUrl(url)
                .setContentType(contentType)
                .setStreamType(streamType)
                .setMetadata(metadata)
                .setCustomData(customData)
                .build();
    }

    /**
     * With TYPE_LIVE 0x0010 and TYPE_LIVE_TIMESHIFTABLE 0x0011, a value of 0x0011 gives BUFFERED,
     * 0x0010 gives LIVE (0x0010 & 0x0011 is not 0x0011), and an AOD value such as 0x0100 gives
     * BUFFERED.
     */
    private int mapCastStreamType(int exoMediaType) {
        // This check must come before isLive, since every timeshiftable live value also passes
        // isLive.
        if (CheckType.isLiveTimeshiftable(exoMediaType)) {
            return MediaInfo.STREAM_TYPE_BUFFERED;
        } else if (CheckType.isLive(exoMediaType)) {
            return MediaInfo.STREAM_TYPE_LIVE;
        } else {
            return MediaInfo.STREAM_TYPE_BUFFERED;
        }
    }

    private String mapCastContentType(Uri sourceUri) {
        // ExoPlayer infers the type from the URI, e.g. a path ending in .m3u8 is HLS; anything not
        // HLS is sent as plain MPEG audio.
        return (Util.inferContentType(sourceUri) == C.TYPE_HLS) ? MIME_TYPE_AUDIO_X_MPEG_URL : MIME_TYPE_AUDIO_MPEG;
    }

    private MediaMetadata mapCastMetadata(MediaDescriptionCompat mediaDescription) {
        if (mediaDescription == null) {
            // Without a description only a generic type is sent, with no images or text fields.
            return new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
        }
        MediaMetadata metadata = new MediaMetadata(MediaDescriptionHelper.extractCastMediaType(mediaDescription));
        final String imageUri = MediaDescriptionHelper.extractCastImageUri(mediaDescription);
        if (!TextUtils.isEmpty(imageUri)) {
            // The whole image string becomes the encoded path of the Uri; no scheme or host is
            // parsed out of it.
            WebImage image = new WebImage(new Uri.Builder().encodedPath(imageUri).build());
            // The same image fills both the first and the second image slot.
            metadata.addImage(image);
            metadata.addImage(image);
        }

        // Without extras the metadata carries only the type and any images.
        Bundle extras = mediaDescription.getExtras();
        if (extras == null) {
            return metadata;
        }

        // Each field is copied only when its key is present, and the Cast key names double as the
        // Bundle keys.
        if (extras.containsKey(MediaMetadata.KEY_TITLE)) {
            metadata.putString(MediaMetadata.KEY_TITLE, extras.getString(MediaMetadata.KEY_TITLE));
        }
        if (extras.containsKey(MediaMetadata.KEY_SUBTITLE)) {
            metadata.putString(MediaMetadata.KEY_SUBTITLE, extras.getString(MediaMetadata.KEY_SUBTITLE));
        }
        if (extras.containsKey(MediaMetadata.KEY_ARTIST)) {
            metadata.putString(MediaMetadata.KEY_ARTIST, extras.getString(MediaMetadata.KEY_ARTIST));
        }
        if (extras.containsKey(MediaMetadata.KEY_RELEASE_DATE)) {
            Calendar calendar = Calendar.getInstance();
            // The extra is read as seconds and multiplied by 1000 in long arithmetic, e.g. 1000000
            // becomes 1000000000 ms; Calendar.getInstance uses the default time zone.
            calendar.setTime(new Date(extras.getLong(MediaMetadata.KEY_RELEASE_DATE) * 1000));
            metadata.putDate(MediaMetadata.KEY_RELEASE_DATE, calendar);
        }
        if (extras.containsKey(MediaMetadata.KEY_ALBUM_ARTIST)) {
            metadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, extras.getString(MediaMetadata.KEY_ALBUM_ARTIST));
        }
        if (extras.containsKey(MediaMetadata.KEY_ALBUM_TITLE)) {
            metadata.putString(MediaMetadata.KEY_ALBUM_TITLE, extras.getString(MediaMetadata.KEY_ALBUM_TITLE));
        }
        return metadata;
    }

    /**
     * Runs on every metadata and status update and only acts when the remote item's id differs
     * from the local media id.
     */
    private void setMetadataFromRemote() {
        logger.d(TAG, "setMetadataFromRemote");
        boolean isConnected = isConnected();
        logger.d(TAG, "isConnected=" + isConnected);
        if (!isConnected) {
            // Cannot retrieve MediaInfo when not connected
            return;
        }

        final MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
        final String remoteMediaBrowserId = getItemMediaBrowserIdFromMediaInfo(mediaInfo);
        logger.d(TAG, "remoteMediaBrowserId=" + remoteMediaBrowserId);
        // Remote items loaded without the custom-data key are never synced.
        if (remoteMediaBrowserId == null) {
            // No media browser id on the remote media
            return;
        }

        final String currentMediaBrowserId = getItemMediaBrowserIdFromMediaDescription(currentMediaDescription);
        logger.d(TAG, "currentMediaBrowserId=" + currentMediaBrowserId);
        // currentMediaDescription is not replaced here, so while it still holds the old id every
        // later update repeats this sync.
        if (!TextUtils.equals(currentMediaBrowserId, remoteMediaBrowserId)) {
            // Keep the current media browser id in sync with the remote one
            if (callback != null) {
                logger.d(TAG, "setMetadataFromRemote - setCurrentMediaBrowserId: " + remoteMediaBrowserId);
                callback.setCurrentMediaBrowserId(remoteMediaBrowserId);
            }
            // Captures the position of the remote item after switching, replacing the position
            // cached for the previous item.
            currentPositionInMillis = remoteMediaClient.getApproximateStreamPosition();
        }
    }

    /**
     * Returns null when there is no MediaInfo, no custom data, or no id key, since org.json
     * getString throws on a missing key.
     */
    private String getItemMediaBrowserIdFromMediaInfo(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return null;
        }

        final JSONObject customData = mediaInfo.getCustomData();
        if (customData == null) {
            return null;
        }

        try {
            return customData.getString(ITEM_MEDIA_BROWSER_ID);
        } catch (JSONException e) {
            logger.e(TAG, e, "Exception while trying to extract item media browser id from MediaInfo=" + mediaInfo);
            return null;
        }
    }

    private String getItemMediaBrowserIdFromMediaDescription(MediaDescriptionCompat mediaDescription) {
        if (mediaDescription == null) {
            return null;
        }
        return mediaDescription.getMediaId();
    }

    /**
     * Most branches compare with the current state first so repeated remote updates do not send
     * duplicate notifications.
     */
    private void updatePlaybackState() {
        int status = remoteMediaClient.getPlayerState();
        int idleReason = remoteMediaClient.getIdleReason();
        logger.d(TAG, "updatePlaybackState -  status=" + status + " - idleReason=" + idleReason);

        switch (status) {
            case MediaStatus.PLAYER_STATE_PLAYING:
                if (state != PlaybackStateCompat.STATE_PLAYING) {
                    changeStateAndNotify(PlaybackStateCompat.STATE_PLAYING);
                }
                break;
            case MediaStatus.PLAYER_STATE_PAUSED:
                if (state != PlaybackStateCompat.STATE_PAUSED) {
                    changeStateAndNotify(PlaybackStateCompat.STATE_PAUSED);
                }
                break;
            case MediaStatus.PLAYER_STATE_IDLE:
                switch (idleReason) {
                    case MediaStatus.IDLE_REASON_INTERRUPTED:
                        if (state != PlaybackStateCompat.STATE_BUFFERING) {
                            changeStateAndNotify(PlaybackStateCompat.STATE_BUFFERING);
                        }
                        break;
                    case MediaStatus.IDLE_REASON_FINISHED:
                        // Completion sets the position to the duration (-1 if the session has
                        // dropped), moves to STOPPED and then calls onCompletion; this branch runs
                        // again on every FINISHED update.
                        currentPositionInMillis = getStreamDurationInMillis();
                        changeStateAndNotify(PlaybackStateCompat.STATE_STOPPED);
                        if (callback != null) {
                            callback.onCompletion();
                        }
                        break;
                    case MediaStatus.IDLE_REASON_CANCELED:
                        if (state != PlaybackStateCompat.STATE_STOPPED) {
                            changeStateAndNotify(PlaybackStateCompat.STATE_STOPPED);
                        }
                        break;
                    case MediaStatus.IDLE_REASON_ERROR:
                        // The error state is set without onPlaybackStatusChanged; the callback
                        // only hears about it through onError.
                        state = PlaybackStateCompat.STATE_ERROR;
                        if (callback != null) {
                            callback.onError(PlaybackErrorType.CAST_PLAYBACK_ERROR, new PlaybackCastException("Remote cast client is in error state."));
                        }
                        break;
                    case MediaStatus.IDLE_REASON_NONE:
                    default:
                        break;

                }
                break;
            case MediaStatus.PLAYER_STATE_BUFFERING:
                if (state != PlaybackStateCompat.STATE_BUFFERING) {
                    changeStateAndNotify(PlaybackStateCompat.STATE_BUFFERING);
                }
                break;
            case MediaStatus.PLAYER_STATE_UNKNOWN:
            default:
                logger.d(TAG, "State Unknown : ", status);
                break;
        }

        // Null until setSession; every status update reaches it so pending retries are reset.
        if (fixStuckInBufferingHandler != null) {
            fixStuckInBufferingHandler.onPlayerStatusUpdate(status);
        }
    }

    /**
     * Notifies even when the state is unchanged; callers that need deduplication check before
     * calling.
     */
    private void changeStateAndNotify(int newState) {
        state = newState;
        if (callback != null) {
            callback.onPlaybackStatusChanged(state);
        }
    }

    /**
     * Relays remote client events to the outer instance; the atomic flag makes register and
     * unregister idempotent, so repeated calls from play and stop add or remove the callback at
     * most once.
     */
    private class CastMediaClientListener extends RemoteMediaClient.Callback {
        private AtomicBoolean isRegistered = new AtomicBoolean(false);

        void registerToRemoteMediaClientIfNeeded(RemoteMediaClient remoteMediaClient) {
            // A null client is ignored and the flag stays as it was.
            if (remoteMediaClient == null) {
                return;
            }
            if (isRegistered.compareAndSet(false, true)) {
                remoteMediaClient.registerCallback(this);
            }
        }

        void unregisterFromRemoteMediaClientIfNeeded(RemoteMediaClient remoteMediaClient) {
            if (remoteMediaClient == null) {
                return;
            }
            if (isRegistered.compareAndSet(true, false)) {
                remoteMediaClient.unregisterCallback(this);
            }
        }

        @Override
        public void onMetadataUpdated() {
            logger.d(TAG, "RemoteMediaClient.onMetadataUpdated");
            setMetadataFromRemote();
        }

        @Override
        public void onStatusUpdated() {
            logger.d(TAG, "RemoteMediaClient.onStatusUpdated");
            setMetadataFromRemote();
            updatePlaybackState();
        }
    }

    /**
     * Static so it keeps no reference to the outer instance. Each status update cancels pending
     * retries; a BUFFERING status schedules a check 3000 ms later that sends play and reschedules
     * itself while the remote still buffers, e.g. buffering from 0 gives play at 3000, 6000 and so
     * on.
     */
    private static class FixStuckInBufferingHandler extends Handler {
        private static final long TIME_IN_BUFFERING_BEFORE_TRYING_A_PLAY_MS = 3000;
        private final RemoteMediaClient remoteMediaClient;

        private FixStuckInBufferingHandler(RemoteMediaClient remoteMediaClient) {
            this.remoteMediaClient = remoteMediaClient;
        }

        void onPlayerStatusUpdate(int castPlayerStatus) {
            // Passing null removes every pending message and callback of this handler.
            this.removeCallbacksAndMessages(null);
            if (castPlayerStatus == MediaStatus.PLAYER_STATE_BUFFERING) {
                this.sendEmptyMessageDelayed(0, TIME_IN_BUFFERING_BEFORE_TRYING_A_PLAY_MS);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the remote has left buffering the retry chain ends, since nothing reschedules
            // it.
            if (remoteMediaClient.isBuffering()) {
                // We have been In buffering state for TIME_IN_BUFFERING_BEFORE_TRYING_A_PLAY_MS.
                // Try to fix this by sending another play command
                remoteMediaClient.play();
                this.sendEmptyMessageDelayed(0, TIME_IN_BUFFERING_BEFORE_TRYING_A_PLAY_MS);
            }
        }
    }
}
