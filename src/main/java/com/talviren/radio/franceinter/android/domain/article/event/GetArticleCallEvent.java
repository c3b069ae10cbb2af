/*
 * Request to load an article by id; parseBody decides whether ArticleDomain also renders the body
 * and posts a second event.
 */
package com.talviren.radio.franceinter.android.domain.article.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetArticleCallEvent extends AbstractBaseEvent {
    public final String articleId;
    public final boolean parseBody;

    public GetArticleCallEvent(String articleId, boolean parseBody) {
        this.articleId = articleId;
        this.parseBody = parseBody;
    }
}
