package com.talviren.android.cruiserapi.publicapi

import com.talviren.android.cruiserapi.common.exception.CruiserDataException
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.common.exception.CruiserNetworkException
import com.talviren.android.cruiserapi.common.request.QueryDate
import com.talviren.android.cruiserapi.common.utils.CruiserUtils
import com.talviren.android.cruiserapi.common.utils.LinksUtils
import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.Article
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Event
import com.talviren.android.cruiserapi.publicapi.model.Highlight
import com.talviren.android.cruiserapi.publicapi.model.Manifestation
import com.talviren.android.cruiserapi.publicapi.model.Path
import com.talviren.android.cruiserapi.publicapi.model.Podcast
import com.talviren.android.cruiserapi.publicapi.model.ResultItem
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.android.cruiserapi.publicapi.model.Step
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.android.cruiserapi.publicapi.model.Track
import com.talviren.android.cruiserapi.publicapi.model.request.Fields
import com.talviren.android.cruiserapi.publicapi.model.request.Filter
import com.talviren.android.cruiserapi.publicapi.model.request.LatestDiffusionsByShowsRequest
import com.talviren.android.cruiserapi.publicapi.model.request.Page
import com.talviren.android.cruiserapi.publicapi.model.request.QueryFields
import com.talviren.android.cruiserapi.publicapi.model.request.ReqDirection
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude.Companion.getQueryList
import com.talviren.android.cruiserapi.publicapi.model.request.ReqModel
import com.talviren.android.cruiserapi.publicapi.model.request.ReqOperator
import com.talviren.android.cruiserapi.publicapi.model.request.ReqSort
import com.talviren.android.cruiserapi.publicapi.model.request.StartTime
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserArticle
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDiffusion
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserEvent
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserHighlight
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponse
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseList
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserShow
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserStation
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserStep
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserTaxonomy
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserTrack
import com.talviren.android.cruiserapi.publicapi.model.result.list.AbstractResultList
import com.talviren.android.cruiserapi.publicapi.model.result.list.ActualityList
import com.talviren.android.cruiserapi.publicapi.model.result.list.DiffusionList
import com.talviren.android.cruiserapi.publicapi.model.result.list.PodcastList
import com.talviren.android.cruiserapi.publicapi.model.result.list.ResultItemList
import com.talviren.android.cruiserapi.publicapi.model.result.list.ShowList
import com.talviren.android.cruiserapi.publicapi.model.result.list.StationList
import com.talviren.android.cruiserapi.publicapi.model.result.list.StepList

import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.zip.Inflater

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.GzipSource
import okio.InflaterSource
import okio.buffer

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Wraps the Retrofit service. Every call either returns parsed data or throws:
 * CruiserDataException for bad responses, CruiserNetworkException for IOExceptions. Non-suspend
 * methods block the calling thread.
 */
class CruiserApi private constructor(client: OkHttpClient, baseUrl: String) {
    private val service = Retrofit.Builder()
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl).build()
        .create(CruiserService::class.java)

    /**
     * @param response a valid Response<*> instance to check.
     * @return response.body() or throw Exception with specific error
     */
    private fun <T : CruiserResponse?> checkResponse(response: Response<T>?): T {
        if (response != null) {
            val body = response.body()
            if (body != null) {
                // Only 2xx codes are accepted
                if (response.code() / 100 != 2) {
                    throw CruiserDataException("Request response error code: " + response.code())
                }
                return body
            }
        }
        // The code is null here only when response itself is null.
        throw CruiserDataException(
            "Request response error body: body is null",
            null, response?.code()
        )
    }

    @Throws(CruiserException::class)
    fun getActualitiesByLink(link: String): AbstractResultList<Actuality> {
        return try {
            // The link, such as a pagination link from a previous result's links, is passed
            // through removeVersionfromLink before being requested against baseUrl.
            val response = service.callLink(LinksUtils.removeVersionfromLink(link)).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getActualitiesByLink failed. link=$link", e)
        }
    }

    @Throws(CruiserException::class)
    fun getActualitiesByStation(
        stationId: String,
        limit: Int,
        bodyHtmlPreset: String,
        reqSort: ReqSort,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response = service.getArticlesByStation(
                stationId,
                limit,
                bodyHtmlPreset,
                reqSort.value,
                getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getActualitiesByStation failed. StationId=$stationId", e)
        }
    }

    /**
     * Get articles of a radio station regarding any of structured tags
     *
     * @param stationId Station id
     * @param page number of the wanted page
     * @param tag tag value sent with the request
     * @param anyRelations filter on any relation
     * @param reqSort sort option
     * @param includes list of relationships to include
     * @throws CruiserException
     * @return a list of Actuality
     */
    @Throws(CruiserException::class)
    fun getActualitiesByStation(
        stationId: String,
        page: Int?,
        tag: Long,
        anyRelations: List<String>,
        reqSort: ReqSort,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response = service.getNewsByStation(
                stationId,
                ReqModel.getAllSerialized(),
                reqSort.value,
                page,
                tag,
                ReqOperator.getMapQuery(
                    ReqOperator.OR_PARAM,
                    ReqOperator.KeyReqOperator.ANY_RELATION,
                    anyRelations
                ),
                getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getActualitiesByStation failed. StationId=$stationId", e)
        }
    }

    /**
     * Get cruiser Actuality Item for an article.
     *
     * @param articleId Article id
     * @throws CruiserException
     * @return Single article Actuality response data
     */
    @Throws(CruiserException::class)
    fun getActuality(
        articleId: String,
        bodyHtmlPreset: String,
        vararg includes: ReqInclude
    ): Article {
        return try {
            CruiserArticle.buildFromResponse(
                checkResponse(
                    service.getArticle(
                        articleId,
                        bodyHtmlPreset,
                        getQueryList(*includes)
                    ).execute()
                )
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getActuality failed. ArticleId=$articleId", e)
        }
    }

    /**
     * Retrieve an Article card of a station
     *
     * @param stationId station Id
     * @param articleId id of the article we want to get
     * @param preset (optional) body format preset
     * @param includes list of ReqInclude to add init
     * @return  an Article Object
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getActualityByStation(
        stationId: String,
        articleId: String,
        preset: String?,
        vararg includes: ReqInclude
    ): Article {
        return try {
            CruiserArticle.buildFromResponse(
                checkResponse(
                    service.getArticleByStation(
                        stationId,
                        articleId,
                        preset,
                        getQueryList(*includes)
                    ).execute()
                )
            )
        } catch (e: IOException) {
            throw CruiserNetworkException(
                "getActualityByStation failed. StationId=" + stationId +
                        " and ArticleId=" + articleId, e
            )
        }
    }

    /**
     * @param stationId String for the requested radio station
     * @param tags The tags wanted.
     * @param includes list of relationships to include
     * @return a list of all the corresponding highlights
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getAllHighlights(
        stationId: String, tags: String,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response = service.getAllHighlights(stationId, tags, getQueryList(*includes)).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getAllHighlight failed. tags=$tags", e)
        }
    }

    @Throws(CruiserException::class)
    fun getAllStations(vararg includes: ReqInclude): List<Station> {
        return try {
            val response = service.getAllStations(getQueryList(*includes)).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            StationList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getAllStations failed.", e)
        }
    }

    /**
     * Get all articles by locale.
     *
     * @param locale locale code
     * @param stations A list containing all radio station to include
     * @param includes list of relationships to include
     * @param reqSort sort option
     * @return a list of cards Actuality
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getArticlesByLocale(
        locale: Long, reqSort: ReqSort,
        stations: List<String>, vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response = service.getArticlesByLocale(
                locale, reqSort.value,
                ReqOperator.getMapQuery(
                    ReqOperator.OR_PARAM,
                    ReqOperator.KeyReqOperator.STATION, stations
                ), getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getArticlesByLocale failed. Locale $stations", e)
        }
    }

    @Throws(CruiserException::class)
    fun getArticlesByRegion(
        region: String,
        tag: Long,
        reqSort: ReqSort,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response =
                service.getArticlesByRegion(
                    region,
                    tag, reqSort.value, true, getQueryList(*includes)
                )
                    .execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getArticlesByRegion failed. Region $region", e)
        }
    }

    /**
     * @description  Get news by their tag ID
     * @param tagId tag id
     * @param subRegionTag sub region tag
     * @param reqSort sort option
     * @param pageSize The batch size of result
     * @param radioName radio name
     * @param stations stations to include
     * @param includes list of relationships to include
     * @return a list of Actuality
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getArticlesByTagId(
        tagId: String,
        subRegionTag: Long,
        reqSort: ReqSort,
        pageSize: Int,
        radioName: String,
        stations: List<String>,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response = service.getArticlesByTagId(
                radioName, tagId, subRegionTag,
                reqSort.value, pageSize,
                ReqOperator.getMapQuery(
                    ReqOperator.OR_PARAM,
                    ReqOperator.KeyReqOperator.STATION, stations
                ), getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getArticlesByTagId failed. stations=$stations", e)
        }
    }

    /**
     *  @param locale locale code
     *  @param reqSort sort order
     *  @param limit Max number of items to retrieve in the list.
     *  @param stations stations to include
     *  @param relationshipId id associated with the diffusion
     *  @param bodyHtmlPreset body format preset
     *  @param includes list of relationships to include
     *  @return a list of Actuality
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getBleuArticlesAndDiffusions(
        locale: Long,
        reqSort: ReqSort,
        limit: String,
        stations: List<String>,
        relationshipId: String,
        bodyHtmlPreset: String,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response = service.getBleuArticlesAndDiffusions(locale, reqSort.value, limit,
                                                                ReqOperator.getMapQuery(
                                                                    ReqOperator.OR_PARAM,
                                                                    ReqOperator.KeyReqOperator.STATION,
                                                                    stations
                                                                ),
                                                                relationshipId,
                                                                bodyHtmlPreset,
                                                                getQueryList(*includes)).execute()
            val cruiserResponseList = checkResponse(response)
            ActualityList(cruiserResponseList.data, cruiserResponseList.included, cruiserResponseList.links)
        } catch (e: IOException) {
            throw CruiserNetworkException("getBleuArticlesAndDiffusions failed. Locale $stations", e)
        }
    }

    /**
     * Get last published experts Articles
     * @param stationId station Id
     * @param limit  limit of items to retrieve in the list
     * @param bodyHtmlPreset body format preset
     * @param includes list of relationships to include
     * @return Actuality list
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getBleuHomeExperts(
        stationId: String,
        limit: Int,
        bodyHtmlPreset: String,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response = service.getBleuHomeExperts(
                stationId,
                limit,
                bodyHtmlPreset,
                getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getBleuHomeExperts failed. StationId=$stationId", e)
        }
    }

    /**
     * Get last live items
     * @param stationId station Id
     * @param limit  limit of items to retrieve in the list
     * @param bodyHtmlPreset body format preset
     * @param live filter
     * @param includes list of relationships to include
     * @return Actuality list
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getBleuHomeLive(
        stationId: String,
        limit: Int,
        bodyHtmlPreset: String,
        live: Boolean,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response = service.getBleuHomeLive(
                stationId,
                limit,
                bodyHtmlPreset,
                live,
                getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getBleuHomeLive failed. StationId=$stationId", e)
        }
    }

    /**
     * Get last published local Articles
     * @param stationId station Id
     * @param limit  limit of items to retrieve in the list
     * @param bodyHtmlPreset body format preset
     * @param includes list of relationships to include
     * @return Actuality list
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getBleuHomeLocal(
        stationId: String,
        limit: Int,
        bodyHtmlPreset: String,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response = service.getBleuHomeLocal(
                stationId,
                limit,
                bodyHtmlPreset,
                getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getBleuHomeLocal failed. StationId=$stationId", e)
        }
    }

    /**
     *
     * Get Replays from <offset>
     * @param stationId Station Id
     * @param date ex : today or yesterday
     * @param offset offset
     * @param bodyHtmlPreset body format preset
     * @param timestamp timestamp
     * @param includes list of relationships to include
     * @return Actuality list
     */
    @Throws(CruiserException::class)
    fun getBleuReplayDiffusions(
        stationId: String,
        date: String?,
        offset: Int,
        bodyHtmlPreset: String,
        timestamp: Long?,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response = service.getReplayDiffusions(
                stationId,
                date,
                offset,
                true, true, bodyHtmlPreset, getQueryList(*includes), timestamp
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getBleuReplayDiffusions failed. StationId=$stationId", e)
        }
    }

    /**
     *  Get Local media
     * @param stationId Station Id
     * @param reqSort Sort
     * @param includes list of relationships to include
     * @return Show list
     */
    @Throws(CruiserException::class)
    fun getBleuShowsLocal(
        stationId: String,
        reqSort: ReqSort,
        vararg includes: ReqInclude
    ): AbstractResultList<Show> {
        return try {
            val response = service.getBleuShowsLocal(stationId, reqSort.value, getQueryList(*includes)).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ShowList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getBleuShowsLocal failed. StationId=$stationId", e)
        }
    }

    /**
     * Retrieve data from a station for given diffusion uuid
     * @param stationId station id
     * @param uuid diffusion uuid
     * @return Actuality
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getDataByUuid(
        stationId: String,
        uuid: String
    ): AbstractResultList<Actuality> {
        return try {
            val response =
                service.getDataByUuid(stationId, uuid).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getDataByUuid failed. uuid=$uuid", e)
        }
    }

    /**
     * Get the diffusion linked with a given id
     * @param diffusionId id of the diffusion that we want to get
     * @param includes list of relationships to include
     */
    @Throws(CruiserException::class)
    fun getDiffusion(diffusionId: String, preset: String?, vararg includes: ReqInclude): Diffusion {
        return try {
            CruiserDiffusion.buildFromResponse(
                checkResponse(
                    service.getDiffusion(diffusionId, preset, getQueryList(*includes)).execute()
                )
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusion failed. DiffusionId=$diffusionId", e)
        }
    }

    /**
     * Return a list of Diffusions for given url.
     *
     * @param link url to use to get specific data
     * @return A List of Diffusions
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getDiffusionListByLink(link: String): List<Diffusion> {
        return try {
            val response = service.callLink(LinksUtils.removeVersionfromLink(link)).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionListByLink failed. link=$link", e)
        }
    }

    /**
     * Return a list of Diffusions for given list of ids.
     *
     * @param diffusionIds ids of the diffusion that we want to get
     * @param includes list of relationships to include
     * @return A List of Diffusions
     */
    @Throws(CruiserException::class)
    fun getDiffusionsByIds(
        diffusionIds: List<String>,
        fields: QueryFields,
        vararg includes: ReqInclude
    ): List<Diffusion> {
        return try {
            // Copies the field selection into a fresh mutable map for the service call.
            // LinkedHashMap keeps the iteration order of fields.queryMap, and so the order in the
            // query.
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getDiffusionsByIds(diffusionIds, queryFields, getQueryList(*includes)).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionsByIds failed", e)
        }
    }

    /**
     * Return a list of Diffusions for given list of ids.
     *
     * @param ids ids of the diffusion that we want to get
     * @param includes list of relationships to include
     * @return A List of Diffusions
     */
    @Throws(CruiserException::class)
    suspend fun getDiffusionsByIdsSuspend(
        ids: List<String>,
        fields: QueryFields,
        vararg includes: ReqInclude
    ): List<Diffusion> {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            // The suspend service call returns the Response directly, so there is no execute().
            // Network failures still surface as IOException and are wrapped below.
            val response =
                service.getDiffusionsByIdsSuspend(ids, queryFields, getQueryList(*includes))
            val cruiserResponseList = checkResponse(response)
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionsByIds failed", e)
        }
    }

    /**
     * search all diffusions belonging to the station whose description contains the specified key
     *
     * @param station Station Id.
     * @param key diffusion description subset.
     * @param offset offset
     * @param limit size of the returned result array
     */
    @Throws(CruiserException::class)
    suspend fun getDiffusionsBySearchKeySuspend(
        station: String,
        key: String,
        offset: Int,
        limit: Int,
        fields: QueryFields,
        vararg includes: ReqInclude
    ): ResultItemList {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getDiffusionsBySearchKey(
                station,
                key,
                offset,
                limit,
                queryFields,
                getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(response)
            ResultItemList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionsBySearchKeySuspend failed. search key= $key", e)
        }
    }

    /**
     * Get all diffusions for the given show Id.
     *
     * @param showId Show Id from which we want to get the diffusions
     * @param currentPage
     * @param itemsPerPage
     * @param includes list of relationships to include
     * @return A List of Diffusions
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getDiffusionsByShow(
        showId: String,
        currentPage: Int?, itemsPerPage: Int?,
        vararg includes: ReqInclude
    ): List<Diffusion> {
        return try {
            val response = service.getDiffusionsByShow(
                showId, currentPage,
                itemsPerPage, getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionsByShow failed. ShowId=$showId", e)
        }
    }

    @Throws(CruiserException::class)
    suspend fun getDiffusionsByShowAfterDateSuspend(
        id: String?,
        iteration: Int?,
        reqSort: ReqSort?,
        inactive: Boolean?,
        fields: QueryFields,
        date: Long,
        vararg includes: ReqInclude
    ): List<Diffusion> {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getDiffusionsByShowAfterDateSuspend(
                id,
                iteration,
                reqSort?.value,
                inactive,
                queryFields,
                date,
                getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(response) as CruiserResponseList
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionsByShowAfterDateSuspend failed. ShowId=$id", e)
        }
    }

    /**
     * Get filtered list of diffusions linked to a show with excluded diffusion id and some sort option
     *
     * @param stationId Station Id
     * @param showId Show id for which you want to get the diffusion list.
     * @param iteration restrict the amount of returned diffusions
     * @param filterUuid id of the diffusion to filter on
     * @param sort sort option, created time descending when null
     * @param filterTheme shows with the requested theme
     * @param classes diffusions of the requested class
     * @param fields fields to retrieve
     * @param includes list of relationships to include
     * @return a filtered list of diffusions linked to a show
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getDiffusionsByShowExcludingDiffusionId(
        stationId: String,
        showId: String,
        iteration: Int,
        filterUuid: String?,
        sort: ReqSort?,
        filterTheme: Boolean?,
        classes: Boolean?, fields: String?,
        vararg includes: ReqInclude
    ): AbstractResultList<Actuality> {
        return try {
            val response =
                service.getDiffusionsByShowExcludingDiffusionId(
                    stationId, showId, iteration,
                    filterUuid,
                    filterTheme, classes,
                    sort?.value  ?: ReqSort.CREATED_TIME_DESC.value, fields,
                    getQueryList(*includes)
                ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            ActualityList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException(
                "getDiffusionsByShowExcludingDiffusionId failed. StationId=" +
                        stationId + " & show=" + showId + " & uuid=" + filterUuid, e
            )
        }
    }

    /**
     * get all diffusions from a show ids file
     *
     * @param fileName name of the file
     * @param currentPage
     * @param itemsPerPage limit the amount of returned diffusions
     * @param classes diffusions of the requested class
     * @param fields
     * @param includes list of relationships to include
     */
    @Throws(CruiserException::class)
    fun getDiffusionsByShowIdsFile(
        fileName: String,
        currentPage: Int?,
        itemsPerPage: Int?,
        classes: Boolean,
        fields: QueryFields,
        vararg includes: ReqInclude
    ): List<Diffusion> {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getDiffusionsByShowIdsFile(
                fileName, currentPage,
                itemsPerPage, classes, queryFields, getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionsByShowIdsFile failed", e)
        }
    }

    /**
     * Get sorted diffusions of a show.
     *
     * @param showIdOrSlug Show id
     * @param limit Limit
     * @param offset offset
     * @param reqSort Sort order
     * @param hasOnlyManifestation only the diffusions that have manifestations
     * @param queryFields fields to retrieve
     * @param includes list of relationships to include
     * @return A List of Diffusions
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getDiffusionsByShowSorted(
        showIdOrSlug: String,
        limit: Int?,
        offset: Int?,
        reqSort: ReqSort?, hasOnlyManifestation: Boolean?, queryFields: QueryFields,
        vararg includes: ReqInclude
    ): List<Diffusion> {
        return try {
            val sortValue = reqSort?.value
            val fields = LinkedHashMap<String, String?>()
            fields.putAll(queryFields.queryMap)
            val response = service.getDiffusionsByShow(
                showIdOrSlug,
                limit,
                offset,
                sortValue,
                hasOnlyManifestation,
                fields,
                getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionsByShowSorted failed. ShowId=$showIdOrSlug", e)
        }
    }

    @Throws(CruiserException::class)
    suspend fun getDiffusionsByShowSortedSuspend(
        id: String?,
        offset: Int?,
        itemPerPage: Int?,
        reqSort: ReqSort?,
        classes: Boolean?, fields: QueryFields,
        vararg includes: ReqInclude
    ): List<Diffusion> {
        return try {
            val sortValue = reqSort?.value
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getDiffusionsByShowSuspend(
                id,
                offset,
                itemPerPage,
                sortValue,
                classes,
                queryFields,
                getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(response) as CruiserResponseList
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionsByShowSortedSuspend failed. ShowId=$id", e)
        }
    }

    /**
     * get all diffusions  from a list of show ids
     *
     * @param showIds Show ids we want to get diffusions from
     * @param offset offset of the returned diffusions
     * @param limit limit the amount of returned diffusions
     * @param classes diffusions of the requested class
     * @param fields fields to retrieve
     * @param includes list of relationships to include
     */
    @Throws(CruiserException::class)
    fun getDiffusionsByShows(
        showIds: List<String>,
        offset: Int?,
        limit: Int?,
        classes: Boolean,
        fields: QueryFields,
        vararg includes: ReqInclude
    ): List<Diffusion> {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getDiffusionsByShows(
                showIds,
                offset,
                limit,
                classes,
                queryFields,
                getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionsByShows failed", e)
        }
    }

    /**
     * get all diffusions  from a list of show ids and a station
     *
     * @param stationId Station id
     * @param showIds Show ids we want to get diffusions from
     * @param offset offset of the returned diffusions
     * @param limit limit the amount of returned diffusions
     * @param classes diffusions of the requested class
     * @param fields fields to retrieve
     * @param includes list of relationships to include
     */
    @Throws(CruiserException::class)
    fun getDiffusionsByStationAndShows(
        stationId: String,
        showIds: List<String>,
        offset: Int?,
        limit: Int?,
        classes: Boolean?,
        fields: QueryFields,
        vararg includes: ReqInclude
    ): DiffusionList {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getDiffusionsByShows(
                stationId,
                showIds,
                offset,
                limit,
                classes,
                queryFields,
                getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            // Unlike getDiffusionsByShows, this variant keeps links, so callers can page further.
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included, cruiserResponseList.links)
        } catch (e: IOException) {
            throw CruiserNetworkException("getDiffusionsByStationAndShows failed", e)
        }
    }


    /**
     * Retrieve an event
     * @param eventId id of the event
     * @param bodyHtmlPreset to use to get txt
     * @param includes list of relationships to include
     * @return an Event model
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getEvent(
        eventId: String,
        bodyHtmlPreset: String,
        vararg includes: ReqInclude
    ): Event {
        return try {
            CruiserEvent.buildFromResponse(
                checkResponse(
                    service.getEvent(
                        eventId, bodyHtmlPreset,
                        getQueryList(*includes)
                    ).execute()
                )
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getEvent failed. EventId=$eventId", e)
        }
    }

    /**
     * Get diffusions for France Inter station and their relations
     *
     * @param includes list of relationships to include
     * @return a list of [Diffusion] with relations
     */
    @Throws(CruiserException::class)
    fun getFranceInterPAD(vararg includes: ReqInclude): List<Diffusion> {
        return try {
            val response = service.getFranceInterPAD(getQueryList(*includes))
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getFranceInterPAD failed", e)
        }
    }

    /**
     * @param highlightId id of the highlight
     * @param includes list of relationships to include
     * @return a Highlight model
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getHighlight(
        highlightId: String,
        vararg includes: ReqInclude
    ): Highlight {
        return try {
            CruiserHighlight.buildFromResponse(
                checkResponse(service.getHighlight(highlightId, getQueryList(*includes)).execute())
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getHighlight failed. highlightId=$highlightId", e)
        }
    }


    /**
     * Enable to get the latest diffusions linked to a list of show id.
     *
     * @param ids showIds show identifiers related to the diffusions
     * @param offset number of items skipped at the beginning of a list
     * @param iteration restricts amount of items can return
     * @param date some date from what need to fetch diffusions
     * @param fields top level model's fields to retrieve
     * @param includes top level model's relation to retrieve
     *
     * @return the last diffusions linked matching the given criteria
     *
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    suspend fun getLatestDiffusionsByShowsSuspend(
        ids: List<String>,
        offset: Int?,
        iteration: Int?,
        date: Date?,
        fields: QueryFields,
        vararg includes: ReqInclude
    ): DiffusionList {
        return try {

            // This variant sends its criteria in a request body object rather than as query
            // parameters. Fields are picked per model class: diffusion, manifestation and show.
            // The date is converted to text through QueryDate.
            val response = service.getLatestDiffusionsByShowsSuspend(
                LatestDiffusionsByShowsRequest(
                    page = Page(limit = iteration, offset = offset),
                    filter = Filter(show = ids, startTime = StartTime(gt = QueryDate.get(date).toString())),
                    fields = Fields(
                        diffusions = fields.getByClass(Diffusion::class.java),
                        manifestations = fields.getByClass(Manifestation::class.java),
                        shows = fields.getByClass(Show::class.java)
                    ),
                    include = getQueryList(*includes)
                )
            )

            val cruiserResponseList = checkResponse(response) as CruiserResponseList

            DiffusionList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getLatestDiffusionsByShowsSuspend failed", e)
        }
    }

    /**
     * Enable to get the latest diffusions linked to a list of show id.
     *
     * @param ids showIds show identifiers related to the diffusions
     * @param offset number of items skipped at the beginning of a list
     * @param iteration restricts amount of items can return
     * @param inactive includes diffusions of unactive broadcasts otherwise only diffusions of active broadcasts are returned
     * @param date some date from what need to fetch diffusions
     * @param fields top level model's fields to retrieve
     * @param includes top level model's relation to retrieve
     *
     * @return the last diffusions linked matching the given criteria
     *
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    suspend fun getLatestDiffusionsByShowsWithGetMethodSuspend(
        ids: List<String>,
        offset: Int?,
        iteration: Int?,
        inactive: Boolean,
        date: Date?,
        fields: QueryFields,
        vararg includes: ReqInclude
    ): DiffusionList {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getLatestDiffusionsByShowsWithGetMethodSuspend(
                ids,
                offset,
                iteration,
                inactive,
                QueryDate.get(date),
                queryFields,
                getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(response) as CruiserResponseList
            DiffusionList(
                cruiserResponseList.data,
                cruiserResponseList.included,
                cruiserResponseList.links
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getLatestDiffusionsByShowsWithGetMethodSuspend failed", e)
        }
    }

    /**
     * Enable to get native podcasts from one station
     *
     * @param stationId station identifier
     *
     * @return the native podcast shows of the station
     *
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    suspend fun getNativePodcastsByStation(
        stationId: String
    ): List<Show> {
        return try {
            // The fixed "podcast_natif_single_page" value is sent with every call. Only the
            // station varies.
            val response = service.getNativePodcastsByStation(stationId,"podcast_natif_single_page")
            val cruiserResponseList = checkResponse(response) as CruiserResponseList
            ShowList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException(
                "getNativePodcastsByStation failed. StationId=$stationId",
                e
            )
        }
    }

    /**
     * Return the list of [Path] for a given url.
     *
     * @param url url we want to get paths from
     * @return a list of [Path]
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getPathsByUrl(url: String): List<Path> {
        return try {
            val response = service.getPathsByUrl(url).execute()
            val cruiserResponseList = checkResponse(response)
            // Returns the raw data list with no wrapping, so included resources are not resolved
            // here.
            cruiserResponseList.data
        } catch (e: IOException) {
            throw CruiserNetworkException("getPathsByUrl failed. url=$url", e)
        }
    }

    /**
     * Returns a list of [Podcast].
     *
     * @param stationId Station id
     * @param page
     * @param itemPerPage
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getPodcastsByStation(
        stationId: String,
        page: Int, itemPerPage: Int,
        vararg includes: ReqInclude
    ): List<Podcast> {
        return try {
            val response =
                service.getPodcastsByStation(stationId, page, itemPerPage, getQueryList(*includes))
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            PodcastList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getPodcastsByStation failed. StationId=$stationId", e)
        }
    }

    /**
     *  get list of recommended show to suggest to user
     * @param appName name of the platform
     * @param elementId id of the entity used to personalize results
     * @param deviceId
     * @return show list
     */
    @Throws(CruiserException::class)
    fun getRecommendedShows(
        appName: String,
        elementId: String,
        deviceId: String
    ): List<Show> {
        return try {
            val cruiserResponseList = checkResponse(
                service.getRecommendedShows(appName, elementId, deviceId).execute()
            )
            ShowList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getRecommendedShows failed. AppName=$appName", e)
        }
    }

    @Throws(CruiserException::class)
    suspend fun getSeriesByShowIdSuspend(
        id: String,
        station: String,
        offset: Int,
        itemPerPage: Int,
        reqSort: ReqSort?,
        vararg includes: ReqInclude
    ): List<Show> {
        return try {
            val sortValue = reqSort?.value
            val response = service.getSeriesByShowId(
                station,
                offset,
                itemPerPage,
                sortValue,
                getQueryList(*includes),
                "serie", id
            )
            val cruiserResponseList = checkResponse(response) as CruiserResponseList
            ShowList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getSeriesByShowIdSuspend failed. showId=$id", e)
        }
    }

    /**
     * Return a Show model for given show id.
     *
     * @param showId id we want to get show from
     * @param includes list of relationships to include
     * @return a Show model
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getShow(showId: String, preset: String?, fields: QueryFields,
                vararg includes: ReqInclude): Show {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getShow(showId, preset, queryFields, getQueryList(*includes))
            CruiserShow.buildFromResponse(
                checkResponse(
                    response.execute()
                )
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getShow failed. ShowId=$showId", e)
        }
    }

    /**
     * Return a list of Show for given list of show ids.
     *
     * @param showIds ids we want to get shows from
     * @return a list of Show
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getShowsByIds(showIds: List<String>): List<Show> {
        return try {
            val response = service.getShowsByIds(showIds)
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            ShowList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getShows by ids failed.", e)
        }
    }

    /**
     * Return a list of Show for given list of show ids.
     *
     * @param showIds ids we want to get shows from
     * @param fields
     * @param includes list of relationships to include
     * @return a list of Show
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getShowsByIds(showIds: List<String>, fields: QueryFields,
                      vararg includes: ReqInclude): List<Show> {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getShowsByIds(showIds, queryFields, getQueryList(*includes))
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            ShowList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getShows by ids failed.", e)
        }
    }

    /**
     * search all shows belonging to the station whose description contains the specified key
     *
     * @param stationId Station Id.
     * @param key show description subset.
     * @param limit size of the returned result array
     */
    @Throws(CruiserException::class)
    fun getShowsBySearchKey(stationId: String, key: String, limit: Int): List<Show> {
        return try {
            val response = service.getShowsBySearchKey(stationId, key, limit)
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            ShowList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getShowsBySearchKey failed. search key= $key", e)
        }
    }

    /**
     * Get all shows for the given station id.
     *
     * @param stationId station Id which we want to get the shows.
     * @param currentPage  current page
     * @param itemsPerPage size of the returned result array
     * @param isTaxonomy taxonomy filter
     * @param reqSort sort option
     * @param date date filter
     * @param includes list of relationships to include
     * @return A list of Shows
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getShowsByStation(
        stationId: String,
        currentPage: Int?, itemsPerPage: Int?,
        isTaxonomy: Boolean,
        reqSort: ReqSort?, date: Date?,
        vararg includes: ReqInclude
    ): List<Show> {
        return try {
            val sortValue = reqSort?.value
            val dateQuery = QueryDate.get(date)
            val response = service.getShowsByStation(
                stationId, currentPage, itemsPerPage, isTaxonomy, sortValue, dateQuery,
                getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            ShowList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getShowsByStation failed. StationId=$stationId", e)
        }
    }

    /**
     * Get filtered shows for the given radio station id.
     *
     * @param stationId Station Id which we want to get the shows.
     * @param showIds  list of showIds in same station.
     * @param offset List page to retreive
     * @param iteration size of the returned result array
     * @param includes list of relationships/fields to add init
     * @return A list of Show
     *
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getShowsByStationAndShowIds(
        stationId: String,
        showIds: List<String>,
        offset: Int,
        iteration: Int,
        vararg includes: ReqInclude
    ): List<Show> {
        return try {
            val response = service.getShowsByStationAndShowIds(
                stationId,
                showIds,
                offset,
                iteration,
                getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(response.execute())
            ShowList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getShowsByStation failed. StationId=$stationId", e)
        }
    }

    /**
     * Get all shows for the given station id.
     *
     * @param station station Id which we want to get the shows.
     * @param currentPage  current page
     * @param itemsPerPage size of the returned result array
     * @param reqSort sort option
     * @param date date filter, not sent when null
     * @param includes list of relationships to include
     * @return A list of Shows
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    suspend fun getShowsByStationSuspend(
        station: String,
        currentPage: Int, itemsPerPage: Int,
        reqSort: ReqSort?,
        date: Date?, vararg includes: ReqInclude
    ): List<Show> {
        return try {
            val sortValue = reqSort?.value
            // The date stays null when none is given, so Retrofit omits the query parameter
            // instead of sending a converted null date.
            var dateQuery: QueryDate? = null
            if (date != null) {
                dateQuery = QueryDate.get(date)
            }
            val response = service.getShowsByStationSuspend(
                station,
                currentPage,
                itemsPerPage,
                sortValue,
                dateQuery,
                getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(response) as CruiserResponseList
            ShowList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("getShowsByStation failed. StationId=$station", e)
        }
    }

    @Throws(CruiserException::class)
    fun getStation(stationId: String, vararg includes: ReqInclude): Station {
        return try {
            CruiserStation.buildFromResponse(
                checkResponse(service.getStation(stationId, getQueryList(*includes)).execute())
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getStation failed. StationId=$stationId", e)
        }
    }

    @Throws(CruiserException::class)
    fun getStep(stepId: String, vararg includes: ReqInclude): Step {
        return try {
            CruiserStep.buildFromResponse(
                checkResponse(
                    service.getStep(
                        stepId, getQueryList(
                            *includes
                        )
                    ).execute()
                )
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getStep failed. StepId=$stepId", e)
        }
    }

    /**
     * @param link
     * @return
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getStepsByLink(link: String): AbstractResultList<Step> {
        return try {
            val response = service.callLink(LinksUtils.removeVersionfromLink(link)).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            StepList(cruiserResponseList.data, cruiserResponseList.included, cruiserResponseList.links)
        } catch (e: IOException) {
            throw CruiserNetworkException("getActualitiesByLink failed. link=$link", e)
        }
    }

    /**
     * @param stationId station id
     * @param start Start date
     * @param end End date
     * @param reqSort Sort order.
     * @param filterDepth
     * @param limit item per page
     * @param offset offset start index
     * @param includes list of relationships to include
     * @return
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getStepsByStation(
        stationId: String,
        start: Date?, end: Date?,
        reqSort: ReqSort?,
        filterDepth: List<Int>?,
        limit: Int?, offset: Int?, fields: QueryFields, vararg includes: ReqInclude
    ): AbstractResultList<Step> {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getStepsByStation(
                stationId,
                QueryDate.get(start),
                QueryDate.get(end),
                reqSort?.value,
                filterDepth,
                limit,
                offset,
                queryFields,
                getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            StepList(cruiserResponseList.data, cruiserResponseList.included, cruiserResponseList.links)
        } catch (e: IOException) {
            throw CruiserNetworkException("getStepsByStation failed. StationId=$stationId", e)
        }
    }


    /**
     * Get the list of media play from a station.
     *
     * @param stationId station id
     * @param includes
     * @return list of steps
     */
    @Throws(CruiserException::class)
    fun getStepsByStation(stationId: String, vararg includes: ReqInclude): List<Step> {
        return try {
            // Uses an empty field map and null dates, sort, depth, limit and offset. Retrofit
            // omits null query parameters, so only the station and includes are sent.
            val queryFields: MutableMap<String, String?> = HashMap()
            val response = service.getStepsByStation(
                stationId,
                null, null,
                null,
                null, null, null,
                queryFields,
                getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(response) as CruiserResponseList
            StepList(cruiserResponseList.data, cruiserResponseList.included, cruiserResponseList.links)
        } catch (e: IOException) {
            throw CruiserNetworkException("getStepsByStation failed. StationId=$stationId", e)
        }
    }

    /**
     * Get Step list from  a specific moment.
     *
     * @param stationId station id
     */
    @Throws(CruiserException::class)
    fun getStepsFromDateTime(
        stationId: String,
        dateTime: Date, direction: ReqDirection,
        filterDepth: List<Int>?,
        offset: Int?, limit: Int?, vararg includes: ReqInclude
    ): AbstractResultList<Step> {
        return try {
            val response = service.getStepsFromDateTime(
                stationId,
                QueryDate.get(dateTime),
                direction.value,
                filterDepth, offset, limit, getQueryList(*includes)
            ).execute()
            val cruiserResponseList = checkResponse(
                response
            )
            StepList(cruiserResponseList.data, cruiserResponseList.included, cruiserResponseList.links)
        } catch (e: IOException) {
            throw CruiserNetworkException("getStepsFromDateTime failed. StationId=$stationId", e)
        }
    }

    /**
     * Get current media playing from a list of stations
     *
     * @param stationIds list of stations
     * @param includes list of relationships to include
     * @return list of steps
     *
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getStepsLive(stationIds: List<String>, vararg includes: ReqInclude): List<Step> {
        return try {
            // Unlike getStepsNowPastAndFuture, this IllegalArgumentException is not an
            // IOException. It escapes the catch below and reaches the caller unwrapped.
            require(stationIds.isNotEmpty()) { "Cannot call getStepsLive with no stationIds specified." }

            val response = service.getStepsLive(stationIds, getQueryList(*includes))
            val cruiserResponseList = checkResponse(
                response.execute()
            )
            StepList(cruiserResponseList.data, cruiserResponseList.included, cruiserResponseList.links)
        } catch (e: IOException) {
            throw CruiserNetworkException("getStepsLive failed. ", e)
        }
    }

    /**
     * Get steps from a particular datetime to some point in future.
     *
     * @param dateTime from date time
     * @param stationIds for which to retrieve the steps
     * @param fields top level model's fields to retrieve
     * @param includes top level model's relationships to retrieve
     *
     * @return list of steps
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getStepsNowPastAndFuture(
        dateTime: Date?,
        stationIds: List<String>,
        fields: QueryFields,
        vararg includes: ReqInclude
    ): List<Step> {
        return try {
            // An empty list is rejected before any request. Throwing IOException routes it through
            // the catch below, so callers see a CruiserNetworkException, not an argument error.
            if (stationIds.isEmpty()) {
                throw IOException("Cannot call getStepsNowPastAndFuture with no stationIds specified.")
            }
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response = service.getStepsNowPastAndFuture(
                QueryDate.get(dateTime),
                stationIds, queryFields, getQueryList(*includes)
            )
            val cruiserResponseList = checkResponse(response.execute()) as CruiserResponseList
            StepList(cruiserResponseList.data, cruiserResponseList.included, cruiserResponseList.links)
        } catch (e: IOException) {
            throw CruiserNetworkException(
                "getStepsNowPastAndFuture failed.", e
            )
        }
    }

    /**
     *  Return the taxonomy corresponding to a given id.
     *
     * @param taxonomyId id of Taxonomy that we want to get
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getTaxonomy(taxonomyId: String): Taxonomy {
        return try {
            CruiserTaxonomy.buildFromResponse(
                checkResponse(
                    service.getTaxonomies(taxonomyId).execute()
                )
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getTaxonomy failed taxonomyId = $taxonomyId", e)
        }
    }

    @Throws(CruiserException::class)
    suspend fun getTopPlayedDiffusions(
        stationId: String,
        limit: Int,
        from: Long,
        to: Long,
        vararg includes: ReqInclude
    ): List<Diffusion> {
        return try {
            val response =
                service.getTopPlayedDiffusions(
                    stationId,
                    limit, from, to,
                    getQueryList(*includes)
                )
            val cruiserResponseList = checkResponse(
                response
            )
            DiffusionList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            // The message names the request as model=diffusion, with all parameters, to tell
            // failures apart in logs.
            throw CruiserNetworkException("getTopMediaPlay failed. model=diffusion station=$stationId limit=$limit from=$from to=$to", e)
        }
    }

    @Throws(CruiserException::class)
    fun getTrack(trackId: String): Track {
        return try {
            CruiserTrack.buildFromResponse(
                checkResponse(service.getTrack(trackId).execute())
            )
        } catch (e: IOException) {
            throw CruiserNetworkException("getTrack failed for TrackId=$trackId", e)
        }
    }

    /**
     * Get the tracks played on a station in a time range
     *
     * @param stationId Station to retrieve playlist
     * @param startTime start date
     * @param endTime end date
     * @param filterDepth
     * @param includes list of relationships to include
     * @return list of tracks in the given range
     *
     * @throws CruiserException
     */
    @Throws(CruiserException::class)
    fun getTracks(
        stationId: String,
        startTime: Date,
        endTime: Date,
        filterDepth: List<Int>,
        vararg includes: ReqInclude
    ): List<Track> {
        return try {
            val cruiserResponseList = checkResponse(
                service.getTracks(
                    stationId,
                    QueryDate.get(startTime),
                    QueryDate.get(endTime),
                    filterDepth,
                    getQueryList(*includes)
                )
                    .execute()
            )
            // Only steps that carry a track are kept, in step order. A range with no tracks gives
            // an empty list, not an error.
            val stepList =
                StepList(cruiserResponseList.data, cruiserResponseList.included, cruiserResponseList.links)
            val trackList: MutableList<Track> = ArrayList()
            for (step in stepList) {
                if (step.track != null) {
                    trackList.add(step.track!!)
                }
            }
            trackList
        } catch (e: IOException) {
            throw CruiserNetworkException("getTrackList failed.", e)
        }
    }

    @Throws(CruiserException::class)
    fun search(
        stationId: String, value: String, limit: Int,
        fields: QueryFields, vararg includes: ReqInclude
    ): List<ResultItem> {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response =
                service.search(stationId, value, limit, queryFields, getQueryList(*includes))
            val cruiserResponseList = checkResponse(
                response.execute()
            ) as CruiserResponseList
            ResultItemList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("search failed.", e)
        }
    }

    @Throws(CruiserException::class)
    fun searchShows(
        value: String, limit: Int,
        fields: QueryFields, vararg includes: ReqInclude
    ): List<ResultItem> {
        return try {
            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response =
                service.searchShows(value, limit, queryFields, getQueryList(*includes))
            val cruiserResponseList = checkResponse(
                response.execute()
            ) as CruiserResponseList
            ResultItemList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("searchShows failed.", e)
        }
    }

    @Throws(CruiserException::class)
    fun searchShowsAndDiffusions(
        value: String,
        offset: Int,
        limit: Int,
        fields: QueryFields,
        vararg includes: ReqInclude
    ): List<ResultItem> {
        return try {

            val queryFields = LinkedHashMap<String, String?>()
            queryFields.putAll(fields.queryMap)
            val response =
                service.searchShowsAndDiffusions(
                    value,
                    offset,
                    limit, queryFields,
                    getQueryList(*includes)
                )
            val cruiserResponseList = checkResponse(
                response.execute()
            ) as CruiserResponseList
            ResultItemList(cruiserResponseList.data, cruiserResponseList.included)
        } catch (e: IOException) {
            throw CruiserNetworkException("searchShowsAndDiffusions failed.", e)
        }
    }

    /**
     * Collects settings for a CruiserApi. Defaults: 30 s connect timeout, 20 s read timeout, no
     * logging, no cache, Accept-Encoding not sent.
     */
    class Builder {
        private var cache: okhttp3.Cache? = null
        private var userAgentAppName: String? = null
        private var userAgentAppVersionName: String? = null
        private var userAgentAppVersionCode = 0
        private var token: String? = null
        /**
         * Retrofit requires this base URL to end with "/" for relative service paths to resolve
         * under it.
         */
        private var baseUrl: String = "https://api.talviren.fr/"
        private var accept: String = "application/x.talviren.mobileapi+json"
        private var acceptEncoding: String = "gzip, deflate"
        private var acceptEncodingEnable = false
        private var connectTimeoutSeconds: Long = 30
        private var readTimeoutSeconds: Long = 20
        private var httpClient: OkHttpClient? = null
        private var logLevel: HttpLoggingInterceptor.Level? = DEFAULT_LOG_LEVEL
        private val interceptors: MutableList<Interceptor> = ArrayList()
        private val networkInterceptors: MutableList<Interceptor> = ArrayList()

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun addNetworkInterceptor(interceptor: Interceptor): Builder {
            networkInterceptors.add(interceptor)
            return this
        }

        /**
         * Builds the configured client, or returns one around the custom client when one was set.
         * The default client is assembled first, even when a custom client replaces it.
         */
        fun build(): CruiserApi {
            val okHttpClient =
                buildDefaultClient()

            if (baseUrl.isEmpty()) {
                throw IllegalArgumentException("BaseUrl cannot be null or empty.")
            }

            // A custom client skips the token check and is used as given. Timeouts, cache, log
            // level, interceptors and the Accept, User-Agent and x-token headers from this builder
            // are not applied to it.
            if (httpClient == null) {
                // Without a custom client, a token is mandatory: null or empty fails here with
                // IllegalArgumentException, before any request is made.
                if (token == null || token!!.isEmpty()) {
                    throw IllegalArgumentException("Token cannot be null or empty.")
                }
            } else {
                return CruiserApi(httpClient!!, baseUrl)
            }

            return CruiserApi(okHttpClient, baseUrl)
        }

        fun setAccept(accept: String): Builder {
            this.accept = accept
            return this
        }

        fun setAcceptEncoding(acceptEncoding: String): Builder {
            this.acceptEncoding = acceptEncoding
            return this
        }

        fun setAcceptEncodingEnable(acceptEncodingEnable: Boolean): Builder {
            this.acceptEncodingEnable = acceptEncodingEnable
            return this
        }

        fun setBaseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun setCache(cache: okhttp3.Cache?): Builder {
            this.cache = cache
            return this
        }

        fun setConnectTimeoutSeconds(connectTimeoutSeconds: Long): Builder {
            this.connectTimeoutSeconds = connectTimeoutSeconds
            return this
        }

        fun setCustomClient(client: OkHttpClient): Builder {
            this.httpClient = client
            return this
        }

        fun setLogLevel(level: HttpLoggingInterceptor.Level): Builder {
            this.logLevel = level
            return this
        }

        fun setReadTimeoutSeconds(readTimeoutSeconds: Long): Builder {
            this.readTimeoutSeconds = readTimeoutSeconds
            return this
        }

        /**
         * @param token token sent in the x-token header.
         * @return
         */
        fun setToken(token: String): Builder {
            this.token = token
            return this
        }

        /**
         * @param userAgentAppName the application Name.
         *  It is sent in the user-agent.
         * @return
         */
        fun setUserAgentAppName(userAgentAppName: String): Builder {
            this.userAgentAppName = userAgentAppName
            return this
        }

        /**
         * Set the app version code sent in the user-agent
         * @param userAgentAppVersionCode
         * @return
         */
        fun setUserAgentAppVersionCode(userAgentAppVersionCode: Int): Builder {
            this.userAgentAppVersionCode = userAgentAppVersionCode
            return this
        }

        /**
         * Set the app version
         * @param userAgentAppVersionName
         * @return
         */
        fun setUserAgentAppVersionName(userAgentAppVersionName: String): Builder {
            this.userAgentAppVersionName = userAgentAppVersionName
            return this
        }

        /**
         * Application interceptors run in the order added: the header interceptor first, then the
         * caller's, then logging last. The logger therefore sees the final headers, including
         * x-token, which is why it is redacted.
         */
        private fun buildDefaultClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            builder.addInterceptor(
                buildInterceptor(
                    CruiserUtils.getUserAgent(
                        userAgentAppName,
                        userAgentAppVersionName,
                        userAgentAppVersionCode
                    )
                )
            )
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            for (interceptor in networkInterceptors) {
                builder.addNetworkInterceptor(interceptor)
            }
            // A null level and NONE both mean no logging interceptor at all, not a silent one.
            if (logLevel != null && logLevel != HttpLoggingInterceptor.Level.NONE) {
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                httpLoggingInterceptor.level = logLevel!!
                // Keep the API token out of the logs
                httpLoggingInterceptor.redactHeader("x-token")
                builder.addInterceptor(httpLoggingInterceptor)
            }
            if (cache != null) {
                builder.cache(cache)
            }
            return builder.build()
        }

        /**
         * The interceptor reads accept, token, acceptEncodingEnable and acceptEncoding from this
         * Builder on each request, not when it is built. Setters called after build() therefore
         * change the headers of clients already built. The User-Agent is fixed at build time.
         */
        private fun buildInterceptor(userAgent: String): Interceptor {
            return object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val original: Request = chain.request()
                    val builder = original.newBuilder()
                    builder.addHeader("Accept", accept)
                    builder.addHeader("User-Agent", userAgent)
                    // The x-token header is sent only when a token is set, but build() already
                    // requires one for the default client.
                    if (token != null) {
                        builder.addHeader("x-token", token!!)
                    }
                    // Accept-Encoding is added only on opt-in. Otherwise OkHttp negotiates
                    // compression itself and decompresses transparently; with the header set here
                    // it does not, so a gzip or deflate body is decoded below.
                    if (acceptEncodingEnable) {
                        builder.addHeader("Accept-Encoding", acceptEncoding)
                    }
                    val response = chain.proceed(builder.build())
                    val body = response.body
                    if (!acceptEncodingEnable || body == null) {
                        return response
                    }
                    val decoded = when (response.header("Content-Encoding")?.lowercase()) {
                        "gzip" -> GzipSource(body.source())
                        "deflate" -> InflaterSource(body.source(), Inflater())
                        else -> return response
                    }
                    return response.newBuilder().removeHeader("Content-Encoding").removeHeader("Content-Length")
                        .body(decoded.buffer().asResponseBody(body.contentType(), -1L)).build()
                }
            }
        }

        companion object {
            /**
             * No logging unless setLogLevel is called.
             */
            private val DEFAULT_LOG_LEVEL = HttpLoggingInterceptor.Level.NONE
        }
    }
}
