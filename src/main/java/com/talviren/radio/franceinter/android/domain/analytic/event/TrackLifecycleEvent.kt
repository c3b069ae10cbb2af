/*
 * Event pairing a Lifecycle value with the activity name it concerns; both fields are non-null.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event

import com.talviren.radio.franceinter.android.domain.analytic.enums.Lifecycle
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class TrackLifecycleEvent(
    val lifecycle: Lifecycle,
    val activityName: String
) : AbstractBaseEvent()
