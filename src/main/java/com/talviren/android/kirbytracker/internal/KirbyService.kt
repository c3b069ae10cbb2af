/*
 * Declares the Retrofit endpoints for the tracking hits: five HEAD requests to the host root, each
 * returning Call<Void>, because Retrofit requires a Void response type for HEAD methods. Every
 * argument becomes a query parameter, and Retrofit drops any parameter whose value is null, so
 * optional fields simply vanish from the URL. The playback endpoints name their parameters through
 * the private key constants and share a common block for device, user, source, event type, format,
 * timestamp, labels and version. The element endpoints use literal names for their own fields and
 * share only device, source, event type and timestamp.
 */
package com.talviren.android.kirbytracker.internal

import retrofit2.Call
import retrofit2.http.HEAD
import retrofit2.http.Query

/**
 * The suppression silences a static-analysis rule on long parameter lists, which these endpoints
 * need because each tracked field is its own query parameter. Kotlin fills default argument values
 * before the call reaches the Retrofit proxy, so a defaulted value is sent like an explicit one. A
 * null default, such as typeTimeshifting on sendAodMediaStart, drops the parameter entirely.
 */
@Suppress("LongParameterList")
internal interface KirbyService {

    /**
     * HEAD /
     * Send AOD (Audio On Demand) media start tracking hit
     */
    @HEAD("/")
    fun sendAodMediaStart(
        // AOD specific params
        @Query(KEY_MAGNETOTHEQUE_ID) idMagnetotheque: String?,
        @Query(KEY_DIFFUSION_ID) idDiffusion: String?,
        @Query(KEY_SHOW_ID) idEmission: String?,
        @Query(KEY_CATEGORY) category: String?,
        @Query(KEY_SUB_CATEGORY) subCategory: String?,
        @Query(KEY_STATION_ID) idChaine: Int,
        @Query(KEY_DURATION) dureeContenu: Int?,
        @Query(KEY_MEDIA_PLAYBACK_POSITION) positionCurseur: Int?,
        @Query(KEY_SEE_FROM_POSITION) ancienne: Int?,
        @Query(KEY_SEEK_TO_POSITION) nouvelle: Int?,
        // Common params
        @Query(KEY_DEVICE_ID) deviceUuid: String?,
        @Query(KEY_USER_ID) userUuid: String?,
        @Query(KEY_SOURCE) source: String?,
        @Query(KEY_EVENT_TYPE) typeEvenement: String?,
        @Query(KEY_BROADCAST_TYPE) formatContenu: String = BROADCAST_TYPE_AOD,
        @Query(KEY_HIT_TIMESTAMP) timestamp: Long,
        @Query(KEY_CONTENT_TYPE) typeContenu: String?,
        @Query(KEY_MEDIA_LABEL) libelle: String?,
        @Query(KEY_CHANNEL_NAME) chaine: String?,
        @Query(KEY_SHOW_NAME) emission: String?,
        @Query(KEY_DIFFUSION_NAME) diffusion: String?,
        @Query(KEY_BUSINESS_REFERENCE) brEmission: String?,
        @Query(KEY_VERSION_CODE) versionCode: Int,
        @Query(KEY_VERSION_NAME) versionName: String?,
        @Query(KEY_TIMESHIFTING_TYPE) typeTimeshifting: String? = null
    ): Call<Void>

    /**
     * HEAD /
     * Send element click tracking hit
     */
    @HEAD("/")
    fun sendElementClick(
        // Element click specific params
        @Query("user_uuid") userUuid: String?,
        @Query("device") device: String?,
        @Query("dest_url", encoded = true) destUrl: String?,
        @Query("matrix_reco_station_id") matrixRecoStationId: Int?,
        @Query("path", encoded = true) path: String,
        @Query("matrix_position") matrixPosition: Int,
        @Query("matrix_element_id") matrixElementId: String,
        // Common params
        @Query(KEY_DEVICE_ID) deviceUuid: String?,
        @Query(KEY_SOURCE) source: String?,
        @Query(KEY_EVENT_TYPE) typeEvenement: String?,
        @Query(KEY_HIT_TIMESTAMP) timestamp: Long
    ): Call<Void>

    /**
     * HEAD /
     * Send element display tracking hit
     */
    @HEAD("/")
    fun sendElementDisplay(
        // Element display specific params
        @Query("user_uuid") userUuid: String?,
        @Query("device") device: String?,
        @Query("matrix_reco_uuid_list") matrixRecoUuidList: List<String>?,
        @Query("path", encoded = true) path: String,
        @Query("element_type") elementType: String,
        @Query("matrix_element_id") matrixElementId: String,
        // Common params
        @Query(KEY_DEVICE_ID) deviceUuid: String?,
        @Query(KEY_SOURCE) source: String?,
        @Query(KEY_EVENT_TYPE) typeEvenement: String?,
        @Query(KEY_HIT_TIMESTAMP) timestamp: Long
    ): Call<Void>

    /**
     * HEAD /
     * Send live media start tracking hit
     */
    @HEAD("/")
    fun sendLiveMediaStart(
        // Live media specific params
        @Query(KEY_DIFFUSION_ID) idDiffusion: String?,
        @Query(KEY_SHOW_ID) idEmission: String?,
        @Query(KEY_CATEGORY) category: String?,
        @Query(KEY_SUB_CATEGORY) subCategory: String?,
        @Query(KEY_STATION_ID) idChaine: Int,
        // Common params
        @Query(KEY_DEVICE_ID) deviceUuid: String?,
        @Query(KEY_USER_ID) userUuid: String?,
        @Query(KEY_SOURCE) source: String?,
        @Query(KEY_EVENT_TYPE) typeEvenement: String?,
        @Query(KEY_BROADCAST_TYPE) formatContenu: String = BROADCAST_TYPE_LIVE,
        @Query(KEY_HIT_TIMESTAMP) timestamp: Long,
        @Query(KEY_CONTENT_TYPE) typeContenu: String?,
        @Query(KEY_MEDIA_LABEL) libelle: String?,
        @Query(KEY_CHANNEL_NAME) chaine: String?,
        @Query(KEY_SHOW_NAME) emission: String?,
        @Query(KEY_DIFFUSION_NAME) diffusion: String?,
        @Query(KEY_BUSINESS_REFERENCE) brEmission: String?,
        @Query(KEY_VERSION_CODE) versionCode: Int,
        @Query(KEY_VERSION_NAME) versionName: String?
    ): Call<Void>

    /**
     * HEAD /
     * Send live media timeshift playback tracking hit
     */
    @HEAD("/")
    fun sendLiveTimeshiftMediaStart(
        // Live media specific params
        @Query(KEY_DIFFUSION_ID) idDiffusion: String?,
        @Query(KEY_SHOW_ID) idEmission: String?,
        @Query(KEY_CATEGORY) category: String?,
        @Query(KEY_SUB_CATEGORY) subCategory: String?,
        @Query(KEY_STATION_ID) idChaine: Int,
        @Query(KEY_MEDIA_PLAYBACK_POSITION) positionCurseur: Int?,
        @Query(KEY_SEE_FROM_POSITION) ancienne: Int?,
        @Query(KEY_SEEK_TO_POSITION) nouvelle: Int?,
        // Common params
        @Query(KEY_DEVICE_ID) deviceUuid: String?,
        @Query(KEY_USER_ID) userUuid: String?,
        @Query(KEY_SOURCE) source: String?,
        @Query(KEY_EVENT_TYPE) typeEvenement: String?,
        @Query(KEY_BROADCAST_TYPE) formatContenu: String = BROADCAST_TYPE_LIVE_TIMESHIFT,
        @Query(KEY_HIT_TIMESTAMP) timestamp: Long,
        @Query(KEY_CONTENT_TYPE) typeContenu: String?,
        @Query(KEY_MEDIA_LABEL) libelle: String?,
        @Query(KEY_CHANNEL_NAME) chaine: String?,
        @Query(KEY_SHOW_NAME) emission: String?,
        @Query(KEY_DIFFUSION_NAME) diffusion: String?,
        @Query(KEY_BUSINESS_REFERENCE) brEmission: String?,
        @Query(KEY_VERSION_CODE) versionCode: Int,
        @Query(KEY_VERSION_NAME) versionName: String?,
        @Query(KEY_TIMESHIFTING_TYPE) typeTimeshifting: String? = VALUE_LIVE_TIMESHIFTING_TRUE
    ): Call<Void>

    /**
     * Only the format and timeshifting values are public, because KirbyApi passes them explicitly;
     * the parameter names stay private to this interface.
     */
    companion object {
        // Values of format_contenu. sendAodPlay chooses between the two AOD values from isExtract.
        // Each endpoint's default equals the value KirbyApi sends to it in the non-extract case.
        const val BROADCAST_TYPE_AOD = "aod-reecoute"
        const val BROADCAST_TYPE_AOD_EXTRACT = "aod-extrait"
        const val BROADCAST_TYPE_LIVE = "live"
        const val BROADCAST_TYPE_LIVE_TIMESHIFT = "timeshifting"

        // Values of type_timeshifting: vrai is sent on live timeshift hits and faux on AOD
        // timeshift-play hits. Plain AOD and plain live hits send neither.
        const val VALUE_LIVE_TIMESHIFTING_TRUE = "vrai"
        const val VALUE_LIVE_TIMESHIFTING_FALSE = "faux"

        // Query parameter names used by the playback endpoints. Changing one renames that
        // parameter in every endpoint that uses it. The element endpoints' literal names are not
        // tied to these constants, even where the text matches.
        private const val KEY_BROADCAST_TYPE = "format_contenu"
        private const val KEY_CATEGORY = "category"
        private const val KEY_CHANNEL_NAME = "chaine"
        private const val KEY_CONTENT_TYPE = "type_contenu"
        private const val KEY_DEVICE_ID = "device_uuid"
        private const val KEY_DIFFUSION_ID = "id_diffusion"
        private const val KEY_DIFFUSION_NAME = "diffusion"
        // Only the AOD endpoint sends duree_contenu, and it is omitted when the duration is null.
        private const val KEY_DURATION = "duree_contenu"
        private const val KEY_EVENT_TYPE = "type_evenement"
        private const val KEY_HIT_TIMESTAMP = "timestamp"
        // id_magnetotheque exists only on the AOD endpoint; live hits never include it.
        private const val KEY_MAGNETOTHEQUE_ID = "id_magnetotheque"
        private const val KEY_MEDIA_LABEL = "libelle"
        // position_curseur, ancienne_position and nouvelle_position exist only on the AOD and live
        // timeshift endpoints. Each is left out when the caller passes null.
        private const val KEY_MEDIA_PLAYBACK_POSITION = "position_curseur"
        private const val KEY_SEEK_TO_POSITION = "nouvelle_position"
        private const val KEY_SEE_FROM_POSITION = "ancienne_position"
        private const val KEY_SHOW_ID = "id_emission"
        private const val KEY_SHOW_NAME = "emission"
        private const val KEY_SOURCE = "source"
        private const val KEY_STATION_ID = "id_chaine"
        private const val KEY_SUB_CATEGORY = "sub_category"
        private const val KEY_TIMESHIFTING_TYPE = "type_timeshifting"
        // Same text as the literal user_uuid in the element endpoints, so every hit type reports
        // the user under one parameter name.
        private const val KEY_USER_ID = "user_uuid"
        private const val KEY_BUSINESS_REFERENCE = "br_emission"
        private const val KEY_VERSION_CODE = "version_code"
        private const val KEY_VERSION_NAME = "version_name"
    }
}
