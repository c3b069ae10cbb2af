/*
 * Filters diffusions in two passes, keeping input order: it drops those whose history marks them
 * listened, then keeps those for which DiffusionUtils.isAodAvailable holds at the given server
 * time; null input gives an empty list.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils

object FavouriteShowUtils {

    @JvmStatic
    fun filterHomeFavouriteInvalideDiffusion(
        diffusions: List<DiffusionDto>?,
        serverTimeMillis: Long
    ): List<DiffusionDto> {
        if (diffusions == null) {
            return emptyList()
        }

        val listNotListened = ArrayList<DiffusionDto>()
        for (diffusion in diffusions) {
            // Only an explicit true excludes a diffusion; a missing history or a null flag keeps
            // it.
            if (diffusion.diffusionHistory?.isListened != true) {
                listNotListened.add(diffusion)
            }
        }

        val availableDiffusions = ArrayList<DiffusionDto>()
        for (diffusion in listNotListened) {
            if (DiffusionUtils.isAodAvailable(diffusion, serverTimeMillis)) {
                availableDiffusions.add(diffusion)
            }
        }

        return availableDiffusions
    }
}
