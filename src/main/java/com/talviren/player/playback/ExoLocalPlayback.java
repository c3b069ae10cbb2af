/*
 * Plays one audio stream at a time through an ExoPlayer instance and reports state changes,
 * completion and errors to a Callback, which only gets them once setCallback has supplied one.
 * play(media, position) either resumes a paused player for the same media or builds a new player,
 * an HTTP data source and an HLS or progressive media source, wrapping it in an ads source for
 * on-demand media that starts at zero. The ExoPlayer listener then maps player states onto
 * PlaybackStateCompat values under lockState. Audio focus, the becoming-noisy receiver, a Wi-Fi
 * lock and a wake lock are taken when playback starts and let go by pause and stop. The last known
 * position lives in currentPositionInMillis so that it outlives stops, errors and focus loss.
 */
package com.talviren.player.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.talviren.player.logger.LogHelper;
import com.talviren.player.logger.Logger;
import com.talviren.player.playback.ad.AdUriBuilder;
import com.talviren.player.playback.ad.DummyAdViewProvider;
import com.talviren.player.playback.ad.LocalAdPlayerCallback;
import com.talviren.player.playback.exception.PlaybackLocalException;
import com.talviren.player.provider.utils.MediaDescriptionHelper;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements Playback and also listens for audio focus changes itself, because it passes this to
 * requestAudioFocus and abandonAudioFocus.
 */
public class ExoLocalPlayback implements Playback, AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = LogHelper.makeLogTag(ExoLocalPlayback.class);
    /**
     * Passed to DefaultHttpDataSourceFactory, so a redirect that switches between http and https
     * is not followed and the load fails instead.
     */
    private static final boolean ALLOW_CROSS_PROTOCOL_REDIRECTS = false;
    /**
     * The four buffer sizes go to DefaultLoadControl in createNewExoPlayer: playback starts once
     * 2.5 s is buffered, or 5 s after a rebuffer, and loading aims to keep between 350 s and 400 s
     * of audio ahead.
     */
    public static final int BUFFER_FOR_PLAYBACK_MS = 2500;
    public static final int BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;
    public static final int MAX_BUFFER_MS = 400000;
    public static final int MIN_BUFFER_MS = 350000;

    // The volume we set the media player to when we lose audio focus, but are allowed to reduce
    // the volume instead of stopping playback.
    private static final float VOLUME_DUCK = 0.2f;
    // The volume we set the media player when we have audio focus.
    private static final float VOLUME_NORMAL = 1.0f;
    /**
     * Installed as the process-wide CookieHandler before each new source is built in play;
     * ACCEPT_ORIGINAL_SERVER keeps only cookies set by the host that served the request. It is
     * static so play can compare the current default against it by identity.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private final Logger logger;
    private final Context context;
    private final String userAgent;
    private final boolean autoResumeWhenRegainAudioFocus;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final ConnectivityManager connectivityManager;
    private final AudioManager audioManager;
    private final WifiManager.WifiLock wifiLock;
    private final PowerManager.WakeLock wakeLock;
    private final AdUriBuilder adUriBuilder;

    /**
     * Package-private; replaced by createNewExoPlayer and set to null by relaxResources(true).
     * While it is null most public methods return early or fall back to currentPositionInMillis.
     */
    SimpleExoPlayer exoPlayer;
    /**
     * Guards state; play, the ExoPlayer listener callbacks, audio focus handling and the position
     * getter all synchronize on it, and since Java monitors are reentrant nested calls such as
     * configMediaPlayerState from play do not deadlock.
     */
    private final Object lockState = new Object();
    // Type of audio focus we have:
    private static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    private static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    private static final int AUDIO_FOCUSED = 2;
    /**
     * Last known position: returned while stopped or while there is no player, sought back to when
     * a pending play resumes, set to the duration on STATE_ENDED and reset to 0 by stop unless
     * keepPosition is true.
     */
    private volatile long currentPositionInMillis;
    /**
     * Position at which a source error hit on-demand media, or -1 for none. play uses it when the
     * same media is retried after STATE_ERROR, and it is cleared once the player reaches READY
     * while playing.
     */
    private volatile long errorCurrentPositionInMillis = -1L;
    /**
     * Speed, pitch and skip-silence are kept here so that they can be set while no player exists
     * and are applied to each new player in createNewExoPlayer.
     */
    private volatile float speedParam = 1f;
    private volatile float pitchParam = 1f;
    private volatile boolean skipSilenceParam = false;
    //current state of player
    private int state;
    // we have pending media to play.
    // This is only to be used if we don't have audio focus yet
    private boolean playOnFocusGain;
    /**
     * May be null; every notification checks it before use, so events raised before setCallback
     * are dropped.
     */
    private Callback callback;
    /**
     * Compared with the incoming media in play to decide between resuming and rebuilding; it is
     * only replaced when the media differs.
     */
    private volatile MediaDescriptionCompat currentMediaDescription;
    /**
     * Tracks registration so that register and unregister each run once; the platform throws
     * IllegalArgumentException when unregistering a receiver that is not registered.
     */
    private volatile boolean audioNoisyReceiverRegistered;
    // Type of audio focus we have:
    private int audioFocus = AUDIO_NO_FOCUS_NO_DUCK;
    private final IntentFilter audioNoisyIntentFilter =
            new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * Set by stop when notifyCallback is false; notifyPlaybackStatusChanged clears it with
     * compareAndSet, so exactly the next status notification is dropped, whichever state it
     * carries.
     */
    private final AtomicBoolean muteNextCallbackEvent = new AtomicBoolean(false);
    /**
     * Fires when audio output is about to switch to the speaker, for example on unplugging
     * headphones, and passes isPlaying so the callback knows whether anything was playing or
     * pending.
     */
    private final BroadcastReceiver audioNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && callback != null) {
                callback.onAudioBecomeNoisy(isPlaying());
            }
        }
    };
    /**
     * Only created for on-demand media that starts at zero with ads enabled; detached from the
     * player by relaxResources and before a replacement is built.
     */
    private ImaAdsLoader adsLoader;
    /**
     * Lets the ad layer read and change speed and pitch through this class and ask for a status
     * notification when an ad starts or stops.
     */
    private final LocalAdPlayerCallback adPlayerCallback = new LocalAdPlayerCallback(new LocalAdPlayerCallback.AdPlayerCallback() {

        @Override
        public float getCurrentPitch() {
            return getPitchParam();
        }

        @Override
        public float getCurrentSpeed() {
            return getSpeedParam();
        }

        @Override
        public void onSpeedAndPitchParamChanged(float speed, float pitch) {
            setSpeedAndPitchParams(speed, pitch);
        }

        @Override
        public void onAdStatusChanged() {
            // The current state is resent unchanged with this extra flag, so listeners can tell an
            // ad status change from a real state transition.
            Bundle extras = new Bundle();
            extras.putBoolean("playback.state.extra.ad.status_changed", true);
            notifyPlaybackStatusChanged(state, extras);
        }
    });

    /**
     * Only fetches system services and creates the locks; neither lock is acquired and no player
     * is built until play. The Wi-Fi lock uses high-performance mode and the wake lock is partial,
     * keeping the CPU awake with the screen off.
     */
    public ExoLocalPlayback(Context context,
                            Logger logger,
                            String userAgent,
                            boolean autoResumeWhenRegainAudioFocus,
                            int connectTimeoutMillis,
                            int readTimeoutMillis,
                            AdUriBuilder adUriBuilder) {
        this.context = context;
        this.logger = logger;
        this.userAgent = userAgent;
        this.autoResumeWhenRegainAudioFocus = autoResumeWhenRegainAudioFocus;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        this.wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                "rfplayer::wifilock");
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "rfplayer::wakelock");
        this.state = PlaybackStateCompat.STATE_NONE;
        this.adUriBuilder = adUriBuilder;
    }

    /**
     * The value is stored even with no player so the next createNewExoPlayer picks it up; all
     * three parameters are pushed together because PlaybackParameters replaces the whole set at
     * once.
     */
    @Override
    public void setSkipSilenceParam(boolean skipSilenceParam) {
        this.skipSilenceParam = skipSilenceParam;
        if (exoPlayer == null)
            return;

        exoPlayer.setPlaybackParameters(new PlaybackParameters(speedParam, pitchParam, this.skipSilenceParam));
    }

    @Override
    public boolean getSkipSilenceParam() {
        return skipSilenceParam;
    }

    /**
     * Also called from the ad callback when an ad changes speed or pitch; as with skip-silence,
     * the stored values survive until a player exists.
     */
    @Override
    public void setSpeedAndPitchParams(float speed, float pitch) {
        this.speedParam = speed;
        this.pitchParam = pitch;
        if (exoPlayer == null)
            return;

        exoPlayer.setPlaybackParameters(new PlaybackParameters(speedParam, pitchParam, skipSilenceParam));
    }

    @Override
    public float getSpeedParam() {
        return speedParam;
    }

    @Override
    public float getPitchParam() {
        return pitchParam;
    }

    /**
     * Changes the state only: no notification is sent and the player is untouched, so the next
     * listener event or play call overwrites it.
     */
    @Override
    public void setStateAsConnecting() {
        logger.d(TAG, "setStateAsConnecting");
        synchronized (lockState) {
            // Force playback mode as connecting
            state = PlaybackStateCompat.STATE_CONNECTING;
        }
    }

    @Override
    public int getState() {
        synchronized (lockState) {
            return state;
        }
    }

    /**
     * Always reports true; this playback does not track a connection of its own.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

    /**
     * Counts a play that is still waiting for audio focus as playing, and a player with
     * playWhenReady set counts even while it is buffering.
     */
    @Override
    public boolean isPlaying() {
        return playOnFocusGain || isExoPlaying();
    }

    @Override
    public boolean isPlayingAdvertisement() {
        return exoPlayer != null && exoPlayer.isPlayingAd();
    }

    private boolean isExoPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    /**
     * Returns -1 with no player. ExoPlayer reports C.TIME_UNSET, a large negative value, while the
     * duration is unknown, as on a live stream, and the max turns that into 0.
     */
    @Override
    public long getStreamDurationInMillis() {
        if (exoPlayer == null) {
            return -1L;
        }
        return Math.max(0, exoPlayer.getDuration());
    }

    /**
     * While STOPPED the saved position wins because stop resets the player, whose own position
     * would then read 0, and STATE_ENDED stores the duration here.
     */
    @Override
    public long getCurrentStreamPositionInMillis() {
        synchronized (lockState) {
            if (state == PlaybackStateCompat.STATE_STOPPED) {
                return currentPositionInMillis;
            }
            return exoPlayer != null ? getCurrentPositionInMillisFromExoPlayer(exoPlayer) : currentPositionInMillis;
        }
    }

    /**
     * Falls back to the last known playback position when there is no player, not to a buffered
     * figure.
     */
    @Override
    public long getBufferedStreamPositionInMillis() {
        return exoPlayer != null ? getBufferedPositionInMillisFromExoPlayer(exoPlayer) : currentPositionInMillis;
    }

    /**
     * Snapshots the live position so that it survives a later release of the player; it does
     * nothing when there is no player.
     */
    @Override
    public void updateLastKnownStreamPosition() {
        if (exoPlayer != null) {
            currentPositionInMillis = getCurrentPositionInMillisFromExoPlayer(exoPlayer);
        }
    }

    /**
     * Either resumes the existing player, when it is PAUSED on the same media, or tears down and
     * rebuilds everything for a fresh start; the whole decision runs under lockState.
     */
    @Override
    public void play(MediaDescriptionCompat media, long startPositionInMillis) {
        synchronized (lockState) {
            logger.d(TAG, "play - media: " + media + " - startPositionInMillis: " + startPositionInMillis);
            // A null media is reported as an error without touching state, focus or resources.
            if (media == null) {
                if (callback != null) {
                    callback.onError(PlaybackErrorType.PLAYER_UNEXPECTED_ERROR, new PlaybackLocalException("Cannot play a null media"));
                }
                return;
            }
            // Marked pending before asking for focus so that configMediaPlayerState, on the resume
            // path or a later focus gain, starts playback.
            playOnFocusGain = true;
            tryToGetAudioFocus();
            registerAudioNoisyReceiver();

            // Decided by MediaDescriptionHelper comparing the stored description with the new one;
            // on the first play the stored one is null.
            final boolean mediaHasChanged = !MediaDescriptionHelper
                    .compareMediaDescriptionIdsAndUrisWithParams(
                            currentMediaDescription, media, false);
            logger.d(TAG, "play - mediaHasChanged: " + mediaHasChanged);
            // True when retrying the same media after an error. For example, a source error at
            // 42000 ms stores 42000, and replaying that media with a start of 0 still seeks to
            // 42000.
            final boolean forceSeekOnPlay = state == PlaybackStateCompat.STATE_ERROR && !mediaHasChanged;
            if (mediaHasChanged) {
                currentMediaDescription = media;
            }
            final Bundle extras = new Bundle();
            // Resume path: no new player and no notification here; configMediaPlayerState starts
            // playback if focus is held, and the listener reports PLAYING once the player is
            // READY.
            if (state == PlaybackStateCompat.STATE_PAUSED && !mediaHasChanged && exoPlayer != null) {
                configMediaPlayerState();
                if (!wifiLock.isHeld()) {
                    wifiLock.acquire();
                }
                if (!wakeLock.isHeld()) {
                    // The 24 h timeout lets the system release the wake lock on its own if it is
                    // never released explicitly.
                    wakeLock.acquire(86400000L); // 24h
                }
            } else {
                // Rebuild path: relaxResources(false) drops the locks and detaches the ads loader
                // but keeps the player, which createNewExoPlayer then releases itself before
                // building the new one.
                state = PlaybackStateCompat.STATE_STOPPED;
                relaxResources(false); // release everything except exoPlayer
                try {
                    createNewExoPlayer();
                    // Set before prepare so that the listener's BUFFERING case finds it already
                    // set and stays silent; the single BUFFERING notification is sent further
                    // down.
                    state = PlaybackStateCompat.STATE_BUFFERING;
                    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(null).build();
                    DataSource.Factory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter,
                            connectTimeoutMillis, readTimeoutMillis, ALLOW_CROSS_PROTOCOL_REDIRECTS);
                    DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, bandwidthMeter, httpDataSourceFactory);
                    // The process-wide cookie handler is swapped only when it is not already this
                    // instance, overriding any other handler installed elsewhere.
                    final CookieHandler currentCookieHandler = CookieHandler.getDefault();
                    if (currentCookieHandler != DEFAULT_COOKIE_MANAGER) {
                        CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
                    }
                    final Uri sourceUri = MediaDescriptionHelper.buildSourceUri(media);
                    logger.d(TAG, "play - sourceUri: " + sourceUri);
                    // Throws IllegalStateException for stream types other than HLS and
                    // progressive; the catch below turns that into a PLAYER_UNEXPECTED_ERROR.
                    MediaSource audioSource = getMediaSource(sourceUri, dataSourceFactory);

                    final int mediaType = MediaDescriptionHelper.extractMediaType(media);
                    // On-demand media may resume at a position and carry ads; any other media is
                    // simply prepared and played from the live edge.
                    if (Playback.CheckType.isAod(mediaType)) {
                        // Play from the beginning or error position
                        if (forceSeekOnPlay) {
                            logger.d(TAG, "Player seekTo after error: " + errorCurrentPositionInMillis);
                            // max turns the -1 "no error position" marker into 0, i.e. start from
                            // the beginning.
                            currentPositionInMillis = Math.max(errorCurrentPositionInMillis, 0);
                        } else {
                            // A fresh start discards any stale error position so that a later
                            // retry does not jump back to it.
                            errorCurrentPositionInMillis = -1;
                            currentPositionInMillis = Math.max(startPositionInMillis, 0);
                            // Ads are only inserted when starting from zero, so a resumed or
                            // retried play never gets a pre-roll.
                            if (currentPositionInMillis == 0 && MediaDescriptionHelper.extractAdEnableForAod(media)) {
                                if (adsLoader != null) {
                                    // Detaches the previous loader before a new one can replace
                                    // it.
                                    adsLoader.setPlayer(null);
                                }
                                if (adUriBuilder != null) {
                                    final Uri adUri = adUriBuilder.createUri(
                                            MediaDescriptionHelper.extractAdMediaType(media),
                                            MediaDescriptionHelper.extractAdStationId(media)
                                    );
                                    logger.d(TAG, "Ad uri : " + adUri);
                                    if (adUri != null) {
                                        // The loader is attached to the new player and wrapped
                                        // around the content source, so the player sees the ad and
                                        // content as one source.
                                        adsLoader = new ImaAdsLoader(context, adUri);
                                        adsLoader.setPlayer(exoPlayer);
                                        adsLoader.addCallback(adPlayerCallback);
                                        final DummyAdViewProvider adViewProvider = new DummyAdViewProvider(context);
                                        audioSource = new AdsMediaSource(audioSource, dataSourceFactory, adsLoader, adViewProvider);
                                    }
                                }
                            }
                        }
                        // The seek below comes after prepare and setPlayWhenReady, so playback
                        // starts at the requested position.
                        exoPlayer.prepare(audioSource);
                        exoPlayer.setPlayWhenReady(true);
                        // Timeshift media skips the seek, and so skips any error position restore
                        // as well.
                        if (Playback.CheckType.isTimeshift(mediaType)) {
                            // Nothing to do here because position was already added in timeshift playback delta by playback manager
                            logger.d(TAG, "Player seekTo at position is not executed on AodTimeshift because position already added in timeshisft delta by playback manager (error position restore not available)");
                        } else if (currentPositionInMillis > 0) {
                            logger.d(TAG, "Player seekTo: " + currentPositionInMillis);
                            exoPlayer.seekTo(currentPositionInMillis);
                        }
                    } else {
                        exoPlayer.prepare(audioSource);
                        exoPlayer.setPlayWhenReady(true);
                    }

                    if (!wifiLock.isHeld()) {
                        wifiLock.acquire();
                    }
                    if (!wakeLock.isHeld()) {
                        wakeLock.acquire(86400000L); // 24h
                    }
                    // Playback was requested directly, so the pending flag is cleared; isPlaying
                    // now follows playWhenReady. This happens whether or not focus was granted
                    // above.
                    playOnFocusGain = false;

                    // Sends BUFFERING with empty extras; the listener reports later states.
                    notifyPlaybackStatusChanged(state, extras);

                } catch (Exception e) {
                    logger.w(TAG, e, "Exception when initializing player");
                    if (callback != null) {
                        callback.onError(PlaybackErrorType.PLAYER_UNEXPECTED_ERROR, new PlaybackLocalException("Exception when initializing player", e));
                    }
                }
            }
        }
    }

    /**
     * Resumes the existing player; it does nothing with no player or when already PLAYING or
     * BUFFERING. Unlike play(media, position) it sends no notification itself.
     */
    @Override
    public void play() {
        logger.d(TAG, "play()");
        if (exoPlayer == null)
            return;

        synchronized (lockState) {
            if (state != PlaybackStateCompat.STATE_PLAYING && state != PlaybackStateCompat.STATE_BUFFERING) {
                playOnFocusGain = true; // can play once we have focus
                tryToGetAudioFocus();
                registerAudioNoisyReceiver();
                configMediaPlayerState();
                if (!wifiLock.isHeld()) {
                    wifiLock.acquire();
                }
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire(86400000L); // 24h
                }
            }
        }
    }

    /**
     * The position is saved before playWhenReady is dropped so that a later play can seek back if
     * the player drifts by more than a second. Focus and the noisy receiver are let go even when
     * nothing was playing.
     */
    @Override
    public void pause() {
        logger.d(TAG, "pause()");
        if (exoPlayer == null)
            return;

        synchronized (lockState) {
            if ((state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING)
                    && isExoPlaying()) {
                currentPositionInMillis = getCurrentPositionInMillisFromExoPlayer(exoPlayer);
                exoPlayer.setPlayWhenReady(false);
            }
            relaxResources(false);
            giveUpAudioFocus();
            unregisterAudioNoisyReceiver();
        }
    }

    /**
     * With no player the value only becomes the last known position. With a player it also sets
     * playWhenReady, so seeking while paused resumes playback.
     */
    @Override
    public void seekTo(long positionInMillis) {
        logger.d(TAG, "seekTo(" + positionInMillis + ")");
        if (exoPlayer == null) {
            currentPositionInMillis = positionInMillis;
            return;
        }

        exoPlayer.seekTo(positionInMillis);
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * With no player the position resets to 0 whatever keepPosition says. For example stop(false,
     * true) at 90000 ms keeps 90000 and drops the next status notification.
     */
    @Override
    public void stop(boolean notifyCallback, boolean keepPosition) {
        if (exoPlayer == null) {
            currentPositionInMillis = 0L;
            return;
        }

        // Read before stop(true), which resets the player and its position.
        currentPositionInMillis = getCurrentPositionInMillisFromExoPlayer(exoPlayer);

        // Set before the player is stopped so that a notification triggered by stopping is the one
        // swallowed.
        muteNextCallbackEvent.set(!notifyCallback);
        exoPlayer.stop(true);

        // Give up Audio focus
        giveUpAudioFocus();
        unregisterAudioNoisyReceiver();

        // Relax all resources
        relaxResources(true);
        if (!keepPosition) {
            currentPositionInMillis = 0L;
        }
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Forwarded to the ad URI builder when there is one; it only affects ad URIs created by later
     * plays.
     */
    @Override
    public void updateAdUserConsent(String userConsent) {
        if (adUriBuilder != null) {
            adUriBuilder.updateUserConsent(userConsent);
        }
    }

    @Override
    public void updateAdDeviceId(String deviceId) {
        if (adUriBuilder != null) {
            adUriBuilder.updateAdDeviceId(deviceId);
        }
    }

    @Override
    public MediaDescriptionCompat getCurrentMedia() {
        return currentMediaDescription;
    }

    /**
     * The stream type is inferred from the URI, for example a path ending in .m3u8 gives TYPE_HLS
     * and one ending in .mp3 gives TYPE_OTHER; DASH and SmoothStreaming URIs reach the default
     * branch and throw.
     */
    private MediaSource getMediaSource(Uri sourceUri, DataSource.Factory dataSourceFactory) {
        int type = Util.inferContentType(sourceUri);
        switch (type) {
            case Util.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setExtractorFactory(new DefaultHlsExtractorFactory())
                        .createMediaSource(sourceUri);
            case Util.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory,
                        new DefaultExtractorsFactory())
                        .createMediaSource(sourceUri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Try to get the system audio focus.
     */
    private void tryToGetAudioFocus() {
        // Asks only when not already focused, for STREAM_MUSIC with AUDIOFOCUS_GAIN; on refusal
        // audioFocus stays as it was and any play stays pending until onAudioFocusChange reports a
        // gain.
        logger.d(TAG, "tryToGetAudioFocus");
        if (audioFocus != AUDIO_FOCUSED) {
            int result = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocus = AUDIO_FOCUSED;
            }
        }
    }

    /**
     * Give up the audio focus.
     */
    private void giveUpAudioFocus() {
        logger.d(TAG, "giveUpAudioFocus");
        // audioFocus is reset only when the system confirms the abandon, so a refused abandon
        // leaves it FOCUSED.
        if (audioFocus == AUDIO_FOCUSED &&
                audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocus = AUDIO_NO_FOCUS_NO_DUCK;
        }
    }

    /**
     * Reconfigures the player according to the current audio focus.
     */
    private void configMediaPlayerState() {
        // With no focus it does not pause the player itself; it only tells the callback, and only
        // when PLAYING. With focus or ducking it sets volume 1.0 or 0.2 and then starts any
        // pending play, leaving the flag set while focus is missing.
        logger.d(TAG, "configMediaPlayerState. audioFocus=", audioFocus);
        synchronized (lockState) {
            if (audioFocus == AUDIO_NO_FOCUS_NO_DUCK) {
                if (state == PlaybackStateCompat.STATE_PLAYING) {
                    if (callback != null) {
                        callback.onAudioFocusLost();
                    }
                }
            } else {
                if (audioFocus == AUDIO_NO_FOCUS_CAN_DUCK) {
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(VOLUME_DUCK);
                    }
                } else {
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(VOLUME_NORMAL);
                    }
                }

                if (playOnFocusGain) {
                    if (exoPlayer == null) {
                        // Returns with the pending flag still set, so a later call made once a
                        // player exists can start it.
                        return;
                    }
                    if (!isExoPlaying()) {
                        logger.d(TAG, "configMediaPlayerState startMediaPlayer. seeking to ",
                                currentPositionInMillis);
                        // Only seek when the position differs by more than one second
                        if (Math.abs(currentPositionInMillis - getCurrentPositionInMillisFromExoPlayer(exoPlayer)) > 1000) {
                            // Seeks only past a 1000 ms gap: a saved 30000 with the player at
                            // 30400 plays on without seeking, while a player back at 0 is sought
                            // to 30000.
                            exoPlayer.seekTo(currentPositionInMillis);
                        }
                        exoPlayer.setPlayWhenReady(true);
                    }
                    playOnFocusGain = false;
                }
            }
        }
    }

    /**
     * Permanent and transient loss are treated alike. Only a loss while PLAYING that cannot duck
     * sets the pending flag, to the auto-resume setting, so that a later AUDIOFOCUS_GAIN restarts
     * playback through configMediaPlayerState. Unknown changes still reapply the current focus.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        synchronized (lockState) {
            logger.d(TAG, "onAudioFocusChange. focusChange=", focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    audioFocus = AUDIO_FOCUSED;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    boolean canDuck = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;
                    audioFocus = canDuck ? AUDIO_NO_FOCUS_CAN_DUCK : AUDIO_NO_FOCUS_NO_DUCK;
                    // If we are playing, we need to reset media player by calling configMediaPlayerState
                    // with audioFocus properly set.
                    if (state == PlaybackStateCompat.STATE_PLAYING && !canDuck) {
                        // If we don't have audio focus and can't duck, we save the information that
                        // we were playing, so that we can resume playback once we get the focus back.
                        playOnFocusGain = autoResumeWhenRegainAudioFocus;
                    }
                    break;
                default:
                    logger.w(TAG, "onAudioFocusChange: Ignoring unsupported focusChange: ", focusChange);
            }
            configMediaPlayerState();
        }
    }

    /**
     * Does nothing when no ads loader has been created.
     */
    @Override
    public void stopAd() {
        if (adsLoader != null) {
            adsLoader.stopAd();
        }
    }

    /**
     * The old player is released first and then replaced by one built with the buffer sizes above,
     * the stored speed, pitch and skip-silence, and a listener that maps player events onto state.
     */
    protected void createNewExoPlayer() {
        logger.d(TAG, "createNewExoPlayer. exoPlayer is null? ", exoPlayer == null);
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = ExoPlayerFactory.newSimpleInstance(
                context,
                new DefaultRenderersFactory(context),
                new DefaultTrackSelector(context),
                new DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                                MIN_BUFFER_MS,
                                MAX_BUFFER_MS,
                                BUFFER_FOR_PLAYBACK_MS,
                                BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                        .createDefaultLoadControl()
        );
        // set speed and pitch
        exoPlayer.setPlaybackParameters(new PlaybackParameters(speedParam, pitchParam, skipSilenceParam));

        // Listen to exoplayer events
        exoPlayer.addListener(new EmptyCallbacksExoPlayerEventListener() {
            // When loading stops the current state is resent unchanged, not a new one.
            @Override
            public void onLoadingChanged(boolean isLoading) {
                logger.d(TAG, "ExoPlayer.onLoadingChanged - isLoading: " + isLoading);
                if (!isLoading) {
                    // Notify the current state once loading has stopped
                    notifyPlaybackStatusChanged(state);
                }
            }

            // Maps ExoPlayer states onto PlaybackStateCompat: ENDED becomes STOPPED plus
            // completion, IDLE becomes STOPPED unless already in ERROR, BUFFERING is reported
            // once, and READY becomes PLAYING or PAUSED according to playWhenReady.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                synchronized (lockState) {
                    logger.d(TAG, "ExoPlayer.onPlayerStateChanged: " + playbackState + " - playWhenReady: " + playWhenReady);
                    switch (playbackState) {
                        case Player.STATE_ENDED:
                            logger.d(TAG, "ExoPlayer.onPlayerStateChanged : STATE_ENDED");
                            // The media player finished playing the current song.
                            state = PlaybackStateCompat.STATE_STOPPED;
                            // The duration is stored so that the position getter, which returns
                            // the saved value while STOPPED, reports the end; it is 0 when the
                            // duration is unknown.
                            currentPositionInMillis = getStreamDurationInMillis();
                            notifyPlaybackStatusChanged(state);
                            if (callback != null) {
                                callback.onCompletion();
                            }
                            break;
                        case Player.STATE_IDLE:
                            logger.d(TAG, "ExoPlayer.onPlayerStateChanged : STATE_IDLE");
                            // ExoPlayer drops to IDLE after an error, and keeping ERROR here lets
                            // play detect a retry of the same media.
                            if (state == PlaybackStateCompat.STATE_ERROR) {
                                logger.d(TAG, "ExoPlayer.onPlayerStateChanged : Do nothing, stay in error state");
                            } else {
                                state = PlaybackStateCompat.STATE_STOPPED;
                                notifyPlaybackStatusChanged(state);
                            }
                            break;
                        case Player.STATE_BUFFERING:
                            logger.d(TAG, "ExoPlayer.onPlayerStateChanged : STATE_BUFFERING");
                            // play already reported BUFFERING when it set it, so a repeat is
                            // suppressed.
                            if (state == PlaybackStateCompat.STATE_BUFFERING) {
                                logger.d(TAG, "ExoPlayer.onPlayerStateChanged : Do nothing, already in buffring state");
                            } else {
                                state = PlaybackStateCompat.STATE_BUFFERING;
                                notifyPlaybackStatusChanged(state);
                            }
                            break;
                        case Player.STATE_READY:
                            logger.d(TAG, "ExoPlayer.onPlayerStateChanged : STATE_READY");
                            if (playWhenReady) {
                                state = PlaybackStateCompat.STATE_PLAYING;
                                // After buffering and manage to play, we can set the value of error current position in milliseconds
                                errorCurrentPositionInMillis = -1L;
                            } else {
                                state = PlaybackStateCompat.STATE_PAUSED;
                            }
                            notifyPlaybackStatusChanged(state);
                            break;
                    }
                }
            }

            // Sets ERROR and reports a message such as "ExoPlayback error (type=0, message=...) ",
            // mapping the failure kind to an error type; a type not handled below keeps
            // UNKNOWN_ERROR with the original exception as cause.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                synchronized (lockState) {
                    logger.w(TAG, "ExoPlayer.onPlayerError - error: " + error);
                    state = PlaybackStateCompat.STATE_ERROR;
                    logger.w(TAG, error);
                    if (error != null) {
                        logger.w(TAG, "ExoPlaybackException.getMessage: ", error.getMessage());
                        logger.w(TAG, "ExoPlaybackException.getLocalizedMessage: ", error.getLocalizedMessage());
                        logger.w(TAG, "ExoPlaybackException.getCause: ");
                        logger.w(TAG, error.getCause());
                    }
                    if (callback != null) {
                        PlaybackErrorType errorType = PlaybackErrorType.UNKNOWN_ERROR;
                        Exception cause = error;
                        String message = "ExoPlayback error";
                        if (error != null) {
                            message += (" (type=" + error.type);
                            if (error.getMessage() != null) {
                                message += (", message=" + error.getMessage());
                            }
                            message += (") ");
                            switch (error.type) {
                                case ExoPlaybackException.TYPE_SOURCE:
                                    logger.w(TAG, "ExoPlaybackException type is TYPE_SOURCE");
                                    cause = error.getSourceException();
                                    logger.w(TAG, error, "ExoPlaybackException.getSourceException: ");
                                    // Only on-demand media remembers where it failed, so that play
                                    // on the same media can resume there.
                                    if (Playback.CheckType.isAod(MediaDescriptionHelper.extractMediaType(currentMediaDescription))) {
                                        errorCurrentPositionInMillis = getCurrentStreamPositionInMillis();
                                    }
                                    message += (" (causeMessage=" + cause.getMessage() + ")");
                                    // The connectivity probe lets the parser ask for the current
                                    // network state while it classifies the source failure.
                                    errorType = PlaybackErrorType.parseFromPlayerCauseException(cause, new PlaybackErrorType.NetworkConnectedInfo() {
                                        @Override
                                        public boolean isConnected() {
                                            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                                            return networkInfo != null && networkInfo.isConnected();
                                        }
                                    });
                                    break;
                                case ExoPlaybackException.TYPE_RENDERER:
                                    logger.w(TAG, "ExoPlaybackException type is TYPE_RENDERER");
                                    cause = error.getRendererException();
                                    logger.w(TAG, "ExoPlaybackException.getRendererException: ");
                                    logger.w(TAG, error.getRendererException());
                                    message += (" " + cause.getMessage());
                                    errorType = PlaybackErrorType.PLAYER_DATA_SOURCE_ERROR;
                                    break;
                                case ExoPlaybackException.TYPE_UNEXPECTED:
                                    logger.w(TAG, "ExoPlaybackException type is TYPE_UNEXPECTED");
                                    cause = error.getUnexpectedException();
                                    logger.w(TAG, "ExoPlaybackException.getUnexpectedException: ");
                                    logger.w(TAG, error.getUnexpectedException());
                                    message += (" " + cause.getMessage());
                                    errorType = PlaybackErrorType.PLAYER_UNEXPECTED_ERROR;
                                    break;
                                default:
                                    logger.w(TAG, "ExoPlaybackException type is unknown: " + error.type);
                                    break;
                            }
                        }

                        callback.onError(errorType, new PlaybackLocalException(message, cause));
                    }
                }
            }
        });
    }

    /**
     * Sends no extras; listeners receive null.
     */
    private void notifyPlaybackStatusChanged(int newState) {
        notifyPlaybackStatusChanged(newState, null);
    }

    private void notifyPlaybackStatusChanged(int newState, Bundle extras) {
        logger.d(TAG, "notifyPlaybackStatusChanged: " + newState);
        // compareAndSet clears the flag in the same step, so exactly one notification is dropped
        // per stop(false, ...).
        if (muteNextCallbackEvent.compareAndSet(true, false)) {
            logger.d(TAG, "notifyPlaybackStatusChanged not executed because muteNextCallbackEvent is on");
            return;
        }
        if (callback != null) {
            callback.onPlaybackStatusChanged(newState, extras);
        }
    }

    /**
     * Gets current mediaPlayer's timeInMillis
     *
     * @return position
     * Take care to capture NPE, should not arise with exoPlayer impl
     */
    private long getCurrentPositionInMillisFromExoPlayer(final ExoPlayer exoPlayer) {
        // A NullPointerException is logged and read as position 0.
        try {
            return exoPlayer.getCurrentPosition();
        } catch (NullPointerException e) {
            logger.w(TAG, "getCurrentPositionInMillisFromExoPlayer e=", e);
            return 0;
        }
    }

    /**
     * Several buffer figures are logged for debugging, but only the buffered position is returned;
     * 0 on NullPointerException.
     */
    private long getBufferedPositionInMillisFromExoPlayer(final ExoPlayer exoPlayer) {
        try {
            logger.d(TAG, "getBufferedPosition        =" + exoPlayer.getBufferedPosition());
            logger.d(TAG, "getBufferedPercentage      =" + exoPlayer.getBufferedPercentage());
            logger.d(TAG, "getContentBufferedPosition =" + exoPlayer.getContentBufferedPosition());
            logger.d(TAG, "getTotalBufferedDuration   =" + exoPlayer.getTotalBufferedDuration());
            return exoPlayer.getBufferedPosition();
        } catch (NullPointerException e) {
            logger.w(TAG, "getBufferedPositionInMillisFromExoPlayer e=", e);
            return 0;
        }
    }

    /**
     * Release all resources to stop all player (Exoplayer instance, WakeLock and WifiLock)
     *
     * @param releasePlayer set to true to release the ExoPlayer instance
     */
    protected void relaxResources(boolean releasePlayer) {
        // Safe to call repeatedly: the locks are checked before release and the player only goes
        // when asked. The ads loader is detached on every call, including the pause path.
        logger.d(TAG, "relaxResources. releaseMediaPlayer=", releasePlayer);

        // release the Media Player, if it's available
        if (releasePlayer && exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        if (adsLoader != null) {
            adsLoader.setPlayer(null);
        }

        // we can also release the Wifi lock, if we're holding it
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }

        // we can also release the wake lock, if we're holding it
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Guarded by the flag so that repeated plays register the receiver once.
     */
    private void registerAudioNoisyReceiver() {
        if (!audioNoisyReceiverRegistered) {
            context.registerReceiver(audioNoisyReceiver, audioNoisyIntentFilter);
            audioNoisyReceiverRegistered = true;
        }
    }

    /**
     * Guarded by the flag so that pause and stop can both call it without unregistering twice.
     */
    private void unregisterAudioNoisyReceiver() {
        if (audioNoisyReceiverRegistered) {
            context.unregisterReceiver(audioNoisyReceiver);
            audioNoisyReceiverRegistered = false;
        }
    }
}
