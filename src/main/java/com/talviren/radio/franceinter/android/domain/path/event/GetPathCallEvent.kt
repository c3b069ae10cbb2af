package com.talviren.radio.franceinter.android.domain.path.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

/**
 * Request event carrying the URL whose path should be resolved.
 */
class GetPathCallEvent(val url: String) : AbstractBaseEvent()
