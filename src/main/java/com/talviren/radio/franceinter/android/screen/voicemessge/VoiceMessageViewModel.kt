/*
 * Drives the voice-message promotion popin. init stores the interaction and posts the Ui model.
 * The click handlers read that model back to send tracking events keyed on the show id, then fire
 * one-shot ViewActions for the screen. Because init uses postValue, the LiveData value can still
 * be null just after init, and each handler copes with that case.
 */
package com.talviren.radio.franceinter.android.screen.voicemessge

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.interaction.InteractionUseCase
import com.talviren.radio.franceinter.android.screen.base.MutableLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceMessageViewModel @Inject constructor(
    private val useCases: UseCases,
) : ViewModel() {

    class UseCases @Inject constructor(
        val interactionUseCase: InteractionUseCase,
        val trackClickUseCase: TrackClickUseCase,
    )

    /**
     * Set synchronously in init, unlike the posted LiveData value, so onSendMessageClicked can
     * open the interaction even before that value arrives.
     */
    private var interaction: InteractionDto? = null

    val actionEvent = MutableLiveEvent<ViewAction>()
    val voiceMessageToPromoteLiveData = MutableLiveData<VoiceMessageToPromoteUi>()

    fun init(voiceMessageToPromoteUi: VoiceMessageToPromoteUi) {
        this.interaction = voiceMessageToPromoteUi.interaction
        voiceMessageToPromoteLiveData.postValue(voiceMessageToPromoteUi)
    }

    fun onCloseClicked() {
        // Tracking needs the show id, so it is skipped while no model is set; Close fires either
        // way.
        voiceMessageToPromoteLiveData.value?.let { voiceMessageToPromote ->
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.VoxmPushInAppFavoritesClose,
                TrackingDataType(TrackingDataType.DataType.EMISSION, voiceMessageToPromote.showId),
                null
            )
        }
        actionEvent.fire(ViewAction.Close)
    }

    fun onDoNotAskClicked() {
        voiceMessageToPromoteLiveData.value?.let { voiceMessageToPromote ->
            viewModelScope.launch(Dispatchers.IO) {
                useCases.interactionUseCase.addVoxmShowNotToPromote(voiceMessageToPromote.showId)
            }
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.VoxmPushInAppFavoritesDontPromote,
                TrackingDataType(TrackingDataType.DataType.EMISSION, voiceMessageToPromote.showId),
                null
            )
        }
        actionEvent.fire(ViewAction.Close)
    }

    fun onSendMessageClicked(context: Context) {
        // Close fires first, so the popin is dismissed even when there is no interaction and the
        // method returns early; otherwise OpenInteraction follows as a second event.
        actionEvent.fire(ViewAction.Close)
        val interactionDto = interaction ?: return
        val voiceMessageToPromote = voiceMessageToPromoteLiveData.value

        val interactionPopinImageUrl = voiceMessageToPromote?.interactionPopinImageUrl
        // With no model yet, the label falls back to the app name and the image url is null.
        val interactionLabel = voiceMessageToPromote?.showTitle
            ?: context.getString(R.string.app_name)

        actionEvent.fire(
            ViewAction.OpenInteraction(
                interaction = interactionDto,
                customImageUrl = interactionPopinImageUrl,
                interactionLabel = interactionLabel
            )
        )
    }

    fun trackScreen() {
        // Sends the display event only once the posted model is available.
        val voiceMessageToPromote = voiceMessageToPromoteLiveData.value ?: return
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.VoxmPushInAppFavoritesDisplay,
            TrackingDataType(TrackingDataType.DataType.EMISSION, voiceMessageToPromote.showId),
            null
        )
    }

    /**
     * One-shot actions sent through actionEvent; OpenInteraction carries the interaction plus the
     * image url and label to show with it.
     */
    sealed class ViewAction {
        object Close : ViewAction()
        data class OpenInteraction(
            val interaction: InteractionDto,
            val customImageUrl: String?,
            val interactionLabel: String
        ) : ViewAction()
    }
}
