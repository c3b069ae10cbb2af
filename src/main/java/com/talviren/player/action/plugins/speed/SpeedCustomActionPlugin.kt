/*
 * Offers a playback-speed button that steps through five fixed speed/pitch presets. getActions
 * parses the reported playback speed into a preset, picks the next preset in the cycle, and builds
 * one action from a PlayerAction that requests that next speed and pitch. The PlayerAction's args
 * bundle is reused as the action's extras, with placement flags, large icon and tint added.
 * Presses are not acted on by this class.
 */
package com.talviren.player.action.plugins.speed

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerAction
import com.talviren.player.action.PlayerActionData
import com.talviren.player.action.R
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerExpandedBottom
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnStandardNotification
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isTimeShift
import com.talviren.player.provider.implementation.action.CustomActionPlugin
import com.talviren.player.provider.implementation.model.PlayableItem

/**
 * Only the two placement flags are configurable, and there is no click callback.
 */
class SpeedCustomActionPlugin(
    private val resources: Resources,
    private val showOnStandardNotification: Boolean = false,
    private val showInPlayerExtandedBottom: Boolean = true,
) : CustomActionPlugin() {

    /**
     * Mutates the PlayerAction's own args bundle, so placement flags, large icon and tint travel
     * alongside the speed arguments; icon and tint come from the current speed, not the next.
     */
    private fun addExtras(bundle: Bundle, speed: Speed): Bundle {
        return bundle.apply {
            putShowActionOnStandardNotification(showOnStandardNotification)
            putShowActionOnPlayerExpandedBottom(showInPlayerExtandedBottom)
            // Icon res id shown by the large player
            putInt(
                "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_ICON_RES_ID",
                speed.iconLargeResId,
            )
            putBoolean(
                "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_ICON_TINT_SECONDARY",
                speed.useSecondaryColor,
            )
        }
    }

    /**
     * Cycle order is Default 1.0 → OneUp 1.2 → TwoUp 1.5 → TwoDown 0.5 → OneDown 0.8 → Default;
     * e.g. at 1.5 the button requests 0.5.
     */
    private fun getFollowingNavigationSpeed(speed: Speed): Speed {
        return when {
            speed == Speed.Default -> Speed.OneUp
            speed == Speed.OneUp -> Speed.TwoUp
            speed == Speed.TwoUp -> Speed.TwoDown
            speed == Speed.TwoDown -> Speed.OneDown
            else -> Speed.Default
        }
    }

    override fun getActions(
        playableItem: PlayableItem,
        playerActionData: PlayerActionData,
    ): List<PlaybackStateCompat.CustomAction> {
        // Offered only where isAod is true and isTimeShift is false; any other source type gets an
        // empty list.
        return if (isAod(playableItem.source.type) && !isTimeShift(playableItem.source.type)) {
            // Unmatched or null speeds become Default; e.g. 1.3f makes the next press request
            // OneUp.
            val speed = Speed.parseFromSpeed(playerActionData.playbackSpeed)
            val followingSpeed = getFollowingNavigationSpeed(speed)
            val action: PlayerAction =
                PlayerAction.PlaybackUpdateSpeedAndPitch(
                    followingSpeed.speed,
                    followingSpeed.pitch,
                )
            // The label names the speed a press will switch to, while the small icon shows the
            // current one.
            val builder = PlaybackStateCompat.CustomAction.Builder(
                action.type.action,
                resources.getString(followingSpeed.labelResId),
                speed.iconResId,
            )
            // If action.args is null, setExtras gets null and none of the placement, icon or tint
            // extras are attached.
            listOf(
                builder
                    .setExtras(action.args?.let { addExtras(it, speed) }).build(),
            )
        } else {
            listOf()
        }
    }

    /**
     * Presses are not handled here; the action id comes from PlayerAction rather than from this
     * plugin.
     */
    override fun onCustomAction(
        action: String,
        arg1: String?,
        arg2: String?,
        bundle: Bundle?,
        playableItem: PlayableItem,
    ) {
    }

    /**
     * Speed and pitch default to 1.0 and the secondary tint to off, and Default is the only preset
     * that keeps all three.
     */
    private sealed class Speed(
        val speed: Float = 1.0f,
        val pitch: Float = 1.0f,
        val labelResId: Int,
        val iconResId: Int,
        val iconLargeResId: Int,
        val useSecondaryColor: Boolean = false,
    ) {
        companion object {
            /**
             * Matches by exact Float equality, so only the four preset values map back; 1.0f, null
             * and anything else give Default.
             */
            fun parseFromSpeed(speed: Float?) = when (speed) {
                OneDown.speed -> OneDown
                TwoDown.speed -> TwoDown
                OneUp.speed -> OneUp
                TwoUp.speed -> TwoUp
                else -> Default
            }
        }

        object Default : Speed(
            labelResId = R.string.action_speed_default,
            iconResId = R.drawable.ic_action_speed_default,
            iconLargeResId = R.drawable.ic_action_speed_default_large,
        )

        /**
         * Slower presets raise pitch slightly and faster ones lower it: 0.8 → 1.02, 0.5 → 1.04,
         * 1.2 → 0.98, 1.5 → 0.96.
         */
        object OneDown : Speed(
            speed = 0.8f,
            pitch = 1.02f,
            labelResId = R.string.action_speed_0_8,
            iconResId = R.drawable.ic_action_speed_0_8,
            iconLargeResId = R.drawable.ic_action_speed_0_8_large,
            useSecondaryColor = true,
        )

        object TwoDown : Speed(
            speed = 0.5f,
            pitch = 1.04f,
            labelResId = R.string.action_speed_0_5,
            iconResId = R.drawable.ic_action_speed_0_5,
            iconLargeResId = R.drawable.ic_action_speed_0_5_large,
            useSecondaryColor = true,
        )

        object OneUp : Speed(
            speed = 1.2f,
            pitch = 0.98f,
            labelResId = R.string.action_speed_1_2,
            iconResId = R.drawable.ic_action_speed_1_2,
            iconLargeResId = R.drawable.ic_action_speed_1_2_large,
            useSecondaryColor = true,
        )

        object TwoUp : Speed(
            speed = 1.5f,
            pitch = 0.96f,
            labelResId = R.string.action_speed_1_5,
            iconResId = R.drawable.ic_action_speed_1_5,
            iconLargeResId = R.drawable.ic_action_speed_1_5_large,
            useSecondaryColor = true,
        )
    }
}
