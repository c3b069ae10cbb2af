/*
 * ViewModel for a redirection dialog that reads its arguments from saved state, picks an open or
 * download button label from whether the package manager reports the app as installed, and loads
 * an image in the background. Results reach the view through two channels: one-shot actions on the
 * live event and the image URL on LiveData. Impression tracking runs when the view calls
 * onScreenDisplayed, and exit tracking runs when it calls onExitClicked.
 */
package com.talviren.radio.franceinter.android.screen.exit

import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackExitRestrictedDiffusionUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackImpressionUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.SetRFAppRedirectionDisplayedUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MutableLiveEvent
import com.talviren.radio.franceinter.android.screen.extension.SavedStateViewModelFactory
import com.talviren.radio.franceinter.android.utils.isTalviRenAppInstalled
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built through the assisted factory below, so the SavedStateHandle comes from the caller while
 * the other dependencies are injected.
 */
class TalviRenAppRedirectionViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val useCases: UseCases,
    private val packageManager: PackageManager,
    @IoDispatcher
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Bundles the use cases into one injected dependency so the constructor stays short.
     */
    class UseCases @Inject constructor(
        val hasDisplayedExitDialogUseCase: HasDisplayedRFAppRedirectionUseCase,
        val setRFAppRedirectionDisplayedUseCase: SetRFAppRedirectionDisplayedUseCase,
        val diffusionUseCase: DiffusionUseCase,
        val trackExitRestrictedDiffusionUseCase: TrackExitRestrictedDiffusionUseCase,
        val trackImpressionUseCase: TrackImpressionUseCase
    )

    /**
     * Carries one-shot actions: the button label chosen at init, Close and OpenCustomTab.
     */
    private val actionEvent = MutableLiveEvent<ViewAction>()
    /**
     * Typed nullable, but loadPodcastImage only ever posts non-null values.
     */
    private val imageUrlLiveData = MutableLiveData<String?>()

    /**
     * Read once at construction; any missing argument stays null for the ViewModel's lifetime.
     */
    private val redirectUrl = savedStateHandle.get<String>("ARG_REDIRECT_URL")
    private val diffusionId = savedStateHandle.get<String>("ARG_DIFFUSION_ID")
    private val showId = savedStateHandle.get<String>("ARG_SHOW_ID")
    private val imgUrl = savedStateHandle.get<String>("ARG_IMAGE_URL")
    private val origin = savedStateHandle.get<RedirectionOrigin>("ARG_ORIGIN")
    private val category = savedStateHandle.get<String>("ARG_CATEGORY")
    private val advertiserId = savedStateHandle.get<String>("ARG_ADVERTISER_ID")

    init {
        /**
         * The redirection is marked as displayed only when the app is installed, and this runs
         * during construction.
         */
        val actionText = if (packageManager.isTalviRenAppInstalled()) {
            useCases.setRFAppRedirectionDisplayedUseCase.exec()
            ViewAction.OpenButtonText
        } else {
            ViewAction.DownloadButtonText
        }
        actionEvent.fire(actionText)
        loadPodcastImage(diffusionId, imgUrl)
    }

    /**
     * Rechecked on each tracking call, so the impression and the exit can get different prefixes
     * if the install state changes while the screen is open.
     */
    private fun getTrackingFormatPrefix() =
        if (packageManager.isTalviRenAppInstalled()) "open_RF" else "install_RF"

    // Prefers the podcast image of the diffusion, falling back to the given show image.
    private fun loadPodcastImage(diffusionId: String?, showImageUrl: String?) {
        // postValue is used because this block runs on Dispatchers.IO, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            var imageUrl = showImageUrl
            if (diffusionId != null) {
                try {
                    val diffusion = useCases.diffusionUseCase.getDiffusion(diffusionId)
                    val show = diffusion.show
                    // This overwrites the fallback even when the diffusion has no podcast image;
                    // the check below restores it.
                    imageUrl = show?.podcast?.imageUrl
                } catch (ex: DomainException) {
                    Log.w(
                        "DiffusionViewModel",
                        "Error when trying load diffusion: $diffusionId",
                        ex
                    )
                }
                // For example, if the diffusion loads but show?.podcast?.imageUrl is null and the
                // argument image is present, the argument image is used.
                if (imageUrl == null) {
                    imageUrl = showImageUrl
                }
            }
            // When neither source has an image, nothing is posted and the LiveData keeps no value.
            if (imageUrl != null) {
                imageUrlLiveData.postValue(imageUrl)
            }
        }
    }

    fun getActionEvent(): MutableLiveEvent<ViewAction> = actionEvent

    fun getImageUrlLiveData(): MutableLiveData<String?> = imageUrlLiveData

    /**
     * Closes silently the view.
     */
    fun onCloseClicked() = actionEvent.fire(ViewAction.Close)

    /**
     * Closes the dialog, opens a Custom tab at the [redirectUrl] url if there is one, and tracks the exit.
     */
    fun onExitClicked() {
        // Close is fired before the optional tab action, so both reach the event in that order.
        actionEvent.fire(ViewAction.Close)

        if (redirectUrl != null) {
            actionEvent.fire(ViewAction.OpenCustomTab(redirectUrl))
        }

        // Runs on the caller's thread, unlike the impression; a missing diffusion id is sent as an
        // empty string.
        useCases.trackExitRestrictedDiffusionUseCase.exec(
            origin,
            category,
            diffusionId ?: "",
            showId,
            getTrackingFormatPrefix(),
            advertiserId
        )
    }

    fun onScreenDisplayed() {
        // Runs on the injected IO dispatcher; each call records another impression.
        viewModelScope.launch(context = ioDispatcher) {
            useCases.trackImpressionUseCase.exec(
                origin,
                category,
                diffusionId ?: "",
                showId,
                getTrackingFormatPrefix(),
                advertiserId
            )
        }
    }

    /**
     * Actions the view handles: OpenCustomTab carries the URL to open, and the two text objects
     * select the action button label.
     */
    sealed class ViewAction {
        data class OpenCustomTab(val redirectUrl: String) : ViewAction()
        object Close : ViewAction()
        object DownloadButtonText : ViewAction()
        object OpenButtonText : ViewAction()
    }

    /**
     * Lets the view layer create this ViewModel by supplying the SavedStateHandle.
     */
    @AssistedFactory
    interface TalviRenRedirectionAssistedFactory :
        SavedStateViewModelFactory<TalviRenAppRedirectionViewModel>
}
