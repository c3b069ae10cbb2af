/*
 * Turns a tapped communication item into one navigation event plus click tracking.
 * onActionSelected picks a ViewAction from the item's type and posts it on actionEvent, then
 * trackClickReactItem sends a click tag and, when an emission id is known, a batch event. VOCAL
 * items take a different path: handleEngagePoll loads the show on the injected dispatcher, posts
 * OpenInteraction with the show's image and title, and only then tracks. In both paths the event
 * is posted before tracking starts.
 */
package com.talviren.radio.franceinter.android.screen.communicationsheet

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchClickedButtonUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchClickDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.show.usecase.GetShowUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MutableLiveEvent
import com.talviren.radio.franceinter.android.screen.communicationsheet.enums.CommunicationTypeUi
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunicationSheetDialogViewModel @Inject constructor(
    private val trackClickUseCase: TrackClickUseCase,
    private val showUseCase: GetShowUseCase,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    private val trackBatchClickedButtonUseCase: TrackBatchClickedButtonUseCase,
) : ViewModel() {

    /**
     * Every action carries the item's connectionType with its target. Only ToForm allows a null
     * URL, because MESSAGE items never check their content.
     */
    sealed class ViewAction {
        data class ToForm(val connectionType: String, val connectionUrl: String?) : ViewAction()
        data class ToPhone(val connectionType: String, val connectionUrl: String) : ViewAction()
        data class ToMail(val connectionType: String, val connectionUrl: String) : ViewAction()
        data class ToCustomTab(val connectionType: String, val connectionUrl: String) : ViewAction()
        data class OpenInteraction(
            val interaction: InteractionDto,
            val showImageUrl: String?,
            val interactionLabel: String,
        ) : ViewAction()
    }

    /**
     * Receives at most one ViewAction per selection. It is posted from the caller's thread for
     * most types and from an IO coroutine for VOCAL.
     */
    val actionEvent = MutableLiveEvent<ViewAction>()

    /**
     * The when is exhaustive over CommunicationTypeUi. INTERACTION_WEB and MESSAGE both map to
     * REACT_MESSAGE, so batch analytics cannot tell them apart.
     */
    private fun getBatchClick(type: CommunicationTypeUi): BatchClickDto = when (type) {
        CommunicationTypeUi.MESSAGE -> BatchClickDto.REACT_MESSAGE
        CommunicationTypeUi.PHONE -> BatchClickDto.REACT_PHONE
        CommunicationTypeUi.ANSWERING_MACHINE -> BatchClickDto.REACT_ANSWERING_MACHINE
        CommunicationTypeUi.MAIL -> BatchClickDto.REACT_EMAIL
        CommunicationTypeUi.FACEBOOK -> BatchClickDto.REACT_FACEBOOK
        CommunicationTypeUi.TWITTER -> BatchClickDto.REACT_TWITTER
        CommunicationTypeUi.INTERACTION_WEB -> BatchClickDto.REACT_MESSAGE
        CommunicationTypeUi.VOCAL -> BatchClickDto.REACT_VOCAL
    }

    private fun handleEngagePoll(
        context: Context,
        showId: String,
        interaction: InteractionDto,
        type: CommunicationTypeUi,
        diffusionId: String?,
    ) {
        // The show lookup, the event and the tracking run in order in one coroutine. If getShow
        // throws, neither the event nor the tracking happens.
        viewModelScope.launch(ioDispatcher) {
            val show = showUseCase.getShow(showId)

            actionEvent.postFire(
                ViewAction.OpenInteraction(
                    interaction,
                    show.interactionImageUrl,
                    show.title,
                ),
            )

            // Here the emission id is the non-null showId, so the batch event is always sent for
            // VOCAL.
            trackClickReactItem(
                context = context,
                type = type,
                emissionContentId = showId,
                diffusionId = diffusionId,
            )
        }
    }

    private fun trackClickReactItem(
        context: Context,
        type: CommunicationTypeUi,
        emissionContentId: String?,
        diffusionId: String?,
    ) {
        // The type is passed as the argument of the format resource, so each communication type
        // produces its own tag under the HOME domain and Live emplacement.
        val tagFormat = context.getString(R.string.tracking_clig_format_react_connection, type)
        val config = TrackingClickConfig.getUseCaseEnumForTag(
            featureDomain = FeatureDomain.HOME,
            adEmplacementDetail = AdEmplacementDetail.Live,
            format = Format.CustomFormat(tagFormat),
        )
        // Emission and diffusion data are sent even when their ids are null.
        trackClickUseCase.exec(
            config,
            TrackingDataType(TrackingDataType.DataType.EMISSION, emissionContentId),
            TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionId),
        )
        // The batch event needs a content id, so it is skipped without one. It runs on
        // Dispatchers.IO rather than the injected dispatcher.
        if (emissionContentId != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val batchClickParam = getBatchClick(type)
                trackBatchClickedButtonUseCase.sendClickedButtonEvent(batchClickParam, emissionContentId)
            }
        }
    }

    /**
     * Entry point for a tap on a communication item; the result is either a posted action with
     * tracking, or nothing.
     */
    fun onActionSelected(
        context: Context,
        communicationItemUI: CommunicationItemUI,
        emissionContentId: String?,
        diffusionId: String?,
    ) {
        val type = communicationItemUI.communicationTypeUi
        val connectionType = communicationItemUI.connectionType
        val connectionContent = communicationItemUI.connectionContent
        // Without a connection content there is nothing to open, so nothing is fired or tracked.
        val action: ViewAction = when (type) {
            // MESSAGE is the one type that does not check its content: it yields ToForm even when
            // the content is null or empty, so it always fires and tracks.
            CommunicationTypeUi.MESSAGE -> ViewAction.ToForm(connectionType, connectionContent)
            // PHONE and ANSWERING_MACHINE produce the same ToPhone action; only their tracking
            // tags and batch clicks differ.
            CommunicationTypeUi.PHONE ->
                if (!connectionContent.isNullOrEmpty()) ViewAction.ToPhone(connectionType, connectionContent) else return
            CommunicationTypeUi.ANSWERING_MACHINE ->
                if (!connectionContent.isNullOrEmpty()) ViewAction.ToPhone(connectionType, connectionContent) else return
            CommunicationTypeUi.MAIL ->
                if (!connectionContent.isNullOrEmpty()) ViewAction.ToMail(connectionType, connectionContent) else return
            // These three types all open their content in a custom tab.
            CommunicationTypeUi.FACEBOOK,
            CommunicationTypeUi.TWITTER,
            CommunicationTypeUi.INTERACTION_WEB,
            ->
                if (!connectionContent.isNullOrEmpty()) ViewAction.ToCustomTab(connectionType, connectionContent) else return
            CommunicationTypeUi.VOCAL -> {
                // A VOCAL item without an interaction or an emission id returns silently, with no
                // event and no tracking.
                val interactionDto = communicationItemUI.interaction ?: return
                emissionContentId ?: return
                handleEngagePoll(context, emissionContentId, interactionDto, communicationItemUI.communicationTypeUi, diffusionId)
                // Returning here avoids a second tracking call, because handleEngagePoll tracks on
                // its own after loading the show.
                return
            }
        }

        actionEvent.postFire(action)

        // Runs right after the action is posted, with the same type and ids, so each fired action
        // is tracked once.
        trackClickReactItem(context, type, emissionContentId, diffusionId)
    }
}
