package com.talviren.radio.franceinter.android.ui.utils

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.isLive
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem

/**
 * Utils class to build and configure playlist of DiffusionDto
 */
object PlaylistUtils {

    /**
     * Constant for max number size of list
     */
    private const val MAX_PLAYLIST_SIZE = 20

    /**
     * Indicates if a diffusion is LIVE one
     *
     * @param type : Type of diffusion
     * @return true if type argument is LIVE
     */
    @JvmStatic
    fun isLive(type: Int): Boolean = type.isLive()

    /**
     * Check if we can skip to next diffusion
     *
     * @param controller : MediaControllerCompat component
     * @return true if controller state mask contains skip_to_next action
     */
    @JvmStatic
    fun isSkipToNextAction(controller: MediaControllerCompat?): Boolean = isSkipToAction(
        controller,
        PlaybackStateCompat.ACTION_SKIP_TO_NEXT
    )

    /**
     * Check if we can skip to previous diffusion
     *
     * @param controller : MediaControllerCompat component
     * @return true if controller state mask contains skip_to_previous action
     */
    @JvmStatic
    fun isSkipToPreviousAction(controller: MediaControllerCompat?): Boolean =
        isSkipToAction(controller, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)

    /**
     * Check if the given action is available on the controller
     *
     * @param controller : MediaControllerCompat component
     * @param action : Action to check (skip_to_next, skip_to_previous)
     * @return true if there is media to play and controller state mask contains the action
     */
    @JvmStatic
    fun isSkipToAction(
        controller: MediaControllerCompat?,
        action: Long
    ): Boolean =
        if (hasMediaToPlay(controller)) {
            // A null playback state means no action is available.
            controller?.playbackState?.let {
                // Bit-mask test: true when the action's bit is set in the supported actions.
                it.actions and action != 0L
            } ?: false
        } else {
            false
        }

    /**
     * Check if there is enough element to play
     *
     * @param controller : MediaControllerCompat component
     * @return true if the controller has a non-empty queue
     */
    @JvmStatic
    fun hasMediaToPlay(controller: MediaControllerCompat?): Boolean = !(controller?.queue.isNullOrEmpty())

    /**
     * Build playlist of diffusion from a diffusion list
     *
     * @param firstDiffusion : Diffusion that initialize the playlist
     * @param diffusions : List of diffusion to add to the playlist
     */
    fun getDiffusionsPlaylist(
        firstDiffusion: DiffusionDto,
        diffusions: List<DiffusionDto>
    ): List<DiffusionDto> {
        val playlist = mutableListOf<DiffusionDto>()
        var firstDiffusionIndex = -1
        for (diffusion in diffusions) {
            when {
                // The starting diffusion is kept even if already started; matching is by id.
                firstDiffusion.id == diffusion.id -> {
                    playlist.add(diffusion)
                    firstDiffusionIndex = playlist.indexOf(diffusion)
                }
                // Diffusions before the starting one are skipped entirely.
                firstDiffusionIndex == -1 -> { } // continue
                // After the starting one, only diffusions not yet started are added.
                !DiffusionUtils.hasStarted(diffusion) -> {
                    playlist.add(diffusion)
                }
            }
        }
        // If the starting diffusion is absent, the slice is computed from the list head.
        if (firstDiffusionIndex == -1) firstDiffusionIndex = 0
        // Limit the playlist to MAX_PLAYLIST_SIZE elements
        return when {
            // Enough items after the start: take 20 beginning at it, e.g. size 30, start 5 gives
            // indices 5..24.
            playlist.size - firstDiffusionIndex >= MAX_PLAYLIST_SIZE -> {
                playlist.subList(firstDiffusionIndex, firstDiffusionIndex + MAX_PLAYLIST_SIZE)
            }
            // Fewer than 20 after the start but over 20 overall: a window near the end is taken;
            // subList's exclusive end leaves out the last element.
            playlist.size > MAX_PLAYLIST_SIZE -> {
                playlist.subList(playlist.size - MAX_PLAYLIST_SIZE - 1, playlist.size - 1)
            }
            else -> playlist
        }
    }

    @JvmStatic
    fun getDiffusionIndexInList(
        diffusion: DiffusionDto,
        diffusions: List<DiffusionDto>
    ): Int {
        for (index in diffusions.indices) {
            // Matches by id, not by equality; returns the first match or -1.
            if (diffusion.id == diffusions[index].id) return index
        }
        return -1
    }

    @JvmStatic
    fun getDiffusionsFromActualityBlockItem(actualityBlockItemList: List<ActualityBlockItem>): List<DiffusionDto> {
        return actualityBlockItemList
            .map { actualityBlockItem -> actualityBlockItem.actuality }
            .mapNotNull { it as? DiffusionDto }
    }

    @JvmStatic
    fun getDiffusionsPlaylistFromActuality(
        firstDiffusion: DiffusionDto,
        actualityBlockItemList: List<ActualityBlockItem>
    ): List<DiffusionDto> {
        val diffusions = getDiffusionsFromActualityBlockItem(actualityBlockItemList)
        return getDiffusionsPlaylist(firstDiffusion, diffusions)
    }
}
