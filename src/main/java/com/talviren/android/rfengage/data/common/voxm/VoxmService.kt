/*
 * Declares the Retrofit calls to the Voxm API. They read diffusion spaces, segments and vote
 * results, request an upload URL, post an interaction and confirm an upload. Every call is a
 * suspend function, so it must run inside a coroutine, and each call sends the key in the
 * "api-key" header.
 */
package com.talviren.android.rfengage.data.common.voxm

import com.google.gson.JsonObject
import com.talviren.android.rfengage.data.common.voxm.model.VoxmDiffusionSpace
import com.talviren.android.rfengage.data.common.voxm.model.VoxmGoogleConfirmation
import com.talviren.android.rfengage.data.common.voxm.model.VoxmGoogleUrl
import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegment
import com.talviren.android.rfengage.data.common.voxm.model.VoxmVoteResult
import com.talviren.android.rfengage.data.common.voxm.model.VoxmVoted
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths begin with "/", so Retrofit resolves them against the host of the base URL and drops any
 * path the base URL carries.
 */
interface VoxmService {

    @GET("/api/1/diffusion_spaces/{id_space}/active_segment")
    suspend fun getActiveSegment(
        @Header("api-key") apiKey: String,
        @Path("id_space") idSpace: Int
    ): VoxmSegment

    @GET("/api/1/show_segments/{id_segment}")
    suspend fun getSegment(
        @Header("api-key") apiKey: String,
        @Path("id_segment") idSegment: Int
    ): VoxmSegment

    /**
     * The list calls use version 2 of the API, while the single-item calls use version 1.
     */
    @GET("/api/2/diffusion_spaces/")
    suspend fun getDiffusionSpaces(
        @Header("api-key") apiKey: String
    ): List<VoxmDiffusionSpace>

    /**
     * Retrofit keeps the fixed query and appends the parameters after it, as in
     * "...recording=1&per_page=20&page=2&status=...".
     */
    @GET("/api/2/show_segments/?&search_text=&recording=1")
    suspend fun getSegments(
        @Header("api-key") apiKey: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
        @Query("status") status: String
    ): List<VoxmSegment>

    @GET("/api/1/show_segments/{segment_id}/vote-results/")
    suspend fun voteResult(
        @Header("api-key") apiKey: String,
        @Path("segment_id") segmentId: Int
    ): List<VoxmVoteResult>
    
    /**
     * The whole spaceId string fills one path segment, so a caller asking for several spaces must
     * join them into that string first.
     */
    @GET("/api/1/diffusion_spaces/{space_ids}/active_segments")
    suspend fun getActiveSegmentList(
        @Header("api-key") apiKey: String,
        @Path("space_ids") spaceId: String
    ): List<VoxmSegment>

    /**
     * The caller builds the JsonObject body, and this call does not check which fields it holds.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/1/upload/")
    suspend fun getGoogleUploadUrl(
        @Header("api-key") apiKey: String,
        @Body body: JsonObject
    ): VoxmGoogleUrl

    @Headers("Content-Type: application/json")
    @POST("/api/1/interactions/")
    suspend fun segmentType(
        @Header("api-key") apiKey: String,
        @Body body: JsonObject
    ): VoxmVoted.SegmentType

    /**
     * Sends no body, only query parameters and the extra headers from the map. Retrofit omits any
     * query parameter whose value is null. Language and extension still go out as "fr" and "webm"
     * unless the caller passes null.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/1/interactions/")
    suspend fun confirmationUploadToGoogleSuccess(
        @Header("api-key") apiKey: String,
        @HeaderMap header: Map<String, String>,
        @Query("show_id") showId: String? = null,
        @Query("channel_id") spaceId: Int? = null,
        @Query("program_id") programId: Int? = null,
        @Query("segment") segmentId: Int? = null,
        @Query("language") language: String? = "fr",
        @Query("site_ref") siteRef: String? = null,
        @Query("author_app_user_id") authorId: String? = null,
        @Query("device_id") deviceId: String? = null,
        @Query("data_id") dataId: String? = null,
        @Query("extension") extension: String? = "webm"
    ): VoxmGoogleConfirmation


}
