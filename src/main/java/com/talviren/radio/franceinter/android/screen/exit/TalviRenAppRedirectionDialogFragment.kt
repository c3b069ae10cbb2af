/*
 * Shows a bottom-sheet dialog with a cover image and one button that leads to an external URL,
 * driven by a view model built from this fragment's arguments. newInstance stores the image URL,
 * redirect URL, ids, origin, category and advertiser id as arguments, and the saved-state factory
 * seeds the view model's SavedStateHandle with them. onViewCreated subscribes to the view model's
 * action events and image URL, sends both clicks back to it, and reports the screen as displayed
 * only on a fresh creation. Actions arriving from the view model relabel the button, open a custom
 * tab or dismiss the sheet.
 */
package com.talviren.radio.franceinter.android.screen.exit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentExitBinding
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.screen.extension.observe
import com.talviren.radio.franceinter.android.screen.extension.observeEvent
import com.talviren.radio.franceinter.android.screen.extension.withArguments
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TalviRenAppRedirectionDialogFragment : Hilt_TalviRenAppRedirectionDialogFragment() {

    /**
     * Hilt injects this field; it is read only when the lazy viewModel is first used in
     * onViewCreated, after injection has happened.
     */
    @Inject
    lateinit var viewModelFactory: TalviRenAppRedirectionViewModel.TalviRenRedirectionAssistedFactory

    // The view model is built by the assisted factory from the fragment's saved state handle.
    private val viewModel: TalviRenAppRedirectionViewModel by lazy {
        // Passing arguments as default args puts the values stored by newInstance into the
        // SavedStateHandle under the ARG_ keys.
        val viewModelFactory: AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(this, arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // The key and modelClass are ignored: whatever is requested, the assisted
                    // factory's result is returned with an unchecked cast to T.
                    return this@TalviRenAppRedirectionDialogFragment.viewModelFactory.create(
                        handle,
                    ) as T
                }
            }
        // Scoped to this fragment, so the same instance is returned across configuration changes
        // and the factory runs only when none exists yet.
        ViewModelProvider(this, viewModelFactory)[TalviRenAppRedirectionViewModel::class.java]
    }

    /**
     * Lazy because resources need an attached context; the value is used as both width and height,
     * so Glide sizes the cover as a square of this many pixels.
     */
    private val coverSize by lazy {
        resources.getDimensionPixelSize(R.dimen.redirect_image_dimension)
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentExitBinding

    /**
     * Maps each one-shot action to one UI effect: open the redirect URL in a custom tab, relabel
     * the exit button as download or open, or dismiss the sheet.
     */
    private fun onActionChanged(action: TalviRenAppRedirectionViewModel.ViewAction) {
        when (action) {
            is TalviRenAppRedirectionViewModel.ViewAction.OpenCustomTab ->
                ExternalIntentUtils.openCustomTab(context, action.redirectUrl)

            is TalviRenAppRedirectionViewModel.ViewAction.DownloadButtonText ->
                binding.exitButton.text = (getString(R.string.exit_download_button_text))

            is TalviRenAppRedirectionViewModel.ViewAction.OpenButtonText ->
                binding.exitButton.text = (getString(R.string.exit_open_button_text))

            is TalviRenAppRedirectionViewModel.ViewAction.Close ->
                dismiss()
        }
    }

    /**
     * If the load fails, a placeholder picked at random from PlaceHolderResIds is shown instead,
     * with a cross-fade into the image view.
     */
    private fun onImageChanged(imageUrl: String?) {
        Glide.with(this)
            .load(imageUrl)
            .error(PlaceHolderResIds.random.squareSmallResId)
            .override(coverSize, coverSize)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.exitImageView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the dialog fragment places the root itself.
        binding = FragmentExitBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException unless the superclass creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Configured on show because the design_bottom_sheet container only exists once the
        // dialog's content has been set.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Opens fully expanded, and skipCollapsed makes a downward drag go straight to
                // hidden instead of stopping at the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            observeEvent(getActionEvent(), ::onActionChanged)
            observe(getImageUrlLiveData(), ::onImageChanged)
        }

        binding.exitButton.setOnClickListener { viewModel.onExitClicked() }
        binding.closeImageView.setOnClickListener { viewModel.onCloseClicked() }

        // The bundle is null only on first creation, so the display is reported once and not again
        // after rotation or state restore.
        if (savedInstanceState == null) {
            viewModel.onScreenDisplayed()
        }
    }

    companion object {
        const val TAG_FRAGMENT_RF_APP_REDIRECTION = "TalviRenAppRedirectionDialogFragment"

        /**
         * These keys name the arguments and therefore the entries of the view model's
         * SavedStateHandle.
         */
        const val ARG_DIFFUSION_ID = "ARG_DIFFUSION_ID"
        const val ARG_SHOW_ID = "ARG_SHOW_ID"

        const val ARG_REDIRECT_URL = "ARG_REDIRECT_URL"
        const val ARG_IMAGE_URL = "ARG_IMAGE_URL"

        const val ARG_CATEGORY = "ARG_CATEGORY"
        const val ARG_ORIGIN = "ARG_ORIGIN"
        const val ARG_ADVERTISER_ID = "ARG_ADVERTISER_ID"

        /**
         * redirectUrl and diffusionId are required; the others may be null, and category has no
         * default, so callers must pass it explicitly.
         */
        @JvmStatic
        fun newInstance(
            imageUrl: String?,
            redirectUrl: String,
            diffusionId: String,
            showId: String? = null,
            origin: RedirectionOrigin? = null,
            category: String?,
            advertiserId: String? = null,
        ): TalviRenAppRedirectionDialogFragment =
            TalviRenAppRedirectionDialogFragment().withArguments(
                ARG_IMAGE_URL to imageUrl,
                ARG_REDIRECT_URL to redirectUrl,
                ARG_DIFFUSION_ID to diffusionId,
                ARG_SHOW_ID to showId,
                ARG_ORIGIN to origin,
                ARG_CATEGORY to category,
                ARG_ADVERTISER_ID to advertiserId,
            )
    }
}
