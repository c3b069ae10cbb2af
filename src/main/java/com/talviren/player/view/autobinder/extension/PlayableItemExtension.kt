package com.talviren.player.view.autobinder.extension

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.StyleRes
import com.talviren.player.provider.implementation.model.PlayableItem

private const val EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY = "EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY"

private const val DEFINITION_TYPE_RES_STYLE = "style"

/**
 * Add playerStyle in [Bundle] extras as a String (Res Id entry name), will be used
 * by Player to change his theme at playback.
 * **(Use same R arborescence for library user and ui content)**
 * @return the [Bundle] used as extras parameter for chaining.
 */
fun addPlayerStyleResId(
    extras: Bundle?,
    resources: Resources,
    @StyleRes playerStyleResId: Int
): Bundle {
    // A null extras creates a fresh Bundle so the caller always gets one back for chaining.
    val bundle = extras ?: Bundle()
    try {
        bundle.putString(
            EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY,
            resources.getResourceEntryName(playerStyleResId)
        )
    } catch (ignored: Resources.NotFoundException) {
        // Nothing to do if resource have not valid id in library user
    }
    return bundle
}

/**
 * Gets playerStyle from the playable item [Bundle] extras,
 * stored as the style resource entry name.
 */
@StyleRes
fun PlayableItem.getPlayerStyleResId(context: Context): Int? {
    return extras
        ?.takeIf { it.containsKey(EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY) }
        ?.let { bundle ->
            bundle.getString(EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY)?.let { id ->
                val identifier = context.resources.getIdentifier(
                    /* name = */ id,
                    /* defType = */ DEFINITION_TYPE_RES_STYLE,
                    /* defPackage = */ context.packageName
                )
                // getIdentifier returns 0 when no style has that name, which is mapped to null.
                if (identifier == 0) null else identifier
            }
        }
}

/**
 * Set the player style to be used at next playback, see [addPlayerStyleResId].
 * @return the [PlayableItem.Builder] for chaining.
 */
fun PlayableItem.Builder.setExtrasWithPlayerStyleResId(
    resources: Resources,
    @StyleRes playerStyle: Int,
    extras: Bundle = Bundle()
): PlayableItem.Builder = apply { setExtras(addPlayerStyleResId(extras, resources, playerStyle)) }
