package com.talviren.player.notification

import com.talviren.player.R

/**
 *  Stop cast action
 */
internal object StopCast : PlayerNotificationAction(
    R.drawable.ic_rfplayer_notif_cast_close,
    R.string.rfplayer_notif_label_cast_stop,
    "stop_cast"
)
