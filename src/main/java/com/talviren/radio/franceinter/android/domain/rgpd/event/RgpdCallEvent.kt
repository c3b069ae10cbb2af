/*
 * Asks RgpdDomain to reapply the stored advertising and tracking consent.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class RgpdCallEvent : AbstractBaseEvent()
