/*
 * Models every row of the favourites list as one sealed hierarchy, where each subclass hands a
 * fixed Type to the base so the adapter can use that Type's ordinal as the RecyclerView view type.
 * The header, add button and empty-state rows carry no data and are singletons. Only
 * FavoriteShowUi holds per-show fields, and its injected Mapper builds it from a ShowDto.
 */
package com.talviren.radio.franceinter.android.screen.favorite.model

import android.content.Context
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import javax.inject.Inject

sealed class FavoriteListItemUi(val type: Type) {

    /**
     * Ordinals double as view type ids, and FavoriteAdapter maps them back with values(), so both
     * sides follow this declaration order.
     */
    enum class Type {
        // UI Favourites
        FAVOURITE_SHOW,

        // UI Favourite add button
        FAVOURITE_SHOW_ADD_BUTTON,

        // UI no data
        NO_FAVOURITE_SHOW,

        // UI header
        FAVOURITES_HEADER,
    }

    object FavouritesHeader : FavoriteListItemUi(Type.FAVOURITES_HEADER)

    object FavouriteShowAddButton : FavoriteListItemUi(Type.FAVOURITE_SHOW_ADD_BUTTON)

    object NoFavouriteShow : FavoriteListItemUi(Type.NO_FAVOURITE_SHOW)

    data class FavoriteShowUi(
        val showId: String,

        val showTitle: String,

        val showImageUrl: String? = null,

        val isEditMode: Boolean
    ) : FavoriteListItemUi(Type.FAVOURITE_SHOW) {

        class Mapper @Inject constructor(val context: Context) {

            /**
             * The image URL comes from PictureUtils with the SHOW_FAVORITE preset. isEditMode is
             * copied as given, so rows must be mapped again to switch edit mode.
             */
            fun fromShowDto(
                showDto: ShowDto,
                externalApiBaseUrl: String,
                isEditMode: Boolean
            ): FavoriteShowUi =
                FavoriteShowUi(
                    showId = showDto.id,
                    showTitle = showDto.title,
                    showImageUrl = PictureUtils.getImageUrl(
                        context,
                        externalApiBaseUrl, showDto.mainImageId, PicturePreset.SHOW_FAVORITE
                    ),
                    isEditMode = isEditMode
                )
        }
    }
}
