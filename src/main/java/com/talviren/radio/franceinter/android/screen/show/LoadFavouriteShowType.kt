/*
 * Fetches a show's favourite type by id through the view model's favourites use case.
 */
package com.talviren.radio.franceinter.android.screen.show

import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType

internal suspend fun ShowViewModel.loadFavouriteShowType(
    showId: String,
): FavouriteShowType = useCases.favoritesUseCase.getFavouriteShowType(showId)
