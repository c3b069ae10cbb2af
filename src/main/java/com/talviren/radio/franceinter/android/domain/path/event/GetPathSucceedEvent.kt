package com.talviren.radio.franceinter.android.domain.path.event

import com.talviren.android.cruiserapi.publicapi.model.Path
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

/**
 * Success event carrying the first path found and the URL that was requested.
 */
class GetPathSucceedEvent(val path: Path, val url: String) : AbstractBaseEvent()
