/*
 * Holds the favorites screen state as two lists, each wrapped in its own Result and starting at
 * Result.Loading, so each list's state is tracked separately.
 */
package com.talviren.radio.franceinter.android.screen.favorite

import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionItemUi

data class FavoritesViewState(
    val favorites: Result<List<FavoriteListItemUi>> = Result.Loading,
    val lastDiffusions: Result<List<LastDiffusionItemUi>> = Result.Loading
) : MVIViewState
