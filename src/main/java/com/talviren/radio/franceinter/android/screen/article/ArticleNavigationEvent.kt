/*
 * Marks the article screen's navigation events as a sealed MVI navigation event type.
 */
package com.talviren.radio.franceinter.android.screen.article

import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class ArticleNavigationEvent : MVINavigationEvent
