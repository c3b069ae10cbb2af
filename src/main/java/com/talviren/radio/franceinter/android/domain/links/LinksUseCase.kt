package com.talviren.radio.franceinter.android.domain.links

import javax.inject.Inject

/**
 * Manage deeplink treatments.
 *
 */
class LinksUseCase @Inject constructor() {

    /**
     * Check if the live player should be started.
     *
     * @param deepLinkUriString the deeplink [Uri] entered as a string
     * @return True if the live player should start, false in any other case.
     */
    fun deeplinkPlayerShouldStartLive(deepLinkUriString: String?): Boolean {
        // A null deeplink falls through to false.
        deepLinkUriString?.let {
            // An exact "play", in any case, is accepted outright; the search below is
            // case-sensitive.
            if (it.equals(DEEPLINK_PLAYER_STATE_PLAY, true)) {
                return true
            }
            val playIndex = it.indexOf(DEEPLINK_PLAYER_STATE_PLAY)
            // "play" counts only when it ends the string or is followed by '&', so "stop&play" and
            // "play&x=1" match but "playlist" does not. The check looks only at the first
            // occurrence.
            return playIndex != -1 &&
                (it.length == playIndex + DEEPLINK_PLAY_POSITION_PLAY ||
                    it[playIndex + DEEPLINK_PLAY_POSITION_PLAY] == DEEPLINK_URI_QUERY_STRING_SEPARATOR)
        }
        return false
    }

    /**
     * Check if the live player should be stopped.
     *
     * @param deepLinkUriString the deeplink [Uri] entered as a string
     * @return True if the live player should stop, false in any other case.
     */
    fun deeplinkPlayerShouldStopLive(deepLinkUriString: String?): Boolean {
        deepLinkUriString?.let {
            if (it.equals(DEEPLINK_PLAYER_STATE_STOP, true)) {
                return true
            }
            val stopIndex = it.indexOf(DEEPLINK_PLAYER_STATE_STOP)
            // Same rule as for "play": "stop" must end the string or be followed by '&'. The
            // offset reuses the play constant, which fits because both words have four letters.
            return stopIndex != -1 &&
                (it.length == stopIndex + DEEPLINK_PLAY_POSITION_PLAY ||
                    it[stopIndex + DEEPLINK_PLAY_POSITION_PLAY] == DEEPLINK_URI_QUERY_STRING_SEPARATOR)
        }
        return false
    }

    fun getDeeplinkTrackingCampaignIdValue(deeplinkUri: String?) = getGetValueFromKey(APP_LINK_PARAM_CAMPAIGN_XTOR, deeplinkUri)

    fun getDeeplinkTrackingValue(deeplinkUri: String?) = getGetValueFromKey(APP_LINK_PARAM_TRACKING_VALUE, deeplinkUri)

    /**
     * Returns null for a null deeplink and "" when the key is absent; otherwise the text after
     * "key=" up to the next '&'. Example: key "xtor" in "a?xtor=AL-1&b=2" gives "AL-1". The match
     * is plain substring search, so "key=" inside another name also matches.
     */
    fun getGetValueFromKey(key: String, deeplinkUri: String?) = deeplinkUri?.let { uri ->
        val index = uri.indexOf("$key=")
        var value = ""
        if (index != -1) {
            // Skips the key and its '=' sign.
            value = uri.substring(index + key.length + 1)
            val valueEnd = value.indexOf(DEEPLINK_URI_QUERY_STRING_SEPARATOR)
            if (valueEnd != -1) value = value.substring(0, valueEnd)
        }

        value
    }

    companion object {
        const val DEEPLINK_PLAYER_STATE_PLAY = "play"
        const val DEEPLINK_PLAYER_STATE_STOP = "stop"
        const val DEEPLINK_URI_QUERY_STRING_SEPARATOR = '&'
        /**
         * The length of "play" and of "stop", used as the offset just past the matched word.
         */
        const val DEEPLINK_PLAY_POSITION_PLAY = 4
        const val APP_LINK_PATH_EMPTY = "/"
        const val APP_LINK_PATH_INFO = "/info"
        const val APP_LINK_PATH_CONTACT = "/contact"
        const val APP_LINK_PATH_DIRECT = "/direct"
        const val APP_LINK_PATH_PROGRAMMES = "/programmes"
        const val APP_LINK_PATH_HUMOUR = "/humour"
        const val APP_LINK_PATH_MUSIQUE = "/musique"
        const val APP_LINK_PATH_CULTURE = "/culture"
        const val APP_LINK_PATH_VIDEOS = "/videos"
        const val DEEP_LINK_PARAM_ALARM_DAYS = "days"
        const val DEEP_LINK_PARAM_ALARM_HOURS = "hours"
        const val DEEP_LINK_PARAM_ALARM_MINUTES = "minutes"
        private const val APP_LINK_PARAM_CAMPAIGN_XTOR = "xtor"
        private const val APP_LINK_PARAM_TRACKING_VALUE = "app_indexing_tracking_value"
    }
}
