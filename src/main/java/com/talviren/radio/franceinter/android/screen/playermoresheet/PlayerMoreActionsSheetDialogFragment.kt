/*
 * Shows a bottom sheet of actions for one diffusion, identified by an ID passed in the fragment
 * arguments. The fragment observes two streams from its view model: result drives the loading,
 * error and data states, and actionEvent triggers a share or navigation. When the user taps an
 * action, the adapter calls OnActionListener, which forwards the tap to the view model; the view
 * model then sends a new event back through actionEvent. onCreateView must set binding before
 * onViewCreated registers the observers and starts the first load.
 */
package com.talviren.radio.franceinter.android.screen.playermoresheet

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentPlayerMoreActionsBinding
import com.talviren.radio.franceinter.android.domain.common.SetPlayerCollapseStateEvent
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogViewModel.ViewAction.ToDiffusion
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogViewModel.ViewAction.ToShare
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogViewModel.ViewAction.ToShow
import com.talviren.radio.franceinter.android.screen.playermoresheet.adapter.PlayerMoreActionsAdapter
import com.talviren.radio.franceinter.android.screen.playermoresheet.enums.PlayerActionMoreTypeUI
import com.talviren.radio.franceinter.android.screen.show.ShowFragment
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.utils.ShareManager
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class PlayerMoreActionsSheetDialogFragment : Hilt_PlayerMoreActionsSheetDialogFragment() {

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var shareManager: ShareManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PlayerMoreActionsSheetDialogViewModel>

    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes.
     * Its first access is in onViewCreated, after Hilt has injected viewModelFactory.
     */
    private val playerMoreActionsSheetDialogViewModel: PlayerMoreActionsSheetDialogViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(PlayerMoreActionsSheetDialogViewModel::class.java)
    }

    private lateinit var binding: FragmentPlayerMoreActionsBinding

    private lateinit var playerMoreActionsAdapter: PlayerMoreActionsAdapter

    /**
     * Holds the view model only through a weak reference, so the adapter does not keep it alive.
     * If the view model has been collected, get() returns null and taps are silently ignored.
     */
    class OnActionListener(playerMoreActionsSheetDialogViewModel: PlayerMoreActionsSheetDialogViewModel) {

        private val viewModelRef: WeakReference<PlayerMoreActionsSheetDialogViewModel> =
            WeakReference(playerMoreActionsSheetDialogViewModel)

        fun onActionSelected(playerMoreActionItemUI: PlayerActionMoreTypeUI) {
            viewModelRef.get()
                ?.onActionSelected(playerMoreActionItemUI)
        }
    }

    val diffusionId: String? = arguments?.getString(ARG_PLAYER_ACTION_MORE_DIFFUSION_ID, null)

    /**
     * Runs only while the fragment is attached to a context, and otherwise does nothing. A missing
     * or empty ID closes the sheet instead of loading, which also applies when the retry button is
     * pressed.
     */
    private fun loadDiffusion() {
        context?.let {
            val diffusionIdNotNull = arguments?.getString(ARG_PLAYER_ACTION_MORE_DIFFUSION_ID, null)
            if (!diffusionIdNotNull.isNullOrEmpty()) {
                playerMoreActionsSheetDialogViewModel.loadDiffusion(it, diffusionIdNotNull)
            } else {
                dismiss()
            }
        }
    }

    /**
     * A share leaves the sheet open. A show or diffusion replaces the content in the host
     * activity, closes the sheet and posts SetPlayerCollapseStateEvent(false) on the event bus.
     * The cast assumes the host is MainActivity and throws ClassCastException for any other host.
     * A null action falls through to the else branch and is ignored.
     */
    private fun onActionChanged(action: PlayerMoreActionsSheetDialogViewModel.ViewAction?) {
        when (action) {
            is ToShare -> shareManager.share(action.subtitle, action.path)
            is ToShow -> {
                (activity as MainActivity).loadFragment(
                    ShowFragment.newInstance(action.showId, false),
                    "TAG_FRAGMENT_SHOW"
                )
                dismiss()
                eventBus.post(SetPlayerCollapseStateEvent(false))
            }
            is ToDiffusion -> {
                (activity as MainActivity).loadFragment(
                    DiffusionFragment.newInstance(action.diffusionId),
                    "TAG_FRAGMENT_DIFFUSION"
                )
                dismiss()
                eventBus.post(SetPlayerCollapseStateEvent(false))
            }
            else -> Unit
        }
    }

    /**
     * Maps each Result case to exactly one of the three mutually exclusive view states.
     */
    private fun onDataChanged(result: Result<PlayerMoreActionsSheetDialogViewModel.Model>) {
        when (result) {
            is Result.Success -> showData(result.data)
            is Result.Error -> showError()
            is Result.Loading -> showLoading()
        }
    }

    private fun onLoadingChanged(unit: Unit) {
        showLoading()
    }

    @Suppress("ImplicitNullableNothingType")
    private fun showCover(imageUrl: String?, isColoredBackground: Boolean) {
        // Both the requested size and the error fallback depend on this dimension and on a
        // placeholder that is picked at random on each call. For example, a call without a URL
        // shows the square-small drawable of whichever placeholder PlaceHolderResIds.random
        // returns.
        val imageSize = resources.getDimensionPixelSize(R.dimen.communication_view_header_height)
        val localRandom = PlaceHolderResIds.random
        val fallBackBitmap = localRandom.squareSmallResId
        // With a URL, the image is loaded as a Bitmap into a custom target so that, when
        // requested, the background can be tinted with the first colour PictureUtils takes from
        // it. Without a URL, the placeholder is loaded straight into the view with a cross-fade.
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .error(fallBackBitmap)
                .override(imageSize, imageSize)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (isColoredBackground) {
                            binding.playerMoreViewCollapsedCover.setBackgroundColor(
                                PictureUtils.getFirstColorFromBitmap(
                                    resource
                                )
                            )
                        }
                        binding.playerMoreViewCollapsedCover.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Keep it, that's mandatory
                    }
                })
        } else {
            Glide.with(this)
                .load(fallBackBitmap)
                .error(fallBackBitmap)
                .override(imageSize, imageSize)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.playerMoreViewCollapsedCover)
        }
    }

    private fun showData(model: PlayerMoreActionsSheetDialogViewModel.Model) {
        // The shimmer, data and error views are switched as a set so that only one of them is
        // visible at a time.
        binding.playerMoreShimmer.skeletonActions.visibility = View.GONE
        binding.playerMoreViewData.visibility = View.VISIBLE
        binding.playerMoreViewError.visibility = View.GONE
        binding.playerMoreViewCollapsedTitle.text = model.title
        binding.playerMoreViewCollapsedSubTitle.text = model.subtitle

        // Clears any child views already in the list container before the adapter receives the new
        // items.
        binding.playerMoreViewCollapsedList.removeAllViews()
        showCover(model.imageUrl, model.isColoredBackground)
        playerMoreActionsAdapter.submitList(model.playerActionItems)
    }

    private fun showError() {
        binding.playerMoreShimmer.skeletonActions.visibility = View.GONE
        binding.playerMoreViewData.visibility = View.GONE
        binding.playerMoreViewError.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.playerMoreShimmer.skeletonActions.visibility = View.VISIBLE
        binding.playerMoreViewData.visibility = View.GONE
        binding.playerMoreViewError.visibility = View.GONE
    }

    // Opens the sheet fully expanded and skips the collapsed state
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The lookup runs in the show listener because the sheet container is found through the
        // dialog only after it is shown. If the container is not found, the behavior keeps its
        // default state.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {

            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attach because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentPlayerMoreActionsBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again if the view is recreated.
        playerMoreActionsSheetDialogViewModel.result.observe(viewLifecycleOwner, this::onDataChanged)
        playerMoreActionsSheetDialogViewModel.actionEvent.observe(
            viewLifecycleOwner,
            this::onActionChanged
        )

        // The adapter is built here because its listener needs the view model, which becomes
        // available only after injection.
        playerMoreActionsAdapter =
            PlayerMoreActionsAdapter(OnActionListener(playerMoreActionsSheetDialogViewModel))
        binding.playerMoreViewCollapsedList.adapter = playerMoreActionsAdapter
        // Retry repeats the same argument check and load request as the initial call below.
        binding.playerMoreViewErrorRetry.setOnClickListener {
            loadDiffusion()
        }
        // Called after the observers are attached, so the first result reaches onDataChanged.
        loadDiffusion()
    }

    companion object {
        /**
         * Tag that callers can use when adding this sheet to the fragment manager.
         */
        const val TAG_FRAGMENT_PLAYER_MORE = "PlayerMoreActionsSheetDialogFragment"

        private const val ARG_PLAYER_ACTION_MORE_DIFFUSION_ID =
            "ARG_PLAYER_ACTION_MORE_DIFFUSION_ID"

        @JvmStatic
        fun newInstance(diffusionId: String): PlayerMoreActionsSheetDialogFragment {
            // The ID is stored in the arguments Bundle, not in a field, so the fragment manager
            // restores it when it recreates the fragment.
            return PlayerMoreActionsSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PLAYER_ACTION_MORE_DIFFUSION_ID, diffusionId)
                }
            }
        }
    }
}
