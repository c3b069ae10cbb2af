/*
 * Asks RgpdDomain to switch Adjust and Firebase collection on or off.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class RgpdToggleTrackerEvent(val enable : Boolean) : AbstractBaseEvent()
