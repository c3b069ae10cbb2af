/*
 * Retrofit service with one Kotlin suspend-style call that PUTs a request body to an absolute URL
 * supplied per call through @Url. Its fixed headers label the body as a WAV recording named
 * recording.wav and add browser-style origin, referer and fetch-metadata values.
 */
package com.talviren.android.rfengage.data.common.google;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface GoogleService {

    @Headers({
            "content-Type: audio/wav",
            "origin: https://backend.voxm.live",
            "sec-fetch-site: cross-site",
            "sec-fetch-mode: cors",
            "referer: https://backend.voxm.live/",
            "Content-Disposition: form-data; name=\"file\"; filename=\"recording.wav\""
    })
    @PUT
    Object uploadFileToGoogleRequestBody(@Url String downloadUrl, @Body RequestBody requestBody, Continuation<? super Unit> continuation);
}
