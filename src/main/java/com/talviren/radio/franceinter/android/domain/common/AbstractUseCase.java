/*
 * Base for use cases: it holds an optional greenrobot EventBus that subclasses publish events
 * through with post. It also maps a redirection origin and a category name to the pair of
 * analytics feature domain and ad emplacement detail used for tracking. Subclasses pass the bus to
 * this constructor, and no other state is kept between calls.
 */
package com.talviren.radio.franceinter.android.domain.common;

import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail;
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain;
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin;
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;

public class AbstractUseCase {
    private final EventBus eventBus;

    public AbstractUseCase(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Post given object to the bus
     *
     * @param object event to post
     */
    public final void post(Object object) {
        // A null bus makes post a silent no-op, so a use case built without a bus still runs and
        // its events are just dropped.
        if (eventBus != null) {
            eventBus.post(object);
        }
    }

    /**
     * Returns the feature domain first and the emplacement detail second. Only a null origin, the
     * CATEGORY branch and the default branch read category, each passing it through
     * AnalyticUtils.slugify. The other five origins ignore category, so it may be anything there.
     * For example, SEARCH always gives SEARCH paired with the single SearchResults instance.
     */
    public final Pair<FeatureDomain, AdEmplacementDetail> getTrackingConfig(RedirectionOrigin origin, String category) {
        // A missing origin is tracked like the default (headlines) case
        if (origin == null) {
            return new Pair<>(FeatureDomain.HEADLINES, new AdEmplacementDetail.CustomCategory(AnalyticUtils.slugify(category)));
        }
        Pair<FeatureDomain, AdEmplacementDetail> redirectionConfig;
        switch (origin) {
            case SHOW:
                redirectionConfig = new Pair<>(FeatureDomain.PROGRAMS, AdEmplacementDetail.ShowScreen.INSTANCE);
                break;
            case DIFFUSION:
                redirectionConfig = new Pair<>(FeatureDomain.PROGRAMS, AdEmplacementDetail.DiffusionScreen.INSTANCE);
                break;
            case PROGRAMS:
                redirectionConfig = new Pair<>(FeatureDomain.PROGRAMS, AdEmplacementDetail.Timetable.INSTANCE);
                break;
            case FAVORITES:
                redirectionConfig = new Pair<>(FeatureDomain.FAVOURITE, AdEmplacementDetail.FavoriteCarrousel.INSTANCE);
                break;
            case SEARCH:
                redirectionConfig = new Pair<>(FeatureDomain.SEARCH, AdEmplacementDetail.SearchResults.INSTANCE);
                break;
            case CATEGORY:
                redirectionConfig = new Pair<>(FeatureDomain.PROGRAMS, new AdEmplacementDetail.CustomCategory(AnalyticUtils.slugify(category)));
                break;
            // Any origin value not listed above lands here and gives the same result as a null
            // origin.
            default:
                redirectionConfig = new Pair<>(FeatureDomain.HEADLINES, new AdEmplacementDetail.CustomCategory(AnalyticUtils.slugify(category)));
                break;
        }
        return redirectionConfig;
    }
}
