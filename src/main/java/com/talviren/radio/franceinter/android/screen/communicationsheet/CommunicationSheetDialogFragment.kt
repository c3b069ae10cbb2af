/*
 * Shows a list of communication items in a bottom sheet and turns a selected item into an action:
 * a form request, a phone dial, an email, a custom tab or an interaction screen. newInstance packs
 * the items, ids, start time and subject message into the arguments bundle, and the getters read
 * them back from it. A selection goes from the adapter through OnActionListener to the view model,
 * which emits a ViewAction on actionEvent for onActionChanged to carry out.
 */
package com.talviren.radio.franceinter.android.screen.communicationsheet

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentCommunicationBinding
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetCommunicationFormActivityEvent
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.base.EventObserver
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.communicationsheet.adapter.CommunicationAdapter
import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI
import dagger.hilt.android.AndroidEntryPoint
import fr.talviren.alarm.ui.extension.toArrayList
import java.lang.ref.WeakReference
import java.util.Date
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CommunicationSheetDialogFragment : Hilt_CommunicationSheetDialogFragment() {

    private lateinit var binding: FragmentCommunicationBinding
    private lateinit var communicationAdapter: CommunicationAdapter
    /**
     * Built lazily so the injected viewModelFactory is read only on first use in onViewCreated,
     * after Hilt has filled the injected fields.
     */
    private val communicationSheetDialogViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(CommunicationSheetDialogViewModel::class.java)
    }

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var uiDateFormatBuilder: UiDateFormatBuilder

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CommunicationSheetDialogViewModel>

    /**
     * Falls back to an empty subject when the arguments or the key are missing.
     */
    private val subjectMessage: String
        get() = arguments?.getString(ARG_COMMUNICATION_SUBJECT_MESSAGE, "") ?: ""

    /**
     * Both ids are read from the arguments on each access and are null when absent; they go into
     * OnActionListener so each selection carries them.
     */
    val showId: String?
        get() = arguments?.getString(ARG_COMMUNICATION_SHOW_ID, null)

    val diffusionId: String?
        get() = arguments?.getString(ARG_COMMUNICATION_DIFFUSION_ID, null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view exists only once the dialog is shown, so its behavior is configured in
        // the show listener.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // Opening fully expanded and skipping the collapsed state makes a swipe down hide
                // the sheet instead of stopping at its peek height.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setSkipCollapsed(true)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommunicationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so actions stop arriving once the view is destroyed; each
        // ViewAction reaches onActionChanged through EventObserver.
        communicationSheetDialogViewModel.actionEvent.observe(
            viewLifecycleOwner,
            EventObserver(this::onActionChanged)
        )

        arguments?.let {
            communicationAdapter = CommunicationAdapter(
                OnActionListener(
                    communicationSheetDialogViewModel,
                    showId,
                    diffusionId
                )
            )
            binding.communicationViewList.adapter = communicationAdapter
            // The list is the ArrayList that newInstance stored under the same key.
            communicationAdapter.submitList(it.getParcelableArrayList<CommunicationItemUI>(ARG_COMMUNICATION_COMMUNICATIONS))
        }
    }

    /**
     * The view model decides which action applies; this method only performs its side effect, and
     * the form request goes out over the EventBus rather than through the activity.
     */
    private fun onActionChanged(action: CommunicationSheetDialogViewModel.ViewAction) = when (action) {
        is CommunicationSheetDialogViewModel.ViewAction.ToForm -> eventBus.post(
            GetCommunicationFormActivityEvent(
                subjectMessage
            )
        )
        is CommunicationSheetDialogViewModel.ViewAction.ToPhone -> ExternalIntentUtils.openDialApp(
            context,
            action.connectionUrl
        )
        is CommunicationSheetDialogViewModel.ViewAction.ToMail -> {
            // If no app can handle the email intent, startActivity throws
            // ActivityNotFoundException, which is caught and shown as a short toast.
            try {
                startActivity(
                    ExternalIntentUtils.getEmailIntent(
                        action.connectionUrl,
                        subjectTypeEmail(),
                        null
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    activity,
                    R.string.snackbar_open_email_application_not_found_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        is CommunicationSheetDialogViewModel.ViewAction.ToCustomTab -> {
            ExternalIntentUtils.openCustomTab(context, action.connectionUrl)
        }
        is CommunicationSheetDialogViewModel.ViewAction.OpenInteraction -> {
            (activity as? MainActivity)?.openInteraction(
                action.interaction,
                action.showImageUrl,
                action.interactionLabel
            )
        }
    }

    /**
     * A start time of -1 picks the short format with only the title, while 0 or more is formatted
     * as a date, so missing arguments, which give 0, take the dated branch.
     */
    private fun subjectTypeEmail(): String {
        val title = arguments?.getString(ARG_COMMUNICATION_TITLE, "")
        val startTime = arguments?.getLong(ARG_COMMUNICATION_START_TIME, 0L) ?: 0L
        // A negative start time gives the subject without a date
        return if (startTime < 0) {
            getString(R.string.communication_connection_phone_subject_short, title)
        } else {
            getString(
                R.string.communication_connection_phone_subject_long,
                title,
                uiDateFormatBuilder.dateOnlyDateFormat().format(Date(startTime))
            )
        }
    }

    /**
     * Given to the adapter as its click target; it forwards each selection with the show and
     * diffusion ids to the view model.
     */
    class OnActionListener(
        viewModel: CommunicationSheetDialogViewModel,
        val showId: String?,
        val diffusionId: String?
    ) {

        /**
         * Held weakly so the adapter's listener does not keep the view model reachable; once it is
         * collected, selections are silently ignored.
         */
        private val viewModelRef = WeakReference(viewModel)

        fun onCommunicationSelected(context: Context, item: CommunicationItemUI) {
            viewModelRef.get()?.onActionSelected(context, item, showId, diffusionId)
        }
    }

    companion object {
        private const val ARG_COMMUNICATION_SHOW_ID = "ARG_COMMUNICATION_SHOW_ID"
        private const val ARG_COMMUNICATION_DIFFUSION_ID = "ARG_COMMUNICATION_DIFFUSION_ID"
        private const val ARG_COMMUNICATION_COMMUNICATIONS = "ARG_COMMUNICATION_COMMUNICATION"
        private const val ARG_COMMUNICATION_SUBJECT_MESSAGE = "ARG_COMMUNICATION_SUBJECT_MESSAGE"
        private const val ARG_COMMUNICATION_TITLE = "ARG_COMMUNICATION_TITLE"
        private const val ARG_COMMUNICATION_START_TIME = "ARG_COMMUNICATION_START_TIME"
        const val TAG = "CommunicationSheetDialogFragment"

        /**
         * Puts every input into the arguments bundle, so the fragment can read them again after
         * the system recreates it.
         */
        @JvmStatic
        fun newInstance(
            showId: String,
            diffusionId: String,
            startTime: Long,
            communicationItemUis: List<CommunicationItemUI>,
            subjectMessage: String
        ): CommunicationSheetDialogFragment {
            return CommunicationSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_COMMUNICATION_SHOW_ID, showId)
                    putString(ARG_COMMUNICATION_DIFFUSION_ID, diffusionId)
                    putLong(ARG_COMMUNICATION_START_TIME, startTime)
                    // The bundle takes an ArrayList, so the list is converted before it is stored.
                    putParcelableArrayList(
                        ARG_COMMUNICATION_COMMUNICATIONS,
                        communicationItemUis.toArrayList()
                    )
                    putString(ARG_COMMUNICATION_SUBJECT_MESSAGE, subjectMessage)
                }
            }
        }
    }
}
