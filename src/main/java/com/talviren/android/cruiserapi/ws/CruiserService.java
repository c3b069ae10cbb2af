/*
 * Declares the API's HTTP GET endpoints as a Retrofit interface: the annotations on each method
 * build the relative URL and query string, and each method returns a Call that yields one response
 * envelope, which is a list, a single item or a path list. Path templates such as {stationId} take
 * the matching @Path argument, @Query arguments become named parameters, a List argument repeats
 * its parameter once per element, and a @QueryMap adds each of its entries as an extra parameter.
 * The nested classes hold parameter names as compile-time constants, which is what lets the
 * annotations below refer to them.
 */
package com.talviren.android.cruiserapi.ws;

import com.talviren.android.cruiserapi.model.result.CruiserPathResponseList;
import com.talviren.android.cruiserapi.model.result.CruiserResponseItem;
import com.talviren.android.cruiserapi.model.result.CruiserResponseList;
import com.talviren.android.cruiserapi.ws.request.QueryDate;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CruiserService {

    @GET("stations/{stationId}/all")
    Call<CruiserResponseList> getNewsByStation(@Path("stationId") String stationId, @Query("models") String models, @Query("sort") String sort, @Query("page[limit]") Integer limit, @Query(CreatedTime.LOWER_THAN) Long createdTimeLowerThan, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * The path already fixes models=diffusion, and the remaining parameters are appended after it.
     * These station endpoints send the unprefixed manifestations[...] names, unlike the
     * filter[manifestations][...] names used by the diffusions endpoints further down.
     */
    @GET("stations/{stationId}/all?models=diffusion")
    Call<CruiserResponseList> getReplayDiffusions(@Path("stationId") String stationId, @Query("themes") String theme, @Query("page[limit]") Integer limit, @Query("manifestations[exists]") Boolean hasManifestation, @Query("manifestations[streamable]") Boolean hasStreamable, @Query("preset") String preset, @Query("include") List<String> include);

    /**
     * Uuid.NEQ sends the excluded id as uuid[neq]; the Manifestation constants give the same names
     * that getReplayDiffusions writes as literals.
     */
    @GET("stations/{stationId}/all?models=diffusion")
    Call<CruiserResponseList> getDiffusionsByShowExcludingDiffusionId(@Path("stationId") String stationId, @Query("show") String showId, @Query("page[limit]") Integer limit, @Query(Uuid.NEQ) String excludedDiffusionId, @Query(Manifestation.HAS_MANIFESTATION) Boolean hasManifestation, @Query(Manifestation.HAS_STREAMABLE) Boolean hasStreamable, @Query("sort") String sort, @Query("preset") String preset, @Query("include") List<String> include);

    /**
     * Station-scoped overload; the one below on diffusions takes the same arguments except
     * stationId.
     */
    @GET("stations/{stationId}/diffusions")
    Call<CruiserResponseList> getDiffusionsByShows(@Path("stationId") String stationId, @Query(Filter.SHOW) List<String> showIds, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @Query(Filter.HAS_MANIFESTATION) Boolean hasManifestation, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    @GET("shows/{showId}/diffusions/search")
    Call<CruiserResponseList> getDiffusionsBySearchKey(@Path("showId") String showId, @Query("value") String searchKey, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * Two overloads share this path and Retrofit tells them apart by parameter list; this one adds
     * the manifestation filter and a filter map.
     */
    @GET("shows/{showId}/diffusions")
    Call<CruiserResponseList> getDiffusionsByShow(@Path("showId") String showId, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @Query(Filter.HAS_MANIFESTATION) Boolean hasManifestation, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * Shorter overload that sends only paging and include.
     */
    @GET("shows/{showId}/diffusions")
    Call<CruiserResponseList> getDiffusionsByShow(@Path("showId") String showId, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @Query("include") List<String> include);

    @GET("diffusions")
    Call<CruiserResponseList> getDiffusionsByShows(@Query(Filter.SHOW) List<String> showIds, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @Query(Filter.HAS_MANIFESTATION) Boolean hasManifestation, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * Each id becomes its own filter[id] parameter, e.g. ids [a, b] send
     * filter[id]=a&filter[id]=b.
     */
    @GET("diffusions")
    Call<CruiserResponseList> getDiffusionsByIds(@Query(Filter.ID) List<String> ids, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * Sends one value under filter[show][file] in place of a repeated filter[show] list.
     */
    @GET("diffusions")
    Call<CruiserResponseList> getDiffusionsByShowIdsFile(@Query(Filter.SHOW_FILE) String file, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @Query(Filter.HAS_MANIFESTATION) Boolean hasManifestation, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * Retrofit turns QueryDate values into strings through its string conversion, which is
     * toString unless a converter factory supplies one.
     */
    @GET("latestDiffusions")
    Call<CruiserResponseList> getLatestDiffusionsByShows(@Query(Filter.SHOW) List<String> showIds, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @Query(Filter.HAS_MANIFESTATION) Boolean hasManifestation, @Query(StartTime.GREATER_THAN) QueryDate greaterThan, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    @GET("stations/{stationId}/podcasts")
    Call<CruiserResponseList> getPodcastsByStation(@Path("stationId") String stationId, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @Query("include") List<String> include);

    /**
     * Returns the single-item envelope rather than a list, as do getStation, getStep, getArticle,
     * getManifestation, getDiffusion and getHighlight.
     */
    @GET("shows/{showId}")
    Call<CruiserResponseItem> getShow(@Path("showId") String showId, @Query("preset") String preset, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * The first of two getShowsByStation overloads: this one sorts and bounds by filter[since],
     * while the later one restricts the result to given show ids.
     */
    @GET("stations/{stationId}/shows")
    Call<CruiserResponseList> getShowsByStation(@Path("stationId") String stationId, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @Query("sort") String sort, @Query(Filter.SINCE) QueryDate since, @Query("include") List<String> include);

    @GET("stations/{stationId}/articles")
    Call<CruiserResponseList> getArticlesByStation(@Path("stationId") String stationId, @Query("page[limit]") Integer limit, @Query("preset") String preset, @Query("sort") String sort, @Query("include") List<String> include);

    /**
     * The station goes in as a query parameter here rather than a path segment, and the same holds
     * for the two bleu endpoints that follow.
     */
    @GET("bleu/home")
    Call<CruiserResponseList> getBleuHomeLive(@Query("stationId") String stationId, @Query("page[limit]") Integer limit, @Query("preset") String preset, @Query("include") List<String> include);

    @GET("bleu/locale")
    Call<CruiserResponseList> getBleuHomeLocal(@Query("stationId") String stationId, @Query("page[limit]") Integer limit, @Query("preset") String preset, @Query("include") List<String> include);

    @GET("bleu/expert")
    Call<CruiserResponseList> getBleuHomeExperts(@Query("stationId") String stationId, @Query("page[limit]") Integer limit, @Query("preset") String preset, @Query("include") List<String> include);

    /**
     * Shows and diffusions get separate limits, sent as page[limitShow] and page[limitDiff].
     */
    @GET("stations/search")
    Call<CruiserResponseList> searchShowsAndDiffusions(@Query("value") String searchKey, @Query(Page.SHOWS_LIMIT) Integer showsLimit, @Query(Page.DIFFUSIONS_LIMIT) Integer diffusionsLimit, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    @GET("stations/{stationId}/search")
    Call<CruiserResponseList> search(@Path("stationId") String stationId, @Query("value") String searchKey, @Query("page[offset]") Integer offset, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * Unlike the other searches, which send value, this one sends the search text as q and takes
     * no include list.
     */
    @GET("stations/{stationId}/shows/search")
    Call<CruiserResponseList> getShowsBySearchKey(@Path("stationId") String stationId, @Query("q") String searchKey, @Query("page[limit]") Integer limit);

    @GET
    Call<CruiserResponseList> callLink(@Url String link);

    /**
     * Answers with the separate path envelope type; the URL to look up is sent as value.
     */
    @GET("path")
    Call<CruiserPathResponseList> getPathsByUrl(@Query("value") String url);

    @GET("steps/now-past-and-future")
    Call<CruiserResponseList> getStepsNowPastAndFuture(@Query("date-time") QueryDate dateTime, @Query(Filter.STATION) List<String> stationIds, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * Depths go in as a List<Integer>, so [1, 2] sends filter[depth]=1&filter[depth]=2; the time
     * window uses the filter start and end names.
     */
    @GET("stations/{stationId}/steps")
    Call<CruiserResponseList> getTracks(@Path("stationId") String stationId, @Query(Filter.START_TIME) QueryDate since, @Query(Filter.END_TIME) QueryDate until, @Query(Filter.DEPTH) List<Integer> depths, @Query("include") List<String> include);

    /**
     * Same path as getTracks, adding sort, paging and a filter map.
     */
    @GET("stations/{stationId}/steps")
    Call<CruiserResponseList> getStepsByStation(@Path("stationId") String stationId, @Query(Filter.START_TIME) QueryDate since, @Query(Filter.END_TIME) QueryDate until, @Query("sort") String sort, @Query(Filter.DEPTH) List<Integer> depths, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * The trailing slash stays in the requested path.
     */
    @GET("stations/")
    Call<CruiserResponseList> getAllStations(@Query("include") List<String> include);

    @GET("stations/{stationId}")
    Call<CruiserResponseItem> getStation(@Path("stationId") String id, @Query("include") List<String> include);

    @GET("shows")
    Call<CruiserResponseList> getShowsByIds(@Query(Filter.ID) List<String> ids, @QueryMap Map<String, String> filters, @Query("include") List<String> include);

    /**
     * Writes the id filter name literally; it equals Filter.ID.
     */
    @GET("stations/{stationId}/shows")
    Call<CruiserResponseList> getShowsByStation(@Path("stationId") String stationId, @Query("filter[id]") List<String> showsId, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset,  @Query("include") List<String> include);

    /**
     * The station ids are sent under filter[station], one parameter per id.
     */
    @GET("steps/live")
    Call<CruiserResponseList> getStepsLive(@Query(Filter.STATION) List<String> stationId, @Query("include") List<String> include);

    /**
     * The date-time anchor and direction are passed through as given, with depth repeated per
     * element.
     */
    @GET("stations/{stationId}/steps-from-datetime")
    Call<CruiserResponseList> getStepsFromDateTime(@Path("stationId") String stationId, @Query("date-time") QueryDate dateTime, @Query("direction") String direction, @Query(Filter.DEPTH) List<Integer> depth, @Query("page[limit]") Integer limit, @Query("page[offset]") Integer offset, @Query("include") List<String> include);

    @GET("steps/{stepId}")
    Call<CruiserResponseItem> getStep(@Path("stepId") String stepId, @Query("include") List<String> include);

    @GET("articles/{articleId}")
    Call<CruiserResponseItem> getArticle(@Path("articleId") String articleId, @Query("preset") String preset, @Query("include") List<String> include);

    @GET("stations/{stationId}/articles/{articleId}")
    Call<CruiserResponseItem> getArticleByStation(@Path("stationId") String stationId, @Path("articleId") String articleId, @Query("preset") String preset, @Query("include") List<String> include);

    @GET("manifestations/{manifestationId}")
    Call<CruiserResponseItem> getManifestation(@Path("manifestationId") String manifestationId, @Query("include") List<String> include);

    /**
     * The argument named manifestationId fills the {diffusionId} segment.
     */
    @GET("diffusions/{diffusionId}")
    Call<CruiserResponseItem> getDiffusion(@Path("diffusionId") String manifestationId, @Query("preset") String preset, @Query("include") List<String> include);

    @GET("highlights/{highlightId}")
    Call<CruiserResponseItem> getHighlight(@Path("highlightId") String highlightId, @Query("include") List<String> include);

    @GET("inter/pad")
    Call<CruiserResponseList> getFranceInterPAD(@Query("include") List<String> include);

    /**
     * Plain parameter names; several equal literals in the annotations above, e.g. SEARCH_KEY is
     * the q sent by getShowsBySearchKey.
     */
    class Param {
        static final String DATE_TIME = "date-time";
        static final String INCLUDE = "include";
        static final String PRESET = "preset";
        static final String SORT = "sort";
        static final String DIRECTION = "direction";
        static final String VALUE = "value";
        static final String SEARCH_KEY = "q";
        static final String SHOW = "show";
        static final String MODELS = "models";
        static final String THEMES = "themes";
    }

    /**
     * Paging names, e.g. limit 20 with offset 40 sends page[limit]=20&page[offset]=40.
     */
    class Page {
        static final String OFFSET = "page[offset]";
        static final String LIMIT = "page[limit]";
        static final String SHOWS_LIMIT = "page[limitShow]";
        static final String DIFFUSIONS_LIMIT = "page[limitDiff]";
    }

    /**
     * Bracketed filter names; HAS_MANIFESTATION and HAS_STREAMABLE differ from the Manifestation
     * names only by the filter prefix, and each endpoint uses one form or the other.
     */
    class Filter {
        static final String SHOW = "filter[show]";
        static final String SHOW_FILE = "filter[show][file]";
        static final String STATION = "filter[station]";
        static final String ID = "filter[id]";
        static final String DEPTH = "filter[depth]";
        static final String START_TIME = "filter[start-time]";
        static final String END_TIME = "filter[end-time]";
        static final String SINCE = "filter[since]";
        static final String HAS_MANIFESTATION = "filter[manifestations][exists]";
        static final String HAS_STREAMABLE = "filter[manifestations][streamable]";
    }

    /**
     * Unprefixed manifestation names used by the station-scoped diffusion queries.
     */
    class Manifestation {
        static final String HAS_MANIFESTATION = "manifestations[exists]";
        static final String HAS_STREAMABLE = "manifestations[streamable]";
    }

    /**
     * Inequality on uuid, used to exclude one diffusion.
     */
    class Uuid {
        static final String NEQ = "uuid[neq]";
    }

    /**
     * Lower bound on start time, used by getLatestDiffusionsByShows.
     */
    class StartTime {
        static final String GREATER_THAN = "filter[startTime][gt]";
    }

    /**
     * Upper bound on created time, used by getNewsByStation.
     */
    class CreatedTime {
        static final String LOWER_THAN = "createdTime[lt]";
    }
}
