/*
 * Bridges the event bus and the Outbrain SDK. A GetOutbrainRecommendationsCallEvent starts a fetch
 * for its URL, and the SDK answers through the shared recommendationsListener. That listener posts
 * either a success event, with recommendations split by paid status, or a failure event wrapping
 * the SDK's exception in a DomainException. The constructor registers the instance on the bus, so
 * building it is enough for it to start receiving call events.
 */
package com.talviren.radio.franceinter.android.domain.outbrain;

import android.util.Log;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Outbrain;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;
import com.talviren.radio.franceinter.android.domain.outbrain.event.GetOutbrainRecommendationsCallEvent;
import com.talviren.radio.franceinter.android.domain.outbrain.event.GetOutbrainRecommendationsFailedEvent;
import com.talviren.radio.franceinter.android.domain.outbrain.event.GetOutbrainRecommendationsSuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutbrainDomain {
    private final static String LOG_TAG = "OutbrainDomain";
    private final EventBus eventBus;

    public OutbrainDomain(final EventBus eventBus) {
        this.eventBus = eventBus;
        this.eventBus.register(this);
    }

    /**
     * ASYNC mode runs this handler on a background thread apart from the posting thread, so
     * starting the SDK fetch does not block whoever posted the request.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetOutbrainRecommendationsCallEvent event) {
        Log.i(LOG_TAG,
                "Getting Outbrain recommendations for " +
                        event.url +
                        " as " +
                        ((event.isTablet) ? "tablet" : "phone"));
        // Only the third argument differs by device: tablets pass "SDK_7" and phones pass "SDK_3".
        Outbrain.fetchRecommendations(
                new OBRequest(event.url,
                        0,
                        ((event.isTablet) ?
                                "SDK_7" :
                                "SDK_3")),
                recommendationsListener
        );
    }

    /**
     * One listener serves every fetch, and its callbacks post results on the same bus the requests
     * came from.
     */
    private final RecommendationsListener recommendationsListener = new RecommendationsListener() {
        @Override
        public void onOutbrainRecommendationsSuccess(OBRecommendationsResponse obRecommendationsResponse) {
            ArrayList<OBRecommendation> internalRecommendations = new ArrayList<>();
            ArrayList<OBRecommendation> externalRecommendations = new ArrayList<>();

            // A null response or a null list does not count as failure; the success event is still
            // posted, with both lists empty.
            if (obRecommendationsResponse != null) {
                List<OBRecommendation> obRecommendations = obRecommendationsResponse.getAll();
                if (obRecommendations != null) {
                    for (OBRecommendation obRecommendation : obRecommendations) {
                        // Unpaid items go to the internal list and paid ones to the external list;
                        // for example, three items with one paid give lists of sizes 2 and 1, each
                        // kept in response order.
                        if (!obRecommendation.isPaid()) {
                            internalRecommendations.add(obRecommendation);
                        } else {
                            externalRecommendations.add(obRecommendation);
                        }
                    }
                }
            }
            eventBus.post(new GetOutbrainRecommendationsSuccessEvent(internalRecommendations,
                    externalRecommendations));
        }

        @Override
        public void onOutbrainRecommendationsFailure(Exception e) {
            // The SDK's exception is wrapped rather than rethrown, so subscribers receive it as a
            // domain-level failure event.
            eventBus.post(new GetOutbrainRecommendationsFailedEvent(
                    new DomainException(e)));
        }
    };

}
