/*
 * Event that carries a MediaControllerCompat, the support-library client for a media session.
 */
package com.talviren.radio.franceinter.android.domain.player.event

import android.support.v4.media.session.MediaControllerCompat
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class PlayerMediaControllerOnReadyEvent(val mediaController: MediaControllerCompat) :
    AbstractBaseEvent()
