/*
 * Callback contract through which the player reports metadata, queue, playback-state and session
 * changes, playback start and stop, and car slot-reservation settings.
 */
package com.talviren.player.playback;

import android.os.Handler;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.talviren.player.playback.model.queue.Queue;
import com.talviren.player.utils.CarHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PlayerManagerListener {
    void onCurrentMediaMetadataChanged(MediaMetadataCompat metadata);

    void onQueueUpdated(Queue queue);

    /**
     * Takes a Continuation and returns Object, so implementers follow the Kotlin suspend
     * convention: return the result or the suspension marker, then resume the continuation.
     */
    Object onPlaybackStart(MediaDescriptionCompat description, Continuation<? super Unit> continuation);

    void onPlaybackStop();

    void onMediaSessionCallbackReady(MediaSessionCompat.Callback callback, Handler handler);

    void onAutoReservationSlotsChange(CarHelper.AutoSlotReservationSetting slotReservationSetting);

    void onPlaybackStateUpdated(PlaybackStateCompat state);
}
