/*
 * Declares a factory that builds a local ExoPlayer set up with play-when-ready, volume, playback
 * speed and a listener. Callers get the single shared implementation through the companion's
 * getInstance, which returns LocalExoPlayerFactoryImpl.INSTANCE.
 */
package com.talviren.player.playback.device.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public interface LocalExoPlayerFactory {
    Companion Companion_2 = Companion.$$INSTANCE;

    ExoPlayer create(Context context, boolean playWhenReady, float volume, float playbackSpeed, Player.Listener listener);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final LocalExoPlayerFactory getInstance() {
            return LocalExoPlayerFactoryImpl.INSTANCE;
        }
    }
}
