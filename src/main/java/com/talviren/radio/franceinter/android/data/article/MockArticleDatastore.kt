/*
 * Serves an article from a bundled JSON file instead of the network. The file is loaded through
 * Helper, the placeholder id in it is swapped for the requested id, Gson parses it into a
 * CruiserResponseItem, and buildFromResponse takes the article out of it.
 */
package com.talviren.radio.franceinter.android.data.article

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.android.cruiserapi.common.exception.CruiserDataException
import com.talviren.android.cruiserapi.publicapi.model.Article
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserArticle
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseItem
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.mock.Helper
import javax.inject.Inject

class MockArticleDatastore @Inject constructor(
    val context: Context,
    val gson: Gson,
    val helper: Helper,
) : ArticleDatastore {

    companion object {
        private const val JSON_ARTICLE_ID = "76f4fac8-b67f-4efe-b324-8f8486daec49"
        private const val MOCK_ARTICLE_JSON_PATH = "mock/article.json"
    }

    /**
     * Throws CruiserDataException when the item, its data or its articles is null.
     */
    @Throws(CruiserDataException::class)
    fun buildFromResponse(
        item: CruiserResponseItem?,
    ): CruiserArticle {
        return item?.data?.articles ?: throw CruiserDataException("CruiserArticle buildFromResponse error")
    }

    @Throws(DataException::class)
    override fun getArticleById(articleId: String, theme: String?): Article {
        return try {
            // If the file cannot be loaded, null reaches Gson, which yields null, and
            // buildFromResponse then throws CruiserDataException, which the catch below does not
            // convert.
            buildFromResponse(
                gson.fromJson(
                    helper.loadJSONFromResources(MOCK_ARTICLE_JSON_PATH, context)?.replace(
                        JSON_ARTICLE_ID,
                        articleId
                    ), CruiserResponseItem::class.java
                )
            )
        } catch (ex: JsonSyntaxException) {
            throw DataException("Json Syntax Error : getSearchResults", ex)
        }
    }
}
