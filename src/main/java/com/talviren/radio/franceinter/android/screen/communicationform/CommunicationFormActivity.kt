/*
 * Shows a Compose form for sending a message whose subject comes from the launching intent. Field
 * edits from the screen go to CommunicationFormViewModel, and its view state flow is drawn inside
 * setContent. Sending starts from the screen's validate callback or the toolbar send item, and
 * both go through sendAction. The view model replies through two flows: action events show an
 * alert dialog, and navigation events open the success screen and close this one. Launch it with
 * the companion intent so the subject extra is present.
 */
package com.talviren.radio.franceinter.android.screen.communicationform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.utils.getExhaustive
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class CommunicationFormActivity : Hilt_CommunicationFormActivity() {

    /**
     * Lazy, so the Hilt-injected factory is already set at first access; the first use comes in
     * initCallBacks, after super.onCreate.
     */
    private val communicationFormViewModel: CommunicationFormViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CommunicationFormViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CommunicationFormViewModel>

    /**
     * One builder is kept and reused: each show() builds a new dialog from the same settings, and
     * the null positive listener simply dismisses it.
     */
    private val alertDialogInvalidForm: AlertDialog.Builder by lazy {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.communication_alert_dialog_invalid_form_title)
            setMessage(R.string.communication_alert_dialog_invalid_form_message)
            setPositiveButton(R.string.communication_alert_dialog_invalid_form_button, null)
        }
    }

    private fun initActionEventsCallback() {
        // Null values are filtered out, so the when only ever sees real events.
        launchRepeatOnLifecycleStarted {
            communicationFormViewModel.actionEvents()
                .filterNotNull()
                .collect { event ->
                    when (event) {
                        CommunicationFormActionEvent.DisplayErrorNoNetworkDialog -> alertDialogInvalidForm.show()
                    }
                }
        }
    }

    private fun initCallBacks() {
        initActionEventsCallback()
        initNavigationEventsCallback()
    }

    private fun initNavigationEventsCallback() {
        launchRepeatOnLifecycleStarted {
            communicationFormViewModel.navigationEvents()
                .filterNotNull()
                .collect { event ->
                    when (event) {
                        CommunicationFormNavigationEvent.ToCommunicationFormSuccessActivity -> {
                            // Finishing right after starting the success screen takes the form off
                            // the back stack, so going back from the success screen skips it.
                            startActivity(CommunicationFormSuccessActivity.intent(this@CommunicationFormActivity))
                            finish()
                        }
                    }
                }.getExhaustive
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_close)

        initCallBacks()

        // Tracked only on first creation, so a recreation with saved state does not count the
        // screen view again.
        if (savedInstanceState == null) {
            communicationFormViewModel.trackViewScreen()
        }

        setContent {
            ApplicationTheme {
                // Nothing is drawn while the view state is still null.
                communicationFormViewModel.getViewStateStateFlow.collectAsState().value?.let { viewState ->
                    CommunicationFormScreen(
                        communicationFormViewState = viewState,
                        onNameChange = { communicationFormViewModel.onNameChange(it) },
                        onEmailChange = { communicationFormViewModel.onEmailChange(it) },
                        onIsSaveCheckedChange = { communicationFormViewModel.onIsSaveCheckedChange(it) },
                        onMessageChange = { communicationFormViewModel.onMessageChange(it) },
                        onValidForm = { sendAction() }
                    )
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_communication_message, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The menu click counts as handled only when sendAction returns true.
            R.id.action_send -> sendAction()
            else -> false
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The close icon acts like Back instead of going up to a parent screen.
        onBackPressed()
        return true
    }

    private fun sendAction(): Boolean {
        // Returns false without touching the view model when the intent has no extras or no
        // subject string; otherwise it passes on the view model's own result.
        intent.extras?.run {
            return getString(EXTRA_SUBJECT)?.run {
                communicationFormViewModel.onSendMessageClick(this@CommunicationFormActivity, this)
            } ?: false
        }
        return false
    }

    companion object {
        /**
         * This key is shared by intent() and sendAction, so both must read the same extra.
         */
        private const val EXTRA_SUBJECT = "EXTRA_SUBJECT"
        fun intent(context: Context, subject: String) =
            Intent(context, CommunicationFormActivity::class.java)
                .putExtra(EXTRA_SUBJECT, subject)
    }
}
