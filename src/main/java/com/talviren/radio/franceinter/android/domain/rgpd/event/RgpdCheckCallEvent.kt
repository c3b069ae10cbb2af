/*
 * Asks RgpdDomain whether the consent prompt should be shown.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class RgpdCheckCallEvent : AbstractBaseEvent()
