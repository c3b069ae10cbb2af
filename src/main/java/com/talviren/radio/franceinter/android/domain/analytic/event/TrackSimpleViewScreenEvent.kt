/*
 * Event describing a screen view by feature domain and screen name, with three optional chapter
 * strings that may each be null.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class TrackSimpleViewScreenEvent(
    val featureDomain: FeatureDomain,
    val screenName: String,
    val chapter1: String?,
    val chapter2: String?,
    val chapter3: String?
) : AbstractBaseEvent()
