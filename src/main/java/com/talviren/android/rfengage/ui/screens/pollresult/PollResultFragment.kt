/*
 * Shows the vote results for one poll segment inside a parent engage dialog, switching between
 * loading, error and content panels. Its inputs arrive as a Bundle built by newInstance.
 * onViewCreated copies most of them into fields, starts a load through PollResultViewModel and
 * observes its pollResults LiveData. Each emitted PollResults value goes through showResults to
 * one of three state methods, which set panel visibility, the container background and the opinion
 * section. The audio button sends a RecordAudio screen back to the parent as a fragment result.
 */
package com.talviren.android.rfengage.ui.screens.pollresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Interaction.Type
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.PollResultFragmentBinding
import com.talviren.android.rfengage.ui.model.VoteResultUi
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel.Screen
import com.talviren.android.rfengage.ui.utils.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PollResultFragment : Hilt_PollResultFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PollResultViewModel>

    @Inject
    lateinit var engageUseCase: InteractionUseCase

    /**
     * _binding is cleared in onDestroyView; binding is the non-null copy set in onCreateView that
     * the state methods and click listeners use.
     */
    private var _binding: PollResultFragmentBinding? = null
    private lateinit var binding: PollResultFragmentBinding

    /**
     * These lateinit fields are assigned only in onViewCreated from the arguments, so the
     * arguments must be present before contentState reads pollTitle, testimonial or
     * interactionType.
     */
    private lateinit var pollTitle: String
    private lateinit var testimonial: String
    private var gatherInformation = false
    private var alreadyParticipated = false
    private lateinit var interactionType: Type
    /**
     * Stays at INVALID_SEGMENT_ID only when there are no arguments; with arguments, a missing
     * ARG_SEGMENT_ID reads as 0 through Bundle.getInt.
     */
    private var segmentId: Int = INVALID_SEGMENT_ID

    /**
     * Created on first use in onViewCreated, after injection has filled viewModelFactory; scoping
     * it to this fragment lets the ViewModel and its last pollResults value outlive view
     * recreation.
     */
    private val viewModel: PollResultViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory,
        )[PollResultViewModel::class.java]
    }

    /**
     * Both getters re-read the arguments on each access and throw IllegalArgumentException through
     * requireNotNull when the key is absent.
     */
    private val interaction: Interaction
        get() = requireNotNull(arguments?.getParcelable(ARG_INTERACTION)) {
            "Interaction can not be null"
        }

    private val apiKey: String
        get() = requireNotNull(arguments?.getString(ARG_API_KEY)) {
            "Api key can not be null"
        }

    /**
     * Renders a successful result: picks the title from alreadyParticipated, hides the other two
     * panels and binds a new LinearLayoutManager and PoolResulAdapter over the list in the order
     * the ViewModel sorted it.
     */
    private fun contentState(item: List<VoteResultUi>) {
        binding.tvTitle.text = getText(
            if (alreadyParticipated) {
                R.string.already_participated
            } else {
                R.string.thanks_for_participation
            },
        )
        context?.let {
            binding.clContainer.background =
                ContextCompat.getDrawable(it, R.drawable.rf_engage_view_poll_result_border_bg)
        }
        binding.clLoadingState.content.isVisible = false
        binding.clErrorState.content.isVisible = false
        binding.clContentState.let {
            it.content.isVisible = true
            it.tvContentMessage.text = pollTitle
            it.rvListOfResponse.layoutManager = LinearLayoutManager(activity)
            it.rvListOfResponse.adapter = PoolResulAdapter(requireContext(), item)
            // Votes are summed over every row, e.g. counts 3, 5 and 2 give 10, used both as the
            // plural quantity and as the formatted number; an empty list gives 0.
            val sumVotes = item.sumOf { it.count }
            it.tvNumberOfVotes.text =
                resources.getQuantityString(R.plurals.number_of_participants, sumVotes, sumVotes)
        }

        // Only Combined reveals the opinion section; for other types its visibility is left as the
        // loading or error state set it.
        when (interactionType) {
            Type.Combined -> {
                binding.tvYourOpinionsTitle.text = testimonial
                binding.tvYourOpinionsTitle.isVisible = true
                binding.tvYourOpinionsDescription.isVisible = true
                binding.tvLeaveAnAudioButton.isVisible = true
            }
            else -> Unit
        }
    }

    /**
     * Shows the error panel; the exception carried by PollResults.Error is not read here.
     */
    private fun errorState() {
        context?.let {
            binding.clContainer.background =
                ContextCompat.getDrawable(it, R.drawable.rf_engage_view_poll_result_border_bg)
        }
        binding.clLoadingState.content.isVisible = false
        binding.clContentState.content.isVisible = false
        binding.clErrorState.let {
            it.content.isVisible = true
            // Retrying reruns the same request, so the ViewModel emits Loading first and the
            // screen moves back to loadingState.
            it.tvRetry.setOnClickListener {
                viewModel.loadResults(apiKey, segmentId)
            }
        }

        binding.tvYourOpinionsTitle.isVisible = false
        binding.tvYourOpinionsDescription.isVisible = false
        binding.tvLeaveAnAudioButton.isVisible = false
    }

    /**
     * Uses a separate loading border and hides the opinion section, so a Combined poll shows it
     * again only after a successful load.
     */
    private fun loadingState() {
        context?.let {
            binding.clContainer.background =
                ContextCompat.getDrawable(
                    it,
                    R.drawable.rf_engage_view_poll_result_loading_border_bg,
                )
        }
        binding.clErrorState.content.isVisible = false
        binding.clContentState.content.isVisible = false
        binding.clLoadingState.content.isVisible = true

        binding.tvYourOpinionsTitle.isVisible = false
        binding.tvYourOpinionsDescription.isVisible = false
        binding.tvLeaveAnAudioButton.isVisible = false
    }

    /**
     * Delivers the screen to the listener the parent registered under this request key; both key
     * strings must match that listener's.
     */
    private fun setResultToParentFragment(screen: EngageDialogViewModel.Screen) {
        setFragmentResult(
            "engage_dialog_fragment-request-key",
            bundleOf(
                "key-screen" to screen,
            ),
        )
    }

    /**
     * Routes each LiveData emission to exactly one state method; only the Success payload is used.
     */
    private fun showResults(results: PollResults) {
        when (results) {
            PollResults.Loading -> loadingState()
            is PollResults.Error -> errorState()
            is PollResults.Success -> contentState(results.voteResults)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = PollResultFragmentBinding.inflate(layoutInflater, container, false)
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = _binding!!
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the nullable reference with the view; the pollResults observer stops as well since
        // it is tied to viewLifecycleOwner.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read on every view creation; a missing title or testimonial throws
        // IllegalArgumentException, and the type ordinal must lie within Type.values() or the
        // array access throws.
        arguments?.let {
            segmentId = it.getInt(ARG_SEGMENT_ID)
            pollTitle = it.getString(ARG_POLL_TITLE) ?: throw IllegalArgumentException("Poll title needed")
            alreadyParticipated = it.getBoolean(ARG_ALREADY_PARTICIPATED)
            // The interaction type is passed as its enum ordinal
            interactionType = Type.values()[it.getInt(ARG_SEGMENT_TYPE_ORDINAL)]
            testimonial = it.getString(ARG_SEGMENT_TESTIMONIAL)
                ?: throw IllegalArgumentException("Poll testimonial needed")
            gatherInformation = it.getBoolean(ARG_SEGMENT_GATHER_INFORMATION)
        }
        // Passes the interaction from the arguments so the parent receives a RecordAudio screen
        // for it.
        binding.tvLeaveAnAudioButton.setOnClickListener {
            setResultToParentFragment(
                Screen.RecordAudio(interaction, null),
            )
        }
        // Loading starts before observing, so the first value seen is Loading; this also refetches
        // after each view recreation even when the ViewModel already holds a result.
        viewModel.loadResults(apiKey, segmentId)
        viewModel.pollResults.observe(viewLifecycleOwner) {
            showResults(it)
        }
    }

    companion object {
        private const val INVALID_SEGMENT_ID = -1
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_INTERACTION = "ARG_INTERACTION"
        private const val ARG_API_KEY = "ARG_API_KEY"
        private const val ARG_POLL_TITLE = "ARG_POLL_TITLE"
        private const val ARG_ALREADY_PARTICIPATED = "ARG_ALREADY_PARTICIPATED"
        private const val ARG_SEGMENT_TYPE_ORDINAL = "ARG_SEGMENT_TYPE_ORDINAL"
        private const val ARG_SEGMENT_TESTIMONIAL = "ARG_SEGMENT_TESTIMONIAL"
        private const val ARG_SEGMENT_GATHER_INFORMATION = "ARG_SEGMENT_GATHER_INFORMATION"

        /**
         * Builds the Bundle that onViewCreated and the getters read; segmentTypeOrdinal must be a
         * valid Type ordinal because it indexes Type.values().
         */
        fun newInstance(
            apiKey: String,
            segmentId: Int,
            interaction: Interaction,
            title: String,
            alreadyParticipated: Boolean,
            segmentTypeOrdinal: Int,
            testimonial: String,
            gatherInformation: Boolean,
        ) = PollResultFragment().apply {
            this.arguments = bundleOf(
                ARG_API_KEY to apiKey,
                ARG_SEGMENT_ID to segmentId,
                ARG_INTERACTION to interaction,
                ARG_POLL_TITLE to title,
                ARG_ALREADY_PARTICIPATED to alreadyParticipated,
                ARG_SEGMENT_TYPE_ORDINAL to segmentTypeOrdinal,
                ARG_SEGMENT_TESTIMONIAL to testimonial,
                ARG_SEGMENT_GATHER_INFORMATION to gatherInformation,
            )
        }
    }
}
