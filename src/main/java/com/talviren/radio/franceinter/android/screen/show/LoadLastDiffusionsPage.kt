/*
 * Fetches the next page of a show's diffusions and may ask the view to scroll. It rebuilds the
 * list only when the list already holds a success, then advances nextPage.
 */
package com.talviren.radio.franceinter.android.screen.show

import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi

internal suspend fun ShowViewModel.loadLastDiffusionsPage() {
    // If there is no show detail yet, the call does nothing and the page stays the same.
    val currentUi = showDetailUiValue ?: return

    try {
        val showBlockItemUiList = useCases.diffusionUseCase.getDiffusionsByShowBlockItems(
            showId = showId,
            page = nextPage,
        )
        // For example, a page with three diffusions triggers the scroll, but a page with two does
        // not.
        if (scrollToDiffusion == true && showBlockItemUiList.diffusions.size > 2) {
            actionEvent.postFire(ShowViewModel.ViewAction.ScrollToDiffusion)
        }

        if (showListItemUisLiveData.value is Result.Success) {
            val previousShowListItemUis =
                (showListItemUisLiveData.value as Result.Success<MutableList<ShowListItemUi>>).data
            val showListItemUis = getShowListItemUis(
                showDetailUi = currentUi,
                showBlockItemUiList = showBlockItemUiList,
                previousShowListItemUis = previousShowListItemUis,
            )

            showListItemUisLiveData.postValue(Result.Success(showListItemUis))
        }

        // A DomainException skips this step, so the next call asks for the same page again.
        nextPage++
    } catch (exception: DomainException) {
        showDetailUi.postValue(Result.Error(exception))
    }
}
