/*
 * Retrofit contract for one GET request whose two path segments, station id and rule, come
 * straight from the method arguments.
 */
package com.talviren.live_api;

import com.talviren.live_api.model.CruiserLiveResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CruiserLiveService {

    @GET("/livemeta/live/{stationId}/{rule}")
    Call<CruiserLiveResponse> getLiveMetadata(
            @Path("stationId") String stationId,
            @Path("rule") String rule
    );
}
