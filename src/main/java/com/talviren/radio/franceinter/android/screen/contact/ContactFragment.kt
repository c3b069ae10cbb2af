/*
 * Hosts the contact screen: the Compose content sends taps to the view model as a ContactType or a
 * battery-optimization click, and the view model answers with navigation events that this fragment
 * collects. Each ToShare event becomes an email intent via ExternalIntentUtils, and a failed
 * launch falls back to a log entry and a toast. The binding must be inflated in onCreateView
 * before onViewCreated sets the Compose content on it.
 */
package com.talviren.radio.franceinter.android.screen.contact

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.franceinter.android.data.contact.enums.ContactType
import com.talviren.radio.franceinter.android.databinding.FragmentContactBinding
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.ui.adapter.ContactAdapter
import com.talviren.radio.franceinter.android.utils.exhaustive
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull

/***
 * Fragment that shows the contacts options
 */
@AndroidEntryPoint
class ContactFragment :
    Hilt_ContactFragment(),
    ContactAdapter.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ContactViewModel>

    /**
     * Lazy, so the injected factory is read only on first use, after Hilt has filled the lateinit
     * field; reading it earlier would throw.
     */
    private val contactViewModel: ContactViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ContactViewModel::class.java]
    }

    /**
     * Assigned in onCreateView, which the framework runs before onViewCreated uses it.
     */
    private lateinit var binding: FragmentContactBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means first creation, so the screen is tracked once and not again after
        // recreation from saved state.
        if (savedInstanceState == null) {
            contactViewModel.trackScreen()
        }
        initNavigationEventsCallback()

        binding.contactComposeView.setContent {
            ApplicationTheme({
                ContactScreen(
                    onReactAction = { contactViewModel::onSelectContact.invoke(ContactType.SHOW_REACTION) },
                    onContactMediatorAction = { contactViewModel::onSelectContact.invoke(ContactType.MEDIATOR_CONTACT) },
                    onAppFeedbackAction = { contactViewModel::onSelectContact.invoke(ContactType.APP_FEEDBACK) },
                    onBatteryOptimizationAction = { contactViewModel::onBatteryOptimizationClicked.invoke() },
                )
            })
        }
    }

    @Suppress("kotlin:S138")
    private fun initNavigationEventsCallback() {
        launchRepeatOnLifecycleStarted {
            // Null events are dropped so the when only sees the two sealed subclasses; because the
            // when is used as a value, the compiler requires every subclass to be handled.
            contactViewModel.navigationEvents()
                .filterNotNull()
                .collect { event ->
                    when (event) {
                        is ContactNavigationEvent.ToShare ->
                            with(event) {
                                share(email, subject, body, errorMessage)
                            }
                        is ContactNavigationEvent.DisplayBatteryOptimization ->
                            startActivity(event.intent)
                    }.exhaustive
                }
        }
    }

    /**
     * Adapter clicks reach the same view model method as the Compose callbacks.
     */
    override fun onSelectContact(contactType: ContactType) {
        contactViewModel.onSelectContact(contactType)
    }

    private fun share(email: String, subject: String, body: String, errorMessage: Int) {
        try {
            val shareIntent = ExternalIntentUtils.getEmailIntent(
                email,
                subject,
                body,
            )
            // Throws ActivityNotFoundException when no installed app can handle the email intent.
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG_FRAGMENT_CONTACT, "can not share", e)
            // errorMessage is a string resource id, which this Toast overload resolves itself.
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root.
        binding = FragmentContactBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    companion object {
        // Public
        fun newInstance(): ContactFragment {
            return ContactFragment()
        }

        // Debug
        const val LOG_TAG = "ContactFragment"
        const val TAG_FRAGMENT_CONTACT = "TAG_FRAGMENT_CONTACT"
    }
}
