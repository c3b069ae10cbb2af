/*
 * Holds shared constants for consent results: an extra key, three distinct integer result codes
 * and an information link.
 */
package com.talviren.rgpd.common

object ExtraRgpdConstants {
    const val EXTRA_RESULT_RGPD = "com.radiofance.rgpd.extra.result"
    const val RESULT_AGREE = 1
    const val RESULT_CONFIGURATION = 2
    const val RESULT_SETTING_PAGE = 3
    const val LEARN_MORE_LINK = "https://www.broadcaster.example/informations-cookies"

}
