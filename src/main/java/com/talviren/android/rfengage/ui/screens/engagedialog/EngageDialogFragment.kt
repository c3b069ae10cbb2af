/*
 * Shows a bottom-sheet dialog that hosts one child screen at a time in fl_poll_fragment, with the
 * view model choosing which one. newInstance stores the configuration in the arguments. On a fresh
 * start, onViewCreated asks the view model to load the first screen and loads the logo. Each
 * Screen posted on navigationLiveData is turned into a child fragment by navigateTo. Child
 * fragments send results under REQUEST_KEY carrying a Screen, and onFragmentResult hands that
 * Screen back to the view model, so navigation always runs through the view model. The activity is
 * held in portrait from onCreateView until onDestroyView.
 */
package com.talviren.android.rfengage.ui.screens.engagedialog

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.EngageDialogFragmentBinding
import com.talviren.android.rfengage.ui.screens.audioquestion.AudioQuestionFragment
import com.talviren.android.rfengage.ui.screens.audiosending.AudioSendingFragment
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel.Screen
import com.talviren.android.rfengage.ui.screens.pollquestion.PollQuestionFragment
import com.talviren.android.rfengage.ui.screens.pollresult.PollResultFragment
import com.talviren.android.rfengage.ui.screens.userinformation.UserInformationFragment
import com.talviren.android.rfengage.ui.utils.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EngageDialogFragment : Hilt_EngageDialogFragment() {

    companion object {
        // Fragment parameters
        private const val ARG_API_KEY = "ARG_API_KEY"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_IMAGE_URL = "ARG_IMAGE_URL"
        private const val ARG_IMAGE_PLACEHOLDER = "ARG_IMAGE_PLACEHOLDER"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_LABEL = "ARG_LABEL"

        // Bundle params
        const val KEY_SCREEN = "key-screen"

        /**
         * Build the dialog with all its configuration.
         * @param apiKey The RfEngage API key.
         * @param segmentId The radio segment id.
         * @param imageUrl The url of the radio or website to used for the logo.
         * @param imagePlaceholder The placeholder image to use.
         * @param title The title to display.
         * @param label The label to display.
         * @return The dialog to display.
         */
        fun newInstance(
            apiKey: String,
            segmentId: Int,
            imageUrl: String? = null,
            @DrawableRes imagePlaceholder: Int? = null,
            title: String? = null,
            label: String
        ): EngageDialogFragment {
            return EngageDialogFragment().apply {
                // bundleOf keeps null values for the optional parameters, and getInt with a
                // default reads a null imagePlaceholder back as the fallback drawable.
                arguments = bundleOf(
                    ARG_API_KEY to apiKey,
                    ARG_SEGMENT_ID to segmentId,
                    ARG_IMAGE_URL to imageUrl,
                    ARG_IMAGE_PLACEHOLDER to imagePlaceholder,
                    ARG_TITLE to title,
                    ARG_LABEL to label
                )
                // Cancelling is off from construction until onViewCreated turns it on, so the
                // dialog cannot be cancelled before its view exists.
                isCancelable = false
            }
        }

        /**
         * Child fragments send their results under this key, with the next Screen stored under
         * KEY_SCREEN.
         */
        const val REQUEST_KEY = "engage_dialog_fragment-request-key"

        const val TAG = "EngageDialogFragment"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding below holds the same instance for
     * non-null access.
     */
    private var _binding: EngageDialogFragmentBinding? = null
    private lateinit var binding: EngageDialogFragmentBinding

    @Inject
    lateinit var interactionUseCase: InteractionUseCase

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EngageDialogViewModel>

    /**
     * Built on first access, which comes after Hilt has injected viewModelFactory. It is scoped to
     * this fragment, so it outlives a configuration-change recreation of the view.
     */
    private val viewModel: EngageDialogViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[EngageDialogViewModel::class.java]
    }

    private val apiKey: String
        get() = requireNotNull(arguments?.getString(ARG_API_KEY)) {
            "Api key can not be null"
        }

    /**
     * getInt returns 0 for a missing key rather than null, so this check fails only when arguments
     * itself is null.
     */
    private val segmentId: Int
        get() = requireNotNull(arguments?.getInt(ARG_SEGMENT_ID)) {
            "Segment id key can not be null"
        }

    private val imageUrl: String?
        get() = arguments?.getString(ARG_IMAGE_URL)

    private val imagePlaceholder: Int
        get() = arguments?.getInt(
            ARG_IMAGE_PLACEHOLDER,
            R.drawable.rf_engage_fallback
        ) ?: R.drawable.rf_engage_fallback

    private val title: String?
        get() = arguments?.getString(ARG_TITLE)

    private val label: String?
        get() = arguments?.getString(ARG_LABEL)

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EngageDialogFragmentBinding.inflate(layoutInflater, container, false)
        // Paired with onDestroyView, which sets the orientation back to unspecified.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = _binding!!

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                // Collapsing the sheet closes the dialog.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }
            }
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set up the view.
        isCancelable = true
        binding.ivClose.setOnClickListener { dismiss() }

        binding.tvRadioName.text = label

        // Set up the visuals.
        if (savedInstanceState == null) {
            context?.let {
                viewModel.loadScreen(it, apiKey, segmentId, title)
                loadImage()
            }
        }

        // Set up the observers. A recreated dialog keeps its restored screen, so the screen posted
        // before the recreation is not navigated to again.
        val restoredScreen = viewModel.navigationLiveData.value.takeIf { savedInstanceState != null }
        // The comparison is by identity. Any Screen posted later is a new object, so it navigates
        // even if it equals the restored one.
        viewModel.navigationLiveData.observe(this) { if (it !== restoredScreen) navigateTo(it) }
        viewModel.pageTitleLiveData.observe(this) { onPageTitleChanged(it) }
    }

    override fun onResume() {
        super.onResume()
        // A dimension of 0 or less becomes MATCH_PARENT, so a resource set to 0 makes the sheet
        // fill that axis.
        val width = requireContext().resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_width)
        val height = requireContext().resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_height)

        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            if (width <= 0) ViewGroup.LayoutParams.MATCH_PARENT else width,
            if (height <= 0) ViewGroup.LayoutParams.MATCH_PARENT else height
        )
    }

    override fun onStart() {
        super.onStart()
        // The sheet's parent container is stretched to full height. If the parent is not a
        // ViewGroup, nothing changes.
        val parent = requireView().parent as? ViewGroup ?: return
        parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate so that results from child fragments are caught
        // again after recreation. With this fragment as lifecycle owner, results are delivered
        // only while it is at least started.
        setUpResultListener()
    }

    private fun loadImage() {
        // The placeholder is rasterised and made circular so it matches the circleCrop applied to
        // the loaded image. It is shown while loading and also when imageUrl is null, through
        // fallback.
        val drawable = AppCompatResources.getDrawable(requireContext(), imagePlaceholder)
        val bitmap = drawable?.toBitmap()
        val circularDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
            isCircular = true
        }
        Glide.with(this)
            .load(imageUrl)
            .placeholder(circularDrawable)
            .fallback(circularDrawable)
            .apply(RequestOptions().circleCrop())
            .into(binding.ivRadioIcon)
    }

    /**
     * Maps each Screen variant to its child fragment. Every variant gets its values from the
     * Screen, and the variants that need it also get the dialog's apiKey.
     */
    private fun navigateTo(it: EngageDialogViewModel.Screen) {
        val fragment = when (it) {
            is Screen.Poll -> {
                PollQuestionFragment.newInstance(
                    apiKey,
                    it.interaction
                )
            }
            is Screen.Result -> {
                // The result screen takes its segmentId from the interaction's id and passes the
                // interaction type as its enum ordinal.
                val interaction = it.interaction
                PollResultFragment.newInstance(
                    apiKey = apiKey,
                    segmentId = interaction.id,
                    interaction = interaction,
                    title = interaction.title,
                    alreadyParticipated = it.alreadyParticipated,
                    segmentTypeOrdinal = interaction.type.ordinal,
                    testimonial = interaction.testimonial,
                    gatherInformation = interaction.gatherInformation
                )
            }
            is Screen.UserInformation -> {
                UserInformationFragment.newInstance(
                    interaction = it.interaction,
                    fieldsRequirement = it.interaction.fieldsRequirement,
                    channelId = it.channelId,
                    segmentId = it.segmentId,
                    audioPathFilename = it.audioPathFilename
                )
            }
            is Screen.RecordAudio -> {
                AudioQuestionFragment.newInstance(
                    channelId = it.interaction.channelId,
                    segmentId = it.interaction.id,
                    pollTitle = it.interaction.text.orEmpty(),
                    maxRecordingTimeInSec = it.interaction.maxRecordingTimeInSec,
                    information = it.userInformation,
                    interaction = it.interaction
                )
            }
            is Screen.SendAudio -> {
                AudioSendingFragment.newInstance(
                    apiKey = apiKey,
                    channelId = it.channelId,
                    segmentId = it.segmentId,
                    audioFilePathname = it.audioPathFilename,
                    information = it.userInformation
                )
            }
        }
        // replace removes the previous child, and commitNow runs the transaction before this
        // method returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_poll_fragment, fragment)
            .commitNow()
    }

    private fun onFragmentResult(key: String, bundle: Bundle) {
        when (key) {
            REQUEST_KEY -> {
                // A result bundle without a Screen under KEY_SCREEN fails at the non-null
                // assertion below.
                val screen = bundle.getParcelable<Screen>(KEY_SCREEN)
                // The next step is left to the view model. This method does not swap the child
                // fragment itself.
                viewModel.navigateTo(screen!!)
            }
        }
    }

    private fun onPageTitleChanged(title: String) {
        // The page title comes from the view model's pageTitleLiveData observer, not from the
        // title argument.
        binding.tvPageTitle.text = title
    }

    private fun setUpResultListener() {
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY,
            this
        ) { key, bundle -> onFragmentResult(key, bundle) }
    }
}
