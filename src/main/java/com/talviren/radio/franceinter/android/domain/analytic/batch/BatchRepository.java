/*
 * Declares the event sends that the tracking use cases rely on: visits to shows, episodes,
 * articles and pages, played episodes, button clicks and the favourite-show tag list. Every method
 * returns nothing, so callers get no result back.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch;

import com.talviren.radio.franceinter.android.data.batch.BatchClick;
import com.talviren.radio.franceinter.android.data.batch.BatchPage;

import java.util.List;

public interface BatchRepository
{

    void sendVisitedShowEvent( String showId, String showTitle );

    void sendCustomFavoriteShowsTags( List<String> tags );

    void sendVisitedEpisodeEvent( String podcastId, String podcastTitle );

    void sendPlayedEpisodeEvent( String podcastId, String podcastTitle );

    void sendVisitedArticleEvent( String articleId, String articleTitle );

    void sendVisitedPageEvent( BatchPage pageName );

    /**
     * The click event pairs the BatchClick value with a show id rather than a title.
     */
    void sendClickedButtonEvent( BatchClick buttonName, String showId );
}
