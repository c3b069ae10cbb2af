/*
 * Shows an interaction's title and a form of contact fields, and passes every edit, checkbox
 * change and button press to UserInformationViewModel. The view model answers through three flows
 * that are collected while the view is started. View states set each field's visibility, hint and
 * error. Actions show a toast or prefill the fields. A navigation event carries the completed
 * UserInformation. That event becomes a SendAudio screen built from this fragment's arguments, and
 * the screen is posted as a fragment result. Create instances with newInstance, because the
 * getters read their values back from the arguments bundle.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.ui.databinding.UserInfoFragmentBinding
import com.talviren.android.rfengage.ui.model.FieldData
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogFragment
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel.Screen
import com.talviren.android.rfengage.ui.utils.NavigationManager
import com.talviren.android.rfengage.ui.utils.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Form asking the listener who they are before their recording is sent. Once the form is valid,
 * the parent dialog is asked to show the sending screen with the entered information.
 */
@AndroidEntryPoint
class UserInformationFragment : Hilt_UserInformationFragment() {

    companion object {
        private const val ARG_INTERACTION = "ARG_INTERACTION"
        private const val ARG_FIELDS_REQUIREMENT = "ARG_FIELDS_REQUIREMENT"
        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_AUDIO_PATH_FILENAME = "ARG_AUDIO_PATH_FILENAME"

        /**
         * Puts all five values in the arguments bundle, so they survive recreation. Interaction
         * and FieldsRequirement are read back with getParcelable, so both must be Parcelable for
         * bundleOf to accept them.
         */
        fun newInstance(
            interaction: Interaction,
            fieldsRequirement: FieldsRequirement,
            channelId: Int,
            segmentId: Int,
            audioPathFilename: String,
        ): UserInformationFragment = UserInformationFragment().apply {
            arguments = bundleOf(
                ARG_INTERACTION to interaction,
                ARG_FIELDS_REQUIREMENT to fieldsRequirement,
                ARG_CHANNEL_ID to channelId,
                ARG_SEGMENT_ID to segmentId,
                ARG_AUDIO_PATH_FILENAME to audioPathFilename,
            )
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<UserInformationViewModel>

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Lazy because viewModelFactory is a lateinit that is only set once inject runs during
     * onAttach. ViewModelProvider stores the instance for this fragment, so later accesses and
     * recreations get the same view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[UserInformationViewModel::class.java]
    }

    /**
     * _binding is cleared in onDestroyView, while binding is the non-null alias that every method
     * uses; onCreateView reassigns both.
     */
    private var _binding: UserInfoFragmentBinding? = null
    private lateinit var binding: UserInfoFragmentBinding

    /**
     * Read from the arguments on every access, not cached. requireNotNull throws
     * IllegalArgumentException with this message when the bundle lacks the value.
     */
    private val interaction: Interaction
        get() = requireNotNull(arguments?.getParcelable(ARG_INTERACTION)) { "Interaction can not be null" }

    private val fieldsRequirement: FieldsRequirement
        get() = requireNotNull(arguments?.getParcelable(ARG_FIELDS_REQUIREMENT)) { "Fields requirement can not be null" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater, which the base class's onGetLayoutInflater has
        // wrapped, instead of the inflater passed in.
        _binding = UserInfoFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model only ever receives the application context, which outlives this fragment
        // and its activity.
        val context = requireContext().applicationContext
        binding.tvQuestion.text = interaction.title

        // Each edit is handed to the view model, which validates the field it belongs to.
        binding.etNickname.doAfterTextChanged { viewModel.setFirstNameValue(context, it?.toString()) }
        binding.etName.doAfterTextChanged { viewModel.setNameValue(context, it?.toString()) }
        binding.etPhone.doAfterTextChanged { viewModel.setPhoneValue(context, it?.toString()) }
        binding.etCity.doAfterTextChanged { viewModel.setCityValue(context, it?.toString()) }
        binding.etMail.doAfterTextChanged { viewModel.setEmailValue(context, it?.toString()) }
        binding.etAge.doAfterTextChanged { viewModel.setAgeValue(context, it?.toString()) }
        binding.consentCheckBox.setOnCheckedChangeListener { _, isChecked -> viewModel.setConsent(isChecked) }
        binding.switchPersistent.setOnCheckedChangeListener { _, isChecked -> viewModel.setPersistInformations(isChecked) }
        // Uses requireContext, the fragment's own context, rather than the application context
        // captured above.
        binding.consentLabel.setOnClickListener { navigationManager.goToRFEngageConsentNoticeActivity(requireContext()) }
        // The result of sending does not come back from this call; it arrives through the flows
        // collected below.
        binding.btNext.setOnClickListener { viewModel.send(context) }

        // Runs only on a first creation. After recreation the stored view model is reused, so init
        // does not run over its existing state.
        if (savedInstanceState == null) {
            viewModel.init(context, fieldsRequirement)
        }

        // repeatOnLifecycle cancels the three collectors when the view drops below STARTED and
        // relaunches them on the next start, so nothing is rendered into a stopped view. Scoping
        // to viewLifecycleOwner ties them to this view, not to the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.viewStates().collect { render(it) } }
                launch { viewModel.actionEvents().collect { onAction(it) } }
                launch { viewModel.navigationEvents().collect { onNavigation(it) } }
            }
        }
    }

    /**
     * Runs for every emitted state and sets every field each time, not only the fields that
     * changed.
     */
    private fun render(state: UserInformationViewState) {
        renderField(binding.ilNickname, state.firstName)
        renderField(binding.ilName, state.name)
        renderField(binding.ilPhone, state.phone)
        renderField(binding.ilCity, state.city)
        renderField(binding.ilMail, state.mail)
        renderField(binding.ilAge, state.age)
        binding.consentLabelError.isVisible = state.consentError
    }

    private fun renderField(layout: TextInputLayout, field: FieldData) {
        layout.isVisible = field.isVisible
        layout.hint = field.label
        // A null error clears the message, so a field with hasError true but no errorMessage shows
        // no error text.
        layout.error = if (field.hasError) field.errorMessage else null
    }

    private fun onAction(action: UserInformationViewAction) {
        when (action) {
            is UserInformationViewAction.DisplayToast ->
                Toast.makeText(requireContext(), action.message, Toast.LENGTH_SHORT).show()
            is UserInformationViewAction.DisplayFields -> {
                fill(binding.etNickname, action.firstName)
                fill(binding.etName, action.name)
                fill(binding.etPhone, action.phone)
                fill(binding.etCity, action.city)
                fill(binding.etMail, action.mail)
                fill(binding.etAge, action.age)
                // The comparison with true turns a null consentIsChecked into unchecked. When the
                // value changes, the listener above reports it back through setConsent.
                binding.consentCheckBox.isChecked = action.consentIsChecked == true
                // Prefilling always turns the switch on, whatever the action holds, and so sends
                // true to setPersistInformations.
                binding.switchPersistent.isChecked = true
            }
        }
    }

    private fun fill(editText: TextInputEditText, value: String?) {
        // Calls setText only when the text differs, so a prefill that matches does not trigger
        // doAfterTextChanged and resend the value. A null value compares as empty: an empty field
        // given null is left alone, and a field holding text is cleared.
        if (editText.text?.toString() != value.orEmpty()) editText.setText(value)
    }

    private fun onNavigation(event: UserInformationNavigationEvent) {
        when (event) {
            is UserInformationNavigationEvent.ToParentFragment -> sendToParent(event.userInformation)
        }
    }

    /**
     * The parent dialog goes on with sending the recording, now with the listener's information.
     */
    private fun sendToParent(userInformation: UserInformation) {
        // requireArguments throws IllegalStateException when no bundle is set. getInt gives 0 for
        // a missing id, while a missing audio path fails requireNotNull.
        val arguments = requireArguments()
        val screen = Screen.SendAudio(
            channelId = arguments.getInt(ARG_CHANNEL_ID),
            segmentId = arguments.getInt(ARG_SEGMENT_ID),
            interaction = interaction,
            audioPathFilename = requireNotNull(arguments.getString(ARG_AUDIO_PATH_FILENAME)),
            userInformation = userInformation,
        )
        // Posted on parentFragmentManager under EngageDialogFragment.REQUEST_KEY. A later result
        // under the same key replaces this one if no listener has received it yet.
        setFragmentResult(EngageDialogFragment.REQUEST_KEY, bundleOf(EngageDialogFragment.KEY_SCREEN to screen))
    }
}
