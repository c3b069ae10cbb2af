/*
 * Assembles the phone and Android Auto control layout: a standard action bitmask plus a
 * fixed-order custom action list per media type. Each list entry is one of three things: a
 * built-in button (previous, next, rewind, forward), a media-supplied action picked out of
 * mediaCustomActions by an extras slot key, or a placeholder that keeps later buttons in place.
 * Slot lookups remove matched entries from the shared mutable mediaCustomActions. They must
 * therefore run before the final addAll, which appends whatever is left. The per-type list
 * builders are open, so subclasses can override them.
 */
package com.talviren.player.action

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.R
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isTimeShift

/**
 * A media custom action whose extras contain one of these keys is placed at the matching slot.
 */
private const val ACTION_FIFTH_SLOT = "com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_5"
private const val ACTION_SIXTH_SLOT = "com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_6"
private const val ACTION_SEVENTH_SLOT = "com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_7"
private const val ACTION_THIRD_SLOT = "com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_3"
/**
 * Fills a position that has no content, so the buttons after it do not shift.
 */
private const val ACTION_EMPTY_PLACEHOLDER = "player.action.empty_placeholder"
private const val ACTION_PREVIOUS = "player.action.action_previous"
private const val ACTION_PREVIOUS_DISABLED = "player.action.action_previous_disabled"
private const val ACTION_NEXT = "player.action.action_next"
private const val ACTION_NEXT_DISABLED = "player.action.next_disabled"

/**
 * Default Player Action Provider
 *
 * - In AOD :
 *  - previous, next, backward, forward and rf custom actions for android auto
 *  - disabled actions or "auto_empty_placeholder" when ad is playing
 *
 * - In TimeShift :
 *  - previous, next, backward, forward and rf custom actions for android auto
 *  - next and forward enabled only when the live timeshift is delayed
 *  - disabled actions or placeholders when ad is playing
 *
 * - In Live :
 *  - placeholders and rf custom actions for android auto
 *  - In case of ad : placeholders
 */
open class DefaultActionProvider(context: Context) : AbstractPlaybackActionProvider(context) {

    private val noActionPlaceHolder: PlaybackStateCompat.CustomAction = PlaybackStateCompat.CustomAction.Builder(
        ACTION_EMPTY_PLACEHOLDER,
        context.getString(R.string.rfplayer_auto_empty_placeholder),
        R.drawable.pv_vd_empty_placeholder
    )
        .build()

    private val previous: PlaybackStateCompat.CustomAction = PlaybackStateCompat.CustomAction.Builder(
        ACTION_PREVIOUS,
        context.getString(R.string.rfplayer_notif_label_previous),
        R.drawable.pv_vd_notif_previous
    )
        .build()

    private val previousDisabled: PlaybackStateCompat.CustomAction = PlaybackStateCompat.CustomAction.Builder(
        ACTION_PREVIOUS_DISABLED,
        context.getString(R.string.rfplayer_notif_label_previous),
        R.drawable.pv_vd_notif_previous_disabled
    )
        .build()

    internal fun getPrevious(isActionEnabled: Boolean): PlaybackStateCompat.CustomAction = if (isActionEnabled) previous else previousDisabled

    private val next: PlaybackStateCompat.CustomAction = PlaybackStateCompat.CustomAction.Builder(
        ACTION_NEXT,
        context.getString(R.string.rfplayer_notif_label_next),
        R.drawable.pv_vd_notif_next
    )
        .build()

    private val nextDisabled: PlaybackStateCompat.CustomAction = PlaybackStateCompat.CustomAction.Builder(
        ACTION_NEXT_DISABLED,
        context.getString(R.string.rfplayer_notif_label_next),
        R.drawable.pv_vd_notif_next_disabled
    )
        .build()

    internal fun getNext(isActionEnabled: Boolean): PlaybackStateCompat.CustomAction = if (isActionEnabled) next else nextDisabled

    /**
     * Returns the first media action whose extras hold slotKey and removes it from the list, so
     * the callers' later addAll does not append it twice. When disabled, it returns the
     * placeholder without touching the list, so that action stays and is appended at the end.
     * Example: [A(slot 5), B] with enabled=true gives A and leaves [B]; with enabled=false it
     * gives the placeholder and leaves [A, B].
     */
    private fun getCustomActionForSlotKey(
        isActionEnabled: Boolean,
        mediaCustomActions: MutableList<PlaybackStateCompat.CustomAction>,
        slotKey: String
    ): PlaybackStateCompat.CustomAction {

        if (!isActionEnabled) {
            return noActionPlaceHolder
        }

        val fifthSlotAction = mediaCustomActions.firstOrNull { it.extras.containsKey(slotKey) }
        // When nothing matched, the value is null and nothing is removed.
        mediaCustomActions.remove(fifthSlotAction)

        return fifthSlotAction ?: noActionPlaceHolder
    }

    internal fun getThirdSlotCustomAction(
        isActionEnabled: Boolean,
        mediaCustomActions: MutableList<PlaybackStateCompat.CustomAction>
    ): PlaybackStateCompat.CustomAction {

        return getCustomActionForSlotKey(isActionEnabled, mediaCustomActions, ACTION_THIRD_SLOT)
    }

    internal fun getFifthSlotCustomAction(
        isActionEnabled: Boolean,
        mediaCustomActions: MutableList<PlaybackStateCompat.CustomAction>
    ): PlaybackStateCompat.CustomAction {

        return getCustomActionForSlotKey(isActionEnabled, mediaCustomActions, ACTION_FIFTH_SLOT)
    }

    internal fun getSixthSlotCustomAction(
        isActionEnabled: Boolean,
        mediaCustomActions: MutableList<PlaybackStateCompat.CustomAction>
    ): PlaybackStateCompat.CustomAction {

        return getCustomActionForSlotKey(isActionEnabled, mediaCustomActions, ACTION_SIXTH_SLOT)
    }

    internal fun getSeventhSlotCustomAction(
        isActionEnabled: Boolean,
        mediaCustomActions: MutableList<PlaybackStateCompat.CustomAction>
    ): PlaybackStateCompat.CustomAction {

        return getCustomActionForSlotKey(isActionEnabled, mediaCustomActions, ACTION_SEVENTH_SLOT)
    }

    /**
     * Order: previous, next, rewind, forward, then media actions keyed to slots 3, 5, 6 and 7,
     * then any unclaimed media actions. During an ad, every built-in becomes its disabled variant
     * and every slot becomes a placeholder.
     */
    open fun getTimeShiftCustomActions(playbackActionCondition: PlaybackActionCondition): List<PlaybackStateCompat.CustomAction> {

        return mutableListOf<PlaybackStateCompat.CustomAction>().apply {
            add(getPrevious(playbackActionCondition.nextPrevActionEnable && !playbackActionCondition.isAd))
            // Next needs three things at once: the user setting, no ad, and a delayed live
            // time-shift. It matches forward below, which also needs the delay.
            add(getNext(playbackActionCondition.nextPrevActionEnable && !playbackActionCondition.isAd && playbackActionCondition.isLiveTimeShiftDelayed))
            add(getBackward(!playbackActionCondition.isAd))
            add(getForward(!playbackActionCondition.isAd && playbackActionCondition.isLiveTimeShiftDelayed))
            add(getThirdSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            add(getFifthSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            add(getSixthSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            add(getSeventhSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            // These are the media actions no slot claimed. While an ad plays, that is all of them,
            // since slots then skip the lookup.
            addAll(playbackActionCondition.mediaCustomActions)
        }
    }

    open fun getAodCustomActions(playbackActionCondition: PlaybackActionCondition): List<PlaybackStateCompat.CustomAction> {

        return mutableListOf<PlaybackStateCompat.CustomAction>().apply {
            // loopEnable keeps previous enabled even on the first item. Example:
            // nextPrevActionEnable=true, isAd=false, isFirst=true, loopEnable=false gives
            // previousDisabled; setting loopEnable=true gives previous.
            add(getPrevious(playbackActionCondition.nextPrevActionEnable && !playbackActionCondition.isAd && (playbackActionCondition.loopEnable || !playbackActionCondition.isFirst)))
            add(getNext(playbackActionCondition.nextPrevActionEnable && !playbackActionCondition.isAd && (playbackActionCondition.loopEnable || !playbackActionCondition.isLast)))
            add(getBackward(!playbackActionCondition.isAd))
            // Unlike time-shift, AOD forward depends only on the ad state.
            add(getForward(!playbackActionCondition.isAd))
            add(getThirdSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            add(getFifthSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            add(getSixthSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            add(getSeventhSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            addAll(playbackActionCondition.mediaCustomActions)
        }
    }

    /**
     * Here the slot-keyed media actions sit at the list positions their keys name (third, fifth,
     * sixth and seventh). Placeholders fill positions one, two, four and eight, so live never
     * shows previous, next, rewind or forward.
     */
    open fun getLiveCustomActions(playbackActionCondition: PlaybackActionCondition): List<PlaybackStateCompat.CustomAction> {

        return mutableListOf<PlaybackStateCompat.CustomAction>().apply {
            add(noActionPlaceHolder)
            add(noActionPlaceHolder)
            add(getThirdSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            add(noActionPlaceHolder)
            add(getFifthSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            add(getSixthSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            add(getSeventhSlotCustomAction(!playbackActionCondition.isAd, playbackActionCondition.mediaCustomActions))
            add(noActionPlaceHolder)
            addAll(playbackActionCondition.mediaCustomActions)
        }
    }

    /**
     * Seek is offered only for AOD and time-shift. When connected to the car app, pure live
     * (isLive without isLiveTimeShift) gets only STOP and everything else only PAUSE; otherwise
     * both are set. Example: pure live, connected, gives
     * PLAY_FROM_SEARCH|PLAY_FROM_MEDIA_ID|PLAY|STOP.
     */
    override fun getActions(playbackActionCondition: PlaybackActionCondition): Long {
        return (if (playbackActionCondition.mediaType.isAod || playbackActionCondition.mediaType.isTimeShift) {
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PLAY
        } else {
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY
        }) or (if (playbackActionCondition.isConnectedToCarAppAuto) {
            if (playbackActionCondition.mediaType.isLive && !playbackActionCondition.mediaType.isLiveTimeShift) {
                PlaybackStateCompat.ACTION_STOP
            } else {
                PlaybackStateCompat.ACTION_PAUSE
            }
        } else {
            PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE
        })
    }

    /**
     * The first matching flag wins, in the order AOD, time-shift, live. Any other media type gets
     * no custom actions.
     */
    override fun getCustomActions(playbackActionCondition: PlaybackActionCondition): List<PlaybackStateCompat.CustomAction> {
        return when {
            playbackActionCondition.mediaType.isAod -> {
                getAodCustomActions(playbackActionCondition)
            }
            playbackActionCondition.mediaType.isTimeShift -> {
                getTimeShiftCustomActions(playbackActionCondition)
            }
            playbackActionCondition.mediaType.isLive -> {
                getLiveCustomActions(playbackActionCondition)
            }
            else -> emptyList()
        }
    }
}
