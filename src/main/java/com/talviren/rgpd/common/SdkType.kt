/*
 * Ties each consent category to the SharedPreferences key that stores its choice; the keys are
 * distinct, so each category is saved separately.
 */
package com.talviren.rgpd.common

private const val KEY_ADVERTISING_RGPD = "KEY_ADVERTISING_RGPD"

private const val KEY_PERSONALIZATION_RGPD = "KEY_PERSONALIZATION_RGPD"

private const val KEY_SOCIAL_NETWORK_RGPD = "KEY_SOCIAL_NETWORK_RGPD"

private const val KEY_TRAKING_RGPD = "KEY_TRAKING_RGPD"

enum class SdkType(val sharedPreferenceKey: String) {
    TRACKING(KEY_TRAKING_RGPD),
    SOCIAL_NETWORK(KEY_SOCIAL_NETWORK_RGPD),
    ADVERTISING(KEY_ADVERTISING_RGPD),
    PERSONALIZATION(KEY_PERSONALIZATION_RGPD)
}
