/*
 * Detects car use from the caller's package and the platform UI mode, and produces the boolean
 * extras that tell the car media UI which skip slots to keep. getAutomotiveReservationSlots
 * derives an AutoSlotReservationSetting from the player configuration and the current item's type
 * and position. setSlotReservationFlags then copies such a setting into a session extras Bundle.
 */
package com.talviren.player.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isTimeShift
import com.talviren.player.playback.model.configuration.PlayerConfiguration

/**
 * Car helpers: Android Auto client detection, car UI mode and the session extras that reserve the
 * skip slots of the car media UI.
 */
object CarHelper {
    private const val AUTO_APP_PACKAGE_NAME = "com.google.android.projection.gearhead"
    private const val SLOT_RESERVATION_SKIP_TO_NEXT =
        "android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT"
    private const val SLOT_RESERVATION_SKIP_TO_PREV =
        "android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS"
    private const val SLOT_RESERVATION_QUEUE =
        "android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_QUEUE"

    /**
     * Which slots of the car UI stay reserved for skip actions even when the action is off, so
     * that custom actions do not move into them.
     */
    class AutoSlotReservationSetting(
        val reserveSkipToPrevious: Boolean = true,
        val reserveSkipToNext: Boolean = true,
        val reserveQueue: Boolean = false
    )

    /**
     * Exact, case-sensitive comparison; a null package never matches.
     */
    @JvmStatic
    fun isValidCarAppAutoPackage(packageName: String?): Boolean =
        AUTO_APP_PACKAGE_NAME == packageName

    @JvmStatic
    fun isCarUiMode(context: Context): Boolean {
        // as? yields null when the service is unavailable; the null-safe read then compares
        // unequal and gives false instead of throwing.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_CAR
    }

    @JvmStatic
    fun setSlotReservationFlags(extras: Bundle, setting: AutoSlotReservationSetting) {
        // All three keys are written on every call, so false values overwrite earlier true ones in
        // the same bundle.
        extras.putBoolean(SLOT_RESERVATION_SKIP_TO_PREV, setting.reserveSkipToPrevious)
        extras.putBoolean(SLOT_RESERVATION_SKIP_TO_NEXT, setting.reserveSkipToNext)
        extras.putBoolean(SLOT_RESERVATION_QUEUE, setting.reserveQueue)
    }

    /**
     * On Automotive the previous slot is kept for AOD (unless first without loop) and for a
     * delayed live time shift (return to live); the next slot for AOD unless last without loop.
     */
    internal fun getAutomotiveReservationSlots(
        configuration: PlayerConfiguration,
        mediaType: Int,
        isLiveTimeShiftDelayed: Boolean,
        isFirst: Boolean,
        isLast: Boolean
    ): AutoSlotReservationSetting {
        // When next and previous actions are disabled in the configuration, neither slot is
        // reserved, whatever the item.
        val skipEnabled = configuration.nextPrevActionEnable
        val isAodItem = mediaType.isAod && !mediaType.isTimeShift
        // Example: with skip enabled and loop off, an AOD item that is first of several gives
        // previous false and next true. A delayed live time-shift item gives previous true and
        // next false. reserveQueue keeps its default of false.
        return AutoSlotReservationSetting(
            reserveSkipToPrevious = skipEnabled &&
                ((isAodItem && (configuration.loopEnable || !isFirst)) ||
                    (mediaType.isLiveTimeShift && isLiveTimeShiftDelayed)),
            reserveSkipToNext = skipEnabled && isAodItem && (configuration.loopEnable || !isLast)
        )
    }
}
