/*
 * Event that carries an already loaded Article object, rather than an id, as its single immutable
 * payload.
 */
package com.talviren.radio.franceinter.android.domain.article.event;

import com.talviren.android.cruiserapi.publicapi.model.Article;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetArticleBodyCallEvent extends AbstractBaseEvent {
    public final Article article;

    public GetArticleBodyCallEvent(Article article) {
        this.article = article;
    }
}
