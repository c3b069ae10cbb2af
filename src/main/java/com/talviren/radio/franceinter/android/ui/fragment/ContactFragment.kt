/*
 * Shows a list of contact choices and turns a tap into an email draft handed to another app.
 * Dependencies are injected in onCreate, before the view is built. onCreateView attaches a
 * ContactAdapter that calls back into onSelectContact with the chosen ContactType. That callback
 * records the click, asks ContactUseCase for the address, subject and body, and shows a toast when
 * no app can handle the email intent.
 */
package com.talviren.radio.franceinter.android.ui.fragment

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.contact.enums.ContactType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackContactUsViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.contact.ContactUseCase
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.ui.adapter.ContactAdapter
import com.talviren.radio.franceinter.android.ui.application.InterApplication

import javax.inject.Inject

class ContactFragment : BaseHeaderLessFragment(), ContactAdapter.Listener {

    @Inject
    lateinit var contactUseCase: ContactUseCase

    @Inject
    lateinit var trackContactUsViewScreenUseCase: TrackContactUsViewScreenUseCase

    @Inject
    lateinit var trackClickUseCase: TrackClickUseCase

    private var recyclerViewContact: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as InterApplication).applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_contact, container, false)
        configureFragment(rootView, true, false)

        recyclerViewContact = rootView.findViewById(R.id.recycler_view_contact)
        // The fragment itself is the adapter's listener, so each row tap arrives in
        // onSelectContact with that row's ContactType.
        recyclerViewContact?.adapter = ContactAdapter(this)
        return rootView
    }

    override fun trackScreen() {
        trackContactUsViewScreenUseCase.exec()
    }

    override fun onSelectContact(contactType: ContactType) {
        // The click is tracked before the intent is built, so it is recorded even when no email
        // app is found.
        trackClickUseCase.exec(contactType.trackingClickConfig)
        try {
            val email = contactUseCase.getEmailContactEmail(contactType)
            val subject = contactUseCase.emailContactSubject
            val body = contactUseCase.getEmailContactBody(contactType)

            val intent = ExternalIntentUtils.getEmailIntent(email, subject, body)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.snackbar_open_email_application_not_found_message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun getOptionsMenu(): Int = 0

    companion object {
        const val TAG_FRAGMENT_CONTACT: String = "TAG_FRAGMENT_CONTACT"

        fun newInstance(): ContactFragment =
            ContactFragment()
    }
}
