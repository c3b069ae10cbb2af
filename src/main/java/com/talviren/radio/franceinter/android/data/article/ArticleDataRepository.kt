package com.talviren.radio.franceinter.android.data.article

import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.article.ArticleRepository
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import javax.inject.Inject

/**
 * The article repository implementation, retrieving data from a datastore and convert to DTO objects with a mapper.
 * @param articleDatastore the article datastore
 * @param articleMapper the article data mapper
 */
class ArticleDataRepository @Inject constructor(
    private val articleDatastore: ArticleDatastore,
    private val articleMapper: ArticleDto.Mapper,
) : ArticleRepository {

    @Throws(DataException::class)
    override fun getArticleById(articleId: String, theme: String?): ArticleDto {
        // A DataException from the datastore propagates unchanged; the mapper only runs on a
        // successful fetch.
        return articleMapper.fromEntity(articleDatastore.getArticleById(articleId,theme))
    }
}
