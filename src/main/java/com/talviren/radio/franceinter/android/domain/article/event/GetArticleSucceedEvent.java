/*
 * Success event posted as soon as an article is fetched, before any body rendering, carrying the
 * ArticleDto built from it.
 */
package com.talviren.radio.franceinter.android.domain.article.event;

import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetArticleSucceedEvent extends AbstractBaseEvent {
    public final ArticleDto article;

    public GetArticleSucceedEvent(com.talviren.radio.franceinter.android.domain.article.model.ArticleDto article) {
        this.article = article;
    }
}
