/*
 * Builds the VAST ad request URI from a fixed base URL and per-call product and station values.
 * The device id and consent can be replaced between calls, and createUri reads their current
 * values each time.
 */
package com.talviren.player.playback.ad

import android.net.Uri

class AdUriBuilder(
    private val userAgent: String,
    private val baseUrl: String,
    private val apiKey: String,
    private var adDeviceIdDynamic: String? = null,
    private var adUserConsentDynamic: String? = null,
    private val protocolPath: String = DEFAULT_AD_PROTOCOL,
    private val vastVersion: String = DEFAULT_AD_VERSION,
    private val acceptLanguage: String = DEFAULT_AD_ACCEPT_LANGUAGE,
    private val bitrate: Int = DEFAULT_AD_BITRATE,
    private val audioFormat: String = DEFAULT_AD_AUDIO_FORMAT,
    private val placement: String = DEFAULT_AD_PLACEMENT,
    private val useGdpr: Int = AD_PARAMETER_USE_GDPR_ACTIVATED,
) {

    /**
     * Returns null without building anything when the product, station id or current device id is
     * null or empty.
     */
    fun createUri(product: String?, stationId: String?): Uri? {
        if (product.isNullOrEmpty() || stationId.isNullOrEmpty() || adDeviceIdDynamic.isNullOrEmpty()) return null
        // Only the scheme, authority and path of baseUrl are reused, so any query or fragment it
        // carries is dropped.
        val baseUri = Uri.parse(baseUrl)
        val uri = Uri.Builder()
        uri.apply {
            scheme(baseUri.scheme)
            authority(baseUri.authority)
            baseUri.path?.let { path(it) }
            // appendPath encodes the protocol as one segment, while appendEncodedPath keeps the
            // version's slash literal: base path /ads gives /ads/vast/3.0/.
            appendPath(protocolPath)
            appendEncodedPath(vastVersion)
            // The builder percent-encodes each value, and the parameters keep this order.
            appendQueryParameter(AD_PARAMETER_DEVICE_ID, adDeviceIdDynamic)
            appendQueryParameter(AD_PARAMETER_STATIONID, stationId)
            appendQueryParameter(AD_PARAMETER_APIKEY, apiKey)
            appendQueryParameter(AD_PARAMETER_PLACEMENT, placement)
            appendQueryParameter(AD_PARAMETER_ACCEPT_LANGUAGE, acceptLanguage)
            appendQueryParameter(AD_PARAMETER_BITRATE, bitrate.toString())
            appendQueryParameter(AD_PARAMETER_AUDIO_FORMAT, audioFormat)
            appendQueryParameter(AD_PARAMETER_PRODUCT, product)
            appendQueryParameter(AD_PARAMETER_USER_AGENT, userAgent)
            appendQueryParameter(AD_PARAMETER_USE_GDPR, useGdpr.toString())
            // Consent is left out only when it is null, so an empty string is still sent as
            // gdpr_consent.
            if (adUserConsentDynamic != null) {
                appendQueryParameter(AD_PARAMETER_USER_CONSENT, adUserConsentDynamic)
            }
        }
        return uri.build()
    }

    /**
     * A null or empty id makes createUri return null until a non-empty id is set.
     */
    fun updateAdDeviceId(adDeviceId: String?) {
        adDeviceIdDynamic = adDeviceId
    }

    /**
     * Passing null drops gdpr_consent from URIs built afterwards.
     */
    fun updateUserConsent(adUserConsent: String?) {
        adUserConsentDynamic = adUserConsent
    }

    companion object {
        private const val AD_PARAMETER_PREROLL = "preroll"
        private const val AD_PARAMETER_DEVICE_ID = "deviceid"
        private const val AD_PARAMETER_STATIONID = "stationid"
        private const val AD_PARAMETER_APIKEY = "apikey"
        private const val AD_PARAMETER_PLACEMENT = "placement"
        private const val AD_PARAMETER_ACCEPT_LANGUAGE = "accept-language"
        private const val AD_PARAMETER_BITRATE = "bitrate"
        private const val AD_PARAMETER_AUDIO_FORMAT = "audioformat"
        private const val AD_PARAMETER_USER_CONSENT = "gdpr_consent"
        private const val AD_PARAMETER_USE_GDPR = "gdpr"
        private const val AD_PARAMETER_PRODUCT = "product"
        private const val AD_PARAMETER_USER_AGENT = "useragent"

        private const val DEFAULT_AD_AUDIO_FORMAT = "mp3"
        private const val DEFAULT_AD_ACCEPT_LANGUAGE = "fr-FR"
        /**
         * The preroll constant is used as the default placement value, not as a parameter name.
         */
        private const val DEFAULT_AD_PLACEMENT = AD_PARAMETER_PREROLL
        private const val DEFAULT_AD_PROTOCOL = "vast"
        private const val DEFAULT_AD_VERSION = "3.0/"
        private const val DEFAULT_AD_BITRATE = 128
        private const val AD_PARAMETER_USE_GDPR_ACTIVATED = 1
    }
}
