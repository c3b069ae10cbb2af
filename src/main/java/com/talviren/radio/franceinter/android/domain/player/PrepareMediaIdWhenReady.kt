/*
 * Forwards a prepare request's media id, diffusion id and extras to
 * checkMediaIdItemInitThenPrepare.
 */
package com.talviren.radio.franceinter.android.domain.player

import android.os.Bundle

internal fun PlayerDomain.prepareMediaIdWhenReady(mediaId: String?, diffusionId: String?, extras: Bundle?) {
    checkMediaIdItemInitThenPrepare(mediaId, diffusionId, extras)
}
