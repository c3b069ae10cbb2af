/*
 * Failure event ArticleDomain posts when an article load fails, carrying the wrapped exception and
 * the requested id so a receiver can tell which request failed.
 */
package com.talviren.radio.franceinter.android.domain.article.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetArticleFailedEvent extends AbstractFailedEvent {

    public final String articleId;

    public GetArticleFailedEvent(DomainException domainException, String articleId) {
        super(domainException);
        this.articleId = articleId;
    }
}
