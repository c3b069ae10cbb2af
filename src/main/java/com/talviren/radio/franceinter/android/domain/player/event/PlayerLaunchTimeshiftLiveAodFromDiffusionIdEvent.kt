/*
 * Event carrying a playback time in milliseconds together with a diffusion id and slug.
 */
package com.talviren.radio.franceinter.android.domain.player.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class PlayerLaunchTimeshiftLiveAodFromDiffusionIdEvent(val timeMs : Long, val diffusionId : String, val slug : String) : AbstractBaseEvent()
