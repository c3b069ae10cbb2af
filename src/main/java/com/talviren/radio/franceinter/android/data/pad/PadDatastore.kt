/*
 * Fetches the PAD diffusions from the web API and keeps the user's choice to show them through
 * SharedPreferencesManager. Each read of pad makes a new network request, built from the release
 * endpoint followed by a fixed path, and keeps only the items that are Diffusion. The enable flag
 * reads true until setPadEnable stores a value.
 */
package com.talviren.radio.franceinter.android.data.pad

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.buildconfig.ReleaseBuildConfig
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore

/**
 * The PAD ("prêt à diffuser") selection of diffusions from the web API, and whether the user
 * wants it shown (stored in the preferences, on by default).
 */
class PadDatastore(
    private val publicCruiser: PublicCruiser,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val remoteConfigDatastore: RemoteConfigDatastore,
) {

    companion object {
        private const val PAD_ENABLE_KEY = "PAD_ENABLE_KEY"
        private const val PAD_PATH = "inter/pad"
    }

    /**
     * The diffusions of the PAD selection.
     */
    val pad: List<Diffusion>
        @Throws(DataException::class)
        get() = try {
            // filterIsInstance drops items of every other type, so a mixed answer gives only its
            // diffusions.
            publicCruiser.api.getActualitiesByLink(ReleaseBuildConfig().externalApiEndPoint + PAD_PATH)
                .filterIsInstance<Diffusion>()
        } catch (e: CruiserException) {
            // CruiserException from the API client is wrapped so callers see only the data layer's
            // exception type.
            throw DataException(cause = e)
        }

    /**
     * True when the user has never chosen, so PAD is shown by default.
     */
    fun isPadEnable(): Boolean = sharedPreferencesManager.getBoolean(PAD_ENABLE_KEY, true)

    fun setPadEnable(isEnable: Boolean) {
        sharedPreferencesManager.storeBoolean(PAD_ENABLE_KEY, isEnable)
    }
}
