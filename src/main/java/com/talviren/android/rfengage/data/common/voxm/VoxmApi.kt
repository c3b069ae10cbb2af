/*
 * Wraps a Retrofit service for the Voxm HTTP API and turns each call's outcome into a VoxmResult,
 * either Success with the parsed body or Error with the caught exception, so callers branch on a
 * value instead of catching. All calls share one OkHttp client, which logs request and response
 * headers with the api-key value hidden and keeps responses in a disk cache under the app's cache
 * directory. Most methods pass their arguments straight through. The exceptions are the
 * user-detail upload, which packs optional fields into one escaped JSON header, and the vote call,
 * which also reads an HTTP error body as an already-voted answer.
 */
package com.talviren.android.rfengage.data.common.voxm

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talviren.android.rfengage.data.common.voxm.model.VoxmDiffusionSpace
import com.talviren.android.rfengage.data.common.voxm.model.VoxmGoogleConfirmation
import com.talviren.android.rfengage.data.common.voxm.model.VoxmGoogleUrl
import com.talviren.android.rfengage.data.common.voxm.model.VoxmResult
import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegment
import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegmentChoice
import com.talviren.android.rfengage.data.common.voxm.model.VoxmStatus
import com.talviren.android.rfengage.data.common.voxm.model.VoxmUserInformationUpload
import com.talviren.android.rfengage.data.common.voxm.model.VoxmVoteResult
import com.talviren.android.rfengage.data.common.voxm.model.VoxmVoted
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import javax.inject.Inject

class VoxmApi @Inject constructor(private val application: Application) {

  companion object {
    // Voxm API
    private const val BASE_URL = "https://api.voxm.live"
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes; the L suffix keeps the product a Long, the type the
     * Cache constructor takes for its size.
     */
    private const val CACHE_SIZE = 50L * 1024 * 1024 // 50 MB
    private const val CACHE_FOLDER = "http_cache"
    const val API_KEY_HEADER_NAME = "api-key"

    private const val SPACE_ID_SEPARATOR = ","

    private const val FILE_EXTENSION = "wav"
    private const val EXTRA_USER_INFORMATION_KEY = "extra-user-information"
  }

  /**
   * HEADERS level logs request and response lines and headers but no bodies, so audio uploads and
   * user details in bodies are not logged.
   */
  private val buildHttpClient: OkHttpClient =
    OkHttpClient.Builder().addInterceptor(
      HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
        .also { it.redactHeader(API_KEY_HEADER_NAME) }
    ).cache(
      Cache(
        File(application.cacheDir, CACHE_FOLDER),
        CACHE_SIZE
      )
    ).build()

  /**
   * Built once per VoxmApi instance, so every call reuses the same connection pool and disk cache.
   */
  private var voxmService: VoxmService = Retrofit.Builder()
    .baseUrl("https://api.voxm.live")
    .addConverterFactory(GsonConverterFactory.create())
    .client(buildHttpClient)
    .build()
    .create(VoxmService::class.java)

  internal suspend fun confirmationUploadToGoogleSuccess(
    diffusionSpace: String,
    segmentPosition: Int,
    reactionCount: Int,
    googleDataId: String,
    firstName: String? = null,
    name: String? = null,
    city: String? = null,
    age: String? = null,
    phone: String? = null,
    mail: String? = null,
    extension: String? = FILE_EXTENSION
  ): VoxmResult<VoxmGoogleConfirmation> {
    return try {
      // The user details travel as a single JSON string under one key, for example
      // {"first_name":"A","city":"B"}; Gson leaves out null fields by default, so unset details are
      // simply absent.
      val sendExtraUserInformation = java.util.HashMap<String, String>()
      // The serialized JSON is escaped before being stored because the map below is sent as
      // request headers.
      sendExtraUserInformation[EXTRA_USER_INFORMATION_KEY] =
        escapeNonAscii(
          Gson().toJson(
            VoxmUserInformationUpload(
              city = city,
              nickname = firstName,
              phone = phone,
              mail = mail,
              name = name,
              age = age
            )
          )
        )
      // The confirmation arguments are passed under the service's parameter names: segmentPosition
      // goes as spaceId and reactionCount as segmentId.
      val confirmationUploadToGoogleSuccess = voxmService.confirmationUploadToGoogleSuccess(
        apiKey = diffusionSpace,
        header = sendExtraUserInformation,
        spaceId = segmentPosition,
        segmentId = reactionCount,
        dataId = googleDataId,
        extension = extension
      )

      VoxmResult.Success(confirmationUploadToGoogleSuccess)
    } catch (exception: Exception) {
      VoxmResult.Error(exception)
    }
  }

  // Header values must be printable ASCII, so other characters are written as JSON \uXXXX escapes.
  private fun escapeNonAscii(json: String): String {
    val builder = StringBuilder(json.length)
    for (c in json) {
      // Every UTF-16 unit at or above 0x7F is escaped, so a character outside the Basic
      // Multilingual Plane becomes two escapes, one per surrogate, which JSON parsers rejoin.
      if (c >= '\u007f') {
        builder.append("\\u").append(Integer.toHexString(c - '\u0000').padStart(4, '0'))
      } else {
        builder.append(c)
      }
    }
    return builder.toString()
  }

  internal suspend fun getActiveSegment(diffusionSpace: String, position: Int): VoxmResult<VoxmSegment> {
    return try {
      val activeSegment = voxmService.getActiveSegment(diffusionSpace, position)
      VoxmResult.Success(activeSegment)
    } catch (exception: Exception) {
      VoxmResult.Error(exception)
    }
  }

  internal suspend fun getActiveSegmentList(
    diffusionSpace: String,
    positions: List<Int>
  ): VoxmResult<List<VoxmSegment>> {
    return try {
      // Positions [3, 7, 12] become "3,7,12"; an empty list gives an empty string, which is still
      // sent.
      val separatedIdsString = positions.joinToString(separator = SPACE_ID_SEPARATOR)
      val activeSegmentList = voxmService.getActiveSegmentList(diffusionSpace, separatedIdsString)
      VoxmResult.Success(activeSegmentList)
    } catch (exception: Exception) {
      VoxmResult.Error(exception)
    }
  }

  internal suspend fun getDiffusionSpaces(station: String): VoxmResult<List<VoxmDiffusionSpace>> {
    return try {
      val diffusionSpaces = voxmService.getDiffusionSpaces(station)
      VoxmResult.Success(diffusionSpaces)
    } catch (exception: Exception) {
      VoxmResult.Error(exception)
    }
  }

  internal suspend fun getGoogleUploadUrl(
    diffusionSpace: String,
    extension: String? = FILE_EXTENSION
  ): VoxmResult<VoxmGoogleUrl> {
    return try {
      val jsonObject = JsonObject()
      // The extension goes in a JSON body such as {"extension":"wav"} rather than in the URL.
      jsonObject.addProperty("extension", extension)
      val googleUploadUrl = voxmService.getGoogleUploadUrl(diffusionSpace, jsonObject)
      VoxmResult.Success(googleUploadUrl)
    } catch (exception: Exception) {
      VoxmResult.Error(exception)
    }
  }

  internal suspend fun getSegment(diffusionSpace: String, segmentId: Int): VoxmResult<VoxmSegment> {
    return try {
      val segment = voxmService.getSegment(diffusionSpace, segmentId)
      VoxmResult.Success(segment)
    } catch (exception: Exception) {
      VoxmResult.Error(exception)
    }
  }

  internal suspend fun getSegments(
    diffusionSpace: String,
    offset: Int,
    limit: Int,
    status: VoxmStatus
  ): VoxmResult<List<VoxmSegment>> {
    return try {
      // The offset argument is passed as a page number and limit as the page size, so callers
      // should count offsets in pages, not items.
      val segments = voxmService.getSegments(diffusionSpace, perPage = limit, page = offset, status = status.status)
      VoxmResult.Success(segments)
    } catch (exception: Exception) {
      VoxmResult.Error(exception)
    }
  }

  internal suspend fun getVoteResult(diffusionSpace: String, segmentId: Int): VoxmResult<List<VoxmVoteResult>> {
    return try {
      val voxmVoteResult = voxmService.voteResult(diffusionSpace, segmentId)
      VoxmResult.Success(voxmVoteResult)
    } catch (exception: Exception) {
      VoxmResult.Error(exception)
    }
  }

  /**
   * Returns a VoxmResult.Success instance containing a taskId, or an AlreadyVoted instance
   * read from the error body when the request fails with an HTTP error.
   * Returns a VoxmResult.Error for any other failure.
   */
  internal suspend fun sendSegmentType(
    diffusionSpace: String,
    voxmSegmentChoice: VoxmSegmentChoice
  ): VoxmResult<VoxmVoted> {
    return try {
      // Serializing and re-parsing turns the choice into a JsonObject for the service;
      // asJsonObject throws if the result is not an object, and the generic handler below then
      // returns Error.
      val jsonElement = JsonParser().parse(Gson().toJson(voxmSegmentChoice))
      val voteType = voxmService.segmentType(diffusionSpace, jsonElement.asJsonObject)
      // If the service returns any VoxmVoted other than SegmentType, the cast throws
      // ClassCastException, which the last catch turns into VoxmResult.Error.
      VoxmResult.Success(VoxmVoted.SegmentType((voteType as VoxmVoted.SegmentType).taskId))
    } catch (exception: HttpException) {
      // The error body may be absent, empty or not JSON; in those cases the HTTP failure is
      // returned as VoxmResult.Error.
      val errorBody = exception.response()?.errorBody()?.charStream()
      val
          alreadyVoted = try {
            // A parse failure is mapped to null, so a non-JSON body falls through to Error rather
            // than escaping this method.
            errorBody?.let { Gson().fromJson(it, VoxmVoted.AlreadyVoted::class.java) }
          } catch (parseException: Exception) {
            null
          }
      // An HTTP failure whose body parses as AlreadyVoted is reported as Success, letting callers
      // treat a repeat vote as a normal outcome.
      if (alreadyVoted != null) VoxmResult.Success(alreadyVoted) else VoxmResult.Error(exception)
    } catch (exception: Exception) {
      VoxmResult.Error(exception)
    }
  }
}
