/*
 * Asks RgpdDomain to switch ad logging and consent on or off.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class RgpdToggleAdsEvent(val enable : Boolean) : AbstractBaseEvent()
