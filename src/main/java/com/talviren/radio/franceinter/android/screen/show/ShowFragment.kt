/*
 * Shows the detail screen of one radio show: a header with title, authors, cover and favourite
 * button, and a list of diffusions and related items below it. newInstance stores the show id and
 * a scroll flag in the arguments. onViewCreated registers with the event bus, sets up the toolbar
 * and list, observes three ShowViewModel LiveData streams, and asks for the first load only on a
 * fresh start. Results come back through onModelShowDetailUiChanged, onShowListItemUisChanged and
 * onActionChanged, which draw the screen or navigate through MainActivity. Adapter clicks and
 * EventBus events are passed on to the view model.
 */
package com.talviren.radio.franceinter.android.screen.show

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.databinding.FragmentShowBinding
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.common.OnOrientationChangedEvent
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.UpdateFavouriteShowSucceedEvent
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.show.ShowViewModel.ViewAction
import com.talviren.radio.franceinter.android.screen.show.model.NextDiffusionUi
import com.talviren.radio.franceinter.android.screen.show.model.NextInteractionUi
import com.talviren.radio.franceinter.android.screen.show.model.ShowDetailUi
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.adapter.PodcastAppAdapter
import com.talviren.radio.franceinter.android.ui.adapter.ShowDiffusionsAdapter
import com.talviren.radio.franceinter.android.ui.listener.AppBarExpandedListener
import com.talviren.radio.franceinter.android.ui.utils.PodcastUtils
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import com.talviren.radio.franceinter.android.ui.view.ShowDiffusionsDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt fills the three injected fields; the lazy view model and onViewCreated read them, so they
 * must be set first. The fragment is also the adapter's click listener, which is why the list
 * callbacks at the end of the class live here.
 */
@AndroidEntryPoint
class ShowFragment : Hilt_ShowFragment(), ShowDiffusionsAdapter.OnItemClickListener {

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ShowViewModel>

    /**
     * Gives the external API endpoint used for the cover URL, the adapter's image base URL and the
     * podcast view.
     */
    @Inject
    lateinit var debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase

    /**
     * Set in onCreateView and replaced on every view re-creation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentShowBinding

    /**
     * Lazy so the injected factory is ready on first use; the ViewModelProvider is scoped to this
     * fragment, so the same ShowViewModel and its data survive a configuration change.
     */
    private val showViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            ShowViewModel::class.java
        )
    }

    /**
     * Created once per fragment instance and kept across view re-creations; the fragment itself
     * receives its item callbacks.
     */
    private val adapter by lazy {
        ShowDiffusionsAdapter(this)
    }

    /**
     * Sends app bar expand and collapse changes to onAppBarVisibilityChanged;
     * displayFavouriteButton also reads its currentIsExpanded.
     */
    private val appBarExpandedListener = object : AppBarExpandedListener() {
        override fun onStateChanged(isExpanded: Boolean) {
            onAppBarVisibilityChanged(isExpanded)
        }
    }

    /**
     * Keeps the last podcast bottom sheet so a later DismissPodcastDialog action can close it;
     * null until the first DisplayPodcast.
     */
    private var dialogPodcast: BottomSheetDialog? = null

    /**
     * Loading shows the spinner, Error shows a retry sheet, and Success fills the header; the
     * spinner is hidden on Success by displayHeaderTitle.
     */
    fun onModelShowDetailUiChanged(showDetailUi: Result<ShowDetailUi>) {
        when (showDetailUi) {
            is Result.Error -> displayError()
            Result.Loading -> displayLoading()
            is Result.Success -> {
                val show = showDetailUi.data
                displayHeaderTitle(show.showTitle)
                displayAuthors(show.showAuthors)
                // The image id goes in as coverUrl; displayCover turns it into a full URL.
                displayCover(show.showId, show.showImageId, show.isColoredBackground)
                displayFavouriteButton(show.favouriteShowType, show.favouriteShowAnimate)
            }
        }
    }

    /**
     * Hides both favourite buttons and the spinner first, so nothing half-loaded stays on screen
     * behind the error sheet.
     */
    private fun displayError() {
        with(binding) {
            showFavouriteCardView.isVisible = false
            showFavouriteCardViewTablet.isVisible = false
            showProgressBar.isVisible = false
            (activity as MainActivity).showErrorSheetDialog {
                // The retry callback reloads only while the fragment still has a context; once it
                // is detached, the tap does nothing.
                context?.let { showViewModel.retryLoadShow(it) }
            }
        }
    }

    /**
     * The toolbar title is always set, even to null, while the header text is trimmed of leading
     * and trailing characters up to the space character, e.g. "  Matin\n" becomes "Matin"; a null
     * or empty title hides the header.
     */
    private fun displayHeaderTitle(showTitle: String?) {
        binding.collapsingToolbar.title = showTitle
        if (!TextUtils.isEmpty(showTitle)) {
            binding.headerTitle.text = showTitle?.trim { it <= ' ' }
            binding.headerTitle.isVisible = true
        } else {
            binding.headerTitle.isVisible = false
        }
        binding.showProgressBar.isVisible = false
    }

    private fun displayAuthors(authors: String?) {
        binding.headerAuthors.setTextElseGone(authors)
    }

    private fun displayCover(
        showId: String,
        coverUrl: String?,
        displayColoredBackground: Boolean
    ) {
        // The placeholder for this show id goes in first, so it stays on screen if the URL is
        // empty, the load fails or the fragment is detached.
        binding.headerCoverPicture.setImageResource(
            PlaceHolderResIds.withId(showId).squareBigResId
        )
        context?.let { context ->
            val externalApiEndPoint = debugAppBuildConfigUseCase.getExternalApiEndPoint()
            val imageUrl = PictureUtils.getImageUrl(
                context,
                externalApiEndPoint,
                coverUrl,
                PicturePreset.SHOW_COVER
            )
            // An empty URL skips Glide and leaves the placeholder in place.
            if (!TextUtils.isEmpty(imageUrl)) {
                // Glide.with(this) ties the request to this fragment's lifecycle, and asBitmap
                // gives a Bitmap that getFirstColorFromBitmap can sample.
                Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // The background color comes from the loaded cover only when the show
                            // asks for a colored background; otherwise the parallax view keeps its
                            // own color.
                            if (displayColoredBackground) {
                                binding.showParallaxView.setBackgroundColor(
                                    PictureUtils.getFirstColorFromBitmap(resource)
                                )
                            }
                            binding.headerCoverPicture.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    /**
     * Both the phone and tablet buttons are reset to hidden with tag false on every call, and then
     * only the one matching the device is shown.
     */
    private fun displayFavouriteButton(
        favouriteShowType: FavouriteShowType,
        doAnimation: Boolean
    ) {
        val isTablet = DeviceUtils.isTablet(requireContext())
        // The view tag holds the current favourite state, toggled on click
        binding.showFavouriteCardView.isVisible = false
        binding.showFavouriteCardView.tag = false
        // Each click sends the opposite of the stored tag: with tag false,
        // onFavouriteSelected(true) is called, and the view model answers with a new ShowDetailUi
        // that sets the tag again.
        binding.showFavouriteCardView.setOnClickListener {
            showViewModel.onFavouriteSelected(!(binding.showFavouriteCardView.tag as Boolean))
        }
        binding.showFavouriteCardViewTablet.isVisible = false
        binding.showFavouriteCardViewTablet.tag = false
        binding.showFavouriteCardViewTablet.setOnClickListener {
            showViewModel.onFavouriteSelected(!(binding.showFavouriteCardViewTablet.tag as Boolean))
        }
        val sideFavouriteView = when (isTablet) {
            true -> binding.showFavouriteCardViewTablet
            else -> binding.showFavouriteCardView
        }

        // UNAVAILABLE makes the button invisible, so it keeps its layout space, while the other
        // button was fully hidden above.
        if (favouriteShowType == FavouriteShowType.UNAVAILABLE) {
            sideFavouriteView.isInvisible = true
        } else {
            val selected = (favouriteShowType == FavouriteShowType.ON)
            sideFavouriteView.updateStatus(doAnimation, selected)
            // Storing the drawn state in the tag is what lets the click listeners ask for the
            // opposite state.
            sideFavouriteView.tag = selected

            if (DeviceUtils.isTablet(requireContext())) {
                sideFavouriteView.isVisible = true
            } else {
                // On phones the button shows only while the app bar is expanded; currentIsExpanded
                // is compared with true, so an unknown (null) state keeps it hidden.
                sideFavouriteView.isVisible = appBarExpandedListener.currentIsExpanded == true
            }
        }
    }

    /**
     * Handles one-off actions from the view model: dialogs, scrolling and navigation, mostly
     * through MainActivity.
     */
    private fun onActionChanged(viewAction: ViewAction) {
        when (viewAction) {
            is ViewAction.OpenTalviRenAppRedirection -> {
                mainActivity?.showTalviRenAppRedirectionDialog(
                    viewAction.imageUrl,
                    viewAction.redirectUrl,
                    viewAction.diffusionId,
                    viewAction.showId,
                    RedirectionOrigin.SHOW
                )
            }

            ViewAction.ScrollToDiffusion -> {
                // The app bar collapses first, so the list has room to bring the wanted row up.
                binding.appbar.setExpanded(false)
                // Item 1 is placed this many pixels below the top of the list; the cast holds
                // because initViews installs a LinearLayoutManager.
                val offset =
                    resources.getDimension(R.dimen.show_content_label_all_diffusion).toInt()
                val layoutManager = binding.diffusionsRecyclerView.layoutManager

                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, offset)
            }
            is ViewAction.DisplayPodcast -> {
                val externalApiEndPoint = debugAppBuildConfigUseCase.getExternalApiEndPoint()
                // The returned dialog is kept for DismissPodcastDialog, and install clicks on it
                // go back to the view model through onPodcastInstallClickListener.
                dialogPodcast = PodcastUtils.displayPodcastView(
                    context,
                    eventBus,
                    viewAction.show,
                    externalApiEndPoint,
                    onPodcastInstallClickListener
                )
            }
            ViewAction.DismissPodcastDialog -> {
                dismissPodcastDialog()
            }

            ViewAction.OpenAppStore -> {
                // Opens the store page for the fixed package id given here.
                ExternalIntentUtils.openAppStoreByPackageId(
                    context,
                    "com.talviren.radio.talviren.android"
                )
            }

            is ViewAction.ToCommunicationSheetDialog -> {
                mainActivity?.showCommunicationSheetDialog(
                    viewAction.showId,
                    "",
                    0,
                    viewAction.communicationItems,
                    viewAction.subjectMessage
                )
            }
            is ViewAction.ToDiffusion -> {
                // Pushes a DiffusionFragment built from the action's fields under the tag
                // TAG_FRAGMENT_DIFFUSION.
                mainActivity?.loadFragment(
                    DiffusionFragment.newInstance(
                        viewAction.diffusionId,
                        viewAction.diffusionTitle,
                        viewAction.diffusionType,
                        viewAction.diffusionShowTitle,
                        viewAction.diffusionAuthors,
                        viewAction.diffusionStartTime,
                        viewAction.shouldPlay
                    ),
                    "TAG_FRAGMENT_DIFFUSION"
                )
            }

            is ViewAction.OpenInteraction -> {
                mainActivity?.openInteraction(
                    viewAction.interaction,
                    viewAction.customImageUrl,
                    viewAction.interactionLabel
                )
            }

            is ViewAction.OpenExternalUrl -> {
                ExternalIntentUtils.openCustomTab(this.context, viewAction.url)
            }
        }
    }

    /**
     * Only Success changes the list; Loading and Error leave whatever rows are already shown.
     */
    fun onShowListItemUisChanged(showListItemUis: Result<List<ShowListItemUi>>) {
        when (showListItemUis) {
            is Result.Success -> {
                binding.diffusionsRecyclerView.isVisible = true
                // Handing the new list to the adapter shows the new rows.
                adapter.submitList(showListItemUis.data)
            }
            else -> Unit
        }
    }

    /**
     * A property, so it exists before any DisplayPodcast action uses it.
     */
    private val onPodcastInstallClickListener = View.OnClickListener {
        showViewModel.onPodcastInstallClick()
    }

    private fun dismissPodcastDialog() {
        // Dismisses only an open dialog; a null or already closed dialog is left alone.
        if (dialogPodcast != null && dialogPodcast!!.isShowing) {
            dialogPodcast?.dismiss()
        }
    }

    /**
     * Gives the binding's toolbar to the overridden toolbar property; it is only valid after
     * onCreateView.
     */
    override val toolbar: Toolbar
        get() = binding.toolBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = FragmentShowBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistering keeps registration paired with onViewCreated; greenrobot EventBus throws
        // if an already registered subscriber registers again.
        eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_show, menu)
        // The fragment's own menu is inflated first, then onCreateCastOptionsMenu gets the same
        // menu.
        onCreateCastOptionsMenu(menu)
    }

    /**
     * Home goes back and share goes to the view model, and both return true; other items are left
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }
            R.id.action_share -> {
                showViewModel.onShareShow()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering delivers any pending sticky OnOrientationChangedEvent right away to the
        // sticky handler below.
        eventBus.register(this)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be called.
        setHasOptionsMenu(true)

        mainActivity?.setSupportActionBar(binding.toolBar)
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appbar.addOnOffsetChangedListener(appBarExpandedListener)

        // The adapter and layout manager are attached before the observers, so the first delivered
        // list has somewhere to go.
        initViews()
        // Missing arguments give an empty show id and no scroll.
        val showId = arguments?.getString(ARG_SHOW_ID, null) ?: ""
        val scrollToDiffusion = arguments?.getBoolean(ARG_SCROLL_TO_DIFFUSION, false) ?: false

        showViewModel.showDetailUi.observe(viewLifecycleOwner) {
            onModelShowDetailUiChanged(it)
        }

        // Runs on every view creation, including after rotation, before any load is asked for.
        showViewModel.notAnimateFavoriteShow()

        showViewModel.actionEvent.observe(viewLifecycleOwner, ::onActionChanged)
        showViewModel.showListItemUisLiveData.observe(viewLifecycleOwner) {
            onShowListItemUisChanged(it)
        }
        // Only a fresh start loads and tracks the screen; after re-creation, the kept view model's
        // LiveData gives the latest values to the new observers.
        if (savedInstanceState == null) {
            context?.let {
                showViewModel.loadShow(it, showId, scrollToDiffusion)
                showViewModel.trackScreen()
            }
        }
    }

    private fun initViews() {
        // Set before the adapter is attached, so the first bound rows can build image URLs.
        adapter.externalApiBaseUrl = debugAppBuildConfigUseCase.getExternalApiEndPoint()
        binding.diffusionsRecyclerView.adapter = adapter
        binding.diffusionsRecyclerView.layoutManager = LinearLayoutManager(context)
        // The decoration is added to the newly inflated RecyclerView, so each list has only one.
        context?.let {
            binding.diffusionsRecyclerView.addItemDecoration(
                ShowDiffusionsDividerItemDecoration(it)
            )
        }
    }

    private fun displayLoading() {
        binding.showProgressBar.isVisible = true
    }

    /**
     * A sticky event is delivered when the fragment registers; removing it here stops it from
     * reaching later registrations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnOrientationChangedEvent) {
        Log.v("BaseFragment", "onEvent: $event")
        eventBus.removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateFavouriteShowSucceedEvent) {
        showViewModel.updateFavoriteShow(event.isFavourite)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PodcastAppAdapter.OpenPodcastAppEvent) {
        context?.let { showViewModel.onOpenPodcastApp(it, event.resolveInfo, event.openPodcastApp) }
    }

    /**
     * Tablets keep their button always visible, so only the phone button follows the app bar
     * state.
     */
    private fun onAppBarVisibilityChanged(state: Boolean) {
        if (DeviceUtils.isTablet(requireContext())) return
        binding.showFavouriteCardView.animVisibilityChange(state)
    }

    /**
     * The adapter callbacks from here down only pass events to the view model; the ones that need
     * a Context are dropped when the fragment is detached.
     */
    override fun contactButtonItems() {
        context?.let { showViewModel.onContactSelected(it) }
    }

    override fun podcastButtonItems() {
        showViewModel.onPodcastSelected()
    }

    /**
     * When the adapter asks for more diffusions, loadLastDiffusions is asked for them.
     */
    override fun showDiffusionsNeedMoreItems() {
        showViewModel.loadLastDiffusions()
    }

    override fun onPermanentInteractionButtonClick(showDto: ShowDto, interactionDto: InteractionDto) {
        showViewModel.onPermanentInteractionClick(showDto, interactionDto)
    }

    override fun onReactClick(nextDiffusionUi: NextDiffusionUi) {
        context?.let { showViewModel.onReactCLick(it, nextDiffusionUi) }
    }

    override fun onReactClick(nextInteractionUi: NextInteractionUi) {
        context?.let { showViewModel.onReactCLick(it, nextInteractionUi) }
    }

    override fun onDiffusionItemClick(diffusion: DiffusionDto) {
        showViewModel.onDiffusionSelected(diffusion)
    }

    override fun onDiffusionPlayButtonClick(
        diffusion: DiffusionDto,
        diffusions: List<DiffusionDto>
    ) {
        // The whole diffusion list goes with the clicked one, so the view model gets both the item
        // and its list.
        showViewModel.onDiffusionPlay(diffusion, diffusions)
    }

    companion object {
        private const val ARG_SCROLL_TO_DIFFUSION = "arg_scroll_to_diffusion"
        private const val ARG_SHOW_ID = "arg_show_id"
        const val TAG_FRAGMENT_SHOW = "TAG_FRAGMENT_SHOW"

        @JvmStatic
        fun newInstance(showId: String, scrollToDiffusion: Boolean): ShowFragment {
            val fragment = ShowFragment()
            val args = Bundle()
            args.putString(ARG_SHOW_ID, showId)
            args.putBoolean(ARG_SCROLL_TO_DIFFUSION, scrollToDiffusion)
            fragment.arguments = args
            return fragment
        }
    }
}
