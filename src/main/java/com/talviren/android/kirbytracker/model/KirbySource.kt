/*
 * Lists the Android sources that tracked events can be attributed to, and maps a station label to
 * one of them.
 */
package com.talviren.android.kirbytracker.model

@Suppress("MagicNumber")
enum class KirbySource {

    FRANCE_BLEU_ANDROID, FRANCE_INTER_ANDROID, FRANCE_CULTURE_ANDROID,
    FRANCE_MUSIQUE_ANDROID, FRANCE_INFO_ANDROID, MOUV_ANDROID, FIP_ANDROID,
    RADIO_FRANCE_ANDROID, RF_PODCAST_ANDROID;

    companion object {

        /**
         * Compares the label exactly and case-sensitively; null or any unmatched label, such as
         * "France Culture", gives MOUV_ANDROID.
         */
        fun getKirbySourceById(source: String?): KirbySource =
            when (source) {
                "Culture" -> FRANCE_CULTURE_ANDROID
                "Musique" -> FRANCE_MUSIQUE_ANDROID
                "France Inter" -> FRANCE_INTER_ANDROID
                "France Bleu" -> FRANCE_BLEU_ANDROID
                "France Info" -> FRANCE_INFO_ANDROID
                "FIP" -> FIP_ANDROID
                "Mouv" -> MOUV_ANDROID
                else -> MOUV_ANDROID
            }
    }
}
