/*
 * Closed navigation event root with no subtypes declared here.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites

import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class SearchFavouritesNavigationEvent : MVINavigationEvent
