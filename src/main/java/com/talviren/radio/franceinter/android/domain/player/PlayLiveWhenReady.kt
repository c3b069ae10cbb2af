/*
 * Forwards a live playback request and its autoplay flag to checkLiveItemInitThenPlay.
 */
package com.talviren.radio.franceinter.android.domain.player

internal fun PlayerDomain.playLiveWhenReady(autoplay: Boolean) {
    checkLiveItemInitThenPlay(autoplay)
}
