/*
 * Shows one day's program schedule as a list, with a spinner while loading and an error sheet
 * offering a retry on failure. The day tag and today flag come from the fragment arguments, and
 * every resume asks the view model to load that day. Three view-model flows are collected: view
 * states fill the list, action events scroll it, and navigation events open other screens, dialogs
 * or external links. A sticky event-bus subscription reloads the day when program live metadata
 * arrives. List clicks go through a nested listener that holds the view model weakly and adds the
 * day tag and today flag.
 */
package com.talviren.radio.franceinter.android.screen.programsday

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.databinding.FragmentProgramsDayPageBinding
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.livemetadata.event.GetLiveMetadataSucceedEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataClient
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.screen.programsday.adapter.ProgramsDayPageAdapter
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi
import com.talviren.radio.franceinter.android.screen.show.ShowFragment
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.utils.exhaustive
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ProgramsDayPageFragment : Hilt_ProgramsDayPageFragment() {

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProgramsDayPageViewModel>

    /**
     * Lazy, so the injected factory is ready before first use. The first access can come from the
     * sticky event delivered during register in onViewCreated, before the adapter is built.
     */
    private val viewModel: ProgramsDayPageViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ProgramsDayPageViewModel::class.java]
    }

    /**
     * Read from the arguments on every access, so it needs the bundle written by newInstance.
     * requireArguments throws with no bundle, and a missing key throws IllegalArgumentException.
     */
    private val dayTag: String
        get() = requireArguments().getString(ARGS_KEY_HEADER_DAY_TAG) ?: throw IllegalArgumentException("ARGS_KEY_HEADER_DAY_TAG will not be null")
    /**
     * Falls back to false when the key is absent.
     */
    private val isToday: Boolean
        get() = requireArguments().getBoolean(ARGS_KEY_IS_TODAY, false)
    private lateinit var programsDayPageAdapter: ProgramsDayPageAdapter

    private lateinit var binding: FragmentProgramsDayPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProgramsDayPageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Pairs with the register call in onViewCreated, so a recreated view registers again without
     * EventBus rejecting a second registration of the same subscriber.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        eventBus.unregister(this)
    }

    /**
     * Sticky delivery hands the last posted event to this method as soon as the fragment
     * registers, so a page created after the metadata arrived still reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GetLiveMetadataSucceedEvent) {
        // Events from any other metadata client are ignored.
        if (event.liveMetadataClient == LiveMetadataClient.PROGRAMS) {
            viewModel.reloadScreenFromLiveMetadataClient(dayTag, isToday)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onVisible in onResume, so the view model knows when this page leaves the
        // screen.
        viewModel.onHidden()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the page reloads the day before it is marked
        // visible.
        loadScreen()
        viewModel.onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering here, rather than in onCreate, ties the subscription to the view's lifetime.
        eventBus.register(this)

        // The listener copies dayTag and isToday once, at creation, and forwards them with each
        // click.
        programsDayPageAdapter = ProgramsDayPageAdapter(OnActionListener(viewModel, dayTag, isToday))

        binding.programsDayPageRecyclerView.adapter = programsDayPageAdapter

        initCallBacks()
    }

    private fun initCallBacks() {
        initViewStateCallback()
        initActionEventsCallback()
        initNavigationEventsCallback()
    }

    private fun initViewStateCallback() {
        launchRepeatOnLifecycleStarted {
            // Null emissions are dropped here; a state whose item list is null still reaches
            // handleSteps, which leaves the views untouched.
            viewModel.viewStates()
                .filterNotNull()
                .collect { handleSteps(it.programListItemUis) }
        }
    }

    private fun initActionEventsCallback() {
        launchRepeatOnLifecycleStarted {
            viewModel.actionEvents()
                .filterNotNull()
                .collect { actionEvent ->
                    when (actionEvent) {
                        is ProgramsDayPageActionEvent.ScrollToPosition -> {
                            (binding.programsDayPageRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                actionEvent.position,
                                0,
                            )
                        }
                    }.exhaustive
                }
        }
    }

    private fun initNavigationEventsCallback() {
        launchRepeatOnLifecycleStarted {
            viewModel.navigationEvents()
                .filterNotNull()
                .collect { handleNavigationEvents(it) }
        }
    }

    private fun handleNavigationEvents(event: ProgramsDayPageNavigationEvent) {
        when (event) {
            is ProgramsDayPageNavigationEvent.OpenCustomTab -> {
                // context is null once the fragment is detached and is passed through as is.
                ExternalIntentUtils.openCustomTab(context, event.redirectUrl)
            }
            is ProgramsDayPageNavigationEvent.ToDiffusion -> {
                // Positional destructuring follows the component order of ToDiffusion. Reordering
                // its properties would swap arguments of the same type without any compile error.
                val (podcastId, podcastName, podcastImageId, stepUuid, stepName, diffusedAt, isLocalRadio) = event
                // When the fragment has no activity, mainActivity is null and the navigation is
                // dropped silently.
                mainActivity?.loadFragment(
                    DiffusionFragment.newInstance(
                        podcastId,
                        podcastName,
                        podcastImageId,
                        stepUuid,
                        stepName,
                        diffusedAt,
                        isLocalRadio,
                    ),
                    "TAG_FRAGMENT_DIFFUSION",
                )
            }
            is ProgramsDayPageNavigationEvent.ToShow -> {
                mainActivity?.loadFragment(
                    ShowFragment.newInstance(event.showId, false),
                    "TAG_FRAGMENT_SHOW",
                )
            }
            is ProgramsDayPageNavigationEvent.OpenTalviRenAppRedirection -> {
                mainActivity?.showTalviRenAppRedirectionDialog(
                    event.imageUrl,
                    event.redirectUrl,
                    event.diffusionId,
                    event.showId,
                    RedirectionOrigin.PROGRAMS,
                    null,
                    event.advertiserId,
                )
            }
            is ProgramsDayPageNavigationEvent.OpenInteraction -> {
                mainActivity?.openInteraction(
                    event.interaction,
                    event.customImageUrl,
                    event.interactionLabel,
                )
            }
        }.exhaustive
    }

    private fun loadScreen() {
        viewModel.loadScreen(dayTag, isToday)
    }

    /**
     * Each Result case sets the spinner and list visibility itself, so the views always match the
     * latest state.
     */
    private fun handleSteps(listSteps: Result<List<ProgramListItemUi>>?) {
        when (listSteps) {
            // The list is hidden while loading, so stale rows are not shown under the spinner.
            Result.Loading -> {
                binding.programsProgress.isVisible = true
                binding.programsDayPageRecyclerView.isVisible = false
            }
            is Result.Success -> {
                binding.programsProgress.isVisible = false
                binding.programsDayPageRecyclerView.isVisible = true
                // The adapter receives the new list only on success; loading and error keep the
                // old list in the adapter while it is hidden.
                programsDayPageAdapter.submitList(listSteps.data)
            }
            is Result.Error -> {
                // The retry action calls loadScreen, which reloads with the same day tag and today
                // flag.
                mainActivity?.showErrorSheetDialog { loadScreen() }
                binding.programsProgress.isVisible = false
                binding.programsDayPageRecyclerView.isVisible = false
            }
            // A null result leaves the current views unchanged.
            null -> {
                // no-op
            }
        }
    }

    private val mainActivity: MainActivity?
        get() {
            // The safe nullable cast gives null only when the fragment is detached. If the host is
            // any activity other than MainActivity, it throws ClassCastException.
            return activity as MainActivity?
        }

    companion object {
        private const val ARGS_KEY_HEADER_DAY_TAG = "ARGS_KEY_HEADER_DAY_TAG"
        private const val ARGS_KEY_IS_TODAY = "ARGS_KEY_IS_TODAY"

        /**
         * Storing both values in the arguments bundle lets them survive fragment recreation, which
         * the dayTag and isToday getters rely on.
         */
        fun newInstance(dayTag: String, isToday: Boolean): ProgramsDayPageFragment {
            val fragment = ProgramsDayPageFragment()
            val args = Bundle()
            args.putString(ARGS_KEY_HEADER_DAY_TAG, dayTag)
            args.putBoolean(ARGS_KEY_IS_TODAY, isToday)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A nested class, not inner, so it keeps no reference to the fragment. The adapter can hold it
     * without keeping the fragment's views alive.
     */
    class OnActionListener(
        programsDayPageViewModel: ProgramsDayPageViewModel,
        val dayTag: String,
        val isToday: Boolean,
    ) {
        /**
         * Every forwarding method does nothing once the view model has been garbage-collected.
         */
        private val viewModelRef = WeakReference(programsDayPageViewModel)

        fun performStepClick(context: Context, step: StepDto) {
            viewModelRef.get()?.onStepItemSelected(context, step)
        }

        fun onStepVocalCommunicationClick(
            context: Context,
            interaction: InteractionDto,
            step: StepDto,
        ) {
            viewModelRef.get()?.onVocalCommunicationClick(
                context,
                interaction,
                step,
            )
        }

        fun onStepShowChronicButtonClick(step: ProgramListItemUi.StepUi) {
            viewModelRef.get()?.onChronicsExpandButtonSelected(step, isToday)
        }

        fun onStepHideChronicButtonClick(step: ProgramListItemUi.StepUi) {
            viewModelRef.get()?.onChronicsCollapseButtonSelected(step, isToday)
        }

        fun onOpenPromoteInteractionClick(showId: String) {
            viewModelRef.get()?.onOpenPromoteInteractionClick(showId)
        }

        fun onClosePromoteInteractionClick(multipleInteractionsHighlightUi: ProgramListItemUi.PromoteInteractionShowUi) {
            viewModelRef.get()?.onClosePromoteInteractionClick(multipleInteractionsHighlightUi)
        }

        /**
         * lastPlayedStepClick is passed to the view model as isLive.
         */
        fun onStepPlayButtonClick(step: ProgramListItemUi.StepUi, lastPlayedStepClick: Boolean) {
            viewModelRef.get()?.onStepPlayButtonClick(
                step = step,
                isLive = lastPlayedStepClick,
                dayTag = dayTag,
            )
        }

        /**
         * Same forwarding as onStepPlayButtonClick, for chronic rows, including the isLive mapping
         * and the day tag.
         */
        fun onStepChronicPlayButtonClick(step: ProgramListItemUi.StepChronicUi, lastPlayedStepClick: Boolean) {
            viewModelRef.get()?.onStepChronicPlayButtonClick(
                step = step,
                isLive = lastPlayedStepClick,
                dayTag = dayTag,
            )
        }
    }
}
