/*
 * Shows one poll interaction and sends the user's pick through the view model. The api key and
 * Interaction come from the arguments that newInstance sets. In onViewCreated the fragment hands
 * the interaction to the view model, draws the question and its choices when interactionLiveData
 * emits, and collects uiState to switch the status panel between idle, loading and error. A tap on
 * a choice runs clickListener, which calls viewModel.sendChoice. When the state becomes Voted or
 * AlreadyVoted, the fragment sends a Screen.Result to its parent as a fragment result.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.PollQuestionFragmentBinding
import com.talviren.android.rfengage.ui.extension.dpToPx
import com.talviren.android.rfengage.ui.extension.setTextElseGone
import com.talviren.android.rfengage.ui.model.ChoiceUi
import com.talviren.android.rfengage.ui.model.SegmentUi
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel.Screen
import com.talviren.android.rfengage.ui.utils.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PollQuestionFragment : Hilt_PollQuestionFragment() {

    @Inject
    lateinit var interactionUseCase: InteractionUseCase

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<PollQuestionFragmentViewModel>

    /**
     * The view model is created lazily so that Hilt has injected viewModelFactory before first
     * use; the first access is in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PollQuestionFragmentViewModel::class.java]
    }

    /**
     * _binding holds the binding only between onCreateView and onDestroyView. onCreateView copies
     * it into binding so later code can use it without null checks.
     */
    private var _binding: PollQuestionFragmentBinding? = null
    private lateinit var binding: PollQuestionFragmentBinding

    /**
     * The lambda reads interaction only when a choice is tapped. This matters because the field is
     * set at construction, before newInstance attaches the arguments.
     */
    private val clickListener = ChoiceClickListener { sendChoice(it, interaction) }

    /**
     * The key is read again from arguments on every access. If the arguments or the key are
     * missing, it throws IllegalArgumentException.
     */
    private val apiKey: String
        get() = arguments?.getString(ARG_API_KEY)
        ?: throw IllegalArgumentException("Api key can not be null")

    private val interaction: Interaction
        get() = arguments?.getParcelable<Interaction>(ARG_INTERACTION)
            ?: throw IllegalArgumentException("Interaction can not be null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PollQuestionFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setSegment(interaction)
        viewModel.interactionLiveData.observe(viewLifecycleOwner) {
            // Emissions are cast to SegmentUi, so any other type throws ClassCastException here.
            showPoll(it as SegmentUi)
        }

        lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so showResults only touches views while they are on screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    showResults(it)
                }
            }
        }
    }

    /**
     * The call returns the context, or null when the fragment is detached; in that case no choice
     * is sent.
     */
    private fun sendChoice(choiceUi: ChoiceUi, interaction: Interaction) =
        context?.also { context ->
            viewModel.sendChoice(
                context,
                apiKey,
                interaction.channelId,
                interaction.id,
                choiceUi
            )
        }

    private fun showPoll(segmentUi: SegmentUi) {
        binding.tvPollQuestion.text = segmentUi.title
        // Each emission replaces the adapter, and the choices list is used as it is, with no copy.
        binding.gvChoices.adapter = ChoicesAdapter(
            requireContext(),
            segmentUi.choices,
            clickListener
        )
        binding.gvChoices.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The spacing is 16dp, converted to pixels for the current screen density.
        binding.gvChoices.addItemDecoration(
            SpacesItemDecoration(requireContext().dpToPx(16f))
        )
    }

    private fun showInit() {
        binding.llStatus.isVisible = false
    }

    private fun showLoading() {
        binding.let {
            it.llStatus.isVisible = true
            it.tvStatusMessage.setTextElseGone(getString(R.string.poll_sending_choice_loading))
            it.pbStatus.isVisible = true
            it.tvStatusErrorButton.isVisible = false
        }
    }

    private fun showError() {
        binding.let {
            it.llStatus.isVisible = true
            it.tvStatusMessage.setTextElseGone(getString(R.string.poll_sending_choice_error))
            it.pbStatus.isVisible = false
            it.tvStatusErrorButton.isVisible = true

            // Retry resets the ui state through the view model. That state change goes back
            // through showResults and hides the panel once the state is Idle.
            it.tvStatusErrorButton.setOnClickListener {
                viewModel.reinitializeUiState()
            }
        }
    }

    private fun showResults(state: PollQuestionUiState) {
        when (state) {
            PollQuestionUiState.Idle -> showInit()
            PollQuestionUiState.Loading -> showLoading()
            is PollQuestionUiState.Error -> showError()
            // The Boolean in Screen.Result is false for a fresh vote and true when the user had
            // already voted.
            PollQuestionUiState.Voted -> setResultToParentFragment(Screen.Result(interaction, false))
            PollQuestionUiState.AlreadyVoted -> setResultToParentFragment(Screen.Result(interaction, true))
        }
    }

    private fun setResultToParentFragment(screen:Screen){
        // The Screen is put into the bundle under "key-screen". Only a listener registered for
        // this exact request key receives it.
        setFragmentResult("engage_dialog_fragment-request-key", bundleOf("key-screen" to screen))
    }

    companion object {

        private const val ARG_API_KEY = "ARG_API_KEY"
        private const val ARG_INTERACTION = "ARG_INTERACTION"

        /**
         * Both values go into the argument bundle, so they survive recreation of the fragment and
         * are read back by the apiKey and interaction getters.
         */
        fun newInstance(
            apiKey: String,
            interaction: Interaction
        ) = PollQuestionFragment().apply {
            arguments = bundleOf(
                ARG_API_KEY to apiKey,
                ARG_INTERACTION to interaction
            )
        }
    }
}
