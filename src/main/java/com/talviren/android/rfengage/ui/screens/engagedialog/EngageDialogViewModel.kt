/*
 * Fetches the engage interaction for a segment and turns it into a dialog's first screen and page
 * title, published through two LiveData fields. loadScreen runs the lookup on the IO dispatcher
 * and returns to viewModelScope's main dispatcher to set the title. It then hands a Screen to
 * navigateTo, which posts it, and navigateTo can also be called directly for later steps. Screen
 * is a parcelable sealed hierarchy, so a destination and its data can be put in a Bundle.
 */
package com.talviren.android.rfengage.ui.screens.engagedialog

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

class EngageDialogViewModel @Inject constructor(
    private val engageUseCase: InteractionUseCase
) : ViewModel() {

    /**
     * This field is set with value, so it must be written on the main thread, which loadScreen
     * does inside viewModelScope.
     */
    val pageTitleLiveData = MutableLiveData<String>()
    val navigationLiveData = MutableLiveData<Screen>()

    /**
     * Only a Success result whose type is Audio, Poll or Combined sets a title and navigates, and
     * any other result or type leaves both LiveData fields untouched. The caller's pageTitle wins
     * over the type's default string resource. The returned Job lets callers cancel or join the
     * load.
     */
    fun loadScreen(context: Context, apiKey: String, segmentId: Int, pageTitle: String?): Job = viewModelScope.launch {
        when (val interactionResult = withContext(Dispatchers.IO) { engageUseCase.getInteractionFromSegmentId(apiKey, segmentId) }) {
            is Result.Success -> {
                val interaction = interactionResult.data
                when (interaction.type) {
                    Interaction.Type.Audio -> {
                        pageTitleLiveData.value = pageTitle ?: context.getString(R.string.voice_message_page_title)
                        // Audio starts at recording, and no user information exists yet.
                        val screen = Screen.RecordAudio(interaction, null)
                        navigateTo(screen)
                    }

                    Interaction.Type.Poll -> {
                        pageTitleLiveData.value = pageTitle ?: context.getString(R.string.poll_page_title)
                        val screen = Screen.Poll(interaction)
                        navigateTo(screen)
                    }

                    Interaction.Type.Combined -> {
                        pageTitleLiveData.value = pageTitle ?: context.getString(R.string.combined_page_title)
                        // Combined interactions open the same Poll screen as polls, and only the
                        // default title differs.
                        val screen = Screen.Poll(interaction)
                        navigateTo(screen)
                    }
                    else -> { /** No handling */
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * postValue may be called from any thread but delivers asynchronously, so if two screens are
     * posted before the main thread runs, observers see only the last one.
     */
    fun navigateTo(screen: Screen) {
        if (screen is Screen.UserInformation) {
            // The event is sent only when a listener is set, before the screen is posted.
            InteractionsEntryPoint.trackingListener?.invoke(RFEngageTrackingEvent.EngageTrackingScreen.OnUserInformationScreen)
        }
        navigationLiveData.postValue(screen)
    }

    sealed class Screen : Parcelable {
        @Parcelize
        data class Poll(val interaction: Interaction) : Screen()

        @Parcelize
        data class Result(val interaction: Interaction, val alreadyParticipated: Boolean) : Screen()

        @Parcelize
        data class SendAudio(
            val channelId: Int,
            val segmentId: Int,
            val interaction: Interaction,
            val audioPathFilename: String,
            val userInformation: com.talviren.android.rfengage.domain.models.UserInformation?
        ) : Screen()

        @Parcelize
        data class RecordAudio(
            val interaction: Interaction,
            val userInformation: com.talviren.android.rfengage.domain.models.UserInformation?
        ) : Screen()

        @Parcelize
        data class UserInformation(
            val channelId: Int,
            val segmentId: Int,
            val interaction: Interaction,
            val audioPathFilename: String,
            val userInformation: com.talviren.android.rfengage.domain.models.UserInformation?
        ) : Screen()
    }
}
