package com.talviren.android.cruiserapi.ws;

import com.talviren.android.cruiserapi.model.Actuality;
import com.talviren.android.cruiserapi.model.Article;
import com.talviren.android.cruiserapi.model.Diffusion;
import com.talviren.android.cruiserapi.model.Highlight;
import com.talviren.android.cruiserapi.model.Path;
import com.talviren.android.cruiserapi.model.Podcast;
import com.talviren.android.cruiserapi.model.ResultItem;
import com.talviren.android.cruiserapi.model.Show;
import com.talviren.android.cruiserapi.model.Station;
import com.talviren.android.cruiserapi.model.Step;
import com.talviren.android.cruiserapi.model.Track;
import com.talviren.android.cruiserapi.model.result.CruiserArticle;
import com.talviren.android.cruiserapi.model.result.CruiserDiffusion;
import com.talviren.android.cruiserapi.model.result.CruiserHighlight;
import com.talviren.android.cruiserapi.model.result.CruiserPathResponseList;
import com.talviren.android.cruiserapi.model.result.CruiserResponseItem;
import com.talviren.android.cruiserapi.model.result.CruiserResponseList;
import com.talviren.android.cruiserapi.model.result.CruiserShow;
import com.talviren.android.cruiserapi.model.result.CruiserStation;
import com.talviren.android.cruiserapi.model.result.CruiserStep;
import com.talviren.android.cruiserapi.model.result.list.AbstractResultList;
import com.talviren.android.cruiserapi.model.result.list.ActualityList;
import com.talviren.android.cruiserapi.model.result.list.DiffusionList;
import com.talviren.android.cruiserapi.model.result.list.PodcastList;
import com.talviren.android.cruiserapi.model.result.list.ResultItemList;
import com.talviren.android.cruiserapi.model.result.list.ShowList;
import com.talviren.android.cruiserapi.model.result.list.StationList;
import com.talviren.android.cruiserapi.model.result.list.StepList;
import com.talviren.android.cruiserapi.ws.exception.CruiserDataException;
import com.talviren.android.cruiserapi.ws.exception.CruiserException;
import com.talviren.android.cruiserapi.ws.exception.CruiserNetworkException;
import com.talviren.android.cruiserapi.ws.request.QueryDate;
import com.talviren.android.cruiserapi.ws.request.QueryFields;
import com.talviren.android.cruiserapi.ws.request.ReqDirection;
import com.talviren.android.cruiserapi.ws.request.ReqInclude;
import com.talviren.android.cruiserapi.ws.request.ReqModel;
import com.talviren.android.cruiserapi.ws.request.ReqOperator;
import com.talviren.android.cruiserapi.ws.request.ReqSort;
import com.talviren.android.cruiserapi.ws.request.ReqStation;
import com.talviren.android.cruiserapi.ws.utils.LinksUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.GzipSource;
import okio.InflaterSource;
import okio.Okio;
import okio.Source;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CruiserApi {

    private final CruiserService service;

    /**
     * One Retrofit service is created per instance. JSON bodies are parsed with Gson into the
     * Cruiser response types, and every call below goes through this service synchronously.
     */
    private CruiserApi(OkHttpClient httpClient, String baseUrl) {
        service = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
                .create(CruiserService.class);
    }

    /**
     * Returns a Station from query parameters.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station  which station you seek.
     * @param includes the list of addenda data you want.
     * @return Station.
     * @throws CruiserException If any data error happen
     */
    public Station getStation(ReqStation station, ReqInclude... includes) throws CruiserException {
        try {
            Response<CruiserResponseItem> response =
                    service.getStation(station.id, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return CruiserStation.buildFromResponse(response.body());
        } catch (IOException e) {
            throw new CruiserNetworkException("getStation failed. StationId=" + station.id, e);
        }

    }

    /**
     * Returns all stations.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param includes the list of addenda data you want.
     * @return Station list.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Station> getAllStations(ReqInclude... includes) throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getAllStations(ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);

            // The list is built from both the data and the included sections, so the included
            // resources can be joined to each station.
            return new StationList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getAllStations failed.", e);
        }
    }

    /**
     * Return a list of result item by searching for the given key
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station  a defined station
     * @param searchKey a search term
     * @param limit a limit for the result
     *
     * @return ResultItem list.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<ResultItem> search(ReqStation station, String searchKey, Integer limit, QueryFields fields, ReqInclude... includes) throws CruiserException {
        try {
            // A fresh map is always passed to the service, so a null fields argument becomes an
            // empty map instead of null. The caller's QueryFields map is copied into it and never
            // modified.
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.search(station.id, searchKey, limit, fieldsMap, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);

            return new ResultItemList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("search failed.", e);
        }
    }

    /**
     * Return a list of shows and diffusions by searching for the given key
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param searchKey a search term
     * @param limit a limit for the result
     * @param offset Result's offset.
     *
     * @return ResultItem list.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<ResultItem> searchShowsAndDiffusions(String searchKey, Integer limit, Integer offset, QueryFields fields, ReqInclude... includes) throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.searchShowsAndDiffusions(searchKey, limit, offset, fieldsMap, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);

            return new ResultItemList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("searchShowsAndDiffusions failed.", e);
        }
    }

    /**
     * Returns a Step from query parameters.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param stepId you seek.
     * @param includes the list of addenda data you want.
     * @return Step.
     * @throws CruiserException If any data error happen
     */
    public Step getStep(String stepId, ReqInclude... includes) throws CruiserException {
        try {
            Response<CruiserResponseItem> response =
                    service.getStep(stepId, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return CruiserStep.buildFromResponse(response.body());
        } catch (IOException e) {
            throw new CruiserNetworkException("getStep failed. StepId=" + stepId, e);
        }
    }

    /**
     * Retrieve current, past and future steps.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param currentDate the datetime of now.
     * @param stations the station's ids.
     * @param includes the list of addenda data you want.
     * @return StepList.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Step> getStepsNowPastAndFuture(Date currentDate, List<ReqStation> stations,
            QueryFields fields, ReqInclude... includes)
            throws CruiserException {
        try {
            // An empty or null station list is rejected before any request is made. The
            // IOException raised here is caught below and reaches the caller as a
            // CruiserNetworkException, not as a data error.
            if ((stations == null) || (stations.size() == 0)) {
                throw new IOException("Cannot call getStepsNowPastAndFuture "
                        + "with no stations specified.");
            }

            // Only the ids are sent. The order of the stations list is kept in the query.
            List<String> stationsIds = new ArrayList<>();
            for (ReqStation station : stations) {
                stationsIds.add(station.id);
            }

            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.getStepsNowPastAndFuture(QueryDate.get(currentDate),
                            stationsIds, fieldsMap, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);

            // The links section is passed on so that the next or previous page can be fetched
            // later through getStepsByLink.
            return new StepList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());

        } catch (IOException e) {
            throw new CruiserNetworkException("getStepsNowPastAndFuture failed.", e);
        }
    }

    /**
     * Return a Step list by station.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station the station's id.
     * @param includes the list of addenda data you want.
     * @return StepList.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Step> getStepsByStation(ReqStation station, ReqInclude... includes)
            throws CruiserException {
        try {
            // This overload sends no dates, sort, actuality filter, limit or offset, and no
            // fields. The nulls leave those parameters to the server's defaults.
            Response<CruiserResponseList> response =
                    service.getStepsByStation(
                            station.id,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            new HashMap<>(),
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new StepList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException("getStepsByStation failed. StationId="
                    + station.id, e);
        }
    }

    /**
     * Return a Step list by station with a principal station which has to be in includes parameter
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station the station's id.
     * @param includes the list of addenda data you want.
     * @return StepList.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public AbstractResultList<Step> getStepsByStation(ReqStation station, Date startTime,
            Date endTime, ReqSort sort, List<Integer> actualityIds, Integer limit,
            Integer offset, QueryFields fields, ReqInclude... includes)
            throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.getStepsByStation(
                            station.id,
                            QueryDate.get(startTime),
                            QueryDate.get(endTime),
                            sort == null ? null : sort.getValue(),
                            actualityIds,
                            limit,
                            offset,
                            fieldsMap,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new StepList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException("getStepsByStation failed. StationId="
                    + station.id, e);
        }
    }


    /**
     * Return a list of steps from a datetime.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station the station's id.
     * @param dateRef the reference datetime
     * @param direction direction of the search
     * @param actualityIds list of actuality ids
     * @param includes the list of addenda data you want.
     * @return StepList.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public AbstractResultList<Step> getStepsFromDateTime(ReqStation station, Date dateRef,
            ReqDirection direction, List<Integer> actualityIds,
            Integer limit, Integer offset, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getStepsFromDateTime(
                            station.id,
                            QueryDate.get(dateRef),
                            direction.value,
                            actualityIds,
                            limit,
                            offset,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new StepList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException("getStepsFromDateTime failed. "
                    + "StationId=" + station.id, e);
        }
    }

    /**
     * Return a Step list of live.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param stations list of stations to be retrieved.
     * @param includes the list of addenda data you want.
     * @return StepList.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Step> getStepsLive(List<ReqStation> stations,
            ReqInclude... includes) throws CruiserException {
        try {
            // Unlike getStepsNowPastAndFuture, this check throws an unchecked
            // IllegalArgumentException. The catch below only handles IOException, so this
            // exception reaches the caller without being wrapped.
            if ((stations == null) || (stations.size() == 0)) {
                throw new IllegalArgumentException("Cannot call getStepsLive with no stations specified.");
            }

            List<String> stationIds = new ArrayList<>();
            for (ReqStation station : stations) {
                stationIds.add(station.id);
            }

            Response<CruiserResponseList> response =
                    service.getStepsLive(stationIds, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);

            return new StepList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());

        } catch (IOException e) {
            throw new CruiserNetworkException("getStepsLive failed. ", e);
        }
    }

    /**
     * Return a step list by link
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param link for next or prev step.
     * @return StepList.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public AbstractResultList<Step> getStepsByLink(String link) throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.callLink(LinksUtils.removeVersionfromLink(link)).execute();
            checkResponse(response);
            return new StepList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException("getActualitiesByLink failed. link=" + link, e);
        }
    }

    /**
     * Return Shows list by station
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station  filter used.
     * @param limit  Number of result items to return.
     * @param offset Result's offset.
     * @param sort   Result sorting.
     * @param date   filter used.
     * @param includes The list of addenda data you want.
     * @return Shows list.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Show> getShowsByStation(ReqStation station, Integer limit, Integer offset,
            ReqSort sort, Date date, ReqInclude... includes)
            throws CruiserException {
        try {
            // A null sort is sent as null.
            String sortStr = (sort == null ? null : sort.getValue());
            // A null date is sent as null, not as a QueryDate built from null.
            QueryDate queryDate = (date != null ? QueryDate.get(date) : null);
            Response<CruiserResponseList> response =
                    service.getShowsByStation(station.id, limit, offset, sortStr, queryDate,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ShowList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getShowsByStation failed. StationId="
                    + station.id, e);
        }
    }

    /**
     * Return a podcast list by station
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station from the API's response.
     * @param limit Number of element to get.
     * @param offset from where to start.
     * @param includes list of needed data.
     * @return the list of podcasts corresponding to the filters.
     * @throws CruiserException If any data error happen. Original exception joined.
     */
    public List<Podcast> getPodcastsByStation(ReqStation station, Integer limit,
            Integer offset, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getPodcastsByStation(station.id, limit, offset, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new PodcastList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getPodcastsByStation failed. StationId=" + station.id, e);
        }
    }

    /**
     * Return a Show list by station
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station   filter used.
     * @param limit     Number of result items to return.
     * @param offset    Result's offset.
     * @param slugList  Result's slugs.
     * @param includes  The list of addenda data you want.
     * @return Shows list.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Show> getShowsByStation(ReqStation station, List<String> slugList,
            Integer limit, Integer offset, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getShowsByStation(station.id, slugList, limit, offset,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ShowList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getShowsByStation failed. StationId="
                    + station.id, e);
        }
    }

    /**
     * Return a Show list by station and by search key
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station   filter used.
     * @param searchKey Search item
     * @param limit     Number of result items to return
     *
     * @return Shows list.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Show> getShowsBySearchKey(ReqStation station, String searchKey, int limit)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getShowsBySearchKey(station.id, searchKey, limit).execute();
            checkResponse(response);
            return new ShowList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getShowsBySearchKey failed. search key= " + searchKey, e);
        }
    }

    /**
     * Return a Diffusion list by station and by Search Key
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param stationName filter used.
     * @param searchKey search item
     * @param limit Number of result items to return.
     * @param offset Result's offset.
     * @param includes The list of addenda data you want.
     * @return Diffusion list.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public ResultItemList getDiffusionsBySearchKey(String stationName, String searchKey,
            int limit, int offset, QueryFields fields, ReqInclude... includes)
            throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.getDiffusionsBySearchKey(stationName, searchKey, limit, offset, fieldsMap,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ResultItemList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getDiffusionsBySearchKey failed. search key= " + searchKey, e);
        }
    }

    /**
     * Returns a Show from query parameters.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param showSlug Show's slug to get
     * @param queryFilter queryFilter
     * @param includes The list of addenda data you want.
     * @return data.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public Show getShow(String showSlug, String queryFilter, QueryFields fields,
            ReqInclude... includes)
            throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseItem> response =
                    service.getShow(showSlug, queryFilter, fieldsMap, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return CruiserShow.buildFromResponse(response.body());
        } catch (IOException e) {
            throw new CruiserNetworkException("getShow failed. ShowId="
                    + showSlug, e);
        }
    }

    /**
     * Returns Shows from query parameters.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param showSlugs Show's slug to get
     * @param includes The list of addenda data you want.
     * @return data.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Show> getShowsByIds(List<String> showSlugs, QueryFields fields, ReqInclude... includes)
            throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.getShowsByIds(showSlugs, fieldsMap, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ShowList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getShows by ids failed.", e);
        }
    }

    /**
     * Return a Diffusions list by Show.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param showSlug title to retrieve.
     * @param limit Number of result items to return.
     * @param offset Result's offset.
     * @param includes The list of addenda data you want.
     * @return Diffusion list.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Diffusion> getDiffusionsByShow(String showSlug, Integer limit,
            Integer offset, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getDiffusionsByShow(showSlug, limit, offset,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new DiffusionList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getDiffusionsByShow failed. ShowId="
                    + showSlug, e);
        }
    }

    /**
     * Return a Diffusions list by Show.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param showSlug title to retrieve.
     * @param limit Number of result items to return.
     * @param offset Result's offset.
     * @param published the state of the diffusion
     * @param includes The list of addenda data you want.
     * @return Diffusion list.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Diffusion> getDiffusionsByShow(String showSlug, Integer limit,
            Integer offset, Boolean published, QueryFields fields, ReqInclude... includes)
            throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.getDiffusionsByShow(showSlug, limit, offset, published, fieldsMap,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new DiffusionList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getDiffusionsByShow failed. ShowId="
                    + showSlug, e);
        }
    }

    /**
     * Return a Diffusions list by Shows and station.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param showsSlugs list slug of Shows
     * @param station to filter.
     * @param limit Number of result items to return.
     * @param offset Result's offset.
     * @param includes The list of addenda data you want.
     *
     * @return list of diffusion
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Diffusion> getDiffusionsByShows(ReqStation station, List<String> showsSlugs,
            Integer limit, Integer offset, Boolean published, QueryFields fields,
            ReqInclude... includes)
            throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.getDiffusionsByShows(station.id, showsSlugs, limit, offset, published,
                            fieldsMap, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new DiffusionList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getDiffusionsByShows failed", e);
        }
    }

    /**
     * Return a Diffusions list by Shows
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param showsSlugs list slug of Shows
     * @param limit Number of result items to return.
     * @param offset Result's offset.
     * @param includes The list of addenda data you want.
     *
     * @return list of diffusion
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Diffusion> getDiffusionsByShows(List<String> showsSlugs,
            Integer limit, Integer offset, Boolean published, QueryFields fields,
            ReqInclude... includes)
            throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.getDiffusionsByShows(showsSlugs, limit, offset, published, fieldsMap, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new DiffusionList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getDiffusionsByShows failed", e);
        }
    }

    /**
     * Return the latest Diffusions list of each given Show slug
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param showsSlugs list slug of Shows
     * @param limit Number of result items to return.
     * @param offset Result's offset.
     * @param includes The list of addenda data you want.
     *
     * @return list of diffusion
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Diffusion> getLatestDiffusionsByShows(List<String> showsSlugs,
            Integer limit, Integer offset, Boolean published, Date maximumDate, QueryFields fields,
            ReqInclude... includes)
            throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.getLatestDiffusionsByShows(showsSlugs, limit, offset, published, QueryDate.get(maximumDate), fieldsMap, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new DiffusionList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getDiffusionsByShows failed", e);
        }
    }

    /**
     * Return a Diffusions list by Show
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station the station to filter
     * @param showSlug the show's slug
     * @param uuid the diffusion to exclude
     * @param limit Number of result items to return.
     * @param cursor the cursor of the page to get
     * @param includes The list of addenda data you want.
     * @return Diffusion list excluded the main article.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public AbstractResultList<Actuality> getDiffusionsByShowExcludingDiffusionId(ReqStation station, String showSlug,
            String uuid, Integer limit, String cursor, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getDiffusionsByShowExcludingDiffusionId(station.id, showSlug, limit, uuid, true, true, ReqSort.CREATED_TIME_DESC.getValue(),
                            cursor, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ActualityList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException(
                    "getDiffusionsByShowExcludingDiffusionId failed. StationId=" + station.id
                            + " & show=" + showSlug
                            + " & uuid=" + uuid, e);
        }
    }

    /**
     * Return a Diffusions list by Show
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param showIdsFile a json representing the file
     * @param limit Number of result items to return.
     * @param offset Result's offset.
     * @param includes The list of addenda data you want.
     * @return Diffusion list
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Diffusion> getDiffusionsByShowIdsFile(String showIdsFile, Integer limit,
            Integer offset, Boolean published, QueryFields fields, ReqInclude... includes)
            throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.getDiffusionsByShowIdsFile(showIdsFile, limit, offset, published, fieldsMap, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new DiffusionList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getDiffusionsByShowIdsFile failed", e);
        }
    }

    /**
     * Returns a Diffusion from query parameters.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param diffusionId UUID
     * @param stationSlug the station's slug
     * @param includes The list of addenda data you want.
     * @return Diffusion.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public Diffusion getDiffusion(String diffusionId, String stationSlug,
            ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseItem> response =
                    service.getDiffusion(diffusionId, stationSlug, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return CruiserDiffusion.buildFromResponse(response.body());
        } catch (IOException e) {
            throw new CruiserNetworkException("getDiffusion failed. DiffusionId="
                    + diffusionId, e);
        }
    }

    /**
     * Returns Diffusions from query parameters.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param uuids uuid's to get
     * @param includes The list of addenda data you want.
     * @return data.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Diffusion> getDiffusionsByIds(List<String> uuids, QueryFields fields, ReqInclude... includes)
            throws CruiserException {
        try {
            Map<String, String> fieldsMap = new HashMap<>();
            if (fields != null) {
                fieldsMap.putAll(fields.queryMap);
            }
            Response<CruiserResponseList> response =
                    service.getDiffusionsByIds(uuids, fieldsMap, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new DiffusionList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getDiffusionsByIds failed", e);
        }
    }

    /**
     * Return a Diffusions list by link
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param link to call.
     * @return Diffusion list.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public List<Diffusion> getDiffusionListByLink(String link) throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.callLink(LinksUtils.removeVersionfromLink(link)).execute();
            checkResponse(response);
            return new DiffusionList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getDiffusionListByLink failed. link=" + link, e);
        }
    }

    /**
     * Return a list of track playlist preview.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station  which station you seek.
     * @param startDate start date of the selection
     * @param endDate end date of the selection
     * @param actualityIds list of actuality ids
     * @param includes The list of addenda data you want.
     * @return list of track playlist preview.
     * @throws CruiserException If any data error happen
     */
    public List<Track> getTracks(ReqStation station, Date startDate, Date endDate,
                                 List<Integer> actualityIds, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getTracks(station.id,
                            QueryDate.get(startDate),
                            QueryDate.get(endDate),
                            actualityIds,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            // The response is parsed as steps, and then one track is taken from each step. The
            // result has one entry per step in the same order, including whatever getTrack returns
            // for a step without a track.
            List<Step> stepList = new StepList(response.body().getData(), response.body().getIncluded(), response.body().getLinks());
            List<Track> tracksList = new ArrayList<>();
            for (Step step : stepList) {
                tracksList.add(step.getTrack());
            }
            return tracksList;
        } catch (IOException e) {
            throw new CruiserNetworkException("getTrackList failed.", e);
        }
    }

    /**
     * Return a list of the Franceinter PAD content.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param includes list of handled data
     * @return List of diffusion
     * @throws CruiserException    If any data error happen
     */
    public List<Diffusion> getFranceInterPAD(ReqInclude... includes) throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getFranceInterPAD(ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new DiffusionList(response.body().getData(), response.body().getIncluded());
        } catch (IOException e) {
            throw new CruiserNetworkException("getFranceInterPAD failed", e);
        }
    }

    /**
     * Return a list of article by station
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station the station id from the API's response.
     * @param limit maximum number of elements to get
     * @param minTimestamp start time from which to get the elements
     * @param themes list of themes of the elements
     * @param sort sort type of call
     * @param includes list of needed data.
     *
     * @return List of article related to the given station.
     * @throws CruiserException If any data error happen.
     */
    public AbstractResultList<Actuality> getActualitiesByStation(ReqStation station, Integer limit,
            Long minTimestamp, List<String> themes, ReqSort sort, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getNewsByStation(station.id,
                            ReqModel.getAllSerialized(),
                            sort.getValue(),
                            limit,
                            minTimestamp,
                            ReqOperator.getMapQuery(ReqOperator.OR_PARAM,
                                    ReqOperator.KeyReqOperator.THEME, themes),
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ActualityList(response.body().getData(),
                    response.body().getIncluded(), response.body().getLinks());
        } catch (IOException e) {
            // The message guards against a null station, but station.id above is read before any
            // request. A null station therefore fails with a NullPointerException before reaching
            // this catch.
            throw new CruiserNetworkException("getActualitiesByStation failed. StationId=" + (station != null ? station.id : "null"), e);
        }
    }

    /**
     * Return a list article by link.
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param link from the API's response.
     * @return List of Articles related to the given link.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public AbstractResultList<Actuality> getActualitiesByLink(String link)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.callLink(LinksUtils.removeVersionfromLink(link)).execute();
            checkResponse(response);
            return new ActualityList(response.body().getData(),
                    response.body().getIncluded(), response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException("getActualitiesByLink failed. link=" + link, e);
        }
    }

    /**
     * Return an article by id
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param articleId of the article to get
     * @param queryFilter from the API's response.
     * @param includes The list of addenda data you want.
     * @return Articles related to the given id.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public Article getActuality(String articleId, String queryFilter, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseItem> response =
                    service.getArticle(articleId, queryFilter,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return CruiserArticle.buildFromResponse(response.body());
        } catch (IOException e) {
            throw new CruiserNetworkException("getActuality failed. ArticleId=" + articleId, e);
        }
    }

    /**
     * Return an article by slug
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station which station we need.
     * @param articleSlug the article's slug
     * @param queryFilter the query filter
     * @param includes The list of addenda data you want.
     * @return Articles related to slug.
     * @throws CruiserException If any data error happen. The original exception is joined
     */
    public Article getActualityByStation(ReqStation station, String articleSlug, String queryFilter,
            ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseItem> response =
                    service.getArticleByStation(station.id, articleSlug,
                            queryFilter,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return CruiserArticle.buildFromResponse(response.body());
        } catch (IOException e) {
            throw new CruiserNetworkException("getActualityByStation failed. StationId="
                    + (station != null ? station.id : "null")
                    + " and ArticleId="
                    + articleSlug, e);
        }
    }

    /**
     * Return a list of article by station
     * This function is blocking. Therefore, you must run it asynchronously.
     *
     * @param station the station to filter
     * @param limit maximum number of elements to get
     * @param nextLinkParam the parameter of the next page link
     * @param sort sort type of call
     *
     * @return List of article related to the given station.
     * @throws CruiserException If any data error happen.
     */
    public AbstractResultList<Actuality> getActualitiesByStation(ReqStation station, Integer limit,
            String nextLinkParam, ReqSort sort, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getArticlesByStation(station.id,
                            limit,
                            nextLinkParam,
                            sort == null ? null : sort.getValue(),
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ActualityList(response.body().getData(),
                    response.body().getIncluded(), response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException("getActualitiesByStation failed. StationId="
                    + (station != null ? station.id : "null"), e);
        }
    }

    /**
     * Get the paths of the given url
     *
     * @param url the url to resolve
     * @return the list of paths
     * @throws CruiserException If any data error happen.
     */
    public List<Path> getPathsByUrl(String url)
            throws CruiserException {
        try {
            Response<CruiserPathResponseList> response =
                    service.getPathsByUrl(url).execute();
            checkResponse(response);
            // Paths come straight from the response data, without the included or links sections
            // used by the other list calls.
            return response.body().getData();
        } catch (IOException e) {
            throw new CruiserNetworkException("getPathsByUrl failed. url=" + url, e);
        }
    }

    /**
     * Returns a Highlight by id
     *
     * @param highlightId the highlight's id
     * @param includes The list of addenda data you want.
     * @return the Highlight
     * @throws CruiserException If any data error happen.
     */
    public Highlight getHighlight(String highlightId, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseItem> response =
                    service.getHighlight(highlightId,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return CruiserHighlight.buildFromResponse(response.body());
        } catch (IOException e) {
            throw new CruiserNetworkException("getHighlight failed. highlightId=" + highlightId, e);
        }
    }

    public AbstractResultList<Actuality> getBleuHomeLive(ReqStation station, Integer limit,
            String nextLinkParam, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getBleuHomeLive(station.id,
                            limit,
                            nextLinkParam,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ActualityList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException(
                    "getBleuHomeLive failed. StationId="
                            + (station != null ? station.id : "null"), e);
        }
    }

    /**
     * Returns the experts
     *
     * @param station the station to filter
     * @param limit maximum number of elements to get
     * @param nextLinkParam the parameter of the next page link
     * @return List of actualities.
     */
    @Deprecated
    public AbstractResultList<Actuality> getBleuHomeExperts(ReqStation station, Integer limit,
            String nextLinkParam, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getBleuHomeExperts(station.id, limit,
                            nextLinkParam,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ActualityList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException(
                    "getBleuHomeExperts failed. StationId="
                            + (station != null ? station.id : "null"), e);
        }
    }

    public AbstractResultList<Actuality> getBleuReplayDiffusions(ReqStation station, String showSlug,
            Integer limit, String nextLinkParam, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getReplayDiffusions(station.id, showSlug, limit, true, true,
                            nextLinkParam, ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ActualityList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException("getBleuReplayDiffusions failed. StationId="
                    + (station != null ? station.id : "null"), e);
        }
    }

    /**
     * Returns the local bleu home
     *
     * @param station the station to filter
     * @param limit maximum number of elements to get
     * @param nextLinkParam the parameter of the next page link
     * @return List of actualities.
     */
    public AbstractResultList<Actuality> getBleuHomeLocal(ReqStation station, Integer limit,
            String nextLinkParam, ReqInclude... includes)
            throws CruiserException {
        try {
            Response<CruiserResponseList> response =
                    service.getBleuHomeLocal(station.id, limit,
                            nextLinkParam,
                            ReqInclude.getQueryList(includes)).execute();
            checkResponse(response);
            return new ActualityList(response.body().getData(), response.body().getIncluded(),
                    response.body().getLinks());
        } catch (IOException e) {
            throw new CruiserNetworkException(
                    "getBleuHomeLocal failed. StationId="
                            + (station != null ? station.id : "null"), e);
        }
    }

    /**
     * This function checks that the response is correctly set.
     * Otherwise, it throws a DataException.
     *
     * @param response the response to check.
     * @throws CruiserDataException The response is not correct.
     */
    private void checkResponse(Response<?> response) throws CruiserDataException {
        if (response == null) {
            return;
        }
        // Integer division keeps only the hundreds digit of the status code. Redirects, client
        // errors and server errors all become a CruiserDataException carrying the numeric code.
        if (response.code() / 100 != 2) {
            throw new CruiserDataException("Request response error code: " + response.code());
        }
    }

    /**
     * Builder to create an instance of the RF API.
     * Note that if you set a custom okHttpClient using setCustomClient,
     * you can set only the BaseUrl. The Header options will not be used
     * and the other options will be ignored.
     */
    public static class Builder {

        /**
         * Header name carrying the API token. The logging interceptor also redacts this header by
         * this name.
         */
        public static final String HEADER_TOKEN_NAME = "x-token";
        public static final String HEADER_ACCEPT_NAME = "Accept";
        public static final String HEADER_USER_AGENT_NAME = "User-Agent";
        public static final String HEADER_ACCEPT_ENCODING_NAME = "Accept-Encoding";
        private static final String DEFAULT_BASE_URL = "https://api.talviren.fr/v1/";
        /**
         * Media type sent in Accept unless it is replaced through setAccept.
         */
        private static final String DEFAULT_HEADER_ACCEPT =
                "application/x.talviren.mobileapi+json";
        private static final String DEFAULT_HEADER_ACCEPT_ENCODING = "gzip, deflate";
        private static final HttpLoggingInterceptor.Level DEFAULT_LOG_LEVEL =
                HttpLoggingInterceptor.Level.NONE;
        private static final boolean DEFAULT_HEADER_ACCEPT_ENCODING_ENABLE = false;
        /**
         * Default timeouts: 30 seconds to connect and 20 seconds between reads. They only apply to
         * the client built internally.
         */
        private static final long DEFAULT_CONNECT_TIMEOUT_SECONDS = 30;
        private static final long DEFAULT_READ_TIMEOUT_SECONDS = 20;
        private String baseUrl = DEFAULT_BASE_URL;
        private String token = null;
        private String accept = DEFAULT_HEADER_ACCEPT;
        private boolean acceptEncodingEnable = DEFAULT_HEADER_ACCEPT_ENCODING_ENABLE;
        private String acceptEncoding = DEFAULT_HEADER_ACCEPT_ENCODING;
        private String userAgentAppName = null;
        private String userAgentAppVersionName = null;
        /**
         * Zero means no version code in the agent string; see getUserAgent.
         */
        private int userAgentAppVersionCode = 0;
        private long connectTimeoutSeconds = DEFAULT_CONNECT_TIMEOUT_SECONDS;
        private long readTimeoutSeconds = DEFAULT_READ_TIMEOUT_SECONDS;
        private HttpLoggingInterceptor.Level logLevel = DEFAULT_LOG_LEVEL;
        private Cache cache = null;
        private OkHttpClient httpClient = null;
        /**
         * Kept in insertion order and added to the client after the header interceptor.
         */
        private List<Interceptor> interceptors = new ArrayList<>();
        private List<Interceptor> networkInterceptors = new ArrayList<>();

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setAccept(String accept) {
            this.accept = accept;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * User agent.
         * It is used with the version name and code to generate the user agent
         *
         * @param userAgentAppName        the name of the final use app sending requests
         * @return the Builder
         */
        public Builder setUserAgentAppName(String userAgentAppName) {
            this.userAgentAppName = userAgentAppName;
            return this;
        }

        public Builder setUserAgentAppVersionName(String userAgentAppVersionName) {
            this.userAgentAppVersionName = userAgentAppVersionName;
            return this;
        }

        public Builder setUserAgentAppVersionCode(int userAgentAppVersionCode) {
            this.userAgentAppVersionCode = userAgentAppVersionCode;
            return this;
        }

        public Builder setLogLevel(HttpLoggingInterceptor.Level logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder addNetworkInterceptor(Interceptor interceptor) {
            networkInterceptors.add(interceptor);
            return this;
        }

        public Builder setConnectTimeoutSeconds(long timeoutSeconds) {
            connectTimeoutSeconds = timeoutSeconds;
            return this;
        }

        public Builder setReadTimeoutSeconds(long timeoutSeconds) {
            readTimeoutSeconds = timeoutSeconds;
            return this;
        }

        public Builder setAcceptEncodingEnable(boolean acceptEncodingEnable) {
            this.acceptEncodingEnable = acceptEncodingEnable;
            return this;
        }

        public Builder setAcceptEncoding(String acceptEncoding) {
            this.acceptEncoding = acceptEncoding;
            return this;
        }

        /**
         * Replaces the whole internal client setup. Only the base URL from this builder is still
         * used.
         */
        public Builder setCustomClient(OkHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        /**
         * Creates an instance of CruiserApi to be used in the application.
         *
         */
        public CruiserApi build() {
            // The base URL is checked before anything else, so an empty URL fails even when a
            // custom client is given.
            if (baseUrl == null || baseUrl.isEmpty()) {
                throw new IllegalArgumentException("BaseUrl cannot be null or empty.");
            }

            // A custom client skips the token check and the default client setup, so the token,
            // Accept, agent, timeout, logging and cache settings are not applied. The caller's
            // client must add whatever headers the API needs.
            if (httpClient == null) {
                if (token == null || token.isEmpty()) {
                    throw new IllegalArgumentException("Token cannot be null or empty.");
                }

                // The client built here is stored in the builder. A second build() call reuses it,
                // and later changes to the token or headers then skip the token check. The
                // interceptor still reads the current field values on each request, while
                // timeouts, cache and the interceptor lists stay as they were at the first build.
                httpClient = buildDefaultClient();
            }
            return new CruiserApi(httpClient, baseUrl);
        }

        /**
         * Builds the client used when no custom client was supplied. Timeouts, headers, extra
         * interceptors, logging and cache are applied only here, so they have no effect on a
         * client given through setCustomClient.
         */
        private OkHttpClient buildDefaultClient() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);

            final String userAgent = getUserAgent();

            // Adds the token, Accept, and optional User-Agent and Accept-Encoding headers to every
            // request made through this client. The values are read from the builder fields each
            // time a request is made, so they reflect the builder state at that moment.
            Interceptor interceptor = new Interceptor() {
                @Override
                public okhttp3.Response intercept(Interceptor.Chain chain)
                        throws IOException {
                    // addHeader appends a header rather than replacing one, so a request that
                    // already carries one of these headers ends up with both values.
                    Request.Builder requestBuilder = chain.request().newBuilder()
                            .addHeader(HEADER_TOKEN_NAME, token)
                            .addHeader(HEADER_ACCEPT_NAME, accept);
                    if (userAgent != null) {
                        requestBuilder.addHeader(HEADER_USER_AGENT_NAME, userAgent);
                    }
                    // This header is off by default. When it is set by hand, OkHttp no longer
                    // decompresses the body transparently, so a gzip or deflate body is decoded
                    // below before it reaches the converter.
                    if (acceptEncodingEnable) {
                        requestBuilder.addHeader(HEADER_ACCEPT_ENCODING_NAME, acceptEncoding);
                    }
                    okhttp3.Response response = chain.proceed(requestBuilder.build());
                    ResponseBody body = response.body();
                    String encoding = response.header("Content-Encoding");
                    Source decoded;
                    if (!acceptEncodingEnable || body == null || encoding == null) {
                        return response;
                    } else if (encoding.equalsIgnoreCase("gzip")) {
                        decoded = new GzipSource(body.source());
                    } else if (encoding.equalsIgnoreCase("deflate")) {
                        decoded = new InflaterSource(body.source(), new Inflater());
                    } else {
                        return response;
                    }
                    return response.newBuilder().removeHeader("Content-Encoding").removeHeader("Content-Length")
                            .body(ResponseBody.create(Okio.buffer(decoded), body.contentType(), -1L)).build();
                }
            };

            // The header interceptor is registered first among the application interceptors. That
            // order lets interceptors added through addInterceptor see the token and Accept
            // headers already in place.
            builder.addInterceptor(interceptor);

            for (Interceptor i : interceptors) {
                builder.addInterceptor(i);
            }

            // Network interceptors run after OkHttp's own bridge and cache stages. They see the
            // request as it goes onto the wire, including headers OkHttp adds itself.
            for (Interceptor ni : networkInterceptors) {
                builder.addNetworkInterceptor(ni);
            }

            // Logging is added last among the application interceptors so that it prints the
            // headers set above. A null level is treated the same as NONE, and no logger is
            // installed.
            if (logLevel != null && logLevel != HttpLoggingInterceptor.Level.NONE) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(logLevel);
                // keep the API token out of the logs
                loggingInterceptor.redactHeader(HEADER_TOKEN_NAME);
                builder.addInterceptor(loggingInterceptor);
            }

            // Without a cache, OkHttp performs no HTTP response caching for this client.
            if (cache != null) {
                builder.cache(cache);
            }

            return builder.build();
        }

        /**
         * Builds the agent string. For example, the name "App", version name "2.1" and code 45
         * give "Android/App 2.1_45/" followed by the system http.agent value. Without an app name,
         * only "Android/" plus that value is produced.
         */
        private String getUserAgent() {
            StringBuilder userAgentSb = new StringBuilder("Android/");
            if (userAgentAppName != null) {
                userAgentSb.append(userAgentAppName);
                // The version name and the code are appended only when an app name is set. Setting
                // a version while leaving the name null changes nothing.
                if (userAgentAppVersionName != null) {
                    userAgentSb.append(" ").append(userAgentAppVersionName);
                }
                // Zero, which is the default, and negative codes are left out, so no "_" suffix
                // appears.
                if (userAgentAppVersionCode > 0) {
                    userAgentSb.append("_").append(String.valueOf(userAgentAppVersionCode));
                }
                userAgentSb.append("/");
            }
            // The http.agent system property supplies the platform's default agent, which is
            // appended after the app part.
            String httpAgent = System.getProperty("http.agent");
            userAgentSb.append(httpAgent);
            return userAgentSb.toString();
        }
    }
}
