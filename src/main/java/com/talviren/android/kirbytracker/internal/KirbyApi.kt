/*
 * Sends tracking hits to a remote endpoint as HTTP HEAD requests that carry all of their data in
 * the query string. Each public send method takes event fields from its caller and adds the device
 * id and source fixed at construction. Playback methods also fill a default category when none is
 * given and pick the content format and timeshifting flag for their kind of playback. Everything
 * is then forwarded to one method of a lazily built Retrofit service. Requests run synchronously
 * on the calling thread, and I/O failures are only logged, so callers get neither a result nor an
 * error back.
 */
package com.talviren.android.kirbytracker.internal

import android.util.Log
import com.talviren.android.kirbytracker.internal.utils.HttpClientProvider
import com.talviren.android.kirbytracker.model.KirbySource
import java.io.IOException
import retrofit2.Retrofit

/**
 * source and deviceUuid are sent with every hit. baseUrl is read only when kirbyService is first
 * built. kirbyClientProvider supplies both the HTTP client for that build and the switch that
 * decides whether warnings are logged.
 */
internal class KirbyApi(
    private val source: KirbySource,
    private val deviceUuid: String,
    private val baseUrl: String,
    private val kirbyClientProvider: HttpClientProvider
) {

    /**
     * The service is built on first use rather than in the constructor, so a bad baseUrl or client
     * setup fails only at the first send call. The exception it throws is not an IOException, so
     * it escapes the send method's catch and reaches the caller. Kotlin's default lazy mode
     * synchronizes the first build, so concurrent first calls share a single service instance.
     */
    private val kirbyService: KirbyService by lazy {
        // Every endpoint uses the path "/", which Retrofit resolves against the root of the host.
        // Any path segments in baseUrl are therefore not part of the request URL.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(kirbyClientProvider.buildHttpClient())
            .build()
            .create(KirbyService::class.java)
    }

    /**
     * Writes the message only when the client provider's logging switch is on; otherwise failed
     * hits disappear without any trace.
     */
    private fun logWarning(message: String) {
        if (kirbyClientProvider.isLogginEnabled) {
            Log.w(LOG_TAG, message)
        }
    }

    /**
     * Send AOD Media Start
     * Start tracking an AOD (Audio On Demand) broadcast or extract
     */
    fun sendAodPlay(
        idMagnetotheque: String?,
        idDiffusion: String?,
        idEmission: String?,
        category: String?,
        subCategory: String?,
        idChaine: Int,
        userUuid: String?,
        dureeContenu: Int?,
        positionCurseur: Int?,
        ancienne: Int?,
        nouvelle: Int?,
        eventType: String,
        timestamp: Long,
        typeContenu: String?,
        libelle: String?,
        chaine: String?,
        emission: String?,
        diffusion: String?,
        brEmission: String?,
        isExtract: Boolean,
        versionCode: Int,
        versionName: String
    ) {
        // Only IOException is caught, so network failures are logged and the hit is lost without a
        // retry. An HTTP error status does not make execute() throw, so it goes unnoticed, and any
        // other exception propagates to the caller.
        try {
            // isExtract chooses the format: true sends aod-extrait and false sends aod-reecoute.
            // typeTimeshifting stays at the interface default of null, so Retrofit leaves
            // type_timeshifting out of this hit, unlike sendAodTimeshiftPlay.
            kirbyService.sendAodMediaStart(
                idMagnetotheque = idMagnetotheque,
                idDiffusion = idDiffusion,
                idEmission = idEmission,
                category = category ?: CATEGORY_DEFAULT_VALUE,
                subCategory = subCategory,
                idChaine = idChaine,
                dureeContenu = dureeContenu,
                positionCurseur = positionCurseur,
                ancienne = ancienne,
                nouvelle = nouvelle,
                deviceUuid = deviceUuid,
                userUuid = userUuid,
                source = source.toString(),
                typeEvenement = eventType,
                formatContenu = if (isExtract) KirbyService.BROADCAST_TYPE_AOD_EXTRACT else KirbyService.BROADCAST_TYPE_AOD,
                timestamp = timestamp,
                typeContenu = typeContenu,
                libelle = libelle,
                chaine = chaine,
                emission = emission,
                diffusion = diffusion,
                brEmission = brEmission,
                versionCode = versionCode,
                versionName = versionName
            ).execute()
        } catch (e: IOException) {
            // e.message can be null, in which case the string template makes the warning end with
            // the text null.
            logWarning("sendAodPlay failed: ${e.message}")
        }
    }

    /**
     * Send AOD Timeshift Play
     * Start tracking an AOD playback, flagged as not timeshifted
     */
    fun sendAodTimeshiftPlay(
        idMagnetotheque: String?,
        idDiffusion: String?,
        idEmission: String?,
        category: String?,
        subCategory: String?,
        idChaine: Int,
        userUuid: String?,
        dureeContenu: Int?,
        positionCurseur: Int?,
        ancienne: Int?,
        nouvelle: Int?,
        eventType: String,
        timestamp: Long,
        typeContenu: String?,
        libelle: String?,
        chaine: String?,
        emission: String?,
        diffusion: String?,
        brEmission: String?,
        versionCode: Int,
        versionName: String
    ) {
        // Calls the same endpoint as sendAodPlay but has no extract switch. It always sends the
        // plain AOD format plus an explicit type_timeshifting of faux, so the server gets a flag
        // rather than a missing parameter.
        try {
            // Example: category = null and subCategory = null give category=en_attendant_taxo in
            // the query while sub_category is left out, because Retrofit skips null query values.
            // The same category fallback applies in every playback method.
            kirbyService.sendAodMediaStart(
                idMagnetotheque = idMagnetotheque,
                idDiffusion = idDiffusion,
                idEmission = idEmission,
                category = category ?: CATEGORY_DEFAULT_VALUE,
                subCategory = subCategory,
                idChaine = idChaine,
                dureeContenu = dureeContenu,
                positionCurseur = positionCurseur,
                ancienne = ancienne,
                nouvelle = nouvelle,
                deviceUuid = deviceUuid,
                userUuid = userUuid,
                source = source.toString(),
                typeEvenement = eventType,
                formatContenu = KirbyService.BROADCAST_TYPE_AOD,
                timestamp = timestamp,
                typeContenu = typeContenu,
                libelle = libelle,
                chaine = chaine,
                emission = emission,
                diffusion = diffusion,
                brEmission = brEmission,
                versionCode = versionCode,
                versionName = versionName,
                typeTimeshifting = KirbyService.VALUE_LIVE_TIMESHIFTING_FALSE
            ).execute()
        } catch (e: IOException) {
            logWarning("sendAodPlay failed: ${e.message}")
        }
    }

    /**
     * Send Element Click
     * Track a click on an element in the app
     */
    fun sendElementClick(
        userUuid: String?,
        device: String?,
        destUrl: String?,
        matrixRecoStationId: Int?,
        path: String,
        matrixPosition: Int,
        matrixElementId: String,
        eventType: String,
        timestamp: Long
    ) {
        // Element hits carry no category, format, app version or timeshifting fields. userUuid
        // still goes out under user_uuid, the same name the playback hits use.
        try {
            // destUrl and path are declared with encoded = true, so Retrofit does not
            // percent-encode them again. An already-encoded value such as a%2Fb is sent as is
            // instead of becoming a%252Fb, which means callers should pass these values in encoded
            // form.
            kirbyService.sendElementClick(
                userUuid = userUuid,
                device = device,
                destUrl = destUrl,
                matrixRecoStationId = matrixRecoStationId,
                path = path,
                matrixPosition = matrixPosition,
                matrixElementId = matrixElementId,
                deviceUuid = deviceUuid,
                source = source.toString(),
                typeEvenement = eventType,
                timestamp = timestamp
            ).execute()
        } catch (e: IOException) {
            logWarning("sendElementClick failed: ${e.message}")
        }
    }

    /**
     * Send Element Display
     * Track the display of an element in the app
     */
    fun sendElementDisplay(
        userUuid: String?,
        device: String?,
        matrixRecoUuidList: List<String>?,
        path: String,
        elementType: String,
        matrixElementId: String,
        eventType: String,
        timestamp: Long
    ) {
        // path is again declared with encoded = true, while elementType and matrixElementId are
        // encoded normally by Retrofit.
        try {
            // A null matrixRecoUuidList omits the parameter. A list adds one parameter per
            // element, so ["a", "b"] becomes matrix_reco_uuid_list=a&matrix_reco_uuid_list=b.
            kirbyService.sendElementDisplay(
                userUuid = userUuid,
                device = device,
                matrixRecoUuidList = matrixRecoUuidList,
                path = path,
                elementType = elementType,
                matrixElementId = matrixElementId,
                deviceUuid = deviceUuid,
                source = source.toString(),
                typeEvenement = eventType,
                timestamp = timestamp
            ).execute()
        } catch (e: IOException) {
            logWarning("sendElementDisplay failed: ${e.message}")
        }
    }

    /**
     * Send Live Media Start
     * Start tracking a live broadcast (not timeshift)
     */
    fun sendLivePlay(
        idDiffusion: String?,
        idEmission: String?,
        category: String?,
        subCategory: String?,
        idChaine: Int,
        userUuid: String?,
        eventType: String,
        timestamp: Long,
        typeContenu: String?,
        libelle: String?,
        chaine: String?,
        emission: String?,
        diffusion: String?,
        brEmission: String?,
        versionCode: Int,
        versionName: String
    ) {
        // Live hits carry no magnetotheque id, duration or cursor positions, and this endpoint has
        // no type_timeshifting parameter. A plain live start is therefore told apart from a
        // timeshifted one by format_contenu=live and the absence of type_timeshifting.
        try {
            // execute() sends the request on the calling thread and returns only after the HEAD
            // response or a failure. Each send call therefore blocks its caller for one network
            // round trip.
            kirbyService.sendLiveMediaStart(
                idDiffusion = idDiffusion,
                idEmission = idEmission,
                category = category ?: CATEGORY_DEFAULT_VALUE,
                subCategory = subCategory,
                idChaine = idChaine,
                deviceUuid = deviceUuid,
                userUuid = userUuid,
                source = source.toString(),
                typeEvenement = eventType,
                formatContenu = KirbyService.BROADCAST_TYPE_LIVE,
                timestamp = timestamp,
                typeContenu = typeContenu,
                libelle = libelle,
                chaine = chaine,
                emission = emission,
                diffusion = diffusion,
                brEmission = brEmission,
                versionCode = versionCode,
                versionName = versionName
            ).execute()
        } catch (e: IOException) {
            logWarning("sendLivePlay failed: ${e.message}")
        }
    }

    /**
     * Send Live Timeshift Play
     * Start tracking a live radio timeshift playback (playback position in time-shifted mode)
     */
    fun sendLiveTimeshiftPlay(
        idDiffusion: String?,
        idEmission: String?,
        category: String?,
        subCategory: String?,
        idChaine: Int,
        userUuid: String?,
        positionCurseur: Int?,
        ancienne: Int?,
        nouvelle: Int?,
        eventType: String,
        timestamp: Long,
        typeContenu: String?,
        libelle: String?,
        chaine: String?,
        emission: String?,
        diffusion: String?,
        brEmission: String?,
        versionCode: Int,
        versionName: String
    ) {
        // Works like sendLivePlay but adds the three cursor positions, each omitted when null. It
        // marks the hit with format_contenu=timeshifting and type_timeshifting=vrai; the latter
        // matches the interface default but is passed explicitly.
        try {
            kirbyService.sendLiveTimeshiftMediaStart(
                idDiffusion = idDiffusion,
                idEmission = idEmission,
                category = category ?: CATEGORY_DEFAULT_VALUE,
                subCategory = subCategory,
                idChaine = idChaine,
                positionCurseur = positionCurseur,
                ancienne = ancienne,
                nouvelle = nouvelle,
                deviceUuid = deviceUuid,
                userUuid = userUuid,
                source = source.toString(),
                typeEvenement = eventType,
                formatContenu = KirbyService.BROADCAST_TYPE_LIVE_TIMESHIFT,
                timestamp = timestamp,
                typeContenu = typeContenu,
                libelle = libelle,
                chaine = chaine,
                emission = emission,
                diffusion = diffusion,
                brEmission = brEmission,
                versionCode = versionCode,
                versionName = versionName,
                typeTimeshifting = KirbyService.VALUE_LIVE_TIMESHIFTING_TRUE
            ).execute()
        } catch (e: IOException) {
            logWarning("sendLivePlay failed: ${e.message}")
        }
    }

    /**
     * Constants shared by all instances.
     */
    companion object {
        /**
         * Sent as category whenever a playback method receives null; the element methods never use
         * it.
         */
        private const val CATEGORY_DEFAULT_VALUE = "en_attendant_taxo"
        /**
         * simpleName yields KirbyApi, so warnings appear under that tag.
         */
        private val LOG_TAG = KirbyApi::class.java.simpleName
    }
}
