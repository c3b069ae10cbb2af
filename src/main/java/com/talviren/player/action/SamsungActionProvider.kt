/*
 * Builds the lists of playback custom actions for three modes, adding backward, forward, previous
 * and next entries ahead of slot entries from inherited helpers. Each list keeps a fixed order:
 * first the navigation entries (absent from the live list), then the third, fifth, sixth and
 * seventh slot entries, then every entry of mediaCustomActions appended as is. Every flag passed
 * to a getter is false while an ad plays. The on or off state of each entry therefore follows from
 * the PlaybackActionCondition fields alone.
 */
package com.talviren.player.action

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat

/**
 * Action provider for Samsung devices, exposing backward, forward, previous and next as custom actions.
 */
class SamsungActionProvider(
    context: Context
) : DefaultActionProvider(context) {

    override fun getAodCustomActions(
        playbackActionCondition: PlaybackActionCondition
    ): MutableList<PlaybackStateCompat.CustomAction> = mutableListOf<PlaybackStateCompat.CustomAction>().apply {
        add(getBackward(!playbackActionCondition.isAd))
        add(getForward(!playbackActionCondition.isAd))
        // Previous needs next/previous enabled, no ad, and either looping on or a current item
        // that is not the first. On the first item with looping off it gets false even outside an
        // ad. Next mirrors this using isLast.
        add(getPrevious(playbackActionCondition.nextPrevActionEnable && !playbackActionCondition.isAd && (playbackActionCondition.loopEnable || !playbackActionCondition.isFirst)))
        add(getNext(playbackActionCondition.nextPrevActionEnable && !playbackActionCondition.isAd && (playbackActionCondition.loopEnable || !playbackActionCondition.isLast)))
        add(
            getThirdSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        add(
            getFifthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        add(
            getSixthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        add(
            getSeventhSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        // The full media list is appended after the slot entries, even though the same list was
        // also handed to each slot getter.
        addAll(playbackActionCondition.mediaCustomActions)
    }

    /**
     * Live playback gets no backward, forward, previous or next entries, so the list starts at the
     * third slot.
     */
    override fun getLiveCustomActions(
        playbackActionCondition: PlaybackActionCondition
    ): MutableList<PlaybackStateCompat.CustomAction> = mutableListOf<PlaybackStateCompat.CustomAction>().apply {
        add(
            getThirdSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        add(
            getFifthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        add(
            getSixthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        add(
            getSeventhSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        addAll(playbackActionCondition.mediaCustomActions)
    }

    override fun getTimeShiftCustomActions(
        playbackActionCondition: PlaybackActionCondition
    ): MutableList<PlaybackStateCompat.CustomAction> = mutableListOf<PlaybackStateCompat.CustomAction>().apply {
        add(getBackward(!playbackActionCondition.isAd))
        // Forward and next are enabled only when isLiveTimeShiftDelayed is true. Backward and
        // previous ignore that flag, and previous here also ignores isFirst and loopEnable.
        add(
            getForward(
                !playbackActionCondition.isAd && playbackActionCondition.isLiveTimeShiftDelayed
            )
        )
        add(
            getPrevious(playbackActionCondition.nextPrevActionEnable && !playbackActionCondition.isAd)
        )
        add(
            getNext(
                playbackActionCondition.nextPrevActionEnable && !playbackActionCondition.isAd && playbackActionCondition.isLiveTimeShiftDelayed
            )
        )
        add(
            getThirdSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        add(
            getFifthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        add(
            getSixthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        add(
            getSeventhSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        addAll(playbackActionCondition.mediaCustomActions)
    }
}
