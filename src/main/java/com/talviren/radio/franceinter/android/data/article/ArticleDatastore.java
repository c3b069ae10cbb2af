/*
 * Contract for loading one Article by article id and broadcast id, reporting failure as a
 * DataException.
 */
package com.talviren.radio.franceinter.android.data.article;

import com.talviren.android.cruiserapi.publicapi.model.Article;
import com.talviren.radio.franceinter.android.data.exception.DataException;

public interface ArticleDatastore {
  Article getArticleById(String articleId, String broadcastId) throws
      DataException;
}
