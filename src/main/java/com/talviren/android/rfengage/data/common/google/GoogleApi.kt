/*
 * Uploads a local file to a given URL through a Retrofit service that uses the Cloud Storage base
 * URL. Success and any exception are both wrapped in a VoxmResult, so callers get a result instead
 * of an exception.
 */
package com.talviren.android.rfengage.data.common.google

import com.talviren.android.rfengage.data.common.voxm.model.VoxmResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GoogleApi {
    /**
     * BODY level logs full request and response bodies, which includes the uploaded file contents.
     */
    private val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    private val clientProvider: OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor(interceptor)

    private val googleService: GoogleService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(clientProvider.build())
        .build()
        .create(GoogleService::class.java)

    suspend fun uploadFileToGoogle(url: String, filePath: String): VoxmResult<Unit> = try {
        googleService.uploadFileToGoogleRequestBody(
            url,
            File(filePath).asRequestBody("audio/*".toMediaType()),
        )
        VoxmResult.Success(Unit)
    } catch (exception: Exception) {
        VoxmResult.Error(exception)
    }

    companion object {
        const val BASE_URL = "https://storage.googleapis.com/"
    }
}
