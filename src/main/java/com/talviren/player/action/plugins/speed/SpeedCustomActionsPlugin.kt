/*
 * Builds the playback-speed controls that a media session shows for a playable item, as a list of
 * custom actions. Only on-demand audio items that are not time-shifted get these controls. The
 * list holds one entry that opens a speed picker, followed by one entry for each preset speed.
 * getActions first records the current speed from the player data, and the action builders then
 * use that value to pick icons and to mark the selected preset. Incoming custom actions are
 * ignored.
 */
package com.talviren.player.action.plugins.speed

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerAction
import com.talviren.player.action.PlayerActionData
import com.talviren.player.action.R
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnOptionDialog
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerExpandedBottom
import com.talviren.player.action.plugins.favorite.extension.putShowActionOpenOptionDialog
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isTimeShift
import com.talviren.player.provider.implementation.action.CustomActionPlugin
import com.talviren.player.provider.implementation.model.PlayableItem

class SpeedCustomActionsPlugin(private val resources: Resources) : CustomActionPlugin() {

    /**
     * The speed last parsed by getActions. It starts at the default speed, and createSpeedAction
     * reads it to decide which preset is flagged as selected.
     */
    private var currentSpeed: Speed = Speed.SpeedDefault

    override fun onCustomAction(
        action: String,
        extras: String?,
        sourceType: String?,
        playerActionArgs: Bundle?,
        playableItem: PlayableItem
    ) {
        // NO OP
    }

    override fun getActions(
        playableItem: PlayableItem,
        playerActionData: PlayerActionData
    ): List<PlaybackStateCompat.CustomAction> =
        if (playableItem.source.type.isAod && !playableItem.source.type.isTimeShift) {
            // This must be assigned before listOf runs, because createSpeedAction compares against
            // the field. For example, a playbackSpeed of 1.2f gives Speed_1_2, so only that entry
            // is marked selected.
            currentSpeed = Speed.parseFromSpeed(playerActionData.playbackSpeed)
            listOf(
                createBottomSheetOpenAction(currentSpeed),
                createSpeedAction(Speed.Speed_0_5),
                createSpeedAction(Speed.Speed_0_8),
                createSpeedAction(Speed.SpeedDefault),
                createSpeedAction(Speed.Speed_1_2),
                createSpeedAction(Speed.Speed_1_5),
            )
        } else {
            // Items that are not on-demand, or that are time-shifted, get no speed actions, and
            // currentSpeed keeps its previous value.
            emptyList()
        }

    /**
     * The picker entry takes its icons and tint from the active speed, so its appearance reflects
     * the rate currently playing.
     */
    private fun createBottomSheetOpenAction(speed: Speed): PlaybackStateCompat.CustomAction =
        PlaybackStateCompat.CustomAction.Builder(
            OPEN_SPEED_BOTTOM_SHEET_ACTION,
            resources.getString(R.string.action_speed_selection),
            speed.iconResId
        ).apply {
            // These flags place the entry in the expanded player's bottom area and mark it as one
            // that opens the option dialog.
            setExtras(Bundle().apply {
                putShowActionOnPlayerExpandedBottom(true)
                putShowActionOpenOptionDialog(true)
                putInt(
                    "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_ICON_RES_ID",
                    speed.iconLargeResId
                )
                putBoolean(
                    "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_ICON_TINT_SECONDARY",
                    speed.useSecondaryColor
                )
            })
        }.build()

    private fun createSpeedAction(speed: Speed): PlaybackStateCompat.CustomAction {
        // The player action supplies both the custom action id (through its type) and the argument
        // bundle that the extras below are added to.
        val action = PlayerAction.PlaybackUpdateSpeedAndPitch(speed.speed, speed.pitch)
        return PlaybackStateCompat.CustomAction.Builder(
            action.type.action,
            resources.getString(speed.labelResId),
            speed.iconResId
        ).setExtras(action.args?.apply {
            // This block runs only when action.args is non-null. Otherwise setExtras receives null
            // and none of these flags are set.
            putShowActionOnOptionDialog(true)
            // Presets are singleton objects, so this equality check is true for exactly one entry
            // in the list.
            putBoolean(
                "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_SPEED_IS_SELECTED",
                speed == currentSpeed
            )
            putInt(
                "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_ICON_RES_ID",
                speed.iconLargeResId
            )
            putBoolean(
                "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_ICON_TINT_SECONDARY",
                speed.useSecondaryColor
            )
        }).build()
    }

    /**
     * Only SpeedDefault relies on the defaults of speed 1, pitch 1 and the primary tint. Every
     * other preset sets all of these values.
     */
    sealed class Speed(
        val speed: Float = 1f,
        val pitch: Float = 1f,
        val labelResId: Int,
        val iconResId: Int,
        val iconLargeResId: Int,
        val useSecondaryColor: Boolean = false
    ) {
        companion object {
            /**
             * Matching uses exact float equality. A null value, 1.0f, or any value that is not a
             * preset, such as 0.75f, falls through to SpeedDefault.
             */
            fun parseFromSpeed(speed: Float?): Speed = when (speed) {
                Speed_0_5.speed -> Speed_0_5
                Speed_0_8.speed -> Speed_0_8
                Speed_1_2.speed -> Speed_1_2
                Speed_1_5.speed -> Speed_1_5
                else -> SpeedDefault
            }
        }

        object SpeedDefault : Speed(
            labelResId = R.string.action_speed_default,
            iconResId = R.drawable.ic_action_speed_default,
            iconLargeResId = R.drawable.ic_action_speed_default_large
        )

        /**
         * Pitch moves opposite to speed: the slower presets raise pitch above 1 and the faster
         * ones lower it below 1.
         */
        object Speed_0_5 : Speed(
            speed = 0.5f,
            pitch = 1.04f, // corresponds to the ratio 1.0 / 0.960,
            labelResId = R.string.action_speed_0_5,
            iconResId = R.drawable.ic_action_speed_0_5,
            iconLargeResId = R.drawable.ic_action_speed_0_5_large,
            useSecondaryColor = true
        )

        object Speed_0_8 : Speed(
            speed = 0.8f,
            pitch = 1.02f, // corresponds to the ratio 1.0 / 0.980,
            labelResId = R.string.action_speed_0_8,
            iconResId = R.drawable.ic_action_speed_0_8,
            iconLargeResId = R.drawable.ic_action_speed_0_8_large,
            useSecondaryColor = true
        )

        object Speed_1_2 : Speed(
            speed = 1.2f,
            pitch = 0.98f, // corresponds to the ratio 1.0 / 1.020,
            labelResId = R.string.action_speed_1_2,
            iconResId = R.drawable.ic_action_speed_1_2,
            iconLargeResId = R.drawable.ic_action_speed_1_2_large,
            useSecondaryColor = true
        )

        object Speed_1_5 : Speed(
            speed = 1.5f,
            pitch = 0.96f, // corresponds to the ratio 1.0 / 1.040,
            labelResId = R.string.action_speed_1_5,
            iconResId = R.drawable.ic_action_speed_1_5,
            iconLargeResId = R.drawable.ic_action_speed_1_5_large,
            useSecondaryColor = true
        )
    }

    companion object {
        /**
         * The custom action id of the picker entry built by createBottomSheetOpenAction.
         */
        const val OPEN_SPEED_BOTTOM_SHEET_ACTION =
            "com.talviren.view.action.OPEN_SPEED_BOTTOM_SHEET_ACTION"
    }
}
