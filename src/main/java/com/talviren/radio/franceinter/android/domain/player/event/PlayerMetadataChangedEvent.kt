/*
 * Event carrying a PlayerMetadata; its getters read the underlying item at access time, not at
 * posting time.
 */
package com.talviren.radio.franceinter.android.domain.player.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata

class PlayerMetadataChangedEvent(val playerMetadata: PlayerMetadata) : AbstractBaseEvent()
