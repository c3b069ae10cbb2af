/*
 * Failure event for loading an article body, pairing the domain exception passed to the base class
 * with the affected article's id.
 */
package com.talviren.radio.franceinter.android.domain.article.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetArticleBodyFailedEvent extends AbstractFailedEvent {

    public final String articleId;

    public GetArticleBodyFailedEvent(DomainException domainException, String articleId) {
        super(domainException);
        this.articleId = articleId;
    }
}
