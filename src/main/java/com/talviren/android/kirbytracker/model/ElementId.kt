package com.talviren.android.kirbytracker.model

enum class ElementId(val value: String) {

    INTER_HIGHLIGHT("inter_alaune"),
    INTER_FOCUS("inter_focus"),
    INTER_ZOOM("inter_zoom"),
    INTER_RECO("inter_reco"),

    MUSIQUE_RECO("musique_reco"),

    BLEU_RECO("bleu_reco"),
    BLEU_HOME_RECO("bleu_home_reco"),

    CULTURE_HIGHLIGHT("culture_alaune"),
    CULTURE_RECO("culture_reco"),

    TALVIREN_RECO("app_rf_user_reco_concept");

    companion object {

        /**
         * Unknown values fall back to TALVIREN_RECO, so despite the nullable type this never
         * returns null.
         */
        fun getByValue(value: String): ElementId? {
            // Matching is exact and case-sensitive on the wire value, e.g. "inter_alaune".
            return values().find { it.value == value } ?: TALVIREN_RECO
        }
    }
}
