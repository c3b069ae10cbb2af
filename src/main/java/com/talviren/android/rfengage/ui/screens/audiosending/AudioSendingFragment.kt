/*
 * Sends one recorded audio file for a channel and segment and shows how that send is going.
 * newInstance packs the API key, ids, file path and optional user information into the arguments,
 * and onViewCreated reads them back. onViewCreated then collects the view model's state while the
 * view is started, turning each state into one of three displays, and asks the view model for a
 * single send. The retry button sends again with the same arguments. The arguments must be set, as
 * newInstance does, before the view is created, or the file path is never initialised.
 */
package com.talviren.android.rfengage.ui.screens.audiosending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieDrawable
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.AudioSendingFragmentBinding
import com.talviren.android.rfengage.ui.extension.setTextElseGone
import com.talviren.android.rfengage.ui.utils.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
public class AudioSendingFragment : Hilt_AudioSendingFragment() {

    /**
     * Holds the inflated layout from onCreateView until onDestroyView clears it; binding is the
     * non-null handle the display methods use.
     */
    private var _binding: AudioSendingFragmentBinding? = null
    private lateinit var binding: AudioSendingFragmentBinding
    private lateinit var audioFilePathname: String

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<AudioSendingFragmentViewModel>

    /**
     * Lazy, so the factory is looked up only on first use, after Hilt has injected it.
     */
    internal val viewModel: AudioSendingFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AudioSendingFragmentViewModel::class.java]
    }

    @Inject
    lateinit var interactionUseCase: InteractionUseCase

    /**
     * Stays -1 only if the fragment has no arguments. Bundle.getInt gives 0 when the key is
     * missing from arguments that exist.
     */
    private var channelId = -1

    private var segmentId = -1

    /**
     * Reads the API key and user information from the arguments again on each retry, with the ids
     * and path stored by onViewCreated.
     */
    private val retryListener: () -> Unit = {
        viewModel.sendAudio(
            getApiKey(),
            channelId,
            segmentId,
            audioFilePathname,
            getUserInformationUI()
        )
    }

    /**
     * A fragment built without an API key argument fails with this exception on its first send.
     */
    private fun getApiKey() = arguments?.getString(ARG_API_KEY)
        ?: throw IllegalArgumentException("Api key can not be null")

    /**
     * An interaction that gathers no information sends the recording with no listener details.
     */
    private fun getUserInformationUI() = arguments?.getParcelable<UserInformation>(
        ARG_USER_INFORMATION
    ) ?: UserInformation()

    /**
     * Plays the error animation once and shows the retry button, the only way to send again from
     * this screen.
     */
    private fun showError() {
        binding.lottieAudioSendingStatus.setAnimation(R.raw.error)
        binding.lottieAudioSendingStatus.repeatCount = 0
        binding.lottieAudioSendingStatus.playAnimation()
        binding.tvAudioSendingMessage.setTextElseGone(getString(R.string.audio_sending_error))
        binding.tvAudioSendingRetryButton.visibility = VISIBLE
    }

    /**
     * Loops the sending animation until another state replaces it, and hides retry while a send is
     * under way.
     */
    private fun showLoading() {
        binding.lottieAudioSendingStatus.setAnimation(R.raw.sending)
        binding.lottieAudioSendingStatus.repeatCount = LottieDrawable.INFINITE
        binding.lottieAudioSendingStatus.playAnimation()
        binding.tvAudioSendingMessage.setTextElseGone(getString(R.string.audio_sending_loading))
        binding.tvAudioSendingRetryButton.visibility = GONE
    }

    /**
     * Plays the check animation once; retry stays hidden because nothing is left to send.
     */
    private fun showSuccess() {
        binding.lottieAudioSendingStatus.setAnimation(R.raw.check_bleu_160)
        binding.lottieAudioSendingStatus.repeatCount = 0
        binding.lottieAudioSendingStatus.playAnimation()
        binding.tvAudioSendingMessage.setTextElseGone(getString(R.string.audio_sending_success))
        binding.tvAudioSendingRetryButton.visibility = GONE
    }

    /**
     * The error state's contents are not read, so every failure shows the same message.
     */
    internal fun updateUi(state: AudioSendingUiState) {
        when (state) {
            AudioSendingUiState.Loading -> showLoading()
            is AudioSendingUiState.Error -> showError()
            AudioSendingUiState.Success -> showSuccess()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AudioSendingFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments this block is skipped, leaving the ids at -1 and the path unset.
        arguments?.let {
            channelId = it.getInt(ARG_CHANNEL_ID)
            segmentId = it.getInt(ARG_SEGMENT_ID)
            audioFilePathname =
                it.getString(ARG_AUDIO_FILE_PATHNAME)
                    ?: throw IllegalArgumentException("Poll title needed")
        }

        binding.tvAudioSendingRetryButton.setOnClickListener {
            retryListener()
        }
        // Tied to the view's lifecycle, so collection stops when the view drops below STARTED and
        // restarts when it returns, and updateUi only runs while the view is started.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState
                    .collect {
                        updateUi(it)
                    }
            }
        }
        // Sends only once per view model, not again after a configuration change or a return from
        // the back stack, which keep the view model. The API key getter throws if the key is absent.
        if (!viewModel.audioSendRequested) {
            viewModel.audioSendRequested = true
            viewModel.sendAudio(
                getApiKey(),
                channelId,
                segmentId,
                audioFilePathname,
                getUserInformationUI()
            )
        }
    }

    public companion object {

        /**
         * Bundle keys shared by newInstance, which writes them, and the getters and onViewCreated,
         * which read them.
         */
        private const val ARG_API_KEY = "ARG_API_KEY"
        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_AUDIO_FILE_PATHNAME = "ARG_AUDIO_FILE_PATHNAME"
        private const val ARG_USER_INFORMATION = "ARG_USER_INFORMATION"

        /**
         * Use this factory method to create a new instance of
         * [AudioSendingFragment].
         *
         * @param apiKey the API key
         * @param channelId the channel identifier
         * @param segmentId the segment identifier
         * @param audioFilePathname the pathname of the audio file
         * @param information the user information
         *
         * @return A new instance of [AudioSendingFragment].
         */
        fun newInstance(
            apiKey: String,
            channelId: Int,
            segmentId: Int,
            audioFilePathname: String,
            information: UserInformation?
        ) = AudioSendingFragment().apply {
            // The user information is null when the interaction gathers none.
            arguments = bundleOf(
                ARG_API_KEY to apiKey,
                ARG_CHANNEL_ID to channelId,
                ARG_SEGMENT_ID to segmentId,
                ARG_AUDIO_FILE_PATHNAME to audioFilePathname,
                ARG_USER_INFORMATION to information
            )
        }
    }
}
