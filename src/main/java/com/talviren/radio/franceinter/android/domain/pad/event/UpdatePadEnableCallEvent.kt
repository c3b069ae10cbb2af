/*
 * Carries the requested pad on/off state to PadDomain's subscriber.
 */
package com.talviren.radio.franceinter.android.domain.pad.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class UpdatePadEnableCallEvent(val isEnable: Boolean) : AbstractBaseEvent()
