/*
 * Fetches one article remotely through the PublicCruiser api, asking for its author, theme and
 * tags to be included, and turns any CruiserException into a logged DataException.
 */
package com.talviren.radio.franceinter.android.data.article

import android.util.Log
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.Article
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException
import javax.inject.Inject

/**
 * The article datastore implementation (remote access using Cruiser API).
 * @param cruiser cruiser object to trigger public API
 * @see PublicCruiser
 */
class CruiserArticleDatastore @Inject constructor(
    private val cruiser: PublicCruiser,
) : ArticleDatastore {

    private companion object {
        private val LOG_TAG = CruiserArticleDatastore::class.java.simpleName
    }

    /**
     * The theme argument is forwarded unchanged, null included, and the article id goes both into
     * the request and into the warning log.
     */
    @Throws(DataException::class)
    override fun getArticleById(articleId: String, theme:String?): Article {
        return try {
            cruiser.api.getActualityByStation(
                "1", // station id
                articleId,
                theme,
                ReqInclude.AUTHOR,
                ReqInclude.THEME,
                ReqInclude.TAG,
            )
        } catch (exception: CruiserException) {
            Log.w(LOG_TAG, "Error when getting article with id $articleId by station from cruiser.",exception)
            // Wrapping keeps the Cruiser exception type away from callers, which declare only
            // DataException, and the original is kept as the cause.
            throw DataException(cause = exception)
        }
    }

}
