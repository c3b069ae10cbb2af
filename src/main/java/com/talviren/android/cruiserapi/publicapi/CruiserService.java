/*
 * Declares the service's HTTP endpoints as a Retrofit interface, from which Retrofit generates an
 * implementation that builds GET or POST requests relative to a base URL configured elsewhere.
 * Each method maps its arguments onto path segments and query parameters, most of them bracketed
 * names such as page[limit] or filter[id]. Most methods return a Call that the caller executes or
 * enqueues. Methods with a trailing Continuation are treated by Retrofit as Kotlin suspend
 * functions whose result is a Response. The interface holds no state, so callers supply the
 * include list, paging, sort and filters on every call.
 */
package com.talviren.android.cruiserapi.publicapi;

import com.talviren.android.cruiserapi.common.request.QueryDate;
import com.talviren.android.cruiserapi.publicapi.model.request.LatestDiffusionsByShowsRequest;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserPathResponseList;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseItem;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseList;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CruiserService {

    // Highlight
    @GET("highlights/{highlightId}")
    Call<CruiserResponseItem> getHighlight(
            @Path("highlightId") String id,
            @Query("include") List<String> include
    );

    /**
     * This uses the same bleu/articles path as getArticlesByRegion but without the region and
     * listed parameters. Each entry of the page map becomes its own query pair, so keys such as
     * page[offset] must already carry their brackets. Retrofit rejects a null map or null entries,
     * so pass an empty map when no paging is wanted.
     */
    @GET("bleu/articles") Call<CruiserResponseList> getArticlesByLocale(
            @Query("manual_update[lte]") long timestamp,
            @Query("sort") String sort,
            @QueryMap Map<String,String> page,
            @Query("include") List<String> include
    );

    // Article
    @GET("articles/{articleId}")
    Call<CruiserResponseItem> getArticle(
            @Path("articleId") String id,
            @Query("preset") String preset,
            @Query("include") List<String> include
    );

    /**
     * Retrofit URL-encodes both values into the template and refuses a null path value. A null
     * preset or include is left out of the query string rather than sent empty.
     */
    @GET("stations/{stationId}/articles/{articleId}")
    Call<CruiserResponseItem> getArticleByStation(
            @Path("stationId") String stationId,
            @Path("articleId") String articleId,
            @Query("preset") String preset,
            @Query("include") List<String> include
    );

    /**
     * page[limit] is a primitive int here, so it is always sent, including a value of 0.
     */
    @GET("stations/{stationId}/articles")
    Call<CruiserResponseList> getArticlesByStation(
            @Path("stationId") String station,
            @Query("page[limit]") int max,
            @Query("preset") String preset,
            @Query("sort") String sort,
            @Query("include") List<String> include
    );

    /**
     * listed is a primitive boolean, so the parameter is always sent as true or false; through
     * this method the filter cannot be omitted.
     */
    @GET("bleu/articles")
    Call<CruiserResponseList> getArticlesByRegion(
            @Query("geopoint.region") String region,
            @Query("manual_update[lte]") long updateAfter,
            @Query("sort") String sort,
            @Query("listed") boolean listed,
            @Query("include") List<String> include
    );

    /**
     * The first path segment is the caller's value itself, not a fixed prefix: a station of "x"
     * requests x/articles?anyRelation=…. If the page map also holds a page[limit] key, both it and
     * the value of under are appended.
     */
    @GET("{radioName}/articles")
    Call<CruiserResponseList> getArticlesByTagId(
            @Path("radioName") String station,
            @Query("anyRelation") String tagId,
            @Query("manual_update[lte]") long timestamp,
            @Query("sort") String sort,
            @Query("page[limit]") int under,
            @QueryMap Map<String,String> page,
            @Query("include") List<String> include
    );

    /**
     * page_limit is a String rather than an int, so passing null drops it from the query. The
     * params map follows the usual QueryMap rule: non-null, with non-null entries.
     */
    @GET("bleu/articlesAndDiffusion")
    Call<CruiserResponseList> getBleuArticlesAndDiffusions(
            @Query("manual_update[lte]") long manual_update,
            @Query("sort") String sort,
            @Query("page[limit]") String page_limit,
            @QueryMap Map<String,String> params,
            @Query("anyRelation") String anyRelation,
            @Query("preset") String preset,
            @Query("include") List<String> include
    );

    // Expert
    @GET("bleu/expert")
    Call<CruiserResponseList> getBleuHomeExperts(
            @Query("stationId") String station,
            @Query("page[limit]") int limit,
            @Query("preset") String preset,
            @Query("include") List<String> include
    );

    // Home Local
    @GET("bleu/locale")
    Call<CruiserResponseList> getBleuHomeLocal(
            @Query("stationId") String station,
            @Query("page[limit]") int limit,
            @Query("preset") String preset,
            @Query("include") List<String> include
    );

    // Live/Podcast
    @GET("bleu/home")
    Call<CruiserResponseList> getBleuHomeLive(
            @Query("stationId") String station,
            @Query("page[limit]") int limit,
            @Query("preset") String preset,
            @Query("event") boolean event,
            @Query("include") List<String> include
    );

    // Shows local >> shows
    @GET("bleu/shows/local/{stationId}")
    Call<CruiserResponseList> getBleuShowsLocal(
            @Path("stationId") String station,
            @Query("sort") String sort,
            @Query("include") List<String> include
    );

    // Diffusion
    @GET("diffusions/{diffusionId}")
    Call<CruiserResponseItem> getDiffusion(
            @Path("diffusionId") String diffusionId,
            @Query("preset") String preset,
            @Query("include") List<String> include
    );

    // Manifestation
    @GET("manifestations/{manifestationId}")
    Call<CruiserResponseItem> getManifestation(
            @Path("manifestationId") String id,
            @Query("include") List<String> include
    );

    // Station
    @GET("stations/{stationId}")
    Call<CruiserResponseItem> getStation(
            @Path("stationId") String id,
            @Query("include") List<String> include
    );

    /**
     * The trailing slash is part of the relative path, so the resolved request URL ends in
     * stations/.
     */
    @GET("stations/")
    Call<CruiserResponseList> getAllStations(
            @Query("include") List<String> include
    );

    /**
     * The Integer limit and offset are omitted when null, but isListed is primitive and always
     * sent. since is turned into text by Retrofit's string conversion, which is toString() unless
     * a registered converter handles QueryDate.
     */
    @GET("stations/{stationId}/shows")
    Call<CruiserResponseList> getShowsByStation(
            @Path("stationId") String stationId,
            @Query("page[limit]") Integer pageLimit,
            @Query("page[offset]") Integer pageOffset,
            @Query("filter[manifestations][exists]") boolean isListed,
            @Query("sort") String sort,
            @Query("filter[since]") QueryDate since,
            @Query("include") List<String> include
    );

    // Kotlin suspend variant
    @GET("stations/{stationId}/shows")
    Object getShowsByStationSuspend(
            @Path("stationId") String stationId,
            @Query("page[limit]") int pageLimit,
            @Query("page[offset]") int pageOffset,
            @Query("sort") String sort,
            @Query("filter[since]") QueryDate since,
            @Query("include") List<String> include,
            Continuation<? super Response<CruiserResponseList>> continuation
    );

    /**
     * The page map lets callers add arbitrary bracketed paging or filter keys next to preset and
     * include.
     */
    @GET("shows/{showId}")
    Call<CruiserResponseItem> getShow(
            @Path("showId") String show,
            @Query("preset") String preset,
            @QueryMap Map<String, String> page,
            @Query("include") List<String> include
    );

    /**
     * Each id becomes its own filter[id] pair: ["a","b"] yields filter[id]=a&filter[id]=b. An
     * empty list adds no filter[id] at all.
     */
    @GET("shows")
    Call<CruiserResponseList> getShowsByIds(
            @Query("filter[id]") List<String> ids
    );

    /**
     * This is the short overload; Java picks it by its four-argument signature. The boxed limit
     * and offset are omitted when null.
     */
    @GET("shows/{showId}/diffusions")
    Call<CruiserResponseList> getDiffusionsByShow(
            @Path("showId") String show,
            @Query("page[limit]") Integer max,
            @Query("page[offset]") Integer index,
            @Query("include") List<String> include
    );

    /**
     * This is the full overload of the same path. isListed is a boxed Boolean here, so null leaves
     * filter[manifestations][exists] out.
     */
    @GET("shows/{showId}/diffusions")
    Call<CruiserResponseList> getDiffusionsByShow(
            @Path("showId") String show,
            @Query("page[limit]") Integer max,
            @Query("page[offset]") Integer offset,
            @Query("sort") String sort,
            @Query("filter[manifestations][exists]") Boolean isListed,
            @QueryMap Map<String, String> page,
            @Query("include") List<String> include
            );

    /**
     * The trailing Continuation marks this for Retrofit as a suspend call; Kotlin callers see it
     * as suspend returning Response. A non-2xx status comes back inside the Response instead of
     * being thrown.
     */
    @GET("shows/{showId}/diffusions")
    Object getDiffusionsByShowSuspend(
            @Path("showId") String show,
            @Query("page[limit]") Integer max,
            @Query("page[offset]") Integer offset,
            @Query("sort") String sort,
            @Query("filter[manifestations][exists]") Boolean isListed,
            @QueryMap Map<String, String> page,
            @Query("include") List<String> include,
            Continuation<? super Response<CruiserResponseList>> continuation
    );

    /**
     * Instead of page[offset], this pages by start time. filter[startTime][gt] is a primitive long
     * and always sent, so 0 still produces filter[startTime][gt]=0.
     */
    @GET("shows/{showId}/diffusions")
    Object getDiffusionsByShowAfterDateSuspend(
            @Path("showId") String show,
            @Query("page[limit]") Integer max,
            @Query("sort") String sort,
            @Query("filter[manifestations][exists]") Boolean isListed,
            @QueryMap Map<String, String> page,
            @Query("filter[startTime][gt]") long startTime,
            @Query("include") List<String> include,
            Continuation<? super Response<CruiserResponseList>> continuation
    );

    /**
     * type fills the models parameter that choose which kinds the all endpoint returns.
     * createdTime[lt] is a primitive long and always sent.
     */
    @GET("stations/{stationId}/all")
    Call<CruiserResponseList> getNewsByStation(
            @Path("stationId") String stationId,
            @Query("models") String type,
            @Query("sort") String sort,
            @Query("page[limit]") Integer max,
            @Query("createdTime[lt]") long time,
            @QueryMap Map<String, String> page,
            @Query("include") List<String> include
    );

    /**
     * The template already contains ?models=diffusion; Retrofit appends the annotated parameters
     * after it with &. The two boxed Boolean filters are omitted when null, while max is always
     * sent.
     */
    @GET("stations/{stationId}/all?models=diffusion")
    Call<CruiserResponseList> getDiffusionsByShowExcludingDiffusionId(
            @Path("stationId") String stationId,
            @Query("show") String show,
            @Query("page[limit]") int max,
            @Query("uuid[neq]") String uuid,
            @Query("manifestations[exists]") Boolean manifestationsExist,
            @Query("manifestations[streamable]") Boolean manifestationsStreamable,
            @Query("sort") String sort,
            @Query("preset") String preset,
            @Query("include") List<String> include
    );

    /**
     * Both manifestation filters are primitive and always sent. The boxed lteManuallyUpdatedTime
     * is dropped when null.
     */
    @GET("stations/{stationId}/all?models=diffusion")
    Call<CruiserResponseList> getReplayDiffusions(
            @Path("stationId") String stationId,
            @Query("themes") String themes,
            @Query("page[limit]") int max,
            @Query("manifestations[exists]") boolean manifestationsExist,
            @Query("manifestations[streamable]") boolean manifestationsStreamable,
            @Query("preset") String preset,
            @Query("include") List<String> include,
            @Query("manuallyUpdatedTime[lte]") Long lteManuallyUpdatedTime
    );

    /**
     * models=article,diffusion is fixed in the template, so only the tags and include values vary
     * per call.
     */
    @GET("stations/{stationId}/all?models=article,diffusion")
    Call<CruiserResponseList> getAllHighlights(
            @Path("stationId") String stationId,
            @Query("tags") String tags, // Custom tag used for highlighted media
            @Query("include") List<String> include
    );

    /**
     * Unlike most list calls, this takes no include list, so only q and the always-sent
     * page[limit] go with the search.
     */
    @GET("stations/{stationId}/shows/search")
    Call<CruiserResponseList> getShowsBySearchKey(
            @Path("stationId") String station,
            @Query("q") String q,
            @Query("page[limit]") int pageLimit
    );

    /**
     * The argument named station fills the {showId} segment. This suspend variant returns a
     * Response, as the other Continuation methods do.
     */
    @GET("shows/{showId}/diffusions/search")
    Object getDiffusionsBySearchKey(
            @Path("showId") String station,
            @Query("value") String value,
            @Query("page[limit]") int limit,
            @Query("page[offset]") int index,
            @QueryMap Map<String, String> params,
            @Query("include") List<String> include,
            Continuation<? super Response<CruiserResponseList>> continuation
    );

    /**
     * This is the Call form of the id lookup; each id is sent as a separate filter[id] pair.
     */
    @GET("diffusions")
    Call<CruiserResponseList> getDiffusionsByIds(
            @Query("filter[id]") List<String> ids,
            @QueryMap Map<String,String> params,
            @Query("include") List<String> include
    );

    /**
     * Same request as getDiffusionsByIds but as a suspend call yielding Response.
     */
    @GET("diffusions")
    Object getDiffusionsByIdsSuspend(
            @Query("filter[id]") List<String> ids,
            @QueryMap Map<String,String> params,
            @Query("include") List<String> include,
            Continuation<? super Response<CruiserResponseList>> continuation
    );

    /**
     * This overload queries the top-level diffusions path. Its isListed is primitive and therefore
     * always sent.
     */
    @GET("diffusions")
    Call<CruiserResponseList> getDiffusionsByShows(
            @Query("filter[show]") List<String> idShows,
            @Query("page[limit]") Integer max,
            @Query("page[offset]") Integer index,
            @Query("filter[manifestations][exists]") boolean isListed,
            @QueryMap Map<String, String> page,
            @Query("include") List<String> include
    );

    /**
     * This overload scopes the same show filter to one station's path, and its boxed isListed can
     * be omitted with null.
     */
    @GET("stations/{stationId}/diffusions")
    Call<CruiserResponseList> getDiffusionsByShows(
            @Path("stationId") String stationId,
            @Query("filter[show]") List<String> idShows,
            @Query("page[limit]") Integer max,
            @Query("page[offset]") Integer index,
            @Query("filter[manifestations][exists]") Boolean isListed,
            @QueryMap Map<String, String> page,
            @Query("include") List<String> include
    );

    /**
     * Only the uuid filter is sent and no models value is given.
     */
    @GET("stations/{stationId}/all")
    Call<CruiserResponseList> getDataByUuid(
            @Path("stationId") String stationId,
            @Query("uuid") String id
    );

    /**
     * Takes no include or preset; the UUID is the only input.
     */
    @GET("taxonomies/{uuid}")
    Call<CruiserResponseItem> getTaxonomies(
            @Path("uuid") String uuid
    );

    // Track
    @GET("tracks/{trackId}")
    Call<CruiserResponseItem> getTrack(
            @Path("trackId") String id
    );

    /**
     * The include list is the only query input; null omits it.
     */
    @GET("steps/{stepId}")
    Call<CruiserResponseItem> getStep(
            @Path("stepId") String stepId,
            @Query("include") List<String> include
    );

    /**
     * depthFilter repeats like the id lists: [1, 2] yields filter[depth]=1&filter[depth]=2. The
     * boxed limit and offset are dropped when null.
     */
    @GET("stations/{stationId}/steps")
    Call<CruiserResponseList> getStepsByStation(
            @Path("stationId") String stationId,
            @Query("filter[start-time]") QueryDate start,
            @Query("filter[end-time]") QueryDate end,
            @Query("sort") String sort,
            @Query("filter[depth]") List<Integer> depthFilter,
            @Query("page[limit]") Integer limit,
            @Query("page[offset]") Integer offset,
            @QueryMap Map<String, String> page,
            @Query("include") List<String> include
    );

    /**
     * This targets the same steps path as getStepsByStation but sends no sort, paging or page map.
     */
    @GET("stations/{stationId}/steps")
    Call<CruiserResponseList> getTracks(
            @Path("stationId") String stationId,
            @Query("filter[start-time]") QueryDate start,
            @Query("filter[end-time]") QueryDate end,
            @Query("filter[depth]") List<Integer> depthFilter,
            @Query("include") List<String> include
    );

    /**
     * One date-time plus any number of filter[station] pairs; the page map must be non-null.
     */
    @GET("steps/now-past-and-future")
    Call<CruiserResponseList> getStepsNowPastAndFuture(
            @Query("date-time") QueryDate date,
            @Query("filter[station]") List<String> stationsFilter,
            @QueryMap Map<String, String> page,
            @Query("include") List<String> include
    );

    /**
     * direction is sent as given. The boxed limit and offset are dropped when null, while dateTime
     * goes through the same string conversion as other QueryDate parameters.
     */
    @GET("stations/{stationId}/steps-from-datetime")
    Call<CruiserResponseList> getStepsFromDateTime(
            @Path("stationId") String stationId,
            @Query("date-time") QueryDate dateTime,
            @Query("direction") String direction,
            @Query("filter[depth]") List<Integer> depthFilter,
            @Query("page[limit]") Integer limit,
            @Query("page[offset]") Integer offset,
            @Query("include") List<String> include
    );

    // Live Steps
    @GET("steps/live")
    Call<CruiserResponseList> getStepsLive(
            @Query("filter[station]") List<String> stationId,
            @Query("include") List<String> include
    );

    // Event
    @GET("events/{eventId}")
    Call<CruiserResponseItem> getEvent(
            @Path("eventId") String eventId,
            @Query("preset") String preset,
            @Query("include") List<String> include
    );

    // France Inter PAD
    @GET("inter/pad")
    Call<CruiserResponseList> getFranceInterPAD(
            @Query("include") List<String> include
    );

    // Using the link directly
    @GET
    Call<CruiserResponseList> callLink(
            @Url String link
    );

    // Get Slug
    @GET("path")
    Call<CruiserPathResponseList> getPathsByUrl(
            @Query("value") String url
    );

    // Station scoped search
    @GET("stations/{stationId}/search")
    Call<CruiserResponseList> search(
            @Path("stationId") String stationId,
            @Query("value") String value,
            @Query("page[offset]") int offset,
            @QueryMap Map<String,String> filters,
            @Query("include") List<String> include
    );

    /**
     * page[limitShow] is a primitive int and always sent. filters adds one query pair per map
     * entry.
     */
    @GET("stations/search")
    Call<CruiserResponseList> searchShows(
            @Query("value") String value,
            @Query("page[limitShow]") int limitShow,
            @QueryMap Map<String,String> filters,
            @Query("include") List<String> include
    );

    /**
     * Same path as searchShows with an extra page[limitDiff]; both limits are primitive and always
     * sent.
     */
    @GET("stations/search")
    Call<CruiserResponseList> searchShowsAndDiffusions(
            @Query("value") String value,
            @Query("page[limitShow]") int limitShow,
            @Query("page[limitDiff]") int limitDiff,
            @QueryMap Map<String,String> filters,
            @Query("include") List<String> include
    );

    /**
     * A null elementId or deviceId is omitted from the query rather than sent empty.
     */
    @GET("matrix/concepts/{appName}")
    Call<CruiserResponseList> getRecommendedShows(
            @Path("appName") String appName,
            @Query("element_id") String elementId,
            @Query("device_id") String deviceId
    );

    /**
     * model=diffusion is fixed in the template. from and to are primitive longs and always sent,
     * so the caller must give both bounds.
     */
    @GET("matrix/topMediaPlay?model=diffusion")
    Object getTopPlayedDiffusions(
            @Query("station") String station,
            @Query("limit") int limit,
            @Query("from") long startTime,
            @Query("to") long endTime,
            @Query("include") List<String> include,
            Continuation<? super Response<CruiserResponseList>> continuation
    );

    /**
     * Unlike getDiffusionsByShows, the shows are passed as one filter[show][file] string rather
     * than a repeated list.
     */
    @GET("diffusions")
    Call<CruiserResponseList> getDiffusionsByShowIdsFile(
            @Query("filter[show][file]") String shows_file,
            @Query("page[limit]") Integer max,
            @Query("page[offset]") Integer index,
            @Query("filter[manifestations][exists]") boolean isListed,
            @QueryMap Map<String, String> params,
            @Query("include") List<String> include
    );

    /**
     * This overload of getShowsByIds also takes a page map and include list; the map must be
     * non-null even when empty.
     */
    @GET("shows")
    Call<CruiserResponseList> getShowsByIds(
            @Query("filter[id]") List<String> ids,
            @QueryMap Map<String,String> page,
            @Query("include") List<String> include
    );

    /**
     * Show ids travel in the URL as repeated filter[show] pairs. The POST variant below sends its
     * request in a body instead.
     */
    @GET("latestDiffusions")
    Object getLatestDiffusionsByShowsWithGetMethodSuspend(
            @Query("filter[show]") List<String> idShows,
            @Query("page[limit]") Integer max,
            @Query("page[offset]") Integer index,
            @Query("filter[manifestations][exists]") boolean isListed,
            @Query("filter[startTime][gt]") QueryDate startTime,
            @QueryMap Map<String, String> page,
            @Query("include") List<String> include,
            Continuation<? super Response<CruiserResponseList>> continuation
    );

    /**
     * The header fixes the request's Content-Type. The registered converter serialises the request
     * object into the body, and the result arrives as a suspend Response.
     */
    @Headers("Content-Type: application/json")
    @POST("latestDiffusions")
    Object getLatestDiffusionsByShowsSuspend(
            @Body LatestDiffusionsByShowsRequest request,
            Continuation<? super Response<CruiserResponseList>> continuation
    );

    /**
     * Each id is sent as a filter[id] pair. The primitive limit and offset are always sent.
     */
    @GET("stations/{stationId}/shows")
    Call<CruiserResponseList> getShowsByStationAndShowIds(
            @Path("stationId") String stationId,
            @Query("filter[id]") List<String> ids,
            @Query("page[limit]") int max,
            @Query("page[offset]") int index,
            @Query("include") List<String> include
    );

    /**
     * Both paging values are primitive ints, so they are always present in the query.
     */
    @GET("stations/{stationId}/podcasts")
    Call<CruiserResponseList> getPodcastsByStation(
            @Path("stationId") String id,
            @Query("page[limit]") int max,
            @Query("page[offset]") int index,
            @Query("include") List<String> include
    );

    /**
     * Only filter[type] narrows this shows query; no paging or include is sent.
     */
    @GET("stations/{stationId}/shows")
    Object getNativePodcastsByStation(
            @Path("stationId") String stationId,
            @Query("filter[type]") String type,
            Continuation<? super Response<CruiserResponseList>> continuation
    );

    /**
     * Both filter[type] and filter[show] are sent on the shows path. The boxed paging values are
     * dropped when null.
     */
    @GET("stations/{stationId}/shows")
    Object getSeriesByShowId(
            @Path("stationId") String stationId,
            @Query("page[limit]") Integer max,
            @Query("page[offset]") Integer index,
            @Query("sort") String sort,
            @Query("include") List<String> include,
            @Query("filter[type]") String type,
            @Query("filter[show]") String show,
            Continuation<? super Response<CruiserResponseList>> continuation
    );
}
