package com.talviren.player.playback.device

import androidx.annotation.IntDef

/**
 * Media type flags: 16 live, 17 live time shift, 256 on demand, 257 on demand time shift, 0 unknown.
 */
@IntDef(0, 16, 17, 256, 257)
@Retention(AnnotationRetention.SOURCE)
annotation class MediaType
