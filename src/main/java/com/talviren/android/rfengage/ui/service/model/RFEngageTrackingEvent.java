package com.talviren.android.rfengage.ui.service.model;

/**
 * Defines the different types of tracking events.
 * Tracks screens and clicks.
 */
public interface RFEngageTrackingEvent {

    /**
     * Enum defining the different screen events.
     */
    enum EngageTrackingScreen implements RFEngageTrackingEvent {
        /**
         * Adding, removing or reordering constants shifts their ordinal values. Anything that
         * persists or compares ordinals would then change.
         */
        OnVocalInteractionScreen,
        OnUserInformationScreen,
        OnVocalSendScreen,
        OnVocalErrorScreen,
        OnVocalSendConfirmScreen,
        OnPollInteractionScreen,
        OnPollResultScreen,
    }

    /**
     * Enum defining the different click events.
     */
    enum RfEngageTrackingClick implements RFEngageTrackingEvent {
        /**
         * Names are the constant identifiers. Renaming one changes what name and valueOf return.
         */
        OnMicAuthorizationClick,
        OnMicAuthorizationAgreedClick,
        OnMicAuthorizationDeniedClick,
        OnVocalRecordClick,
        OnVocalPlayClick,
        OnVocalRetryClick,
        OnVocalSendClick,
    }
}
