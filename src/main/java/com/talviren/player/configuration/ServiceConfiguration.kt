package com.talviren.player.configuration

import android.graphics.Color
import com.talviren.player.R

/**
 * A class that contains configuration for the player service
 *
 * @param castEnable                                     Enable cast compatibility
 * @param carAppAutoEnable                               Enable car app auto compatibility
 * @param carAutomotiveEnable                            Enable for android automotive compatibility
 * @param tlsEnable                                      Enable tls playback
 * @param loopEnable                                     Enable loop
 * @param nextPrevActionEnable                           Enable next previous button
 * @param interruptPlayerWhenAppIsRemovedFromTaskEnable  Allow the player to stop when the application is closed in the task
 * while the music is playing
 * @param autoResumeWhenRegainAudioFocusEnable           Enable to resume the playback when the audioFocus has been regained after beeing given away
 * @param queueExposedToSesionEnable                     Enable exposition fo the queue to the playback session
 * @param debugLoggerEnabled                             Enable debugging logs
 * @param debugLoggerSaveOnDiscEnabled                   Save debug logs on disc
 * @param notificationIconResId                          Set the notification icon
 * @param notificationColor                              Set the notification color
 * @param notificationColorize                           Set if the notification should be colorized
 * @param playerConnectTimeout                           Set the player connect timeout
 * @param playerReadTimeout                              Set the player read timeout
 * @param aodResumePositionEnable                        Enable playback position resume when switching from TLS -> AOD (if stream is not LIVE)
 * @param userAgentAppName                               Defines a user agent app name. Default is UnnamedApp.
 * @param adBaseUrl                                      The ad base url to request ad metadata.
 * @param adApiKey                                       The api key used for fetching the ad metadata.
 * @param adDeviceId                                     The ad device id used for fetching the ad metadata.
 * @param adUserConsent                                  The ad consent used for fetching the ad metadata.
 */
class ServiceConfiguration private constructor(
        val castEnable: Boolean,
        val carAppAutoEnable: Boolean,
        val carAutomotiveEnable: Boolean,
        val tlsEnable: Boolean,
        val loopEnable: Boolean,
        val autoNextInPlaylistEnabled: Boolean,
        val nextPrevActionEnable: Boolean,
        val interruptPlayerWhenAppIsRemovedFromTaskEnable: Boolean,
        val autoResumeWhenRegainAudioFocusEnable: Boolean,
        val aodResumePositionEnable: Boolean,
        val aodResumeSpeedAndPitchEnable: Boolean,
        val queueExposedToSesionEnable: Boolean,
        val debugLoggerEnabled: Boolean,
        val debugLoggerSaveOnDiscEnabled: Boolean,
        val notificationIconResId: Int,
        val notificationColor: Int,
        val notificationColorize: Boolean,
        val albumArtDefaultResId: Int,
        val playerConnectTimeout: Int,
        val playerReadTimeout: Int,
        val aodResumePositionStartMarginInSec: Long,
        val aodResumePositionEndMarginInSec: Long,
        val userAgentAppName: String?,
        val adBaseUrl: String?,
        val adApiKey: String?,
        val adDeviceId: String?,
        val adUserConsent: String?
) {

    /**
     * Builder starts every option at its companion default, so build() with no setters yields a
     * fully usable configuration. Setters return the same Builder, and each call overwrites any
     * earlier value for that option, so the last call wins. Nothing is checked at build time:
     * negative timeouts, margins or an unset resource id pass through unchanged.
     */
    class Builder {

        /**
         * The four ad fields stay null unless set. setAdUserConsent is the only one of them that
         * accepts null, so consent can be cleared again after being set, while the other three can
         * only be replaced.
         */
        private var adApiKey: String? = null
        private var adBaseUrl: String? = null
        private var adDeviceId: String? = null
        private var adUserConsent: String? = null
        /**
         * Position resume defaults to off, so the two margin values below have no effect unless
         * this is enabled.
         */
        private var aodResumePositionEnable = DEFAULT_AOD_RESUME_POSITION_ENABLE
        /**
         * End margin in seconds, stored as a Long to match the start margin. It defaults to zero,
         * so no extra offset is applied at the end unless one is set.
         */
        private var aodResumePositionEndMarginInSec = DEFAULT_AOD_RESUME_POSITION_END_MARGIN_IN_SEC
        /**
         * Start margin in seconds, also defaulting to zero. Keep it a Long, because the
         * configuration field and the setter both take a Long.
         */
        private var aodResumePositionStartMarginInSec = DEFAULT_AOD_RESUME_POSITION_START_MARGIN_IN_SEC
        private var aodResumeSpeedAndPitchEnable = DEFAULT_AOD_RESUME_SPEED_AND_PITCH_ENABLE
        private var carAppAutoEnable = DEFAULT_CAR_APP_AUTO_ENABLE
        private var carAutomotiveEnable = DEFAULT_CAR_AUTOMOTIVE_ENABLE
        private var castEnable = DEFAULT_CAST_ENABLE
        private var debugLoggerEnabled = DEFAULT_DEBUG_LOGGER_ENABLE
        private var debugLoggerSaveOnDiscEnabled = DEFAULT_DEBUG_LOGGER_SAVE_ON_DISC_ENABLE
        /**
         * Defaults to false, so playback keeps going when the app is removed from the recent tasks
         * unless a caller opts in.
         */
        private var interruptPlayerWhenAppIsRemovedFromTaskEnable = DEFAULT_INTERRUPT_PLAYER_WHEN_APP_IS_REMOVED_FROM_TASK_ENABLE
        private var loopEnable = DEFAULT_LOOP_ENABLE
        private var tlsEnable = DEFAULT_TLS_ENABLE
        private var autoNextInPlaylistEnabled = DEFAULT_AUTO_NEXT_IN_PLAYLIST_ENABLE
        private var nextPrevActionEnable = DEFAULT_NEXT_PREV_ACTION_ENABLE
        private var autoResumeWhenRegainAudioFocusEnable = DEFAULT_AUTO_RESUME_WHEN_REGAIN_AUDIO_FOCUS_ENABLE
        /**
         * This is spelled "Session" here but "Sesion" on the configuration property, so build()
         * maps it by name to queueExposedToSesionEnable. Renaming either side must keep that
         * mapping in step.
         */
        private var queueExposedToSessionEnable = DEFAULT_QUEUE_EXPOSED_TO_SESSION_ENABLE
        /**
         * Resource ids come from this module's R class. A caller passing its own id must make sure
         * the drawable exists, because the id is stored as a plain Int with no check.
         */
        private var notificationIconResId = DEFAULT_NOTIFICATION_ICON_RES_ID
        /**
         * Color is a packed ARGB Int, as returned by Color.parseColor. A value without an alpha
         * byte, such as 0x999999, would be fully transparent.
         */
        private var notificationColor = DEFAULT_NOTIFICATION_COLOR
        private var notificationColorize = DEFAULT_NOTIFICATION_COLORIZE
        private var albumArtDefaultResId = DEFAULT_ALBUM_ART_DEFAULT_RES_ID
        private var playerConnectTimeout = DEFAULT_PLAYER_CONNECT_TIMEOUT
        private var playerReadTimeout = DEFAULT_PLAYER_READ_TIMEOUT
        /**
         * This is nullable only because its type is declared String?, but its default is non-null
         * and setUserAgentAppName accepts only a non-null String. Through the Builder it is
         * therefore never null.
         */
        private var userAgentAppName: String? = DEFAULT_USERAGENT_APP_NAME

        /**
         * @param adApiKey                              The api key used for fetching the ad metadata.
         */
        fun setAdApiKey(adApiKey: String) = apply { this.adApiKey = adApiKey }

        /**
         * @param baseUrl                              The ad base url used for fetching the ad metadata.
         */
        fun setAdBaseUrl(baseUrl: String) = apply { this.adBaseUrl = baseUrl }

        /**
         * @param deviceId                              The ad device id used for fetching the ad metadata.
         */
        fun setAdDeviceId(deviceId: String) = apply { this.adDeviceId = deviceId }

        /**
         * @param adUserConsent                          The ad consent used for fetching the ad metadata.
         */
        fun setAdUserConsent(adUserConsent: String?) = apply { this.adUserConsent = adUserConsent }

        /**
         * @param albumArtDefaultResId                   Set the default album art
         */
        fun setAlbumArtDefaultResId(albumArtDefaultResId: Int) = apply { this.albumArtDefaultResId = albumArtDefaultResId }

        /**
         * @param aodResumePositionEnable                    Enable playback position resume when switching from TLS -> AOD (if stream is not LIVE)
         */
        fun setAodResumePositionEnable(aodResumePositionEnable: Boolean) = apply { this.aodResumePositionEnable = aodResumePositionEnable }

        /**
         * @param aodResumePositionEndMarginInSec           Set AOD resume position margin end in seconds
         */
        fun setAodResumePositionEndMarginInSec(aodResumePositionEndMarginInSec: Long) = apply { this.aodResumePositionEndMarginInSec = aodResumePositionEndMarginInSec }

        /**
         * @param aodResumePositionStartMarginInSec             Set AOD resume position margin start in seconds
         */
        fun setAodResumePositionStartMarginInSec(aodResumePositionStartMarginInSec: Long) = apply { this.aodResumePositionStartMarginInSec = aodResumePositionStartMarginInSec }

        /**
         * @param aodResumeSpeedAndPitchEnable              Allow resume of existing speed and pitch values (when switching to a new AOD audio)
         */
        fun setAodResumeSpeedAndPitchEnable(aodResumeSpeedAndPitchEnable: Boolean) = apply { this.aodResumeSpeedAndPitchEnable = aodResumeSpeedAndPitchEnable }


        /**
         * @param autoNextInPlaylistEnabled              Enable to automatically play the next audio
         */
        fun setAutoNextInPlaylistEnabled(autoNextInPlaylistEnabled: Boolean) = apply { this.autoNextInPlaylistEnabled = autoNextInPlaylistEnabled }


        /**
         * @param autoResumeWhenRegainAudioFocusEnable              Enable to automatically resume playback when able to when focus has been regained after beeing away
         */
        fun setAutoResumeWhenRegainAudioFocusEnable(autoResumeWhenRegainAudioFocusEnable: Boolean) = apply { this.autoResumeWhenRegainAudioFocusEnable = autoResumeWhenRegainAudioFocusEnable }

        /**
         * @param carAppAutoEnable                          Enable car app auto compatibility
         */
        fun setCarAppAutoEnable(carAppAutoEnable: Boolean) = apply { this.carAppAutoEnable = carAppAutoEnable }

        /**
         * @param carAutomotiveEnable                       Enable for android automotive compatibility
         */
        fun setCarAutomotiveEnable(carAutomotiveEnable: Boolean) = apply { this.carAutomotiveEnable = carAutomotiveEnable }

        /**
         * @param castEnable                                Enable cast compatibility
         */
        fun setCastEnable(castEnable: Boolean) = apply { this.castEnable = castEnable }

        /**
         * @param debugLoggerEnabled                        Enable debugging logs
         */
        fun setDebugLoggerEnabled(debugLoggerEnabled: Boolean) = apply { this.debugLoggerEnabled = debugLoggerEnabled }

        /**
         * @param debugLoggerSaveOnDiscEnabled              Save debugging logs on disc
         */
        fun setDebugLoggerSaveOnDiscEnabled(debugLoggerSaveOnDiscEnabled: Boolean) = apply { this.debugLoggerSaveOnDiscEnabled = debugLoggerSaveOnDiscEnabled }

        /**
         * @param interruptPlayerWhenAppIsRemovedFromTaskEnable  Allow the player to stop when the application is closed in the task
         * while the music is playing
         */
        fun setInterruptPlayerWhenAppIsRemovedFromTaskEnable(interruptPlayerWhenAppIsRemovedFromTaskEnable: Boolean) = apply { this.interruptPlayerWhenAppIsRemovedFromTaskEnable = interruptPlayerWhenAppIsRemovedFromTaskEnable }

        /**
         * @param loopEnable                                Enable loop
         */
        fun setLoopEnable(loopEnable: Boolean) = apply { this.loopEnable = loopEnable }

        /**
         * @param nextPrevActionEnable                      Enable next previous button
         */
        fun setNextPrevActionEnable(nextPrevActionEnable: Boolean) = apply { this.nextPrevActionEnable = nextPrevActionEnable }

        /**
         * @param notificationColor                         Set the notification color
         */
        fun setNotificationColor(notificationColor: Int) = apply { this.notificationColor = notificationColor }

        /**
         * @param notificationColorize                      Set if the notification should be colorized
         */
        fun setNotificationColorize(notificationColorize: Boolean) = apply { this.notificationColorize = notificationColorize }

        /**
         * @param notificationIconResId                     Set the notification icon
         */
        fun setNotificationIconResId(notificationIconResId: Int) = apply { this.notificationIconResId = notificationIconResId }

        /**
         * @param playerConnectTimeout                      Set the connect timeout for the player
         */
        fun setPlayerConnectTimeout(playerConnectTimeout: Int) = apply { this.playerConnectTimeout = playerConnectTimeout }

        /**
         * @param playerReadTimeout                         Set the read timeout for the player
         */
        fun setPlayerReadTimeout(playerReadTimeout: Int) = apply { this.playerReadTimeout = playerReadTimeout }

        /**
         * @param queueExposedToSessionEnable               Enable exposition fo the queue to the playback session
         */
        fun setQueueExposedToSessionEnable(queueExposedToSessionEnable: Boolean) = apply { this.queueExposedToSessionEnable = queueExposedToSessionEnable }

        /**
         * @param tlsEnable                                 Enable tls playback
         */
        fun setTlsEnable(tlsEnable: Boolean) = apply { this.tlsEnable = tlsEnable }

        /**
         * @param userAgentAppName                          Defines a user agent app name. Default is UnnamedApp.
         */
        fun setUserAgentAppName(userAgentAppName: String) = apply { this.userAgentAppName = userAgentAppName }

        /**
         * @return ServiceConfiguration
         */
        fun build() = ServiceConfiguration(
                castEnable = castEnable,
                carAppAutoEnable = carAppAutoEnable,
                carAutomotiveEnable = carAutomotiveEnable,
                tlsEnable = tlsEnable,
                loopEnable = loopEnable,
                autoNextInPlaylistEnabled = autoNextInPlaylistEnabled,
                nextPrevActionEnable = nextPrevActionEnable,
                interruptPlayerWhenAppIsRemovedFromTaskEnable = interruptPlayerWhenAppIsRemovedFromTaskEnable,
                autoResumeWhenRegainAudioFocusEnable = autoResumeWhenRegainAudioFocusEnable,
                aodResumePositionEnable = aodResumePositionEnable,
                aodResumeSpeedAndPitchEnable = aodResumeSpeedAndPitchEnable,
                queueExposedToSesionEnable = queueExposedToSessionEnable,
                debugLoggerEnabled = debugLoggerEnabled,
                debugLoggerSaveOnDiscEnabled = debugLoggerSaveOnDiscEnabled,
                notificationIconResId = notificationIconResId,
                notificationColor = notificationColor,
                notificationColorize = notificationColorize,
                albumArtDefaultResId = albumArtDefaultResId,
                playerConnectTimeout = playerConnectTimeout,
                playerReadTimeout = playerReadTimeout,
                aodResumePositionStartMarginInSec = aodResumePositionStartMarginInSec,
                aodResumePositionEndMarginInSec = aodResumePositionEndMarginInSec,
                userAgentAppName = userAgentAppName,
                adBaseUrl = adBaseUrl,
                adApiKey = adApiKey,
                adDeviceId = adDeviceId,
                adUserConsent = adUserConsent
        )
    }

    /**
     * Defaults are kept private apart from DEFAULT_ALBUM_ART_DEFAULT_RES_ID, which stays public so
     * other code can fall back to the same drawable.
     */
    companion object {
        private const val TAG = "ServiceConfiguration"

        private const val DEFAULT_CAST_ENABLE = false
        private const val DEFAULT_CAR_APP_AUTO_ENABLE = false
        private const val DEFAULT_CAR_AUTOMOTIVE_ENABLE = false
        /**
         * This has no matching field, setter or constructor parameter, so changing it has no
         * effect on the built configuration.
         */
        private const val DEFAULT_WEAR_ENABLE = false
        private const val DEFAULT_TLS_ENABLE = false
        private const val DEFAULT_LOOP_ENABLE = false
        /**
         * Auto-next, next/previous actions, audio-focus resume, queue exposure and colorize are
         * the only options that default to true. All other switches start disabled.
         */
        private const val DEFAULT_AUTO_NEXT_IN_PLAYLIST_ENABLE = true
        private const val DEFAULT_NEXT_PREV_ACTION_ENABLE = true
        private const val DEFAULT_INTERRUPT_PLAYER_WHEN_APP_IS_REMOVED_FROM_TASK_ENABLE = false
        private const val DEFAULT_AUTO_RESUME_WHEN_REGAIN_AUDIO_FOCUS_ENABLE = true
        private const val DEFAULT_AOD_RESUME_POSITION_ENABLE = false
        private const val DEFAULT_AOD_RESUME_SPEED_AND_PITCH_ENABLE = false
        private const val DEFAULT_QUEUE_EXPOSED_TO_SESSION_ENABLE = true
        private const val DEFAULT_DEBUG_LOGGER_ENABLE = false
        private const val DEFAULT_DEBUG_LOGGER_SAVE_ON_DISC_ENABLE = false
        /**
         * These are val rather than const val, because R ids and Color.parseColor results are not
         * compile-time constants.
         */
        private val DEFAULT_NOTIFICATION_ICON_RES_ID = R.drawable.pv_vd_notif_default
        /**
         * Color.parseColor turns a six-digit hex string into an opaque ARGB Int, giving 0xFF999999
         * here. It throws IllegalArgumentException on a malformed string, so an edit to this
         * literal would fail when the companion is first loaded.
         */
        private val DEFAULT_NOTIFICATION_COLOR = Color.parseColor("#999999")
        private const val DEFAULT_NOTIFICATION_COLORIZE = true
        val DEFAULT_ALBUM_ART_DEFAULT_RES_ID = R.drawable.ic_rfplayer_album_art_default
        /**
         * Timeouts are plain Ints with no unit in their names. 30000 reads as 30 seconds if the
         * player takes milliseconds, which this value suggests.
         */
        private const val DEFAULT_PLAYER_CONNECT_TIMEOUT = 30000
        private const val DEFAULT_PLAYER_READ_TIMEOUT = 30000
        /**
         * 0.toLong() is a constant expression, so it is allowed in a const val and gives 0L,
         * matching the Long margin fields.
         */
        private const val DEFAULT_AOD_RESUME_POSITION_START_MARGIN_IN_SEC = 0.toLong()
        private const val DEFAULT_AOD_RESUME_POSITION_END_MARGIN_IN_SEC = 0.toLong()

        /**
         * This is the fallback name stated in the setUserAgentAppName doc. Change both together so
         * the doc stays accurate.
         */
        private const val DEFAULT_USERAGENT_APP_NAME = "UnnamedApp"
    }
}
