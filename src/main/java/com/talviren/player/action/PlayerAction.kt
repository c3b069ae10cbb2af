/*
 * Models the player's custom media-session commands as a sealed hierarchy. Each action carries a
 * Type, whose string is the action name sent over the session, and an optional Bundle of
 * arguments. Sender turns an action into a sendCustomAction call on the transport controls. Parser
 * turns an incoming action string plus extras back into an instance by comparing the string
 * against the companion's constants. A round trip works only while each Type string equals the
 * constant Parser checks, and each subclass writes its extras under the keys Parser reads.
 */
package com.talviren.player.action

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import kotlin.math.max

/**
 * type names the action on the wire. args is null for actions without parameters; otherwise it is
 * a fresh Bundle built by the subclass's getArgs, which runs as a constructor argument before this
 * class is initialised.
 */
sealed class PlayerAction(val type: Type, val args: Bundle? = null) {

    /**
     * Sender sends these strings. SKIP_AD uses a different prefix from the others, and Parser
     * matches it with the same literal rather than with a companion constant.
     */
    enum class Type(val action: String) {
        ENABLE_AUTO_NEXT_IN_PLAYLIST("player.action.action_enable_auto_next_in_playlist"),
        DISABLE_AUTO_NEXT_IN_PLAYLIST("player.action.action_disable_auto_next_in_playlist"),
        PLAYBACK_ENABLE_SKIP_SILENCE("player.action.action_playback_enable_skip_silence"),
        PLAYBACK_DISABLE_SKIP_SILENCE("player.action.action_playback_disable_skip_silence"),
        PLAYBACK_CUSTOM_STOP("player.action.action_playback_custom_stop"),
        PLAYBACK_FORCE_STOP_ON_COMPLETION("player.action.action_playback_force_stop_on_completion"),
        RETURN_TO_LIVE("player.action.action_return_to_live"),
        REPLAY("player.action.action_replay"),
        PLAYBACK_UPDATE_SPEED_AND_PITCH("player.action.action_playback_update_speed_and_pitch"),
        SKIP_AD("android.support.v4.media.session.action.SKIP_AD"),
        AD_USER_CONSENT_CHANGE("player.action.action_ad_user_consent_change"),
        AD_DEVICE_ID_CHANGED("player.action.action_ad_device_id_changed"),

        BACKWARD("player.action.action_backward"),
        FORWARD("player.action.action_forward"),
        PREVIOUS("player.action.action_previous"),
        NEXT("player.action.action_next")
    }

    /**
     * The navigation actions take no arguments and are singletons, so Parser returns the same
     * instance every time and they can be compared by identity. The other argument-free actions
     * are classes and get a new instance on every parse.
     */
    object Backward : PlayerAction(Type.BACKWARD)
    object Forward : PlayerAction(Type.FORWARD)
    object Previous : PlayerAction(Type.PREVIOUS)
    object Next : PlayerAction(Type.NEXT)
    class SkipAd : PlayerAction(Type.SKIP_AD)
    class Replay : PlayerAction(Type.REPLAY)

    /**
     * deviceId is stored under its extra key even when it is null. Parser reads it back with
     * getString, so a null id round-trips as null.
     */
    class AdDeviceIdChange(val deviceId: String?) :
        PlayerAction(Type.AD_DEVICE_ID_CHANGED, getArgs(deviceId)) {
        companion object {
            private fun getArgs(deviceId: String?): Bundle {
                val bundle = Bundle()
                bundle.putString(ACTION_AD_DEVICE_ID_CHANGED_VALUE_EXTRA, deviceId)
                return bundle
            }
        }
    }

    /**
     * Follows the same pattern as AdDeviceIdChange: consentString goes into the Bundle as is, null
     * included. It is parsed back only when the receiver gets a non-null extras Bundle.
     */
    class AdUserConsentChange(val consentString: String?) :
        PlayerAction(Type.AD_USER_CONSENT_CHANGE, getArgs(consentString)) {
        companion object {
            private fun getArgs(consentString: String?): Bundle {
                val bundle = Bundle()
                bundle.putString(ACTION_AD_USER_CONSENT_CHANGE_VALUE_EXTRA, consentString)
                return bundle
            }
        }
    }

    /**
     * Speed and pitch are written under separate keys with no range check. Clamping to zero or
     * more happens only when Parser reads them back.
     */
    class PlaybackUpdateSpeedAndPitch(val speed: Float, val pitch: Float) :
        PlayerAction(Type.PLAYBACK_UPDATE_SPEED_AND_PITCH, getArgs(speed, pitch)) {
        companion object {
            private fun getArgs(speed: Float, pitch: Float): Bundle {
                val bundle = Bundle()
                bundle.putFloat(ACTION_PLAYBACK_UPDATE_SPEED_VALUE_EXTRA, speed)
                bundle.putFloat(ACTION_PLAYBACK_UPDATE_PITCH_VALUE_EXTRA, pitch)
                return bundle
            }
        }
    }

    class ReturnToLive : PlayerAction(Type.RETURN_TO_LIVE)

    class DisableAutoNextInPlaylist : PlayerAction(Type.DISABLE_AUTO_NEXT_IN_PLAYLIST)

    class EnableAutoNextInPlaylist : PlayerAction(Type.ENABLE_AUTO_NEXT_IN_PLAYLIST)

    /**
     * mediaId may be null, but the receiving Parser still needs a non-null extras Bundle to
     * recognise this action at all.
     */
    class PlaybackForceStopOnCompletion(val mediaId: String?) :
        PlayerAction(Type.PLAYBACK_FORCE_STOP_ON_COMPLETION, getArgs(mediaId)) {
        companion object {
            private fun getArgs(mediaId: String?): Bundle {
                val bundle = Bundle()
                bundle.putString(ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION_MEDIA_ID_VALUE_EXTRA, mediaId)
                return bundle
            }
        }
    }

    /**
     * The flag is always written, so a sent action never relies on Parser's false fallback.
     */
    class PlaybackCustomStop(val keepAodPosition: Boolean) :
        PlayerAction(Type.PLAYBACK_CUSTOM_STOP, getArgs(keepAodPosition)) {
        companion object {
            private fun getArgs(keepAodPosition: Boolean): Bundle {
                val bundle = Bundle()
                bundle.putBoolean(ACTION_PLAYBACK_CUSTOM_STOP_KEEP_AOD_POSITION_VALUE_EXTRA, keepAodPosition)
                return bundle
            }
        }
    }

    class PlaybackEnableSkipSilence : PlayerAction(Type.PLAYBACK_ENABLE_SKIP_SILENCE)

    class PlaybackDisableSkipSilence : PlayerAction(Type.PLAYBACK_DISABLE_SKIP_SILENCE)

    object Parser {

        @Suppress("LongMethod", "ComplexCondition")
        fun parseCustomPlayerAction(action: String?, extras: Bundle?): PlayerAction? {
            return when {
                // Each value falls back to 1 when its key is absent and is then clamped to at
                // least 0. For example, a speed of -0.5 becomes 0, a missing pitch becomes 1, and
                // a speed of 1.5 passes through unchanged.
                action == ACTION_PLAYBACK_UPDATE_SPEED_AND_PITCH && extras != null ->
                    PlaybackUpdateSpeedAndPitch(
                        speed = max(
                            0f,
                            extras.getFloat(
                                ACTION_PLAYBACK_UPDATE_SPEED_VALUE_EXTRA,
                                PLAYBACK_DEFAULT_SPEED_VALUE
                            )
                        ),
                        pitch = max(
                            0f,
                            extras.getFloat(
                                ACTION_PLAYBACK_UPDATE_PITCH_VALUE_EXTRA,
                                PLAYBACK_DEFAULT_PITCH_VALUE
                            )
                        )
                    )
                action == ACTION_AD_DEVICE_ID_CHANGED && extras != null ->
                    AdDeviceIdChange(extras.getString(ACTION_AD_DEVICE_ID_CHANGED_VALUE_EXTRA))
                action == ACTION_AD_USER_CONSENT_CHANGE && extras != null ->
                    AdUserConsentChange(extras.getString(ACTION_AD_USER_CONSENT_CHANGE_VALUE_EXTRA))
                action == ACTION_RETURN_TO_LIVE -> ReturnToLive()
                action == ACTION_REPLAY -> Replay()
                action == "android.support.v4.media.session.action.SKIP_AD" -> SkipAd()
                action == ACTION_BACKWARD -> Backward
                action == ACTION_FORWARD -> Forward
                action == ACTION_PREVIOUS -> Previous
                action == ACTION_NEXT -> Next

                // Unlike the branches that check extras, this one accepts null extras and then
                // treats keepAodPosition as false, the same result as when the key is absent.
                action == ACTION_PLAYBACK_CUSTOM_STOP -> {
                    PlaybackCustomStop(
                        keepAodPosition = extras
                            ?.getBoolean(ACTION_PLAYBACK_CUSTOM_STOP_KEEP_AOD_POSITION_VALUE_EXTRA, false)
                            ?: false
                    )
                }
                action == ACTION_PLAYBACK_ENABLE_SKIP_SILENCE -> PlaybackEnableSkipSilence()
                action == ACTION_PLAYBACK_DISABLE_SKIP_SILENCE -> PlaybackDisableSkipSilence()
                action == ACTION_DISABLE_AUTO_NEXT_IN_PLAYLIST -> DisableAutoNextInPlaylist()
                action == ACTION_ENABLE_AUTO_NEXT_IN_PLAYLIST -> EnableAutoNextInPlaylist()
                // A Bundle that is present but lacks the media id key still matches here and
                // yields a null mediaId.
                action == ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION &&
                    extras != null ->
                    PlaybackForceStopOnCompletion(
                        extras.getString(
                            ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION_MEDIA_ID_VALUE_EXTRA
                        )
                    )
                else -> null
            }
        }
    }

    object Sender {
        @SuppressLint("WrongConstant")
        fun sendCustomPlayerAction(
            transportControls: MediaControllerCompat.TransportControls,
            playerAction: PlayerAction
        ) {
            // Passes the Type's string as the action name and args unchanged, so argument-free
            // actions are sent with null extras.
            transportControls.sendCustomAction(playerAction.type.action, playerAction.args)
        }
    }

    /**
     * Parser matches against the private constants. The public ones, including the _DISABLED
     * variants and the empty placeholder, are not read by Parser or Sender here, but being public
     * they can be referenced from outside this class.
     */
    companion object {
        private const val ACTION_PLAYBACK_ENABLE_SKIP_SILENCE =
            "player.action.action_playback_enable_skip_silence"
        private const val ACTION_PLAYBACK_DISABLE_SKIP_SILENCE =
            "player.action.action_playback_disable_skip_silence"
        private const val ACTION_PLAYBACK_CUSTOM_STOP =
            "player.action.action_playback_custom_stop"
        private const val ACTION_PLAYBACK_CUSTOM_STOP_KEEP_AOD_POSITION_VALUE_EXTRA =
            "player.action.action_playback_custom_stop_keep_aod_position_value"
        private const val ACTION_PLAYBACK_UPDATE_SPEED_AND_PITCH =
            "player.action.action_playback_update_speed_and_pitch"
        private const val ACTION_PLAYBACK_UPDATE_SPEED_VALUE_EXTRA =
            "player.action.action_playback_update_speed_value"
        private const val ACTION_PLAYBACK_UPDATE_PITCH_VALUE_EXTRA =
            "player.action.action_playback_update_pitch_value"
        /**
         * Parser uses these fallbacks when a speed or pitch extra is missing.
         */
        private const val PLAYBACK_DEFAULT_SPEED_VALUE = 1f
        private const val PLAYBACK_DEFAULT_PITCH_VALUE = 1f
        private const val ACTION_AD_DEVICE_ID_CHANGED =
            "player.action.action_ad_device_id_changed"
        private const val ACTION_AD_DEVICE_ID_CHANGED_VALUE_EXTRA =
            "player.action.action_ad_device_id_changed_value"
        private const val ACTION_AD_USER_CONSENT_CHANGE =
            "player.action.action_ad_user_consent_change"
        private const val ACTION_AD_USER_CONSENT_CHANGE_VALUE_EXTRA =
            "player.action.action_ad_user_consent_change_value"
        const val ACTION_AUTO_EMPTY_PLACEHOLDER = "player.action.empty_placeholder"
        private const val ACTION_RETURN_TO_LIVE = "player.action.action_return_to_live"
        private const val ACTION_REPLAY = "player.action.action_replay"
        private const val ACTION_ENABLE_AUTO_NEXT_IN_PLAYLIST =
            "player.action.action_enable_auto_next_in_playlist"
        private const val ACTION_DISABLE_AUTO_NEXT_IN_PLAYLIST =
            "player.action.action_disable_auto_next_in_playlist"
        private const val ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION =
            "player.action.action_playback_force_stop_on_completion"
        private const val ACTION_PLAYBACK_FORCE_STOP_ON_COMPLETION_MEDIA_ID_VALUE_EXTRA =
            "player.action.action_playback_force_stop_on_completion_media_id_value"

        const val ACTION_BACKWARD = "player.action.action_backward"
        const val ACTION_BACKWARD_DISABLED = "player.action.action_backward_disabled"
        const val ACTION_FORWARD = "player.action.action_forward"
        const val ACTION_FORWARD_DISABLED = "player.action.action_forward_disabled"
        const val ACTION_NEXT = "player.action.action_next"
        const val ACTION_NEXT_DISABLED = "player.action.next_disabled"
        const val ACTION_PREVIOUS = "player.action.action_previous"
        const val ACTION_PREVIOUS_DISABLED = "player.action.action_previous_disabled"
    }
}
