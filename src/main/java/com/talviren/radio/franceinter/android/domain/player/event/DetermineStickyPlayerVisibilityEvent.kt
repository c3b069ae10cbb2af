package com.talviren.radio.franceinter.android.domain.player.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

/**
 * Event carrying the progress data used to determine the sticky player visibility
 *
 */
class DetermineStickyPlayerVisibilityEvent(val progressValue: Int, val progressMax: Int) :
    AbstractBaseEvent()
