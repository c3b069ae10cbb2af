/*
 * Reply from RgpdDomain holding the repository's shouldShowRgpd result in show.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class RgpdCheckEvent(val show : Boolean) : AbstractBaseEvent()
