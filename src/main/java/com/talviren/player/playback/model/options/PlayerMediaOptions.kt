package com.talviren.player.playback.model.options

import android.os.Bundle

data class PlayerMediaOptions(
    /**
     * The id of the item associated with the action.
     */
    val mediaBrowserId: String?,
    /**
     * Additional features to the player.
     */
    val playerOptions: PlayerOptions?,
) {
    companion object {
        /**
         * A null bundle still yields a non-null PlayerOptions whose fields are all null, never a
         * null playerOptions.
         */
        fun from(mediaBrowserId: String?, bundle: Bundle?): PlayerMediaOptions {
            return PlayerMediaOptions(
                mediaBrowserId = mediaBrowserId,
                playerOptions = PlayerOptions.Builder().fromExtras(bundle),
            )
        }
    }
}
