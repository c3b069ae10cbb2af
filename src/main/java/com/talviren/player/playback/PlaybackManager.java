/*
 * Drives a swappable Playback engine from media session commands, using a QueueManager for the
 * current item and a MediaProvider for queues, metadata and custom actions. Session commands
 * arrive through MediaSessionCallback and become play, pause, stop, seek and skip requests. Engine
 * events return through the Playback.Callback methods to updatePlaybackState, which builds a
 * PlaybackStateCompat with extras, allowed actions and custom actions and passes it to the service
 * Callback. Per-item timeshift deltas and paused positions, remembered AOD positions, pending
 * playback options and a force-stop-on-completion marker are shared across these paths. Metadata
 * is pushed when an item starts and pushed again once Glide delivers album art.
 */
package com.talviren.player.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talviren.player.action.PlayerAction;
import com.talviren.player.action.PlayerActionData;
import com.talviren.player.logger.LogHelper;
import com.talviren.player.logger.Logger;
import com.talviren.player.playback.configuration.PlaybackConfiguration;
import com.talviren.player.playback.exception.PlaybackException;
import com.talviren.player.playback.handler.AodTimeshiftDelayedStopHandler;
import com.talviren.player.playback.model.Options;
import com.talviren.player.playback.model.Queue;
import com.talviren.player.playback.model.QueueItem;
import com.talviren.player.playback.model.QueueItemWithPosition;
import com.talviren.player.playback.preferences.LiveTimeshiftedPositionManager;
import com.talviren.player.playback.preferences.PlaybackSharedPreferencesManager;
import com.talviren.player.provider.MediaProvider;
import com.talviren.player.provider.exception.ItemNotPresentInCurrentQueueException;
import com.talviren.player.provider.utils.MediaDescriptionHelper;
import com.talviren.player.utils.CarHelper;

import java.util.List;

/**
 * Manages playback state of the underlying {@link Playback}
 * when it is playing local file as well as remote CAST session.
 */
public class PlaybackManager implements Playback.Callback, AodTimeshiftDelayedStopHandler.Callback {
    // TAG
    private static final String TAG = LogHelper.makeLogTag(PlaybackManager.class);
    // EXTRA
    private static final String CUSTOM_ACTION_EXTRA_MEDIA_BROWSER_ID = "playback.custom.action.extra.media.browser.id";
    /**
     * These two keys are written into every custom action's extras by setCustomAction, and
     * onCustomAction requires both before it forwards a non-standard action to the provider.
     */
    private static final String CUSTOM_ACTION_EXTRA_MEDIA_ID = "playback.custom.action.extra.media.id";
    /**
     * The PLAYBACK_STATE_EXTRA_* keys below name the values that updatePlaybackState places in the
     * published state extras, so that session clients can read the current item's identity and
     * timing.
     */
    public static final String PLAYBACK_STATE_EXTRA_MEDIA_ID = "playback.state.extra.media.id";
    public static final String PLAYBACK_STATE_EXTRA_MEDIA_BROWSER_ID = "playback.state.extra.media.browser.id";
    public static final String PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY = "playback.state.extra.media.type";
    public static final String PLAYBACK_STATE_EXTRA_ITEM_UUID = "playback.state.extra.item.uuid";
    public static final String PLAYBACK_STATE_EXTRA_MEDIA_DURATION_MILLIS_KEY = "playback.state.extra.media.duration";
    public static final String PLAYBACK_STATE_EXTRA_QUEUE_ITEM_POSITION = "playback.state.extra.queue.item.position";
    /**
     * Holds the delta of a media-type-257 item in milliseconds, clamped to zero or more, as
     * computed in updatePlaybackState.
     */
    public static final String PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_DELTA_MILLIS_KEY = "playback.state.extra.media.timeshift.delta";
    /**
     * Written both into the published state extras and into the item description's own extras, so
     * later readers of either can find the last saved live delta.
     */
    public static final String PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_LIVE_LAST_DELTA_MILLIS_KEY = "playback.state.extra.media.timeshiftlive.last.delta";
    /**
     * Wall-clock millisecond value saved by handlePauseRequest; onPlay seeks back to it when a
     * paused timeshiftable live item resumes.
     */
    public static final String PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_LIVE_PAUSE_POS_MILLIS_KEY = "playback.state.extra.media.timeshiftlive.pause.timemillis";
    public static final String PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_LIVE_CONFIGURATION_DELTA_MILLIS_KEY = "playback.state.extra.media.timeshiftlive.configuration.delta";
    public static final String PLAYBACK_STATE_EXTRA_SKIP_SILENCE_ENABLE_KEY = "playback.state.extra.skip.silence.enable";
    /**
     * Set only by onCompletion, on the SKIPPING_TO_NEXT state it publishes before advancing to the
     * next item.
     */
    public static final String PLAYBACK_STATE_EXTRA_ON_COMPLETION_KEY = "playback.state.extra.on.completion";
    /**
     * When a caller's extras carry this flag set to true, updatePlaybackState pushes the metadata
     * again so the advertisement flag matches the engine.
     */
    public static final String PLAYBACK_STATE_EXTRA_AD_STATUS_CHANGED = "playback.state.extra.ad.status_changed";
    /**
     * Published once, on the first STOPPED state after a forced stop on completion; the flag is
     * cleared in the same call.
     */
    public static final String PLAYBACK_STATE_EXTRA_AOD_WAS_FORCE_STOPPED = "playback.state.extra.aod.was.force.stopped";

    /**
     * A live seek whose distance from now is at or below this many milliseconds is treated as
     * returning to live. For example, a target 150 ms in the past gives a delta of 150, so the
     * saved delta becomes 0 and the original live URI is played.
     */
    private static final long TIMESHIFT_LIVE_DELTA_BETWEEN_TIMESHIFT_AND_LIVE = 200L;

    private final Context context;
    private final PlaybackConfiguration configuration;
    private final Logger logger;
    private final Callback serviceCallback;
    private final QueueManager queueManager;
    private final MediaProvider mediaProvider;
    private final MediaProviderCallback mediaProviderCallback;
    private final PlaybackSharedPreferencesManager sharedPreferencesManager;
    private final HandlerThread callbackHandlerThread;
    /**
     * Holds the saved delta and paused position for one live media id. playQueueItem resets it
     * when a different id starts, and a plain stop of the current item also resets it.
     */
    private final LiveTimeshiftedPositionManager timeshiftedPositionManager = new LiveTimeshiftedPositionManager();
    /**
     * Remembers AOD positions keyed by media browser id. It is cleared whenever a different queue
     * is loaded or a search builds a new one.
     */
    private final AodPositionManager aodPositionManager;
    /**
     * Armed by updatePlaybackState only for timeshift AOD items in the PLAYING state, and
     * cancelled at the start of every state update. When it fires,
     * onAodTimeshiftDelayedStopReceived treats the item as complete.
     */
    private final AodTimeshiftDelayedStopHandler aodTimeshiftDelayedStopHandler;
    /**
     * Options from the latest prepare or play request. They are applied only to an item with the
     * same browser id, and cleared after the first application that is not a prepare.
     */
    private PlaybackOptions lastPlaybackOptions;
    // May be swapped by switchToPlayback
    private Playback playback;
    /**
     * Media id whose completion should stop playback instead of advancing. onCompletion clears it
     * once it triggers, and a custom action can set it or clear it to null.
     */
    private String forceStopOnCompletionMediaId;
    /**
     * Starts from the configuration. It can be overridden by the options of a play request or by
     * the enable and disable custom actions.
     */
    private boolean autoNextInPlaylistEnabled;
    /**
     * One-shot marker that lets the next STOPPED state report a forced stop on completion.
     */
    private boolean aodWasForceStopped;

    /**
     * The order of construction matters: everything that updatePlaybackState touches, including
     * the queue manager, the delayed-stop handler and the position managers, is created before the
     * initial state is published at the end.
     */
    public PlaybackManager(final Context context,
                           final PlaybackConfiguration configuration,
                           final Logger logger,
                           final MediaProvider mediaProvider,
                           final Callback serviceCallback,
                           final Playback playback) {

        this.context = context;
        this.configuration = configuration;
        this.logger = logger;
        this.mediaProvider = mediaProvider;
        this.serviceCallback = serviceCallback;
        this.playback = playback;
        // Queue changes made by the manager are forwarded directly to the service's
        // onQueueUpdated.
        this.queueManager = new QueueManager(logger, this.serviceCallback::onQueueUpdated);
        // The thread is started here and quit in onServiceDestroyed.
        this.callbackHandlerThread = new HandlerThread("PlaybackManager.HandlerThread", Process.THREAD_PRIORITY_FOREGROUND);
        this.callbackHandlerThread.start();
        // Registering this manager as the engine callback routes every engine state change into
        // updatePlaybackState.
        this.playback.setCallback(this);
        this.mediaProviderCallback = new MediaProviderCallback(this);
        // Provider callbacks, such as the catalog-ready notification, are delivered through a
        // Handler on the main looper.
        this.mediaProvider.addCallback(mediaProviderCallback, new Handler(Looper.getMainLooper()));
        this.autoNextInPlaylistEnabled = configuration.autoNextInPlaylistEnable;
        this.aodPositionManager = new AodPositionManager(configuration, logger);
        this.aodTimeshiftDelayedStopHandler = new AodTimeshiftDelayedStopHandler(this);
        this.sharedPreferencesManager = new PlaybackSharedPreferencesManager(context);

        // The session command handler is handed to the service together with a main-looper
        // Handler.
        this.serviceCallback.onMediaSessionCallbackReady(new MediaSessionCallback(), new Handler(Looper.getMainLooper()));

        // Publishes the engine's current state once, so the session has a state before any command
        // arrives.
        updatePlaybackState(this.playback.getState(), null, null);
    }

    /**
     * Stops the engine only when it is playing, and then detaches this manager so later engine
     * events no longer reach it. It also unregisters the provider callback and ends the helper
     * thread.
     */
    public void onServiceDestroyed() {
        logger.d(TAG, "onServiceDestroyed");

        if (playback != null) {
            if (playback.isPlaying()) {
                playback.stop(true, false);
                serviceCallback.onPlaybackStop();
            }
            playback.setCallback(null);
        }

        mediaProvider.removeCallback(mediaProviderCallback);
        callbackHandlerThread.quit();
    }

    /**
     * Switch to the specified playback
     *
     * @param newPlayback     - Playback to switch to
     * @param resumePlaying   - if playback should be resumed
     */
    public void switchToPlayback(final Playback newPlayback, final boolean resumePlaying) {
        // Get the position and media description currently being played
        QueueItem currentQueueItem = queueManager.getCurrentQueueItem();
        // The position is read only for AOD items and before the old engine stops, so it comes
        // from the engine that was playing. For other types it stays 0, and playQueueItem ignores
        // it for media types 257 and 17 in any case.
        long pos = 0;
        if (currentQueueItem != null && Playback.CheckType.isAod(currentQueueItem.mediaType)) {
            pos = playback.getCurrentStreamPositionInMillis();
        }

        // Switch playback
        playback.stop(false, false);
        // After the swap, the new engine reports its states to this manager, and the old one is
        // left with its callback unchanged.
        playback = newPlayback;
        playback.setCallback(this);

        // Play item again
        if (currentQueueItem != null) {
            // Replays the same queue item on the new engine from the captured position.
            playQueueItem(currentQueueItem, pos);

            // When playback should not resume, an AOD item is paused at the restored position and
            // a live item is stopped. Items of any other type keep playing.
            if (!resumePlaying) {
                if (Playback.CheckType.isAod(currentQueueItem.mediaType)) {
                    handlePauseRequest();
                } else if (Playback.CheckType.isLive(currentQueueItem.mediaType)) {
                    handleStopRequest();
                }
            }
        }
    }

    /**
     * Play item with specific start time, used for {@code playQueueItem} and {@code switchToPlayback}
     */
    private void playQueueItem(final QueueItem item, final long startTimeMillis) {
        // Starts an item on the engine using a start rule chosen by its media type, then applies
        // any matching pending options, pushes metadata and notifies the service. Every play in
        // this class goes through here.
        logger.d(TAG, "play queue item: " + item.mediaId);
        // Saved timeshift state is kept only when the same media id plays again, so a live item
        // that was shifted or paused keeps its delta.
        if (!timeshiftedPositionManager.isSavedId(item.mediaId)) {
            timeshiftedPositionManager.reset();
        }

        /*
         * Take care of different types to get Uri and check if they are timeshifted items.
         */
        if (item.mediaType == 257) {
            // Media type 257 always starts at 0, whatever startTimeMillis is. Its offset travels
            // as the delta stored in the description's extras, which handleSeekToRequest writes
            // before it calls this method.
            playback.play(item.mediaDescription, 0);
        } else if (item.mediaType == 17) {
            // For media type 17 with a saved delta of 0, the original media URI is played.
            // Otherwise the timeshiftable URL is played, with a start time of now minus the delta.
            long deltaPos = timeshiftedPositionManager.getSavedDeltaPosition(item.mediaId);
            final MediaDescriptionCompat description = item.mediaDescription;
            final Uri uri = deltaPos == 0 ? description.getMediaUri() : Uri.parse(MediaDescriptionHelper.extractTimeshiftableUrl(description));

            final MediaDescriptionCompat currentDescription = item.mediaDescription;
            final MediaDescriptionHelper.ExtrasBuilder builder = new MediaDescriptionHelper.ExtrasBuilder();
            builder.setMediaType(17);

            if (deltaPos != 0L) {
                // Set start timeshift time from the current time minus the saved delta.
                long timeshiftStartTimeSec = (System.currentTimeMillis() - deltaPos) / 1000L;
                builder.setMediaTimeshiftStartTimeSec(timeshiftStartTimeSec);
            }
            // Builds the new extras on top of the description's existing extras, so the other keys
            // in them carry over.
            final Bundle bundle = builder.build(currentDescription.getExtras());
            if (deltaPos != 0L) {
                // Stores the delta in the extras of the new description, alongside the computed
                // start time.
                bundle.putLong(PlaybackManager.PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_LIVE_LAST_DELTA_MILLIS_KEY
                        , deltaPos);
            }

            // Create new media description compat timeshift because we cannot modify the original {@code extra}
            final MediaDescriptionCompat descriptionCompat = createMediaDescriptionCompatForTimeshift(currentDescription, bundle, uri);
            // The engine receives the rebuilt description, so the URI and extras it plays are the
            // timeshift ones rather than the queue item's originals.
            playback.play(descriptionCompat, -1L);
        } else {
            playback.play(item.mediaDescription, startTimeMillis);
        }

        // Apply playback options
        applyPlaybackOptions(item.mediaBrowserId, item.mediaType, false);

        // Load metadata to session
        loadCurrentMediaMetadataToSession(item);

        // Service callback
        serviceCallback.onPlaybackStart(item.mediaDescription);
    }

    /**
     * Play item with default start time
     */
    private void playQueueItem(final QueueItem item) {
        // The default start position depends on the media type; getItemStartTimeInMillis picks it.
        final long startTimeMillis = getItemStartTimeInMillis(item);
        playQueueItem(item, startTimeMillis); // Finally play
    }

    /**
     * Apply playback options
     */
    private void applyPlaybackOptions(final String mediaBrowserId, int mediaType, boolean prepare) {
        // Does nothing unless the pending options were recorded for this exact browser id. In
        // prepare mode the options are kept, so the play that follows applies them again,
        // including any start-position seek.
        logger.d(TAG, "applyPlaybackOptions: " + mediaBrowserId);

        try {
            if (lastPlaybackOptions != null && lastPlaybackOptions.mediaBrowserId.equals(mediaBrowserId)) {
                if (lastPlaybackOptions.options != null) {
                    final Options options = lastPlaybackOptions.options;

                    // Start position
                    if (options.getStartPositionInMillis() != null && options.getStartPositionInMillis() > 0) {
                        final long startPosition = options.getStartPositionInMillis();
                        handleSeekToRequest(startPosition);
                    }

                    // Set auto next in playlist
                    if (!prepare && options.getAutoNextInPlaylist() != null) {
                        autoNextInPlaylistEnabled = options.getAutoNextInPlaylist();
                    }

                    // Publish state none again in prepare mode
                    if (prepare && playback.getState() == PlaybackStateCompat.STATE_NONE) {
                        updatePlaybackState(PlaybackStateCompat.STATE_NONE, null, null);
                    }

                    // Extras
                    if (Playback.CheckType.isLive(mediaType)) {
                        playback.setSpeedAndPitchParams(1f, 1f);
                    } else {
                        // Some extras
                        if (options.getSkipSilence() != null) {
                            playback.setSkipSilenceParam(options.getSkipSilence());
                        }

                        // Resume with last persisted speed and pitch parameters
                        if (options.getSpeed() == null && options.getPitch() == null) {
                            if (configuration.aodResumeSpeedAndPitchEnable) {
                                playback.setSpeedAndPitchParams(
                                        sharedPreferencesManager.getPlaybackSpeed(),
                                        sharedPreferencesManager.getPlaybackPitch()
                                );
                            }
                        } else {
                            // Some adjustments
                            float speed = 1F;
                            float pitch = 1F;
                            if (options.getSpeed() != null) {
                                speed = Math.max(0F, options.getSpeed());
                            }
                            if (options.getPitch() != null) {
                                pitch = Math.max(0F, options.getPitch());
                            }

                            // Setup playback
                            playback.setSpeedAndPitchParams(speed, pitch);

                            // Persist speed and pitch settings
                            saveAodSpeedAndPitchParamsIfNeeded(speed, pitch);
                        }
                    }
                }

                // Clearing the options only after a play lets a prepare followed by a play reuse
                // the same options.
                if (!prepare) {
                    lastPlaybackOptions = null;
                }
            }
        } catch (NullPointerException e) {
            logger.w(TAG, e, "Applied playback option failed");
        }
    }

    /**
     * Get timestamp in millis of item depending on item type
     *
     * @param item - item to play
     * @return - timestamp in millis
     */
    private long getItemStartTimeInMillis(final QueueItem item) {
        // Returns 0 for every type that is not AOD. For an AOD item, the engine's position is
        // reused when the engine already holds the same media, and the remembered position from
        // aodPositionManager is used otherwise.
        long startTime = 0L;
        // Restore position only for aod
        if (Playback.CheckType.isAod(item.mediaType)) {
            if (MediaDescriptionHelper.compareMediaDescriptionIds(playback.getCurrentMedia(), item.mediaDescription)) {
                // During an advertisement, the engine's position belongs to the ad and not to the
                // item, so the item restarts at 0.
                if (playback.isPlayingAdvertisement()) {
                    startTime = 0L;
                } else if (playback.getCurrentStreamPositionInMillis() == playback.getStreamDurationInMillis()) {
                    // Suppose, we finished playing the media so we want to play from beginning again
                    startTime = 0L;
                } else {
                    startTime = playback.getCurrentStreamPositionInMillis();
                }
            } else {
                startTime = aodPositionManager.getAodStartTimeInMillis(item);
            }
        }
        return startTime;
    }

    /**
     * Set queue with mediaBrowserId return by one mediaBrowser.
     *
     * @param mediaBrowserId <code>Null<code/> means use default queue.
     */
    private void setQueueFromMediaBrowserId(String mediaBrowserId) {
        // Keeps the loaded queue when the provider reports the same browsing context, and only
        // moves the current item. Otherwise it drops the remembered AOD positions and loads a new
        // queue, where a null id selects the default queue.
        logger.d(TAG, "setQueueFromMediaBrowserId: " + mediaBrowserId);

        QueueItem queueItemTmp = queueManager.getCurrentQueueItem();
        String queueCurrentContext = queueItemTmp != null ? queueItemTmp.mediaBrowserId : null;

        if (mediaBrowserId != null && queueCurrentContext != null
                && mediaProvider.hasSameBrowsingContext(queueCurrentContext, mediaBrowserId)) {
            logger.d(TAG, "Queue is the same, so it can be reused and no need to be reload.");
            queueManager.setCurrentItemFromMediaBrowserId(mediaBrowserId);
            return;
        }

        // Clear aod known position
        aodPositionManager.clearAodKnownPositions();

        // Clear the queue
        if (mediaBrowserId == null) {
            Queue defaultPlayingQueue = mediaProvider.getDefaultPlayingQueue();
            queueManager.setCurrentQueue(defaultPlayingQueue, null);
        } else {
            try {
                final Queue newPlayingQueue = mediaProvider.getPlayingQueue(mediaBrowserId);
                // Both branches install the returned queue; a queue without items only adds a
                // warning to the log.
                if (newPlayingQueue.items != null) {
                    queueManager.setCurrentQueue(newPlayingQueue, mediaBrowserId);
                } else {
                    logger.w(TAG, "Unrecognized queue context for mediaBrowserId: ", mediaBrowserId);
                    queueManager.setCurrentQueue(newPlayingQueue, mediaBrowserId);
                }
            } catch (ItemNotPresentInCurrentQueueException e) {
                logger.w(TAG, "Error when trying to get playing queue, catching "
                        + "ItemNotPresentInCurrentQueueException: " + e.getMessage());

                // The recovery queue is installed only when one is provided. Without one, the
                // previous queue stays current.
                if (e.recoveryQueue != null) {
                    queueManager.setCurrentQueue(e.recoveryQueue);
                }
            }
        }
    }

    /**
     * The timeshiftable live branch is checked before the plain live branch, which stops instead
     * of pausing. Items of every other type are paused only if the engine is playing.
     */
    private void handlePauseRequest() {
        logger.d(TAG, "handlePauseRequest: mState=" + playback.getState());

        // If it's timeshift live item, set last paused position and pause
        QueueItem currentItem = queueManager.getCurrentQueueItem();
        if (currentItem != null && Playback.CheckType.isLiveTimeshiftable(currentItem.mediaType)) {
            String mediaId = currentItem.mediaId;
            long savedDeltaPosition = timeshiftedPositionManager.isSavedId(mediaId) ? timeshiftedPositionManager.getSavedDeltaPosition(mediaId) : 0L;
            // The pause is recorded as a wall-clock time. For example, with a saved delta of
            // 30,000 ms, the paused position is now minus 30,000 ms, and onPlay later seeks back
            // to it.
            long pausedPosition = System.currentTimeMillis() - savedDeltaPosition;
            timeshiftedPositionManager.savePausedPositionForId(currentItem.mediaId, pausedPosition);

            if (playback.isPlaying()) {
                playback.pause();
            }

            // Send timeshift metadata with a new timeshift delta value
            MediaMetadataCompat metadata = mediaProvider.getMediaMetadata(currentItem.mediaDescription);
            serviceCallback.onCurrentMediaMetadataChanged(addMetadataAdvertisementFlag(metadata));
        } else if (currentItem != null && Playback.CheckType.isLive(currentItem.mediaType)) {
            handleStopRequest(); // Our job is to stop not pause live
        } else {
            if (playback.isPlaying()) {
                playback.pause();
            }
        }
    }

    /**
     * A plain stop: no error is reported and no AOD position is kept.
     */
    private void handleStopRequest() {
        logger.d(TAG, "handleStopRequest: mState=" + playback.getState());
        handleStopRequest(null, null, false);
    }

    /**
     * @param errorType - optional error to send to session
     */
    private void handleStopRequest(final PlaybackErrorType errorType, final String errorMessage, final boolean keepAodPosition) {
        // With an error type, the engine is stopped and onError publishes STATE_ERROR. Without
        // one, the engine is stopped with the requested keep-position flag and the current item's
        // saved timeshift state is discarded. Both paths end by notifying the service.
        logger.d(TAG, "handleStopRequest: errorType=" + errorType + " - errorMessage=" + errorMessage + " - keepPosition=" + keepAodPosition);

        if (errorType != null) {
            playback.stop(false, false);
            onError(errorType, new PlaybackException(errorMessage));
        } else {
            playback.stop(true, keepAodPosition);

            // Remove any saved timeshift position (the position was being saved in the method {@code handlePauseRequest})
            QueueItem currentItem = queueManager.getCurrentQueueItem();
            if (currentItem != null && timeshiftedPositionManager.isSavedId(currentItem.mediaId)) {
                timeshiftedPositionManager.reset();
            }
        }

        onPlaybackStopped();
    }

    /**
     * @param positionMillis - commuted value or actual position
     */
    private void handleSeekToRequest(long positionMillis) {
        // positionMillis is read in different ways depending on the media type: as an offset into
        // the item for media type 257, as a wall-clock time for timeshiftable live items, and as
        // an engine position for all other types.
        logger.d(TAG, "handleSeekToRequest: state=\n" + playback.getState() + "\npositionMillis=\n" + positionMillis);

        // In an idle engine, for example during a prepare, a media-type-257 seek only records the
        // delta and does not start playback.
        boolean playWhenReady = playback.getState() != PlaybackStateCompat.STATE_NONE;

        QueueItem currentItem = queueManager.getCurrentQueueItem();
        if (currentItem != null && currentItem.mediaType == 257) {
            // Update delta time sec and play queue item again
            MediaDescriptionHelper.updateTimeshiftDeltaTimeInSec(currentItem.mediaDescription, positionMillis / 1000L);

            if (playWhenReady) {
                playQueueItem(currentItem, positionMillis);
            }
        } else if (currentItem != null && Playback.CheckType.isLiveTimeshiftable(currentItem.mediaType)) {
            // TIMESHIFT_LIVE
            final MediaDescriptionCompat currentDescription = currentItem.mediaDescription;
            final MediaDescriptionHelper.ExtrasBuilder builder = new MediaDescriptionHelper.ExtrasBuilder();
            final long maxTimeshiftLiveDeltaMillis = MediaDescriptionHelper.extractTimeshiftableMaxSeekableTime(currentItem.mediaDescription);
            // The delta is the time between now and the target, floored at 0, so a target in the
            // future counts as live. For example, a target 45,000 ms ago gives 45,000.
            long realTimeshiftLiveDeltaMillis = Math.max(0L, System.currentTimeMillis() - positionMillis);

            /*
             * delta too high
             */
            if (realTimeshiftLiveDeltaMillis >= maxTimeshiftLiveDeltaMillis) {
                handleStopRequest(
                        PlaybackErrorType.LIVE_TIMESHIFT_DELTA_INVALID_ERROR,
                        "Error when trying to seek with timeshift, delta is too high: " + realTimeshiftLiveDeltaMillis,
                        false
                );
                return;
            }
            // delta ok

            final Uri uri;

            if (realTimeshiftLiveDeltaMillis <= TIMESHIFT_LIVE_DELTA_BETWEEN_TIMESHIFT_AND_LIVE) {
                realTimeshiftLiveDeltaMillis = 0L;
                timeshiftedPositionManager.saveDeltaPositionForId(currentItem.mediaId, realTimeshiftLiveDeltaMillis); // delta, 0 == go live
                builder.setMediaType(17);
                uri = currentItem.mediaDescription.getMediaUri();
            } else {
                uri = Uri.parse(MediaDescriptionHelper.extractTimeshiftableUrl(currentItem.mediaDescription));
                // The delta is capped at the time elapsed since the item's start time. For
                // example, if the item started 600,000 ms ago and 900,000 ms was requested, the
                // delta becomes 600,000 ms.
                long currentDeltaTimeMillis = System.currentTimeMillis() - currentItem.startTimeSec * 1000L;
                realTimeshiftLiveDeltaMillis = Math.min(realTimeshiftLiveDeltaMillis, currentDeltaTimeMillis);

                timeshiftedPositionManager.saveDeltaPositionForId(currentItem.mediaId, realTimeshiftLiveDeltaMillis);
                // The delta is passed as negative seconds, so 600,000 ms becomes -600.
                builder.setMediaTimeshiftDeltaTimeInSec(realTimeshiftLiveDeltaMillis * -1L / 1000L);
                builder.setMediaType(17);
            }

            // Get new bundle
            final Bundle bundle = builder.build(currentDescription.getExtras());
            // Reads the delta that was just saved, which is 0 on the go-live path.
            bundle.putLong(PlaybackManager.PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_LIVE_LAST_DELTA_MILLIS_KEY
                    , timeshiftedPositionManager.getSavedDeltaPosition(currentItem.mediaId));

            // Create new media description compat timeshift because we cannot modify the original {@code extra}
            final MediaDescriptionCompat descriptionCompat = createMediaDescriptionCompatForTimeshift(currentDescription, bundle, uri);
            playback.play(descriptionCompat, -1L);

            // Sync queue, state and metadata
            onMusicCatalogReady(true);
        } else {
            // For all other types, the engine seeks itself. An idle engine has NONE published
            // again so that the state carries the position the engine now reports.
            playback.seekTo(positionMillis);
            if (playback.getState() == PlaybackStateCompat.STATE_NONE) {
                updatePlaybackState(PlaybackStateCompat.STATE_NONE, null, null);
            }
        }
    }

    private void handleSkipAdRequest() {
        playback.stopAd();
    }

    /**
     * Create {@link MediaDescriptionCompat} with uri (to set new timeshift url uri on instance)
     */
    private MediaDescriptionCompat createMediaDescriptionCompatForTimeshift(final MediaDescriptionCompat description,
                                                                            final Bundle bundle,
                                                                            final Uri uri) {
        // Copies every field of the description except the extras and the media URI, which are
        // replaced by the given values.
        return new MediaDescriptionCompat.Builder()
                .setMediaId(description.getMediaId())
                .setTitle(description.getTitle())
                .setSubtitle(description.getSubtitle())
                .setDescription(description.getDescription())
                .setIconBitmap(description.getIconBitmap())
                .setIconUri(description.getIconUri())
                .setExtras(bundle)
                .setMediaUri(uri)
                .build();
    }

    /**
     * Only notifies the service; it does not publish a playback state.
     */
    private void onPlaybackStopped() {
        logger.d(TAG, "onPlaybackStopped");
        serviceCallback.onPlaybackStop();
    }

    /**
     * Returns true for every standard action it handles, so onCustomAction does not forward that
     * action to the provider. It returns false when the action cannot be parsed and for types that
     * fall to the default case.
     */
    private boolean onAction(String action, Bundle extras) {
        // Parse player action
        logger.d(TAG, "onAction: action=" + action + " extras=" + extras);
        final PlayerAction playerAction = PlayerAction.Parser.parseCustomPlayerAction(action, extras);
        if (playerAction == null) {
            return false;
        }

        switch (playerAction.getType()) {
            case ENABLE_AUTO_NEXT_IN_PLAYLIST:
                autoNextInPlaylistEnabled = true;
                break;
            case DISABLE_AUTO_NEXT_IN_PLAYLIST:
                autoNextInPlaylistEnabled = false;
                break;
            case PLAYBACK_ENABLE_SKIP_SILENCE:
                // Each change to skip silence is published at once, because updatePlaybackState
                // writes the flag into the state extras.
                playback.setSkipSilenceParam(true);
                // Publish configuration change.
                updatePlaybackState(playback.getState(), null, null);
                break;
            case PLAYBACK_DISABLE_SKIP_SILENCE:
                playback.setSkipSilenceParam(false);
                // Publish configuration change.
                updatePlaybackState(playback.getState(), null, null);
                break;
            case PLAYBACK_CUSTOM_STOP:
                // Keeping the position is honoured only when the current item is AOD. Any other
                // item gets a plain stop.
                boolean keepAodPosition = ((PlayerAction.PlaybackCustomStop) playerAction).getKeepAodPosition();
                if (keepAodPosition) {
                    QueueItem currentItem = queueManager.getCurrentQueueItem();
                    if (currentItem != null && Playback.CheckType.isAod(currentItem.mediaType)) {
                        handleStopRequest(null, null, true);
                        return true;
                    }
                }

                handleStopRequest();
                break;
            case PLAYBACK_FORCE_STOP_ON_COMPLETION:
                this.forceStopOnCompletionMediaId = ((PlayerAction.PlaybackForceStopOnCompletion) playerAction).getMediaId();
                // A null media id cancels the pending force-stop and also clears the flag that a
                // previous forced stop left to report.
                if (this.forceStopOnCompletionMediaId == null) {
                    this.aodWasForceStopped = false;
                }
                break;
            case PLAYBACK_UPDATE_SPEED_AND_PITCH:
                // An action that was parsed but arrived without extras changes nothing.
                if (extras != null) {
                    final float pitch = ((PlayerAction.PlaybackUpdateSpeedAndPitch) playerAction).getPitch();
                    final float speed = ((PlayerAction.PlaybackUpdateSpeedAndPitch) playerAction).getSpeed();

                    playback.setSpeedAndPitchParams(speed, pitch);
                    saveAodSpeedAndPitchParamsIfNeeded(speed, pitch);
                    // Publish configuration change.
                    updatePlaybackState(playback.getState(), null, null);
                }
                break;
            case RETURN_TO_LIVE:
                // Returning to live applies only when the current item has saved timeshift state.
                // A target of now gives a delta within the 200 ms threshold in the timeshiftable
                // branch of handleSeekToRequest.
                QueueItem currentItem = queueManager.getCurrentQueueItem();
                if (currentItem != null && timeshiftedPositionManager.isSavedId(currentItem.mediaId)) {
                    handleSeekToRequest(System.currentTimeMillis());
                }
                break;
            case REPLAY:
                QueueItem item = queueManager.getCurrentQueueItem();
                // Seeks to the item's start time in milliseconds. For a timeshiftable live item,
                // this is a wall-clock target, and the resulting delta is then checked against the
                // maximum seekable time.
                if (item != null) {
                    handleSeekToRequest(item.startTimeSec * 1000L);
                }
                break;
            case SKIP_AD:
                handleSkipAdRequest();
                break;
            case AD_USER_CONSENT_CHANGE:
                final String consent = ((PlayerAction.AdUserConsentChange) playerAction).getConsentString();
                playback.updateAdUserConsent(consent);
                break;
            case AD_DEVICE_ID_CHANGED:
                final String id = ((PlayerAction.AdDeviceIdChange) playerAction).getDeviceId();
                playback.updateAdDeviceId(id);
                break;
            default:
                // Not a standard action so return false
                return false;
        }

        // Return true because we intercept the action do them
        return true;
    }

    /**
     * Updates the playback state and notifies service callback
     */
    private void updatePlaybackState(int playbackState, PlaybackErrorType errorType, final Bundle bundle) {
        // Builds and publishes the full session state. It combines the caller's extras, the flags
        // kept here, type-specific position and duration data, the allowed actions, the custom
        // actions and any error. For AOD items it also saves the known position, and for timeshift
        // AOD items while playing it arms the delayed stop.
        logger.d(TAG, "updatePlaybackState, state=" + playbackState + " - errorType=" + errorType + " - extras=" + bundle);

        // The position stays -1 when the engine is not connected.
        long position = -1;
        if (playback != null && playback.isConnected()) {
            position = playback.getCurrentStreamPositionInMillis();
        }

        final PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        final Bundle extras = new Bundle();
        // The extras Bundle is attached to the builder first and filled in afterwards.
        stateBuilder.setExtras(extras);
        if (bundle != null) {
            // The caller's extras are copied first, so the keys written below replace caller keys
            // that have the same name.
            extras.putAll(bundle);
        }

        /*
         * Skip silence
         */
        extras.putBoolean(PLAYBACK_STATE_EXTRA_SKIP_SILENCE_ENABLE_KEY, playback.getSkipSilenceParam());

        /*
         * Persist flag specifying if AOD item playback was forced to stop on completion.
         * Each state change after this flag is set will omit it.
         */
        if (playbackState == PlaybackStateCompat.STATE_STOPPED && aodWasForceStopped) {
            extras.putBoolean(PLAYBACK_STATE_EXTRA_AOD_WAS_FORCE_STOPPED, true);
            aodWasForceStopped = false;
        }

        // Cancelled on every state update. Only the timeshift AOD branch below arms it again, and
        // only while playing, so pausing or buffering leaves it disarmed.
        aodTimeshiftDelayedStopHandler.cancel();

        // Make playback state
        final QueueItemWithPosition queueItemWithPosition = queueManager.getCurrentQueueItemWithPosition();
        if (queueItemWithPosition != null) {
            final QueueItem currentItem = queueItemWithPosition.item;
            long duration = 0;

            if (Playback.CheckType.isAod(currentItem.mediaType)) {
                duration = Math.max(0L, playback.getStreamDurationInMillis());
                // When the engine reports no duration, the item's own duration is used. For
                // example, an engine duration of 0 with an item duration of 1,800 s gives
                // 1,800,000 ms.
                if (duration == 0 && currentItem.mediaDurationSec > 0) {
                    duration = currentItem.mediaDurationSec * 1000L;
                }

                long aodTimeshiftKnownPosDeltaMillis;

                if (Playback.CheckType.isTimeshift(currentItem.mediaType)) {
                    // For timeshift AOD items, the duration always comes from the item, never from
                    // the engine.
                    duration = currentItem.mediaDurationSec * 1000L;
                    // TIMESHIFT -- get delta and remaining timeshift item time

                    long timeshiftDeltaGtz = Math.max(0L, MediaDescriptionHelper.extractTimeshiftDeltaTimeSec(currentItem.mediaDescription)) * 1000L;
                    if (duration > 0 && playbackState == PlaybackStateCompat.STATE_PLAYING) {
                        // The delay is the time left in the item. For example, with a duration of
                        // 3,600,000 ms, a delta of 600,000 ms and a position of 1,200,000 ms, the
                        // stop fires after 1,800,000 ms.
                        aodTimeshiftDelayedStopHandler.setStopDelayMillis(duration - (timeshiftDeltaGtz + position));
                    }

                    extras.putLong(PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_DELTA_MILLIS_KEY, timeshiftDeltaGtz);
                    // The remembered position includes the delta, because the engine position
                    // starts counting at the delta.
                    aodTimeshiftKnownPosDeltaMillis = timeshiftDeltaGtz + position;

                    if (playbackState == PlaybackStateCompat.STATE_STOPPED
                            || playbackState == PlaybackStateCompat.STATE_ERROR
                            || playbackState == PlaybackStateCompat.STATE_SKIPPING_TO_NEXT
                            || playbackState == PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS) {
                        // The delta stored in the description is reset on stop, error or skip, so
                        // a later play of this description starts without an offset.
                        MediaDescriptionHelper.updateTimeshiftDeltaTimeInSec(currentItem.mediaDescription, 0);
                    }
                } else {
                    stateBuilder.setBufferedPosition(playback.getBufferedStreamPositionInMillis());
                    aodTimeshiftKnownPosDeltaMillis = position;
                }

                // Only save position when not playing advertisement
                if ((playbackState == PlaybackStateCompat.STATE_PLAYING
                        || playbackState == PlaybackStateCompat.STATE_PAUSED
                        || playbackState == PlaybackStateCompat.STATE_BUFFERING
                        || playbackState == PlaybackStateCompat.STATE_SKIPPING_TO_NEXT
                        || playbackState == PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS)
                        && !playback.isPlayingAdvertisement()) {
                    aodPositionManager.saveAodKnownPositionInMillis(
                            currentItem.mediaBrowserId,
                            aodTimeshiftKnownPosDeltaMillis,
                            duration
                    );
                }
            } else if (Playback.CheckType.isLiveTimeshiftable(currentItem.mediaType) && timeshiftedPositionManager.isSavedId(currentItem.mediaId)) {
                // TIMESHIFT -- get delta and remaining timeshift live item time
                Bundle descBundle = currentItem.mediaDescription.getExtras();

                long deltaMillis = timeshiftedPositionManager.getSavedDeltaPosition(currentItem.mediaId);
                if (deltaMillis != 0L) {
                    if (descBundle != null) {
                        // The delta is written into the item's own description extras, which are
                        // changed in place, and into the state extras. A delta of 0 means the item
                        // is live, so the position is reported as 0.
                        descBundle.putLong(PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_LIVE_LAST_DELTA_MILLIS_KEY, deltaMillis);
                    }
                    extras.putLong(PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_LIVE_LAST_DELTA_MILLIS_KEY, deltaMillis);
                } else {
                    position = 0L;
                }

                // A paused position is published only if one was saved, that is, when it is not 0.
                long pausedPosition = timeshiftedPositionManager.getSavedPausedPositionInMillis(currentItem.mediaId);
                if (pausedPosition != 0L) {
                    if (descBundle != null) {
                        descBundle.putLong(PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_LIVE_PAUSE_POS_MILLIS_KEY, pausedPosition);
                    }
                    extras.putLong(PLAYBACK_STATE_EXTRA_MEDIA_TIMESHIT_LIVE_PAUSE_POS_MILLIS_KEY, pausedPosition);
                }
            } else {
                // Live items without saved timeshift state, and items of every other type that is
                // not AOD, report position 0.
                position = 0L;
            }

            // Media type 257 is passed as the replay type, along with the queue bounds and the
            // advertisement status.
            stateBuilder.setActions(getAvailableActions(queueItemWithPosition.isFirstInQueue,
                    queueItemWithPosition.isLastInQueue,
                    Playback.CheckType.isTimeshift(currentItem.mediaType),
                    playback.isPlayingAdvertisement()
            ));

            // The provider supplies the custom actions for this item and the current speed;
            // setCustomAction adds the item's ids to each of them.
            setCustomAction(stateBuilder, new PlayerActionData.Builder().build(
                    currentItem.mediaId,
                    currentItem.mediaDescription,
                    playback.getSpeedParam()
            ));

            // Save important keys
            extras.putString(PLAYBACK_STATE_EXTRA_MEDIA_ID, currentItem.mediaId);
            extras.putString(PLAYBACK_STATE_EXTRA_MEDIA_BROWSER_ID, currentItem.mediaBrowserId);
            extras.putString(PLAYBACK_STATE_EXTRA_ITEM_UUID, currentItem.itemUuid);
            extras.putInt(PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY, currentItem.mediaType);
            extras.putLong(PLAYBACK_STATE_EXTRA_MEDIA_DURATION_MILLIS_KEY, duration);
            extras.putInt(PLAYBACK_STATE_EXTRA_QUEUE_ITEM_POSITION, queueItemWithPosition.index);

            stateBuilder.setActiveQueueItemId(currentItem.item.getQueueId());

            // Set the metadata right
            final boolean advertisementChanged = bundle != null && bundle.getBoolean(PLAYBACK_STATE_EXTRA_AD_STATUS_CHANGED, false);
            if (advertisementChanged) {
                MediaMetadataCompat metadata = this.mediaProvider.getMediaMetadata(queueItemWithPosition.item.mediaDescription);
                serviceCallback.onCurrentMediaMetadataChanged(addMetadataAdvertisementFlag(metadata));
            }
        }

        // Error extras
        if (playbackState == PlaybackStateCompat.STATE_ERROR) {
            // An error state always carries an error code and message, and defaults to
            // UNKNOWN_ERROR when none is given.
            if (errorType == null) {
                errorType = PlaybackErrorType.UNKNOWN_ERROR;
            }
            stateBuilder.setErrorMessage(errorType.errorCode, context.getString(errorType.errorMessageResId));
        }

        // Finally set state builder and callback with playback state compat
        stateBuilder.setState(playbackState, position, playback.getSpeedParam(), SystemClock.elapsedRealtime());
        serviceCallback.onPlaybackStateUpdated(stateBuilder.build());
    }

    /**
     * For an action without extras, a copy is built with a new Bundle holding the two ids. For an
     * action that has extras, the ids are added to its existing Bundle and the action itself is
     * added. The browser-id key holds the media id of the data's description.
     */
    private void setCustomAction(final PlaybackStateCompat.Builder builder, final PlayerActionData data) {
        if (data != null) {
            final List<PlaybackStateCompat.CustomAction> actions = mediaProvider.getCustomActions(data);
            if (actions != null && !actions.isEmpty()) {
                for (final PlaybackStateCompat.CustomAction action : actions) {
                    Bundle bundle = action.getExtras();
                    final boolean noExtras = bundle == null;
                    bundle = noExtras ? new Bundle() : bundle;
                    bundle.putString(CUSTOM_ACTION_EXTRA_MEDIA_ID, data.getMediaId());
                    bundle.putString(CUSTOM_ACTION_EXTRA_MEDIA_BROWSER_ID, data.getMediaDescription().getMediaId());
                    builder.addCustomAction(noExtras
                            ? new PlaybackStateCompat.CustomAction.Builder(action.getAction(), action.getName(), action.getIcon())
                                    .setExtras(bundle).build()
                            : action);
                }
            }
        }
    }

    /**
     * Replay-type items, disabled next and previous actions, or an advertisement limit the actions
     * to the play variants, with no seek or skip. Otherwise seek is allowed, and previous and next
     * are allowed unless the item sits at that edge of the queue without looping. STOP is always
     * included, and PAUSE is left out in car UI mode.
     */
    private long getAvailableActions(boolean isFirstItem, boolean isLastItem, boolean isReplayType, boolean isPlayingAdvertisement) {
        long actions;
        if (isReplayType || !configuration.nextPrevActionEnable || isPlayingAdvertisement) {
            actions = PlaybackStateCompat.ACTION_PLAY
                    | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                    | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH;
        } else {
            actions = PlaybackStateCompat.ACTION_SEEK_TO
                    | PlaybackStateCompat.ACTION_PLAY
                    | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                    | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH;
            // For example, on the first item with loop off, previous is left out, and next is
            // still allowed unless the queue holds only that item.
            if (configuration.loopEnable || !isFirstItem) {
                actions = actions | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
            }
            if (configuration.loopEnable || !isLastItem) {
                actions = actions | PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
            }
        }

        actions = actions | PlaybackStateCompat.ACTION_STOP;
        if (!isConnectedToCarAppAuto() && !isConnectedToCarAutomotive()) {
            // ACTION_PAUSE is set only when not connected to a car
            actions = actions | PlaybackStateCompat.ACTION_PAUSE;
        }
        return actions;
    }

    /**
     * Persist playback speed and pitch for aod content.
     */
    private void saveAodSpeedAndPitchParamsIfNeeded(final float speed, final float pitch) {
        // Speed and pitch are persisted only under the same configuration flag that gates
        // restoring them in applyPlaybackOptions.
        if (configuration.aodResumeSpeedAndPitchEnable) {
            sharedPreferencesManager.storePlaybackSpeed(speed);
            sharedPreferencesManager.storePlaybackPitch(pitch);
        }
    }

    /**
     * Add advertisement flag in media metadata.
     */
    private MediaMetadataCompat addMetadataAdvertisementFlag(MediaMetadataCompat metadata) {
        // Builds a copy of the metadata with the advertisement key set to 1 during an ad and 0
        // otherwise.
        return new MediaMetadataCompat.Builder(metadata)
                .putLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, getMetadataAdvertisementKeyValue())
                .build();
    }

    private long getMetadataAdvertisementKeyValue() {
        return this.playback.isPlayingAdvertisement() ? 1L : 0L;
    }

    /**
     * Set metadata on current session.
     * If the metadata has no album art bitmap but an icon uri, load the image
     * and update the session once it is ready.
     *
     * @param queueItem - item whose metadata is set
     */
    private void loadCurrentMediaMetadataToSession(final QueueItem queueItem) {
        // Metadata is pushed at once. Album art is fetched in the background only on API 21 and
        // above, and only when the description has no bitmap but has an icon URI. The image is
        // sized as a square of albumArtSizePx.
        try {
            MediaMetadataCompat mediaMetadata = mediaProvider.getMediaMetadata(queueItem.mediaDescription);
            serviceCallback.onCurrentMediaMetadataChanged(addMetadataAdvertisementFlag(mediaMetadata));

            // Not supported, abort
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }

            // Already has a bitmap, abort
            if (mediaMetadata.getDescription().getIconBitmap() != null) {
                return;
            }

            // No Uri to fetch from, abort
            if (mediaMetadata.getDescription().getIconUri() == null) {
                return;
            }

            final String path = mediaMetadata.getDescription().getIconUri().toString();
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(new RequestOptions().override(configuration.albumArtSizePx, configuration.albumArtSizePx))
                    .into(new BitmapFetchListenerImpl(this, queueItem.mediaDescription, path));
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException raised while preparing the metadata is reported as an
            // error state and not thrown to the caller.
            onError(
                    PlaybackErrorType.LOAD_MEDIA_METADATA_TO_SESSION_FAILED,
                    new PlaybackException("Load media metadata failed for item : " + queueItem.itemUuid + " caused by :" + e.getMessage(), e));
        }
    }

    /**
     * Update album art in metadata and set it on current session.
     *
     * @param description - description of the item the art belongs to
     * @param icon        - loaded album art
     */
    private void updateMetatataAlbumArt(final MediaDescriptionCompat description, final Bitmap icon) {
        // The provider's metadata is updated in every case. The session gets the update only if
        // the art belongs to the current item, since the item may have changed while the image was
        // loading.
        logger.i(TAG, "updateMetatataAlbumArt : " + description + " : " + icon);

        MediaMetadataCompat updatedMetadata = mediaProvider.updateMediaMetadataAlbumArt(description, icon);
        QueueItem queueItem = queueManager.getCurrentQueueItem();
        if (queueItem == null) {
            return;
        }

        String mediaId = MediaDescriptionHelper.extractMediaId(description);
        if (mediaId.equals(queueItem.mediaId) && updatedMetadata != null) {
            serviceCallback.onCurrentMediaMetadataChanged(addMetadataAdvertisementFlag(updatedMetadata));
        }
    }

    /**
     * Both car checks use the same UI-mode test, each gated by its own configuration flag.
     */
    private boolean isConnectedToCarAppAuto() {
        if (!this.configuration.carAppAutoEnable) {
            return false;
        } else {
            return CarHelper.isCarUiMode(this.context);
        }
    }

    private boolean isConnectedToCarAutomotive() {
        if (!this.configuration.carAutomotiveEnable) {
            return false;
        } else {
            return CarHelper.isCarUiMode(this.context);
        }
    }

    // ###
    // Utils load song
    // ###

    private void onMusicCatalogReady(boolean success) {
        // On failure, an error state is published. On success, the queue is resynced, the state is
        // republished unless the engine is in ERROR, and the metadata is reloaded. The item is
        // replayed only when the engine is playing or buffering the same media id with a different
        // URI.
        logger.d(TAG, "onMusicCatalogReady - success: " + success);

        if (!success) {
            onError(
                    PlaybackErrorType.MUSIC_PROVIDER_INVALIDATE_FAILED_ERROR,
                    new PlaybackException("MusicProvider invalidate failed, music catalog not ready.")
            );
            return;
        }

        syncPlaybackQueue();

        // Skipping the update in ERROR keeps a published error from being replaced by this
        // refresh.
        if (playback.getState() != PlaybackStateCompat.STATE_ERROR) {
            updatePlaybackState(playback.getState(), null, null);
        }
        QueueItem currentItem = queueManager.getCurrentQueueItem();

        if (playback == null || currentItem == null) {
            return;
        }

        loadCurrentMediaMetadataToSession(currentItem);
        /*
         * Timeshift live items are not replayed here
         */
        if (Playback.CheckType.isLiveTimeshiftable(currentItem.mediaType)) {
            if (currentItem.mediaDescription.getExtras() == null) {
            }
            return;
        }

        if (MediaDescriptionHelper.compareMediaDescriptionIds(currentItem.mediaDescription, playback.getCurrentMedia())
                && !MediaDescriptionHelper.compareMediaDescriptionIdsAndUris(currentItem.mediaDescription, playback.getCurrentMedia())
                && (playback.getState() == PlaybackStateCompat.STATE_PLAYING || playback.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
            // Same media but its uri changed: play item again
            playQueueItem(currentItem);

            return;
        }
    }

    /**
     * Update the queue with current item, depending item type {@code currentItem}.
     * For timeshift type, sync timeshift loaded with current item.
     */
    private void syncPlaybackQueue() {
        // Reloads the current item's queue from the provider. The timeshift start and delta are
        // copied onto the matching fresh media-type-257 item, so the reload does not lose a seek
        // offset. With no current item, the default queue is installed instead.
        logger.d(TAG, "syncPlaybackQueue");

        QueueItem currentItem = queueManager.getCurrentQueueItem();
        if (currentItem == null) {
            logger.d(TAG, "CurrentQueueItem is null, set default queue.");
            queueManager.setCurrentQueue(mediaProvider.getDefaultPlayingQueue());
            return;
        }

        try {
            // Get browsing context
            String context = currentItem.mediaBrowserId;
            logger.d(TAG, "syncPlaybackQueue around current item: " + context);

            // Get the playing source
            final Queue playingQueue = mediaProvider.getPlayingQueue(context);
            if (playingQueue.items != null) {
                for (QueueItem i : playingQueue.items) {

                    // Get the new item corresponding to the current, then sync time shift information and break
                    if (MediaDescriptionHelper.extractMediaType(i.mediaDescription) == 257
                            && MediaDescriptionHelper.compareMediaDescriptionIds(i.mediaDescription, currentItem.mediaDescription)) {
                        MediaDescriptionHelper.updateTimeshiftStartTimeInSec(i.mediaDescription
                                , MediaDescriptionHelper.extractTimeshiftStartTimeSec(currentItem.mediaDescription));
                        MediaDescriptionHelper.updateTimeshiftDeltaTimeInSec(i.mediaDescription
                                , MediaDescriptionHelper.extractTimeshiftDeltaTimeSec(currentItem.mediaDescription));
                        break;
                    }
                }
            }

            // Replace current queue !
            queueManager.setCurrentQueue(playingQueue, context);
        } catch (ItemNotPresentInCurrentQueueException e) {
            // If the current item is no longer found, playback stops with an error, and a recovery
            // queue is installed when the provider supplies one.
            handleStopRequest(
                    PlaybackErrorType.MUSIC_PROVIDER_CURRENT_ITEM_NOT_FOUND_IN_QUEUE,
                    "Error when trying to get playing queue, catching ItemNotPresentInCurrentQueueException: " + e.getMessage(),
                    false
            );

            if (e.recoveryQueue != null) {
                queueManager.setCurrentQueue(e.recoveryQueue);
            }
        }
    }

    // ###
    // Implement Playback.Callback
    // ###

    /**
     * Switch to next value in queue.
     * If autoNextInPlaylistEnable value is true in {@link com.talviren.player.playback.configuration.PlaybackConfiguration},
     * only AOD items switch to the next item, other types are stopped.
     */
    @Override
    public void onCompletion() {
        // The checks run in order: with no item the service is notified, auto-next off stops, the
        // last item without loop stops, items that are not AOD stop, and a forced-stop media id
        // stops. Only an AOD item that passes all these checks advances to the next item.
        logger.d(TAG, "onCompletion - autoNextInPlaylistEnabled: " + autoNextInPlaylistEnabled);

        // Get current item from queue
        QueueItemWithPosition queueItemWithPosition = queueManager.getCurrentQueueItemWithPosition();
        if (queueItemWithPosition == null) {
            onPlaybackStopped();
            return;
        }

        // Switch next or not
        if (!autoNextInPlaylistEnabled) {
            // Media type 257 stops the engine explicitly. Other types only notify the service.
            if (queueItemWithPosition.item.mediaType == 257) {
                handleStopRequest();
            } else {
                onPlaybackStopped();
            }
            return;
        }

        // Nothing to do after last
        if (queueItemWithPosition.isLastInQueue && !configuration.loopEnable) {
            if (queueItemWithPosition.item.mediaType == 257) {
                handleStopRequest();
            } else {
                onPlaybackStopped();
            }
            return;
        }

        // Automatically switch item to next only for AOD items
        if (!Playback.CheckType.isAod(queueItemWithPosition.item.mediaType)) {
            onPlaybackStopped();
            return;
        }

        // The forced-stop check comes after the AOD check, so it can only affect AOD items. It
        // sets the one-shot flag before the stop, so the STOPPED state that follows reports it.
        if (forceStopOnCompletionMediaId != null && forceStopOnCompletionMediaId.equals(queueItemWithPosition.item.mediaId)) {
            aodWasForceStopped = true;
            handleStopRequest();
            forceStopOnCompletionMediaId = null;
            return;
        }

        // Update playback state with custom extras
        final Bundle extras = new Bundle();
        extras.putBoolean(PLAYBACK_STATE_EXTRA_ON_COMPLETION_KEY, true);
        // This also saves the outgoing AOD position and resets a timeshift delta through
        // updatePlaybackState, before the queue moves on.
        updatePlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, null, extras);

        // If next item is present, play it, else notify playback stop and clear
        if (!queueManager.skipQueuePosition(1)) {
            onPlaybackStopped();
            return;
        }

        QueueItem nextItem = queueManager.getCurrentQueueItem();
        if (nextItem != null) {
            playQueueItem(nextItem);
        } else {
            onError(PlaybackErrorType.PLAYBACK_CANNOT_SKIP_ERROR, new PlaybackException("Error onCompletion to get following media"));
        }
    }

    /**
     * Engine state changes without extras are published unchanged.
     */
    @Override
    public void onPlaybackStatusChanged(int newState) {
        updatePlaybackState(newState, null, null);
    }

    /**
     * Extras usage: <code>PLAYBACK_STATE_EXTRA_AD_STATUS_CHANGED</code>
     */
    @Override
    public void onPlaybackStatusChanged(int newState, final Bundle extras) {
        // The engine's extras are merged into the published state, and the ad-status flag causes
        // the metadata to be pushed again.
        updatePlaybackState(newState, null, extras);
    }

    @Override
    public void onError(PlaybackErrorType errorType, PlaybackException ex) {
        logger.w(TAG, ex, "onError: ");
        // The error state is published first. A behind-live-window HLS error is followed by
        // replaying the current item from its default start position.
        updatePlaybackState(PlaybackStateCompat.STATE_ERROR, errorType, null);
        // Specific case behind live window
        if (errorType == PlaybackErrorType.PLAYER_HLS_BEHIND_LIVE_WINDOW_ERROR) {
            QueueItem currentItem = queueManager.getCurrentQueueItem();
            if (currentItem != null) {
                playQueueItem(currentItem);
            } else {
                logger.w(TAG, "No current queue item found, cannot retry play on specific HLS BehindLiveWindowException.");
            }
        }
    }

    /**
     * Selects the queue and current item and pushes their metadata, without starting playback.
     */
    @Override
    public void setCurrentMediaBrowserId(String mediaBrowserId) {
        logger.d(TAG, "setCurrentMediaBrowserId - mediaBrowserId: " + mediaBrowserId);

        // get and set the current queue + current item from mediaBrowserId
        setQueueFromMediaBrowserId(mediaBrowserId);

        //  shouldn't happen
        QueueItem item = queueManager.getCurrentQueueItem();
        if (item == null) {
            logger.w(TAG, "No queue item found after setCurrentMediaBrowserId: " + mediaBrowserId);
            return;
        }

        // set session metadata
        loadCurrentMediaMetadataToSession(item);
    }

    /**
     * Only a change to noisy output pauses playback, and a live item stops instead.
     */
    @Override
    public void onAudioBecomeNoisy(boolean becomeNoisy) {
        if (becomeNoisy) {
            handlePauseRequest();
        }
    }

    /**
     * Losing audio focus follows the same path as a session pause.
     */
    @Override
    public void onAudioFocusLost() {
        handlePauseRequest();
    }

    /**
     * Handle aod timeshift delayed stop event.
     */
    @Override
    public void onAodTimeshiftDelayedStopReceived() {
        // The delayed stop runs the normal completion logic, so a timeshift AOD item can advance
        // or stop when its remaining time runs out.
        onCompletion();
    }

    // ###
    // Inner class
    // ###

    private static class PlaybackOptions {
        /**
         * Pairs the browser id that was requested with the options parsed from that request's
         * extras.
         */
        final String mediaBrowserId;
        final Options options;

        private PlaybackOptions(final String mediaBrowserId, final Bundle extras) {
            this(mediaBrowserId, new Options.Builder().fromExtras(extras));
        }

        private PlaybackOptions(final String mediaBrowserId, final Options options) {
            this.mediaBrowserId = mediaBrowserId;
            this.options = options;
        }
    }

    /**
     * Static forwarder that passes the provider's catalog-ready event to the manager.
     */
    private static class MediaProviderCallback extends MediaProvider.Callback {

        private final PlaybackManager playbackManager;

        MediaProviderCallback(PlaybackManager playbackManager) {
            this.playbackManager = playbackManager;
        }

        @Override
        public void onMusicCatalogReady(boolean success) {
            this.playbackManager.onMusicCatalogReady(success);
        }
    }

    /**
     * Keeps the description and path of the request, so the art is matched to its item when the
     * image arrives. A failed load is only logged.
     */
    private static class BitmapFetchListenerImpl extends CustomTarget<Bitmap> {

        private final MediaDescriptionCompat mediaDescription;
        private final String path;
        private final PlaybackManager playbackManager;

        BitmapFetchListenerImpl(final PlaybackManager playbackManager,
                                final MediaDescriptionCompat mediaDescription,
                                final String path) {
            this.playbackManager = playbackManager;
            this.mediaDescription = mediaDescription;
            this.path = path;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            playbackManager.updateMetatataAlbumArt(mediaDescription, resource);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            playbackManager.logger.w(TAG, "An error occured when trying to fetch album art: " + path);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            // Nothing to do
        }
    }

    /**
     * Handles media session commands.
     */
    private class MediaSessionCallback extends MediaSessionCompat.Callback {

        /**
         * The session command handler is an inner class, so it reads and changes the manager's
         * queue, engine and option state directly.
         */
        @Override
        public void onPlay() {
            // When the engine is paused on the current item, a saved paused position resumes
            // through a wall-clock seek, and otherwise the engine simply resumes. For example, if
            // the item was paused at a 30,000 ms delta and resumed 60,000 ms later, the delta
            // becomes 90,000 ms. Any other current item is played from its start, and with no item
            // the default queue is used.
            logger.d(TAG, "onPlay");

            QueueItem currentItem = queueManager.getCurrentQueueItem();
            if (currentItem != null && playback.getState() == PlaybackStateCompat.STATE_PAUSED && MediaDescriptionHelper.compareMediaDescriptionIds(playback.getCurrentMedia(), currentItem.mediaDescription)) {
                long pausedPosition = timeshiftedPositionManager.getSavedPausedPositionInMillis(currentItem.mediaId);
                if (pausedPosition != 0L) {
                    // If paused, seek to the last position saved
                    onSeekTo(pausedPosition);
                } else {
                    // Play the current item
                    playback.play();
                }
            } else if (currentItem != null) {
                // Playing something new

                playQueueItem(currentItem);
            } else {
                // Playing nothing for the moment

                // Set default queue as current queue
                queueManager.setCurrentQueue(mediaProvider.getDefaultPlayingQueue());

                // Now we should have a valid current, if not set an error
                currentItem = queueManager.getCurrentQueueItem();
                if (currentItem == null) {
                    onError(
                            PlaybackErrorType.PLAYBACK_MEDIA_NOT_FOUND_ERROR,
                            new PlaybackException("Could not found and play any item, default queue is empty")
                    );
                    return;
                }

                // Play item
                playQueueItem(currentItem);
            }
        }

        /**
         * Begin playback from a queue Id.
         *
         * @param queueId - unique id from queue
         */
        @Override
        public void onSkipToQueueItem(long queueId) {
            // The outgoing AOD position is saved first, so returning to that item later resumes
            // there.
            saveAodPositionIfNeeded(queueManager.getCurrentQueueItem());

            queueManager.setCurrentItemFromQueueId(queueId);
            QueueItem queueItem = queueManager.getCurrentQueueItem();

            if (queueItem == null) {
                onError(PlaybackErrorType.PLAYBACK_CANNOT_SKIP_ERROR, new PlaybackException("Could not skip to queueId: " + queueId));
                return;
            }

            playQueueItem(queueItem);
        }

        /**
         * Goes through handleSeekToRequest, so the position is read according to the current
         * item's media type.
         */
        @Override
        public void onSeekTo(long position) {
            logger.d(TAG, "onSeekTo:", position);

            handleSeekToRequest(position);
        }

        /**
         * Prepare item from {@link MediaSessionCompat#getController()}
         */
        @Override
        public void onPrepareFromMediaId(String mediaBrowserId, Bundle extras) {
            // Stops the current playback and selects the queue. It then stores the options and
            // applies them in prepare mode, which seeks but keeps the options for the next play.
            // Metadata is set without starting playback.
            logger.d(TAG, "onPrepareFromMediaId mediaBrowserId: ", mediaBrowserId, "  extras=", extras);

            saveAodPositionIfNeeded(queueManager.getCurrentQueueItem());
            handleStopRequest();

            setQueueFromMediaBrowserId(mediaBrowserId);

            // Get specified item
            final QueueItem queueItem = queueManager.getCurrentQueueItem();
            if (queueItem == null) {
                onError(
                        PlaybackErrorType.PLAYBACK_MEDIA_NOT_FOUND_ERROR,
                        new PlaybackException("Could not found and prepare media with mediaBrowserId: " + mediaBrowserId)
                );
                return;
            }

            // Check options and apply
            lastPlaybackOptions = new PlaybackOptions(mediaBrowserId, extras);
            applyPlaybackOptions(mediaBrowserId, queueItem.mediaType, true);
            // Only set metadata to Media Session.
            loadCurrentMediaMetadataToSession(queueItem);

            // If aod playing detected and start time defined, set start time.
            if (Playback.CheckType.isAod(queueItem.mediaType) && queueItem.startTimeSec > 0) {
                logger.d(TAG, "onPrepareFromMediaId -> handleSeekToRequest(" + queueItem.startTimeSec + ")");
                // The start time is converted from seconds to milliseconds; for example, 120 s
                // seeks to 120,000 ms.
                handleSeekToRequest(queueItem.startTimeSec * 1000L);
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaBrowserId, Bundle extras) {
            // Does not stop the current playback first. The options are stored before the play, so
            // playQueueItem applies them and then clears them.
            logger.d(TAG, "onPlayFromMediaId mediaBrowserId: ", mediaBrowserId, "  extras=", extras);

            saveAodPositionIfNeeded(queueManager.getCurrentQueueItem());

            // Play the item with Id mediaBrowserId
            setQueueFromMediaBrowserId(mediaBrowserId);
            lastPlaybackOptions = new PlaybackOptions(mediaBrowserId, extras);

            // Get specified item
            final QueueItem queueItem = queueManager.getCurrentQueueItem();
            if (queueItem == null) {
                onError(
                        PlaybackErrorType.PLAYBACK_MEDIA_NOT_FOUND_ERROR,
                        new PlaybackException("Could not found and play media with mediaBrowserId: " + mediaBrowserId)
                );
                return;
            }

            // Play item
            playQueueItem(queueItem);
        }

        @Override
        public void onPause() {
            logger.d(TAG, "onPause. current state=" + playback.getState());
            handlePauseRequest();
        }

        @Override
        public void onStop() {
            logger.d(TAG, "onStop. current state=" + playback.getState());
            handleStopRequest();
        }

        @Override
        public void onSkipToNext() {
            // At the end of the queue without looping, the request is ignored and nothing is
            // published. Otherwise SKIPPING_TO_NEXT is published before the move, which saves the
            // outgoing AOD position. A failed move stops with an error.
            logger.d(TAG, "onSkipToNext");

            // Nothing to do after last
            QueueItemWithPosition queueItemWithPosition = queueManager.getCurrentQueueItemWithPosition();
            if (!configuration.loopEnable && queueItemWithPosition != null && queueItemWithPosition.isLastInQueue) {
                return;
            }
            updatePlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, null, null);

            // If there is a next item, play it
            boolean success = queueManager.skipQueuePosition(1);
            QueueItem queueItem = queueManager.getCurrentQueueItem();
            if (!success || queueItem == null) {
                handleStopRequest(PlaybackErrorType.PLAYBACK_CANNOT_SKIP_ERROR, "Cannot skip to next", false);
                return;
            }
            // Play it
            playQueueItem(queueItem);
        }

        @Override
        public void onSkipToPrevious() {
            // Same as skipping to next, but in the other direction: the first item without looping
            // ignores the request.
            logger.d(TAG, "onSkipToPrevious");

            // Nothing to do before first
            QueueItemWithPosition queueItemWithPosition = queueManager.getCurrentQueueItemWithPosition();
            if (!configuration.loopEnable && queueItemWithPosition != null && queueItemWithPosition.isFirstInQueue) {
                return;
            }
            updatePlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, null, null);

            // If there is a previous item, play it
            boolean success = queueManager.skipQueuePosition(-1);
            QueueItem queueItem = queueManager.getCurrentQueueItem();
            if (!success || queueItem == null) {
                handleStopRequest(PlaybackErrorType.PLAYBACK_CANNOT_SKIP_ERROR, "Cannot skip to previous", false);
                return;
            }
            // Play it
            playQueueItem(queueItem);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            // Standard player actions are handled here. Any other action must carry both ids,
            // which setCustomAction placed in the action's extras, before it is forwarded to the
            // provider.
            if (onAction(action, extras)) {

                // PlayerAction
                logger.d(TAG, "Action is intercept by PlaybackManager as a standard action. " + action);
                return;
            }

            // Custom action
            if (extras == null) {
                logger.d(TAG, "Error on custom action, extras is null. " + action);
                return;
            }
            if (!extras.containsKey(CUSTOM_ACTION_EXTRA_MEDIA_ID)) {
                logger.d(TAG, "Error on custom action, mediaId not found in extras. " + action);
                return;
            }
            if (!extras.containsKey(CUSTOM_ACTION_EXTRA_MEDIA_BROWSER_ID)) {
                logger.d(TAG, "Error on custom action, mediaBrowserId not found in extras. " + action);
                return;
            }

            mediaProvider.onCustomAction(
                    action,
                    extras.getString(CUSTOM_ACTION_EXTRA_MEDIA_ID),
                    extras.getString(CUSTOM_ACTION_EXTRA_MEDIA_BROWSER_ID),
                    extras
            );
        }

        /**
         * Begin item from {@link MediaSessionCompat#getController()}
         */
        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            // Marks the engine as connecting, drops the remembered AOD positions and replaces the
            // queue with the search results. Unlike onPrepareFromSearch, it does not stop the
            // current playback first.
            logger.d(TAG, "playFromSearch  query=", query, " extras=", extras);

            playback.setStateAsConnecting();

            // Clear aod known position
            aodPositionManager.clearAodKnownPositions();

            queueManager.setCurrentQueue(mediaProvider.getPlayingQueueFromSearch(query, extras));

            // Get the specified item
            final QueueItem queueItem = queueManager.getCurrentQueueItem();
            if (queueItem == null) {
                onError(
                        PlaybackErrorType.PLAYBACK_MEDIA_NOT_FOUND_ERROR,
                        new PlaybackException("Could not find media for search query=" + query + " extras=" + extras)
                );
                return;
            }

            // Play item
            playQueueItem(queueItem);
        }

        @Override
        public void onPrepareFromSearch(String query, Bundle extras) {
            // Stops the current playback and loads the search queue, then sets only the metadata
            // and an optional start seek; pending playback options are not involved here.
            logger.d(TAG, "prepareFromSearch  query=", query, " extras=", extras);

            handleStopRequest();
            playback.setStateAsConnecting();

            // Clear aod known position
            aodPositionManager.clearAodKnownPositions();

            queueManager.setCurrentQueue(mediaProvider.getPlayingQueueFromSearch(query, extras));

            // Get the specified item
            QueueItem queueItem = queueManager.getCurrentQueueItem();
            if (queueItem == null) {
                onError(
                        PlaybackErrorType.PLAYBACK_MEDIA_NOT_FOUND_ERROR,
                        new PlaybackException("Could not found and prepare media for search query=" + query + " extras=" + extras)
                );
                return;
            }

            // Only set metadata to Media Session.
            loadCurrentMediaMetadataToSession(queueItem);

            // If aod playing detected and start time defined, set start time.
            if (Playback.CheckType.isAod(queueItem.mediaType) && queueItem.startTimeSec > 0) {
                logger.d(TAG, "onPrepareFromSearch -> handleSeekToRequest(" + queueItem.startTimeSec + ")");
                handleSeekToRequest(queueItem.startTimeSec * 1000L);
            }
        }

        /**
         * Queue edits are forwarded to the provider, and null descriptions are ignored.
         */
        @Override
        public void onAddQueueItem(MediaDescriptionCompat description) {
            if (description == null) return;
            mediaProvider.onAddQueueItem(description);
        }

        @Override
        public void onAddQueueItem(MediaDescriptionCompat description, int index) {
            if (description == null) return;
            mediaProvider.onAddQueueItem(description, index);
        }

        @Override
        public void onRemoveQueueItem(MediaDescriptionCompat description) {
            if (description == null) return;
            mediaProvider.onRemoveQueueItem(description);
        }

        /**
         * Uses the same position rule as updatePlaybackState. For a timeshift item, a delta of 120
         * s and an engine position of 30,000 ms give 150,000 ms. Items without a browser id, and
         * any item during an advertisement, are skipped.
         */
        private void saveAodPositionIfNeeded(QueueItem item) {
            // Save item aod position before switching to another one, do not save if is playing advertisement
            if (item == null || item.mediaBrowserId == null
                    || playback.isPlayingAdvertisement()) {
                return;
            }

            if (Playback.CheckType.isAod(item.mediaType)) {
                long position;
                long duration;

                if (Playback.CheckType.isTimeshift(item.mediaType)) {
                    // TIMESHIFT -- get delta and remaining timeshift item time
                    long timeshiftDeltaGtz = Math.max(0L, MediaDescriptionHelper.extractTimeshiftDeltaTimeSec(item.mediaDescription)) * 1000L;
                    position = playback.getCurrentStreamPositionInMillis() + timeshiftDeltaGtz;
                    duration = Math.max(0L, item.mediaDurationSec) * 1000L;
                } else {
                    position = playback.getCurrentStreamPositionInMillis();
                    duration = playback.getStreamDurationInMillis();
                }

                aodPositionManager.saveAodKnownPositionInMillis(
                        item.mediaBrowserId,
                        position,
                        duration
                );
            }
        }
    }

    /**
     * Callback notified by {@link PlaybackManager}.
     */
    public interface Callback {

        /**
         * Called once, from the constructor, with the session command handler and a main-looper
         * Handler.
         */
        void onMediaSessionCallbackReady(MediaSessionCompat.Callback callback, Handler handler);

        /**
         * PlaybackManager notifies this callback when the playing queue has
         * changed, the caller is responsible for updating the playing queue.
         *
         * @param queue the new playing queue
         */
        void onQueueUpdated(Queue queue);

        /**
         * PlaybackManager notifies this callback when the playback state has
         * changed, the caller is responsible for updating the PlaybackState in mediaSession.
         *
         * @param newState the new PlaybackState
         */
        void onPlaybackStateUpdated(PlaybackStateCompat newState);

        /**
         * Called when the metadata of the current item changes.
         *
         * @param metadata The metadata of new playing item.
         */
        void onCurrentMediaMetadataChanged(final MediaMetadataCompat metadata);

        /**
         * @param description current media description
         */
        void onPlaybackStart(MediaDescriptionCompat description);

        /**
         * Called when playback stops.
         */
        void onPlaybackStop();
    }
}
