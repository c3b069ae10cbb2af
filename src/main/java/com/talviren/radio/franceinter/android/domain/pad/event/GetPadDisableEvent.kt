/*
 * Reply posted instead of a result when the pad is switched off.
 */
package com.talviren.radio.franceinter.android.domain.pad.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetPadDisableEvent : AbstractBaseEvent()
