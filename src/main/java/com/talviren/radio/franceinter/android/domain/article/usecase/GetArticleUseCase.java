/*
 * Requests an article by id by posting a GetArticleCallEvent through the inherited post method.
 * The EventBus goes to the superclass, while articleDomain is filled by field injection after the
 * constructor has run.
 */
package com.talviren.radio.franceinter.android.domain.article.usecase;

import com.talviren.radio.franceinter.android.domain.article.ArticleDomain;
import com.talviren.radio.franceinter.android.domain.article.event.GetArticleCallEvent;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetArticleUseCase extends AbstractUseCase
{
    @Inject
    public ArticleDomain articleDomain;

    @Inject
    public GetArticleUseCase(EventBus eventBus){
        super(eventBus);
    }

    /**
     * Both arguments go into the event as they are; neither is checked.
     */
    public void exec(String articleId, boolean isEncode){
        post(new GetArticleCallEvent(articleId, isEncode));
    }
}
