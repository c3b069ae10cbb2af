/*
 * Reads the screen's image, texts and redirect URL from MigrationRFUseCase and hands them to the
 * activity as LiveData. onResume packs the four display values into one MigrationViewState.
 * onRedirectClicked sends an OpenWebBrowser action through a separate event stream.
 */
package com.talviren.radio.franceinter.android.screen.migrationrf

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talviren.radio.franceinter.android.domain.migrationrf.MigrationRFUseCase
import com.talviren.radio.franceinter.android.screen.base.MutableLiveEvent
import javax.inject.Inject

class MigrationRFViewModel @Inject constructor(
    private val migrationRFUseCase: MigrationRFUseCase
) : ViewModel() {

    val viewActionEvent = MutableLiveEvent<ViewAction>()

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    sealed class ViewAction {
        data class OpenWebBrowser(
            val url: String
        ) : ViewAction()
    }

    sealed class ViewState {
        data class MigrationViewState(
            val imageUrl: String,
            val screenTitle: String,
            val screenSubtitle: String,
            val rfRedirectionText: String
        ) : ViewState()
    }

    fun onRedirectClicked() {
        val url = migrationRFUseCase.rfRedirectionUrl()
        // An empty URL makes the click do nothing, because no action is fired.
        if (url.isNotEmpty()) {
            viewActionEvent.postFire(ViewAction.OpenWebBrowser(url))
        }
    }

    fun onResume() {
        // postValue lets this run off the main thread. Each call reads all four values again, so
        // use case changes show up on the next resume.
        _viewState.postValue(
            ViewState.MigrationViewState(
                imageUrl = migrationRFUseCase.imageUrl(),
                screenTitle = migrationRFUseCase.screenTitle(),
                screenSubtitle = migrationRFUseCase.screenSubtitle(),
                rfRedirectionText = migrationRFUseCase.rfInstalledRedirectButtonTitle()
            )
        )
    }
}
