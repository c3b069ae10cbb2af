/*
 * Reports user activity to the Batch SDK. Each send method logs a debug line, builds a
 * BatchEventData holding at most one attribute, and tracks an event whose name is a fixed constant
 * and whose label is the tag, title or name passed in. sendCustomFavoriteShowsTags instead
 * rewrites the user's favorite_shows tag collection. No state is kept between calls, and
 * everything is forwarded straight to Batch.User.
 */
package com.talviren.radio.franceinter.android.data.batch

import android.util.Log
import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.talviren.radio.franceinter.android.domain.analytic.batch.BatchRepository
import javax.inject.Inject

/**
 * The batch repository implementation, logging events and tracking them with Batch.
 */
class BatchDataRepository @Inject constructor() : BatchRepository {

    /**
     * Event names, data keys and the tag collection name are sent to Batch verbatim, so renaming
     * one makes new events arrive under a different name.
     */
    private companion object {
        private const val LOG_TAG = "BatchDataRepository"
        private const val KEY_EVENT_VISITED_PAGE = "visited_page"
        private const val KEY_EVENT_CLICKED_BUTTON = "clicked_button"
        private const val KEY_EVENT_PLAYED_EPISODE = "played_episode"
        private const val KEY_EVENT_VISITED_EPISODE = "visited_episode"
        private const val KEY_EVENT_VISITED_SHOW = "visited_show"
        private const val KEY_EVENT_VISITED_ARTICLE = "visited_article"
        private const val KEY_DATA_THEME = "theme"
        private const val KEY_DATA_SUBTHEME = "subtheme"
        private const val KEY_DATA_SHOW = "show"
        private const val KEY_CUSTOM_TAGS_FAVORITE_SHOWS = "favorite_shows"
    }

    override fun sendVisitedPageEvent(batchPage: BatchPage) {
        Log.d(LOG_TAG, "visited_page ${batchPage.tag}")
        val batchEventData = BatchEventData() // EventData is empty
        // The page tag is the event label, so pages are told apart by label rather than by event
        // name.
        Batch.User.trackEvent(KEY_EVENT_VISITED_PAGE, batchPage.tag, batchEventData)
    }

    override fun sendClickedButtonEvent(batchClick: BatchClick, showName: String) {
        Log.d(LOG_TAG, "clicked_button ${batchClick.tag} $showName")
        val batchEventData = BatchEventData()
        batchEventData.put(KEY_DATA_SHOW, showName)
        Batch.User.trackEvent(KEY_EVENT_CLICKED_BUTTON, batchClick.tag, batchEventData)
    }

    override fun sendPlayedEpisodeEvent(showTitle: String, diffusionTheme: String) {
        Log.d(LOG_TAG, "played_episode $showTitle $diffusionTheme")
        val batchEventData = BatchEventData()
        batchEventData.put(KEY_DATA_THEME, diffusionTheme)
        Batch.User.trackEvent(KEY_EVENT_PLAYED_EPISODE, showTitle, batchEventData)
    }

    override fun sendVisitedEpisodeEvent(showTitle: String, diffusionTheme: String) {
        Log.d(LOG_TAG, "visited_episode $showTitle $diffusionTheme")
        val batchEventData = BatchEventData()
        batchEventData.put(KEY_DATA_THEME, diffusionTheme)
        Batch.User.trackEvent(KEY_EVENT_VISITED_EPISODE, showTitle, batchEventData)
    }

    override fun sendVisitedShowEvent(showName: String, theme: String) {
        Log.d(LOG_TAG, "visited_show $showName $theme")
        val batchEventData = BatchEventData()
        batchEventData.put(KEY_DATA_THEME, theme)
        Batch.User.trackEvent(KEY_EVENT_VISITED_SHOW, showName, batchEventData)
    }

    override fun sendVisitedArticleEvent(articleTheme: String, articleSubtheme: String) {
        Log.d(LOG_TAG, "visited_article $articleTheme $articleSubtheme")
        val batchEventData = BatchEventData()
        // Here the theme is the label and the subtheme the only attribute, unlike the show and
        // episode events, which put the theme in the data.
        batchEventData.put(KEY_DATA_SUBTHEME, articleSubtheme)
        Batch.User.trackEvent(KEY_EVENT_VISITED_ARTICLE, articleTheme, batchEventData)
    }

    override fun sendCustomFavoriteShowsTags(showNames: List<String>) {
        Log.d(LOG_TAG, "favorite_shows $showNames")
        // The collection is cleared first so that the saved tags are exactly the given list, and
        // an empty list leaves the user with no favorite_shows tags. Nothing reaches Batch until
        // save() is called on the same editor.
        val userAttributesEditor = Batch.User.editor().clearTagCollection(KEY_CUSTOM_TAGS_FAVORITE_SHOWS)
        showNames.forEach { showName ->
            userAttributesEditor.addTag(KEY_CUSTOM_TAGS_FAVORITE_SHOWS, showName)
        }
        userAttributesEditor.save()
    }

}
