/*
 * Wraps the remote segment, diffusion-space, vote and upload endpoints so that callers receive
 * domain `Result` values instead of API results. Each method calls one `VoxmApi` endpoint and
 * passes a `VoxmResult.Error` straight through as `Result.Error` with its exception. On
 * `VoxmResult.Success` it runs a mapper and turns a `MapperException` into `Result.Error`, so
 * mapping failures never escape as thrown exceptions. Segment, status and choice mappers are
 * injected, while the diffusion-space, vote-result and voted mappers are created anew on each
 * call. `sendAudio` alone chains three calls: it fetches an upload URL, uploads the file through
 * `GoogleApi`, then confirms with `VoxmApi`, and it stops at the first failure.
 */
package com.talviren.android.rfengage.data.interaction

import com.talviren.android.rfengage.data.common.google.GoogleApi
import com.talviren.android.rfengage.data.common.voxm.VoxmApi
import com.talviren.android.rfengage.data.common.voxm.model.VoxmResult
import com.talviren.android.rfengage.data.mapper.MapperException
import com.talviren.android.rfengage.data.mapper.SegmentChoiceMapper
import com.talviren.android.rfengage.data.mapper.VoxmDiffusionSpaceMapper
import com.talviren.android.rfengage.data.mapper.VoxmSegmentMapper
import com.talviren.android.rfengage.data.mapper.VoxmStatusMapper
import com.talviren.android.rfengage.data.mapper.VoxmVoteResultMapper
import com.talviren.android.rfengage.data.mapper.VoxmVotedMapper
import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.models.DiffusionSpace
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.SegmentChoice
import com.talviren.android.rfengage.domain.models.Status
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.models.VoteResult
import com.talviren.android.rfengage.domain.models.Voted
import javax.inject.Inject
import javax.inject.Named

class InteractionRepositoryImpl @Inject internal constructor(
    private val voxmApi: VoxmApi,
    private val segmentChoiceMapper: SegmentChoiceMapper,
    private val voxmStatusMapper: VoxmStatusMapper,
    private val voxmSegmentMapper: VoxmSegmentMapper,
    @Named("inject.named.rfengage.googleapi")
    private val googleApi: GoogleApi,
) : InteractionRepository {

    /**
     * Fetches the segment active at `position` in one diffusion space. The mapper also receives
     * the `diffusionSpace` string alongside the response data.
     */
    override suspend fun getInteractionFromSpaceId(
        diffusionSpace: String,
        position: Int,
    ): Result<Interaction?> {
        return when (val response =
            voxmApi.getActiveSegment(diffusionSpace = diffusionSpace, position = position)) {
            is VoxmResult.Error -> Result.Error(response.exception)
            is VoxmResult.Success -> try {
                Result.Success(voxmSegmentMapper.invoke(diffusionSpace, response.data))
            } catch (e: MapperException) {
                Result.Error(e)
            }
        }
    }

    /**
     * Same flow as the lookup by position, but it addresses the segment by id and declares a
     * non-null `Interaction`.
     */
    override suspend fun getInteractionFromSegmentId(
        diffusionSpace: String,
        segmentId: Int,
    ): Result<Interaction> {
        return when (val response =
            voxmApi.getSegment(diffusionSpace = diffusionSpace, segmentId = segmentId)) {
            is VoxmResult.Error -> Result.Error(response.exception)
            is VoxmResult.Success -> try {
                Result.Success(voxmSegmentMapper.invoke(diffusionSpace, response.data))
            } catch (e: MapperException) {
                Result.Error(e)
            }
        }
    }

    override suspend fun getDiffusionSpaces(
        station: String,
    ): Result<List<DiffusionSpace>> {
        return when (val response = voxmApi.getDiffusionSpaces(station = station)) {
            is VoxmResult.Error -> Result.Error(response.exception)
            is VoxmResult.Success -> try {
                // `map` stops at the first element whose mapping throws, so one bad item turns the
                // whole list into `Result.Error` rather than producing a partial list.
                Result.Success(response.data.map { VoxmDiffusionSpaceMapper().invoke(it) })
            } catch (e: MapperException) {
                Result.Error(e)
            }
        }
    }

    override suspend fun getInteractions(
        diffusionSpace: String,
        offset: Int,
        limit: Int,
        status: Status,
    ): Result<List<Interaction>?> {
        // The domain `Status` is converted to the API's status form before the request. `offset`
        // and `limit` are passed through unchanged.
        return when (val response =
            voxmApi.getSegments(
                diffusionSpace = diffusionSpace,
                offset = offset,
                limit = limit,
                status = voxmStatusMapper.toVoxmStatus(status),
            )) {
            is VoxmResult.Error -> Result.Error(response.exception)
            is VoxmResult.Success -> try {
                // Same all-or-nothing list mapping as for diffusion spaces: any `MapperException`
                // discards every mapped segment.
                Result.Success(response.data.map { voxmSegmentMapper(diffusionSpace, it) })
            } catch (e: MapperException) {
                Result.Error(e)
            }
        }
    }

    override suspend fun getInteractions(
        diffusionSpaces: List<String>,
        positions: List<Int>,
    ): Result<List<Interaction>?> {
        // Joins all spaces into one request parameter with the comma separator, e.g. `["a", "b"]`
        // becomes `"a,b"`.
        val diffusionSpacesString = diffusionSpaces.joinToString(API_KEY_SEPARATOR)
        return when (val response =
            voxmApi.getActiveSegmentList(
                diffusionSpace = diffusionSpacesString,
                positions = positions
            )) {
            is VoxmResult.Error -> Result.Error(response.exception)
            is VoxmResult.Success -> try {
                Result.Success(response.data.map {
                    // Every segment is mapped with the whole joined string, e.g. `"a,b"`, not with
                    // the single space it came from.
                    voxmSegmentMapper(diffusionSpacesString, it)
                })
            } catch (e: MapperException) {
                Result.Error(e)
            }
        }
    }

    override suspend fun getVoteResults(
        diffusionSpace: String,
        segmentId: Int,
    ): Result<List<VoteResult>?> {
        return when (val response =
            voxmApi.getVoteResult(diffusionSpace = diffusionSpace, segmentId = segmentId)) {
            is VoxmResult.Error -> Result.Error(response.exception)
            is VoxmResult.Success -> try {
                // A single mapper call converts the entire response payload into the list of vote
                // results.
                Result.Success(VoxmVoteResultMapper().invoke(response.data))
            } catch (e: MapperException) {
                Result.Error(e)
            }
        }
    }

    override suspend fun sendAudio(
        diffusionSpace: String,
        segmentPosition: Int,
        reactionCount: Int,
        filePath: String,
        userInformation: UserInformation,
    ): Result<Unit> {

        // 1. Récupération de l'URL d'upload Google
        val responseA = voxmApi.getGoogleUploadUrl(diffusionSpace = diffusionSpace)
        // Each step returns as soon as its call fails, so the later calls never run after an
        // earlier error.
        when (responseA) {
            is VoxmResult.Error -> return Result.Error(responseA.exception)
            is VoxmResult.Success -> {
                // 2. Call API de Google
                val googleUrl = responseA.data.url
                    ?: return Result.Error(MapperException("Google upload url is null"))

                // `GoogleApi` also reports through `VoxmResult`, so its failure is unwrapped the
                // same way as the `VoxmApi` failures.
                val responseB = googleApi.uploadFileToGoogle(url = googleUrl, filePath = filePath)

                when (responseB) {
                    is VoxmResult.Error -> return Result.Error(responseB.exception)
                    is VoxmResult.Success -> {
                        // 3. Confirmation
                        val googleDataId = responseA.data.dataId
                            ?: return Result.Error(MapperException("Google upload dataId is null"))

                        // `dataId` is read from the first response but only checked after the
                        // upload succeeds. A null `dataId` therefore still uploads the file before
                        // `sendAudio` returns an error.
                        val responseC = voxmApi.confirmationUploadToGoogleSuccess(
                            diffusionSpace = diffusionSpace,
                            segmentPosition = segmentPosition,
                            reactionCount = reactionCount,
                            googleDataId = googleDataId,
                            firstName = userInformation.firstName,
                            name = userInformation.name,
                            city = userInformation.city,
                            age = userInformation.age,
                            phone = userInformation.phone,
                            mail = userInformation.mail,
                        )
                        // The confirmation payload is ignored; success yields `Unit`.
                        return when (responseC) {
                            is VoxmResult.Error -> Result.Error(responseC.exception)
                            is VoxmResult.Success -> Result.Success(Unit)
                        }
                    }
                }
            }
        }
    }

    override suspend fun sendChoice(
        diffusionSpace: String,
        segmentChoice: SegmentChoice,
    ): Result<Voted> {
        // The domain choice is converted to its API entity before sending, and the response is
        // mapped into the returned `Voted`.
        return when (val response =
            voxmApi.sendSegmentType(
                diffusionSpace = diffusionSpace,
                voxmSegmentChoice = segmentChoiceMapper.toEntity(segmentChoice)
            )) {
            is VoxmResult.Error -> Result.Error(response.exception)
            is VoxmResult.Success -> try {
                Result.Success(VoxmVotedMapper().invoke(response.data))
            } catch (e: MapperException) {
                Result.Error(e)
            }
        }
    }

    companion object {
        /**
         * Used by the multi-space `getInteractions` to merge diffusion space names into a single
         * parameter.
         */
        const val API_KEY_SEPARATOR = ","
    }
}
