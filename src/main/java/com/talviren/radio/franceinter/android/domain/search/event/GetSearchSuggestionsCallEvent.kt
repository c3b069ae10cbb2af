/*
 * Has no fields; posting it asks for history and popular suggestions.
 */
package com.talviren.radio.franceinter.android.domain.search.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetSearchSuggestionsCallEvent : AbstractBaseEvent()
