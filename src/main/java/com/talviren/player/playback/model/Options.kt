/*
 * Carries optional playback settings and converts them to and from an Android Bundle. Values start
 * in Builder; build() copies them into an Options, and buildExtras() passes that Options to the
 * private toBundle(), which writes only the non-null values under fixed keys. fromExtras() reads
 * the same keys back, so a setting that was never given comes back as null rather than as a
 * default.
 */
package com.talviren.player.playback.model

import android.os.Bundle

/**
 * A null property means the setting was not given, and it is left out of the bundle.
 */
class Options(
    val startPositionInMillis: Long?,
    val autoNextInPlaylist: Boolean?,
    val skipSilence: Boolean?,
    val speed: Float?,
    val pitch: Float?
) {

    /**
     * Leaving nulls out instead of writing a default is what lets fromExtras tell an unset value
     * from 0 or false.
     */
    private fun toBundle(): Bundle {
        val bundle = Bundle()
        startPositionInMillis?.let {
            bundle.putLong(EXTRA_KEY_START_POSITION_IN_MILLIS, it)
        }
        autoNextInPlaylist?.let {
            bundle.putBoolean(EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST, it)
        }
        skipSilence?.let {
            bundle.putBoolean(EXTRA_KEY_SKIP_SILENCE, it)
        }
        speed?.let {
            bundle.putFloat(EXTRA_KEY_SPEED, it)
        }
        pitch?.let {
            bundle.putFloat(EXTRA_KEY_PITCH, it)
        }
        return bundle
    }

    companion object {
        /**
         * These keys are shared by toBundle and fromExtras; renaming one stops bundles written
         * under the old key from being read.
         */
        private const val EXTRA_KEY_START_POSITION_IN_MILLIS =
            "playback.option.start_position_in_millis"
        private const val EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST = "playback.option.auto_next_in_playlist"
        private const val EXTRA_KEY_SKIP_SILENCE = "playback.option.skip_silence"
        private const val EXTRA_KEY_SPEED = "playback.option.speed"
        private const val EXTRA_KEY_PITCH = "playback.option.pitch"
    }

    /**
     * Each setter returns this same Builder so calls can chain; any field never set stays null.
     */
    class Builder {
        private var startPositionInMillis: Long? = null
        private var autoNextInPlaylist: Boolean? = null
        private var skipSilence: Boolean? = null
        private var speed: Float? = null
        private var pitch: Float? = null

        fun setStartPositionInMillis(startPositionInMillis: Long) = apply {
            this.startPositionInMillis = startPositionInMillis
        }

        fun setAutoNextInPlaylist(autoNextInPlaylist: Boolean) = apply {
            this.autoNextInPlaylist = autoNextInPlaylist
        }

        fun setSkipSilence(skipSilence: Boolean) = apply {
            this.skipSilence = skipSilence
        }

        fun setSpeed(speed: Float) = apply { this.speed = speed }

        fun setPitch(pitch: Float) = apply { this.pitch = pitch }

        /**
         * Round trip example: setSpeed(1.5f) alone yields a bundle with only the speed key, which
         * fromExtras turns back into speed 1.5 and four nulls.
         */
        fun buildExtras(): Bundle = build().toBundle()

        /**
         * Builds a new Options from the bundle and ignores values set on this Builder. With extras
         * null every field is null; a missing key stays null instead of the 0, 0f or false that
         * the Bundle getters would return.
         */
        fun fromExtras(extras: Bundle?) = Options(
            startPositionInMillis = extras
                ?.takeIf { it.containsKey(EXTRA_KEY_START_POSITION_IN_MILLIS) }
                ?.getLong(EXTRA_KEY_START_POSITION_IN_MILLIS),
            autoNextInPlaylist = extras
                ?.takeIf { it.containsKey(EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST) }
                ?.getBoolean(EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST),
            skipSilence = extras
                ?.takeIf { it.containsKey(EXTRA_KEY_SKIP_SILENCE) }
                ?.getBoolean(EXTRA_KEY_SKIP_SILENCE),
            speed = extras
                ?.takeIf { it.containsKey(EXTRA_KEY_SPEED) }
                ?.getFloat(EXTRA_KEY_SPEED),
            pitch = extras
                ?.takeIf { it.containsKey(EXTRA_KEY_PITCH) }
                ?.getFloat(EXTRA_KEY_PITCH)
        )

        fun build() = Options(startPositionInMillis, autoNextInPlaylist, skipSilence, speed, pitch)
    }
}
