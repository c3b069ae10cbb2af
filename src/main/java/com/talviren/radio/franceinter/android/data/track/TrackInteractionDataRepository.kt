/*
 * Translates engagement-feature tracking events into this app's analytics vocabulary: screen
 * events become fixed screen-name strings, and click events become TrackingClickConfig values. The
 * class holds no state and takes no constructor arguments, so callers may use it in any order.
 */
package com.talviren.radio.franceinter.android.data.track

import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent.EngageTrackingScreen
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent.EngageTrackingScreen.*
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent.RfEngageTrackingClick
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent.RfEngageTrackingClick.*
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.track.TrackInteractionRepository
import com.talviren.radio.franceinter.android.utils.exhaustive
import javax.inject.Inject

/**
 * Handle [TrackInteractionRepository] related screen event into TrackInteractionDataRepository
 * @see TrackInteractionRepository implementation
 */
class TrackInteractionDataRepository @Inject constructor() : TrackInteractionRepository {

    /**
     * Each screen case returns one companion constant. This when is an expression with no else
     * branch, so a new screen subtype fails to compile until it is mapped here.
     */
    override fun getScreenNameByTrackingEvent(trackingEvent: EngageTrackingScreen): String {
        return when (trackingEvent) {
            OnVocalInteractionScreen -> ON_VOCAL_INTERACTION_SCREEN_NAME
            OnUserInformationScreen -> ON_USER_INFORMATION_SCREEN_NAME
            OnVocalSendScreen -> ON_VOCAL_SEND_SCREEN_NAME
            OnVocalErrorScreen -> ON_VOCAL_ERROR_SCREEN_NAME
            OnVocalSendConfirmScreen -> ON_VOCAL_SEND_CONFIRM_SCREEN_NAME
            OnPollInteractionScreen -> ON_POLL_INTERACTION_SCREEN_NAME
            OnPollResultScreen -> ON_POLL_RESULT_SCREEN_NAME
        }.exhaustive
    }

    /**
     * Follows the same pattern as the screen lookup but returns a TrackingClickConfig entry. The
     * seven cases cover every click subtype, and all of them are microphone or voice-message
     * actions.
     */
    override fun getTrackingClickConfigByTrackingEvent(
        trackingEvent: RfEngageTrackingClick
    ): TrackingClickConfig {
        return when (trackingEvent) {
            // The microphone request, agree and deny clicks map to three separate configs, so the
            // modal's outcome is reported apart from the first tap.
            OnMicAuthorizationClick -> TrackingClickConfig.VoxmViewMicAuthorization
            OnMicAuthorizationAgreedClick -> TrackingClickConfig.VoxmViewMicModalAuthorizationAgreed
            OnMicAuthorizationDeniedClick -> TrackingClickConfig.VoxmViewMicModalAuthorizationDenied
            OnVocalRecordClick -> TrackingClickConfig.VoxmViewRecordVoiceMessage
            OnVocalPlayClick -> TrackingClickConfig.VoxmViewPlayVoiceMessage
            OnVocalRetryClick -> TrackingClickConfig.VoxmViewRetryRecordVoiceMessage
            OnVocalSendClick -> TrackingClickConfig.VoxmViewSendVoiceMessage
        }.exhaustive
    }

    /**
     * These strings are returned verbatim as analytics screen names. Editing one changes what is
     * reported for that screen.
     */
    companion object {
        private const val ON_VOCAL_INTERACTION_SCREEN_NAME = "voxm_interaction_note_vocale"
        private const val ON_USER_INFORMATION_SCREEN_NAME = "voxm_info_perso_note_vocale"
        private const val ON_VOCAL_SEND_SCREEN_NAME = "voxm_envoi_note_vocale"
        private const val ON_VOCAL_ERROR_SCREEN_NAME = "voxm_envoi_erreur_note_vocale"
        private const val ON_VOCAL_SEND_CONFIRM_SCREEN_NAME = "voxm_envoi_confirmation_note_vocale"
        private const val ON_POLL_INTERACTION_SCREEN_NAME = "voxm_interaction_sondage"
        private const val ON_POLL_RESULT_SCREEN_NAME = "voxm_resultat_sondage"
    }
}
