package com.talviren.player.playback.model.options

import android.os.Bundle

/**
 * Additional features to the player.
 */
class PlayerOptions(
    /**
     * The **startPositionInMillis**, the position from where to start the player.
     */
    val startPositionInMillis: Long?,

    /**
     * The **autoNextInPlaylist**, if we want to jump to the next item in the playlist if the
     * playback end.
     */
    val autoNextInPlaylist: Boolean?,

    /**
     * The **skipSilence**, if we want to skip silence of the stream or not.
     */
    val skipSilence: Boolean?,

    /**
     * The **speed**, the speed we want to set to the playback.
     */
    val speed: Float?,

    /**
     * the **pitch**, the pitch we want to set to the playback.
     */
    val pitch: Float?,
) {

    /**
     * The **Builder** to build the PlayerOptions.
     */
    data class Builder(
        var startPositionInMillis: Long? = null,
        var autoNextInPlaylist: Boolean? = null,
        var skipSilence: Boolean? = null,
        var speed: Float? = null,
        var pitch: Float? = null,
    ) {

        /**
         * Set the position from where to start the player.
         */
        fun startPositionInMillis(startPositionInMillis: Long) = apply {
            this.startPositionInMillis = startPositionInMillis
        }

        /**
         * Set if we want to jump to the next item in the playlist if the playback end.
         */
        fun autoNextInPlaylist(autoNextInPlaylist: Boolean) = apply {
            this.autoNextInPlaylist = autoNextInPlaylist
        }

        /**
         * Set if we want to skip silence of the stream or not.
         */
        fun skipSilence(skipSilence: Boolean) = apply {
            this.skipSilence = skipSilence
        }

        /**
         * Set the speed to apply to the playback.
         */
        fun speed(speed: Float) = apply {
            this.speed = speed
        }

        /**
         * Set the pitch to apply to the playback.
         */
        fun pitch(pitch: Float) = apply {
            this.pitch = pitch
        }

        /**
         * Build a [PlayerOptions] instance from a [Bundle].
         */
        fun fromExtras(bundle: Bundle?): PlayerOptions {
            // Each field is null unless its key is present, so an absent option stays distinct
            // from a stored zero or false that the Bundle getters would otherwise return. Builder
            // fields already set are ignored here; only the bundle is read.
            return PlayerOptions(
                startPositionInMillis = if (bundle != null &&
                    bundle.containsKey(EXTRA_KEY_START_POSITION_IN_MILLIS)
                ) {
                    // Only the key's presence is checked; a value stored under this key with
                    // another type is read back through Bundle's own fallback.
                    bundle.getLong(EXTRA_KEY_START_POSITION_IN_MILLIS)
                } else {
                    null
                },
                autoNextInPlaylist = if (bundle != null &&
                    bundle.containsKey(EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST)
                ) {
                    bundle.getBoolean(EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST)
                } else {
                    null
                },
                skipSilence = if (bundle != null &&
                    bundle.containsKey(EXTRA_KEY_SKIP_SILENCE)
                ) {
                    bundle.getBoolean(EXTRA_KEY_SKIP_SILENCE)
                } else {
                    null
                },
                speed = if (bundle != null &&
                    bundle.containsKey(EXTRA_KEY_SPEED)
                ) {
                    bundle.getFloat(EXTRA_KEY_SPEED)
                } else {
                    null
                },
                pitch = if (bundle != null &&
                    bundle.containsKey(EXTRA_KEY_PITCH)
                ) {
                    bundle.getFloat(EXTRA_KEY_PITCH)
                } else {
                    null
                },
            )
        }

        /**
         * Method to build the playerOptions into [Bundle] object.
         *
         * @return Bundle object containing all playerOptions information.
         */
        fun buildExtras(): Bundle {
            // Round trip with fromExtras: only non-null fields are written, so reading these
            // extras back gives the same nulls and values.
            return build().toBundle()
        }

        /**
         * Method to build the PlayerOptions.
         */
        fun build(): PlayerOptions {
            // No range check is made on speed, pitch or start position; values pass through as
            // set, and unset ones stay null.
            return PlayerOptions(
                startPositionInMillis = startPositionInMillis,
                autoNextInPlaylist = autoNextInPlaylist,
                skipSilence = skipSilence,
                speed = speed,
                pitch = pitch,
            )
        }
    }

    /**
     * Null fields are left out rather than written, because fromExtras treats a missing key as
     * null and a present one as set.
     */
    private fun toBundle(): Bundle {
        return Bundle().apply {
            startPositionInMillis?.let {
                putLong(EXTRA_KEY_START_POSITION_IN_MILLIS, it)
            }
            autoNextInPlaylist?.let {
                putBoolean(EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST, it)
            }
            skipSilence?.let {
                putBoolean(EXTRA_KEY_SKIP_SILENCE, it)
            }
            speed?.let {
                putFloat(EXTRA_KEY_SPEED, it)
            }
            pitch?.let {
                putFloat(EXTRA_KEY_PITCH, it)
            }
        }
    }

    /**
     * These key strings are shared by toBundle and fromExtras; changing one breaks reading extras
     * built with the old key.
     */
    companion object {
        private const val EXTRA_KEY_START_POSITION_IN_MILLIS =
            "playback.option.start_position_in_millis"
        private const val EXTRA_KEY_AUTO_NEXT_IN_PLAYLIST = "playback.option.auto_next_in_playlist"
        private const val EXTRA_KEY_SKIP_SILENCE = "playback.option.skip_silence"
        private const val EXTRA_KEY_SPEED = "playback.option.speed"
        private const val EXTRA_KEY_PITCH = "playback.option.pitch"
    }
}
