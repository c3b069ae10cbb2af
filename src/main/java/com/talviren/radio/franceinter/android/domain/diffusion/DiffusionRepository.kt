package com.talviren.radio.franceinter.android.domain.diffusion

import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

/**
 * Diffusion queries that take the server time, used to attach listening history, and the external
 * API endpoint to call. Methods marked with DataException report data failures that way.
 */
interface DiffusionRepository {
    fun getDiffusionsByShowLimit(): Int

    /**
     * Suspend variant that looks up by show only and may return null. The blocking variant below
     * takes a diffusion id and always returns a non-null result.
     */
    @Throws(DataException::class)
    suspend fun getDiffusionWithHistory(
        showId: String,
        serverTimeInMillis: Long,
        externalApiEndPoint: String,
    ): DiffusionDto?

    @Throws(DataException::class)
    fun getDiffusionWithHistory(
        diffusionId: String,
        showId: String,
        serverTimeInMillis: Long,
        shouldEnrichWithManifestations: Boolean,
        externalApiEndPoint: String,
    ): DiffusionDto

    /**
     * Fetches latest diffusions of given shows
     */
    @Throws(DataException::class)
    suspend fun getLatestDiffusionsWithHistory(
        showIds: List<String?>,
        maxDiffusionCount: Int,
        serverTimeInMillis: Long,
        externalApiEndPoint: String,
    ): List<DiffusionDto>?

    /**
     * Fetches latest diffusions of given shows
     */
    @Throws(DataException::class)
    fun getDiffusionsByShowsWithHistory(
        showIds: List<String?>?,
        maxDiffusionCount: Int?,
        offset: Int?,
        shouldEnrichWithManifestations: Boolean?,
        serverTimeInMillis: Long,
        externalApiEndPoint: String,
    ): List<DiffusionDto>?

    /**
     * Get diffusions for a given show
     *
     * @param showId Entry show id
     * @param maxDiffusionCount Max diffusions
     * @param offset Diffusions offset
     * @param serverTimeInMillis Server time
     * @param externalApiEndPoint API end point to query
     * @return Diffusions or null
     */
    @Throws(DataException::class)
    fun getDiffusionsByShowWithHistory(
        showId: String,
        maxDiffusionCount: Int,
        offset: Int = 0,
        serverTimeInMillis: Long,
        externalApiEndPoint: String,
    ): List<DiffusionDto>?

    /**
     * Get diffusions for a given show
     *
     * @param showId Entry show id
     * @param maxDiffusionCount Max diffusions
     * @param offset Diffusions offset
     * @param isLive Set to true to fetch live diffusions
     * @param serverTimeInMillis Server time
     * @param externalApiEndPoint API end point to query
     * @return Diffusions or null
     */
    @Throws(DataException::class)
    fun getDiffusionsByShowWithHistory(
        showId: String,
        maxDiffusionCount: Int,
        offset: Int,
        isLive: Boolean?,
        serverTimeInMillis: Long,
        externalApiEndPoint: String,
    ): List<DiffusionDto>?

    /**
     * Fetches top played [showLimitNumber] diffusions between given start and end time
     */
    @Throws(DataException::class)
    suspend fun getTopDiffusionsPlayed(
        showLimitNumber: Int,
        startTime: Long,
        endTime: Long,
        serverTimeInMillis: Long,
        externalApiEndPoint: String,
    ): List<DiffusionDto>?

    /**
     * Fetches top diffusions for the given show ID, limit and diffusions start from given date
     */
    @Throws(DataException::class)
    suspend fun getDiffusionsByShowAfterDate(
        showId: String,
        limitNumber: Int,
        isLive: Boolean?,
        afterDate: Long,
        externalApiEndPoint: String,
    ): List<DiffusionDto>

    /**
     * Both ids are nullable here, unlike the history lookups above.
     */
    @Throws(DataException::class)
    fun getDiffusionById(
        diffusionId: String?,
        showId: String?,
        externalApiEndPoint: String,
    ): DiffusionDto?

    fun getDiffusionWithHistory(
        diffusion: Diffusion?,
        serverTimeInMillis: Long,
        shouldEnrichWithManifestations: Boolean = false,
        externalApiEndPoint: String,
    ): DiffusionDto?

    fun getAODTimeshiftExtraSeconds(): Int
}
