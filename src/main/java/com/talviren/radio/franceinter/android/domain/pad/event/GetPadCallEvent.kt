/*
 * Payload-free event that asks PadDomain for a random pad selection.
 */
package com.talviren.radio.franceinter.android.domain.pad.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetPadCallEvent : AbstractBaseEvent()
