/*
 * Wraps an article in a GetArticleBodyCallEvent and hands it to the inherited post method. The
 * constructor passes the EventBus up to the superclass.
 */
package com.talviren.radio.franceinter.android.domain.article.usecase;

import com.talviren.android.cruiserapi.publicapi.model.Article;
import com.talviren.radio.franceinter.android.domain.article.event.GetArticleBodyCallEvent;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetArticleBodyUseCase extends AbstractUseCase {

    @Inject
    public GetArticleBodyUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Returns nothing, so callers get no body back from this call; the article goes into the event
     * unchanged.
     */
    public void exec(Article article) {
        post(new GetArticleBodyCallEvent(article));
    }

}
