/*
 * Declares how to look up a single article by its id and type; failures are reported by throwing
 * DataException.
 */
package com.talviren.radio.franceinter.android.domain.article;

import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto;

public interface ArticleRepository {

    ArticleDto getArticleById(String articleId, String articleType) throws DataException;

}
