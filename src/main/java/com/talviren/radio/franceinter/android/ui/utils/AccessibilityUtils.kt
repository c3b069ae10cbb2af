/*
 * Builds the spoken play and pause descriptions for an item by inserting one shared title text
 * into a format string resource.
 */
package com.talviren.radio.franceinter.android.ui.utils

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

object AccessibilityUtils {
    private fun createAodContentDescriptionTitle(diffusion: DiffusionDto?): String {
        var contentDescription = ""
        // A null diffusion or an empty diffusion title yields an empty string even when the show
        // has a title. With show "Matin" and diffusion "Invité" the text is "Matin : Invité".
        if (diffusion != null && diffusion.title.isNotEmpty()) {
            if (diffusion.show != null && diffusion.show!!.title.isNotEmpty()) {
                contentDescription += diffusion.show!!.title + " : "
            }
            contentDescription += diffusion.title
        }
        return contentDescription
    }

    @JvmStatic
    fun createAodPauseContentDescription(context: Context, diffusion: DiffusionDto?): String =
        context.getString(
            R.string.accessibility_pause_aod,
            createAodContentDescriptionTitle(diffusion)
        )

    @JvmStatic
    fun createAodPlayContentDescription(context: Context, diffusion: DiffusionDto?): String =
        context.getString(
            R.string.accessibility_play_aod,
            createAodContentDescriptionTitle(diffusion)
        )
}
