/*
 * Backs a sheet of extra player actions for one diffusion. loadDiffusion fetches the diffusion and
 * its allowed actions off the main thread and publishes a Model through result. onActionSelected
 * reads the last successful Model back from result, records a click and fires a one-shot
 * ViewAction on actionEvent. Because selection depends on that stored Success, it has no effect
 * until a load has succeeded.
 */
package com.talviren.radio.franceinter.android.screen.playermoresheet

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.playermore.PlayerMoreUseCase
import com.talviren.radio.franceinter.android.domain.show.model.isColoredBackground
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MutableLiveEvent
import com.talviren.radio.franceinter.android.screen.playermoresheet.enums.PlayerActionMoreTypeUI
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerMoreActionsSheetDialogViewModel @Inject constructor(
    private val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
    private val playerMoreUseCase: PlayerMoreUseCase,
    private val trackClickUseCase: TrackClickUseCase
) : ViewModel() {

    /**
     * Fields derived from the show are null when the diffusion has no show. A null id or path
     * turns off the matching action in onActionSelected.
     */
    data class Model(
        val showId: String?,
        val diffusionId: String?,
        val path: String?,
        val imageUrl: String?,
        val isColoredBackground: Boolean,
        val title: String?,
        val subtitle: String,
        val playerActionItems: List<PlayerActionMoreTypeUI>
    )

    /**
     * Each case carries only the non-null value that its action needs, so the receiver never
     * checks for null.
     */
    sealed class ViewAction {
        data class ToShow(val showId: String) : ViewAction()
        data class ToDiffusion(val diffusionId: String) : ViewAction()
        data class ToShare(val subtitle: String, val path: String) : ViewAction()
    }

    /**
     * Holds Loading, Success or Error. onActionSelected reads it back as the source of the current
     * Model.
     */
    val result = MutableLiveData<Result<Model>>()

    val actionEvent = MutableLiveEvent<ViewAction>()

    /**
     * Sends both ids, tagged as EMISSION and DIFFUSION, with every click. A null id is passed on
     * as is rather than dropped.
     */
    private fun trackClickWithMetaData(
        config: TrackingClickConfig,
        showId: String?,
        diffusionId: String?
    ) {
        trackClickUseCase.exec(
            config,
            TrackingDataType(TrackingDataType.DataType.EMISSION, showId),
            TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionId)
        )
    }

    fun loadDiffusion(context: Context, diffusionId: String) {
        // Keep already displayed content visible while reloading
        if (result.value !is Result.Success) {
            // Set directly because this runs on the caller's thread. Later updates come from a
            // background coroutine and use postValue instead.
            result.value = Result.Loading
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val actionsForDiffusion = playerMoreUseCase.getActionsForDiffusion(diffusionId)
                // A null result posts nothing, so the screen stays in Loading, or keeps a previous
                // Success.
                actionsForDiffusion?.let {
                    // Show-derived values fall back to null, and isColoredBackground falls back to
                    // false, when the show or its template is missing. The domain actions are
                    // mapped one by one, keeping their order.
                    result.postValue(
                        Result.Success(
                            Model(
                                showId = it.diffusionDto.show?.id,
                                diffusionId = it.diffusionDto.id,
                                path = it.diffusionDto.path,
                                imageUrl = PictureUtils.getImageUrl(
                                    context,
                                    debugAppBuildConfigUseCase.getExternalApiEndPoint(),
                                    it.diffusionDto.show?.imageId,
                                    PicturePreset.COMMUNICATION_VIEW_COVER
                                ),
                                isColoredBackground = it.diffusionDto.show?.showTemplate?.isColoredBackground()
                                    ?: false,
                                title = it.diffusionDto.show?.title,
                                subtitle = it.diffusionDto.title,
                                playerActionItems = it.playerMoreActions.map { action ->
                                    PlayerActionMoreTypeUI.fromPlayerMoreActionType(
                                        action
                                    )
                                }
                            )
                        )
                    )
                }
            } catch (e: DomainException) {
                // Only DomainException becomes an Error state. An Error posted here replaces a
                // Success shown earlier.
                result.postValue(Result.Error(e))
            }
        }
    }

    /**
     * If result is Loading, Error or unset, the selection is silently ignored. Each branch records
     * a click and fires an event only when its required field is present.
     */
    fun onActionSelected(playerMoreActionItemUI: PlayerActionMoreTypeUI) {
        (result.value as? Result.Success<Model>)?.data?.let { model ->
            when (playerMoreActionItemUI) {
                PlayerActionMoreTypeUI.SHARE -> {
                    // For example, a diffusion with no path makes SHARE do nothing: no click is
                    // recorded and no event is fired.
                    model.path?.let {
                        trackClickWithMetaData(
                            TrackingClickConfig.PlayerThreeDotsShare,
                            model.showId,
                            model.diffusionId
                        )
                        // The share uses the diffusion title (subtitle) together with its path.
                        actionEvent.postFire(ViewAction.ToShare(model.subtitle, it))
                    }
                }
                PlayerActionMoreTypeUI.DIFFUSION -> {
                    model.diffusionId?.let {
                        trackClickWithMetaData(
                            TrackingClickConfig.PlayerThreeDotsDiffusion,
                            model.showId,
                            model.diffusionId
                        )
                        // The value it is the same model.diffusionId that was just sent to
                        // tracking.
                        actionEvent.postFire(ViewAction.ToDiffusion(it))
                    }
                }
                PlayerActionMoreTypeUI.SHOW -> {
                    model.showId?.let {
                        trackClickWithMetaData(
                            TrackingClickConfig.PlayerThreeDotsShow,
                            model.showId,
                            model.diffusionId
                        )
                        // Navigation goes to the show of the loaded diffusion, which loadDiffusion
                        // took from diffusionDto.show.
                        actionEvent.postFire(ViewAction.ToShow(it))
                    }
                }
            }
        }
    }
}
