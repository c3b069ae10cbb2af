/*
 * Turns a request for Outbrain recommendations into a GetOutbrainRecommendationsCallEvent carrying
 * the key and reload flag, which it hands to the inherited post method. The instance is built with
 * the EventBus, and its OutbrainDomain is set afterwards by field injection.
 */
package com.talviren.radio.franceinter.android.domain.outbrain.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainDomain;
import com.talviren.radio.franceinter.android.domain.outbrain.event.GetOutbrainRecommendationsCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetOutbrainRecommendationsUseCase extends AbstractUseCase {

    @Inject
    public OutbrainDomain outbrainDomain;

    @Inject
    public GetOutbrainRecommendationsUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec(String key, boolean isReload) {
        post(new GetOutbrainRecommendationsCallEvent(key, isReload));
    }
}
