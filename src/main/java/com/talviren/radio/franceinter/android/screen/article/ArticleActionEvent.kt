/*
 * Lists the one-off actions the article screen can emit: an error message, sharing a title and
 * path that may be null, and loading a feed for a widget ID and URL.
 */
package com.talviren.radio.franceinter.android.screen.article

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class ArticleActionEvent : MVIActionEvent {
    object ShowErrorMessage : ArticleActionEvent()
    data class Share(val articleTitle: String?, val articlePath: String?) : ArticleActionEvent()
    data class LoadOutbrainSmartFeed(val widgetID: String, val patchUrl: String) : ArticleActionEvent()
}
