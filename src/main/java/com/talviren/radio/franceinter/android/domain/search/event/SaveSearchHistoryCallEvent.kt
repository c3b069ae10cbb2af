/*
 * Asks for the given key to be put at the front of search history.
 */
package com.talviren.radio.franceinter.android.domain.search.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class SaveSearchHistoryCallEvent(val searchKey: String) : AbstractBaseEvent()
