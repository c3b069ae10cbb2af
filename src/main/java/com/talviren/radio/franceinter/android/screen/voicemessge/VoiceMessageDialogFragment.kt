/*
 * Dialog that invites the user to send a voice message for a promoted show. newInstance stores the
 * promoted item in the arguments, and onViewCreated reads it back and passes it to the view model.
 * The fragment renders the view model's LiveData and forwards button clicks to it. Each ViewAction
 * it emits goes through dismiss(), which runs onDismissDialogCallBack before the dialog closes,
 * and OpenInteraction then asks MainActivity to open the interaction.
 */
package com.talviren.radio.franceinter.android.screen.voicemessge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentVoiceMessageBinding
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.voicemessge.VoiceMessageViewModel.ViewAction
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VoiceMessageDialogFragment : Hilt_VoiceMessageDialogFragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory<VoiceMessageViewModel>
    var onDismissDialogCallBack: (() -> Unit)? = null
    /**
     * Lazy so that the injected factory is used only on first access in onViewCreated, after
     * injection has run.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(VoiceMessageViewModel::class.java)
    }
    private lateinit var binding: FragmentVoiceMessageBinding

    override fun dismiss() {
        // The callback runs before super.dismiss(), so it still sees the dialog attached.
        onDismissDialogCallBack?.invoke()
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVoiceMessageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.actionEvent.observe(viewLifecycleOwner, this::onActionChanged)
        viewModel.voiceMessageToPromoteLiveData.observe(viewLifecycleOwner, this::onVoiceMessageToPromoteChanged)
        // Throws if the fragment was not built through newInstance, since both the arguments and
        // the parcelable are required.
        viewModel.init(requireArguments().getParcelable(ARG_VOICE_MESSAGE_TO_PROMOTE) ?: throw IllegalStateException("Required value was null."))

        // Tracks the screen only on first creation, not when the view is rebuilt from saved state.
        if (savedInstanceState == null) viewModel.trackScreen()

        binding.closeImageView.setOnClickListener {
            viewModel.onCloseClicked()
        }
        binding.voiceMessageButtonsGroup.exitButton.setOnClickListener {
            viewModel.onDoNotAskClicked()
        }
        binding.voiceMessageButtonsGroup.sendMessageButton.setOnClickListener {
            // A click while the fragment has no context is ignored.
            context?.let { viewModel.onSendMessageClicked(it) }
        }
    }

    private fun onActionChanged(action: ViewAction) {
        when (action) {
            is ViewAction.OpenInteraction -> {
                // If the host is not a MainActivity, the dialog only closes.
                dismiss()
                (activity as? MainActivity)
                    ?.openInteraction(action.interaction, action.customImageUrl, action.interactionLabel)
            }
            is ViewAction.Close -> dismiss()
        }
    }

    private fun onVoiceMessageToPromoteChanged(voiceMessageToPromoteUi: VoiceMessageToPromoteUi) {
        binding.vmTitleView.text = getString(R.string.voice_message_title, voiceMessageToPromoteUi.showTitle)
        binding.vmTextView.text = voiceMessageToPromoteUi.subject
        // When bannerImageRes is null, the image keeps whatever the layout sets.
        voiceMessageToPromoteUi.bannerImageRes?.toInt()?.let {
            binding.showImageView.setImageResource(it)
        }
    }

    companion object {
        private const val ARG_VOICE_MESSAGE_TO_PROMOTE = "ARG_VOICE_MESSAGE_TO_PROMOTE"
        const val TAG_FRAGMENT_VOICE_MESSAGE = "TAG_FRAGMENT_VOICE_MESSAGE"

        /**
         * Exposes a static factory method for Java callers.
         */
        @JvmStatic
        fun newInstance(voiceMessageToPromoteUi: VoiceMessageToPromoteUi) = VoiceMessageDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_VOICE_MESSAGE_TO_PROMOTE, voiceMessageToPromoteUi)
            }
        }
    }
}
