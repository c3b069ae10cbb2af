/*
 * Records a spoken answer to a poll question, plays it back, and passes the saved file path on to
 * the parent dialog. The view model's uiState drives everything: click handlers and lifecycle
 * callbacks call changeState, and a collector in onViewCreated sends each state through updateUi
 * to one of the show methods that redraw the screen. Recording and playback share one file path in
 * the app files directory, one AudioManager and one focus request, all set up in onViewCreated
 * before any click can arrive. A focus-loss listener, onPause and onResume stop, pause or redraw
 * the recorder and player so the shown state matches what the audio hardware is doing.
 */
package com.talviren.android.rfengage.ui.screens.audioquestion

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.airbnb.lottie.LottieDrawable
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.AudioQuestionFragmentBinding
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel.Screen
import com.talviren.android.rfengage.ui.utils.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class AudioQuestionFragment : Hilt_AudioQuestionFragment() {
    /**
     * Assigned in onCreateView from _binding, and used by every show method, so those methods may
     * only run while the view exists.
     */
    private lateinit var binding: AudioQuestionFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AudioQuestionFragmentViewModel>

    @Inject
    lateinit var interactionUseCase: InteractionUseCase

    /**
     * Lazy so the factory is read on first use, after Hilt has injected the fields during attach.
     */
    private val viewModel: AudioQuestionFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AudioQuestionFragmentViewModel::class.java]
    }

    /**
     * These four defaults are replaced from the fragment arguments in onViewCreated.
     */
    private var channelId = -1
    private var segmentId = -1
    private lateinit var pollTitle: String
    private var maxRecordingTimeInSec = -1
    private lateinit var interaction: Interaction
    /**
     * Non-null only between startRecording and stopRecording, because releaseMediaRecorder nulls
     * it.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Null until the first play and again after stopListening; a non-null player is resumed rather
     * than rebuilt.
     */
    private var player: MediaPlayer? = null
    /**
     * One fixed path under filesDir, written by the recorder and read by the player; a new
     * recording overwrites the previous one.
     */
    private var recordFileUri: String? = null
    private lateinit var audioManager: AudioManager
    private lateinit var audioFocusRequest: AudioFocusRequestCompat
    /**
     * Lock object for the focus-loss branch of audioFocusChangeListener.
     */
    private val focusLock = Any()
    /**
     * Focus callbacks are delivered on this main-thread handler, so the listener can touch views
     * and the player directly.
     */
    private val audioFocusChangeHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the most recent animator so stopProgressBarAnimation can cancel it; cancelling leaves
     * the bar at its current value.
     */
    private var progressBarAnimator: ObjectAnimator? = null

    // required to know duration to update progress bar
    private var durationOfRecordedAudioInMillis = 0

    /**
     * Builds a gain request tagged as speech media; the same instance is passed to every request
     * and abandon call so they pair up.
     */
    private fun buildAudioFocusRequest(
        audioFocusChangeListener: (Int) -> Unit,
        audioFocusChangeHandler: Handler
    ) =
        AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setOnAudioFocusChangeListener(audioFocusChangeListener, audioFocusChangeHandler)
            .build()

    /**
     * Losing focus always ends an ongoing recording and moves to Listen when a recording was kept,
     * otherwise to Record. During playback, a
     * transient loss only pauses so playback can resume from the same position, while a permanent
     * loss stops and releases the player. Any later play then rebuilds the player from the start
     * of the file.
     */
    private val audioFocusChangeListener: (Int) -> Unit = { focusChange ->
        when (focusChange) {
            // Gain events fall through the when, so regaining focus never restarts recording or
            // playback by itself.
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                synchronized(focusLock) {
                    val uiState = viewModel.uiState.value
                    if (uiState == AudioQuestionUiState.Recording) {
                        stopRecording()
                        viewModel.changeState(stateAfterRecording())
                    } else if (uiState == AudioQuestionUiState.Listen ||
                        uiState == AudioQuestionUiState.Playing
                    ) {
                        // An inner branch that separates transient losses, which keep the player
                        // and its position, from a permanent loss, which releases it.
                        when (focusChange) {
                            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> pauseListening()
                            else -> stopListening()
                        }
                        // Redraws the playback screen, with the bar at the paused position, or at
                        // 0 once the player is released.
                        showPlayer()
                    }
                }
            }
        }
    }

    /**
     * True only when RECORD_AUDIO is currently granted; checked before every recording start and
     * on each STARTED pass.
     */
    private fun checkPermission() =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Splits a second count into whole minutes and leftover seconds, for example 135 gives 2 and
     * 15.
     */
    private fun decomposeInMinAndSec(durationInSec: Int): Pair<Int, Int> {
        val minutes = durationInSec / 60
        val seconds = durationInSec % 60

        return minutes to seconds
    }

    /**
     * Integer division truncates, so 2999 ms counts as 2 seconds.
     */
    private fun fromMillisToSec(millis: Int) = millis / 1000

    /**
     * Read fresh on each click of the authorization button, so changes made outside the app are
     * seen.
     */
    private val audioPermissionIsGranted: Boolean
        get() = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Opens the system details screen for this app, the route offered once the permission request
     * can no longer be shown.
     */
    private fun goToApplicationDetailsSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${requireActivity().applicationContext.packageName}")
        )
        startActivity(intent)
    }

    /**
     * The platform returns false both before the first request and after the user has chosen not
     * to be asked again, so the view model receives it together with the grant result.
     */
    private val shouldRequestAudioPermission: Boolean
        get() =
            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; the outcome is handed to the view model.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.handleMicAuthorisationPermissionResponse(
                isGranted,
                shouldRequestAudioPermission
            )
        }

    /**
     * Drives the single action button from the current state: start recording, stop recording, or
     * toggle playback.
     */
    private fun onRecordOrListenClick() {
        val uiState = viewModel.uiState.value
        if (uiState == AudioQuestionUiState.Record || uiState == AudioQuestionUiState.Restart) {
            // Without permission the state moves to MicrophoneAccessNeeded instead, and the
            // recorder is never created.
            if (checkPermission()) {
                startRecording()
                viewModel.changeState(AudioQuestionUiState.Recording)
            } else {
                viewModel.changeState(AudioQuestionUiState.MicrophoneAccessNeeded)
            }
        } else if (uiState == AudioQuestionUiState.Recording) {
            stopRecording()
            // Goes to Listen if a file was kept, otherwise back to Record.
            viewModel.changeState(stateAfterRecording())
        } else if (uiState == AudioQuestionUiState.Listen || uiState == AudioQuestionUiState.Playing) {
            // Local copy so the null check and the isPlaying read apply to the same player
            // instance.
            val player = player
            if (player != null && player.isPlaying) {
                updatePlayButtonUi(isPlaying = false)
                pauseListening()
            } else {
                // State and icon change before startListening, which does nothing further if focus
                // is refused.
                viewModel.changeState(AudioQuestionUiState.Playing)
                updatePlayButtonUi(isPlaying = true)
                startListening()
            }
        } else if (uiState == AudioQuestionUiState.MicrophoneAccessDenied ||
            uiState == AudioQuestionUiState.MicrophoneAccessNeeded ||
            uiState == AudioQuestionUiState.MicrophoneAccessAlwaysDenied ||
            uiState == AudioQuestionUiState.MicrophoneAccessAsked
        ) {
            // Permission states ignore the button; the permission screens have their own button.
            return
        }
    }

    /**
     * Pauses without releasing, so the next startListening resumes from the same position with
     * player.start.
     */
    private fun pauseListening() {
        AudioManagerCompat.abandonAudioFocusRequest(
            audioManager,
            audioFocusRequest
        )
        stopListeningAnimation()
        stopProgressBarAnimation()
        player?.pause()
    }

    /**
     * Resets before release and then drops the reference, so a later startRecording always builds
     * a fresh recorder.
     */
    private fun releaseMediaRecorder() {
        mediaRecorder?.apply {
            reset()
            release()
        }
        mediaRecorder = null
    }

    /**
     * The request key and the "key-screen" entry must match what the parent dialog listens for, or
     * the result is ignored.
     */
    private fun setResultToParentFragment(screen: Screen) {
        setFragmentResult(
            "engage_dialog_fragment-request-key",
            bundleOf(
                "key-screen" to screen
            )
        )
    }

    /**
     * Not cancelable, so the user must choose Settings or Cancel; Cancel returns to
     * MicrophoneAccessNeeded, and the dialog is dismissed by showReadyToRecord.
     */
    private fun showMicrophoneAccessAlwaysDenied() {
        persistentDialogMicPermission = AlertDialog.Builder(binding.poll.context).apply {
            setTitle(null)
            setMessage(getString(R.string.audio_access_to_microphone_denied))
            setPositiveButton(R.string.settings) { _, _ ->
                goToApplicationDetailsSettings()
            }
            setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
                viewModel.changeState(AudioQuestionUiState.MicrophoneAccessNeeded)
            }
            setCancelable(false)
        }.create()
        persistentDialogMicPermission?.show()
    }

    private fun showMicrophoneAccessDenied() {
        with(binding) {
            pbAudio.visibility = View.GONE
            recordListenAudio.clRoot.visibility = View.GONE
            with(microphoneAuthorizationStatus) {
                // Replaces the authorization-button listener set in onViewCreated, so from here on
                // the button moves straight to MicrophoneAccessAsked, which launches the system
                // request in updateUi.
                tvMicrophoneAuthorizationButton.setOnClickListener {
                    viewModel.changeState(AudioQuestionUiState.MicrophoneAccessAsked)
                }
                clRoot.visibility = View.VISIBLE
                tvAudioAccessToMicrophoneStatus.text =
                    getString(R.string.audio_access_to_microphone_denied)
            }
            tvRestartRecording.visibility = View.INVISIBLE
            tvSendRecording.visibility = View.INVISIBLE
        }
    }

    /**
     * Hides the bar and recorder panel and shows the permission panel, keeping the button listener
     * that asks the view model.
     */
    private fun showMicrophoneAccessNeeded() {
        binding.apply {
            pbAudio.visibility = View.GONE
            recordListenAudio.clRoot.visibility = View.GONE
            with(microphoneAuthorizationStatus) {
                clRoot.visibility = View.VISIBLE
                tvAudioAccessToMicrophoneStatus.text =
                    getString(R.string.audio_access_to_microphone_needed)
            }
            tvRestartRecording.visibility = View.INVISIBLE
            tvSendRecording.visibility = View.INVISIBLE
        }
    }

    private fun showPlayer() {
        // Bar position in thousandths, for example 2500 ms into a 10200 ms recording gives 245;
        // with no player it is 0.
        val progress = 1000 * (player?.currentPosition?.toFloat()?.div(durationOfRecordedAudioInMillis) ?: 0f)
        binding.apply {
            pbAudio.apply {
                visibility = View.VISIBLE
                this.progress = progress.toInt()
            }
            recordListenAudio.apply {
                clRoot.visibility = View.VISIBLE
                tvRecordListenMessage.text = getString(R.string.audio_record_has_been_made)
            }
            microphoneAuthorizationStatus.clRoot.visibility =
                View.GONE
            tvRestartRecording.visibility = View.VISIBLE
            tvSendRecording.visibility = View.VISIBLE
            binding.recordListenAudio.lottieActionButtonAnimation.visibility = View.GONE
            context?.let {
                binding.recordListenAudio.ivActionButton.background = ContextCompat.getDrawable(
                    it,
                    R.drawable.rf_engage_ic_play_40
                )
            }
        }
    }

    /**
     * Dismissing here closes the always-denied dialog once permission returns and the state goes
     * back to Record or Restart.
     */
    private fun showReadyToRecord() {
        persistentDialogMicPermission?.dismiss()
        binding.apply {
            pbAudio.apply {
                visibility = View.VISIBLE
                progress = 0
            }
            recordListenAudio.apply {
                clRoot.visibility = View.VISIBLE
                lottieActionButtonAnimation.visibility = View.GONE
                // Under a minute uses the seconds-only message, for example 45; otherwise minutes
                // and seconds, for example 90 gives 1 and 30.
                if (maxRecordingTimeInSec < 60) {
                    tvRecordListenMessage.text =
                        getString(R.string.audio_ready_to_record_in_seconds, maxRecordingTimeInSec)
                } else {
                    val (minutes, seconds) = decomposeInMinAndSec(maxRecordingTimeInSec)
                    tvRecordListenMessage.text =
                        getString(R.string.audio_ready_to_record_in_minutes, minutes, seconds)
                }
                context?.let {
                    ivActionButton.background = ContextCompat.getDrawable(
                        it,
                        R.drawable.rf_engage_ic_microphone_40
                    )
                }
            }
            microphoneAuthorizationStatus.clRoot.visibility =
                View.GONE
            tvRestartRecording.visibility = View.INVISIBLE
            tvSendRecording.visibility = View.INVISIBLE
        }
    }

    private fun showRecording() {
        // Starts the bar animation before the views are updated, so the bar begins filling at
        // once.
        startProgressBarAnimation(ActionType.Record)
        binding.apply {
            pbAudio.apply {
                visibility = View.VISIBLE
                progress = 0
            }
            recordListenAudio.apply {
                clRoot.visibility = View.VISIBLE
                lottieActionButtonAnimation.apply {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.ripple_bleu_140)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
                // Shows the full allowed time until the countdown coroutine rewrites this text
                // each second.
                val (minutes, seconds) = decomposeInMinAndSec(maxRecordingTimeInSec)
                tvRecordListenMessage.text = getString(R.string.audio_recording, minutes, seconds)

                context?.let {
                    ivActionButton.background = ContextCompat.getDrawable(
                        it,
                        R.drawable.rf_engage_ic_stop_recording_40
                    )
                }
            }
            microphoneAuthorizationStatus.clRoot.visibility =
                View.GONE
            tvRestartRecording.visibility = View.INVISIBLE
            tvSendRecording.visibility = View.INVISIBLE
        }
    }

    /**
     * Plays only after audio focus is granted; any other focus result leaves the player untouched.
     */
    private fun startListening() {
        val audioFocusRequestResult = AudioManagerCompat.requestAudioFocus(
            audioManager, audioFocusRequest
        )
        when (audioFocusRequestResult) {
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                if (player == null) {
                    // Without a path nothing can be played, so it returns before any animation
                    // starts.
                    val recordFileUri = recordFileUri ?: return

                    player = MediaPlayer().apply {
                        // On natural end the player is released and the screen redrawn, so the
                        // next play starts from the beginning.
                        setOnCompletionListener {
                            stopListening()
                            showPlayer()
                        }
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .build()
                        )
                        setDataSource(
                            requireContext().applicationContext,
                            Uri.parse(recordFileUri)
                        )
                    }
                    // Synchronous prepare, so start can follow directly.
                    player?.prepare()
                    player?.start()
                } else {
                    player?.start()
                }
                startListeningAnimation()
                startProgressBarAnimation(ActionType.Listen)
            }
        }
    }

    private fun startListeningAnimation() {
        binding.recordListenAudio.lottieActionButtonAnimation.apply {
            visibility = View.VISIBLE
            setAnimation(R.raw.ripple_bleu_140)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Animates the bar towards PROGRESS_BAR_MAX linearly, either over the whole recording limit or
     * over what is left of playback.
     */
    private fun startProgressBarAnimation(type: ActionType) {
        with(binding.pbAudio) {
            val animator = when (type) {
                ActionType.Record -> {
                    progress = 0
                    ObjectAnimator.ofInt(
                        this,
                        "progress",
                        0,
                        PROGRESS_BAR_MAX
                    ).apply { duration = maxRecordingTimeInSec.toMillis().toLong() }
                }
                ActionType.Listen -> {
                    // Resumes from the player position, for example 2500 of 10200 ms starts the
                    // animation at 245.
                    val currentProgress = 1000 *
                        (player?.currentPosition?.toFloat()?.div(durationOfRecordedAudioInMillis) ?: 0.0f)
                    progress = currentProgress.toInt()
                    ObjectAnimator.ofInt(
                        this,
                        "progress",
                        currentProgress.toInt(),
                        PROGRESS_BAR_MAX
                    )
                        .apply {
                            // Remaining time, for example 10200 minus 2500 gives 7700 ms; it is
                            // clamped at zero, since the estimated length can be shorter than the
                            // real file.
                            duration = max(0L, durationOfRecordedAudioInMillis
                                .toLong() - (player?.currentPosition?.toLong() ?: 0L))
                        }
                }
            }.apply {
                interpolator = LinearInterpolator()
                start()
            }
            // Kept so the stop methods can cancel this specific animator.
            this@AudioQuestionFragment.progressBarAnimator = animator
        }
    }

    /**
     * Records only after focus is granted; if focus is refused no recorder exists, while the
     * caller has already switched to Recording.
     */
    private fun startRecording() {
        val audioFocusRequestResult = AudioManagerCompat.requestAudioFocus(
            audioManager, audioFocusRequest
        )
        when (audioFocusRequestResult) {
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                mediaRecorder = MediaRecorder().apply {
                    setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    // When this limit is reached the info listener below stops and changes state,
                    // the same way as a manual stop.
                    setMaxDuration(maxRecordingTimeInSec.toMillis())
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setAudioChannels(1)
                    setAudioEncodingBitRate(AUDIO_ENCODING_BIT_RATE)
                    setAudioSamplingRate(AUDIO_SAMPLING_RATE)
                    // Writes to the shared path, replacing any earlier recording.
                    setOutputFile(recordFileUri)
                    setOnInfoListener { _, what, _ ->
                        // if max duration of audio is reached
                        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                            stopRecording()
                            viewModel.changeState(stateAfterRecording())
                        }
                    }
                }
                mediaRecorder?.prepare()
                mediaRecorder?.start()
                // Kept so stopRecording can cancel the countdown.
                recordingProgressBarUpdatesJob = startRecordingCountdown()
            }
        }
    }

    /**
     * Loops once a second until cancelled, updating the remaining-time text and the playback
     * length estimate; it runs in the fragment's lifecycle scope, not the view's.
     */
    private fun startRecordingCountdown() = lifecycleScope.launch {
        var countDownInMillis = 0

        val msPerSecond = ONE_SEC_IN_MILLIS
        while (true) {
            // Remaining time, for example a 90 second limit after 30 ticks shows 60 seconds, that
            // is 1 and 0.
            val remainingAudioRecordDurationInSec =
                maxRecordingTimeInSec - fromMillisToSec(countDownInMillis)
            val (minutes, seconds) = decomposeInMinAndSec(remainingAudioRecordDurationInSec)
            binding.recordListenAudio.tvRecordListenMessage.text =
                getString(R.string.audio_recording, minutes, seconds)

            delay(msPerSecond.toLong())

            countDownInMillis += msPerSecond
            // Since the loop ticks in whole seconds, the extra 200 ms keeps the estimate from
            // falling short of the real recording length.
            durationOfRecordedAudioInMillis =
                countDownInMillis + EXTRA_TIME_AT_END_OF_RECORD
        }
    }

    /**
     * Releases the player and nulls it, so the next play rebuilds it from the start of the file.
     */
    private fun stopListening() {
        stopListeningAnimation()
        stopProgressBarAnimation()
        AudioManagerCompat.abandonAudioFocusRequest(
            audioManager,
            audioFocusRequest
        )
        player?.stop()
        player?.release()
        player = null
    }

    private fun stopListeningAnimation() {
        binding.recordListenAudio.lottieActionButtonAnimation.cancelAnimation()
    }

    private fun stopProgressBarAnimation() {
        progressBarAnimator?.cancel()
    }

    /**
     * Abandons focus and stops the recorder, then cancels the countdown and bar; it does nothing
     * to the recorder when none exists, so onPause can call it in any state.
     */
    private fun stopRecording() {
        AudioManagerCompat.abandonAudioFocusRequest(
            audioManager,
            audioFocusRequest
        )

        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            // deleteFile works in filesDir, which is where recordFileUri points.
            context?.deleteFile(RECORD_FILENAME)
        }
        releaseMediaRecorder()

        // Cancelling stops the counter, so durationOfRecordedAudioInMillis keeps the value from
        // the last full second.
        recordingProgressBarUpdatesJob?.cancel()

        stopProgressBarAnimation()
    }

    /**
     * Chosen purely by whether the file exists, so any file at the path, including one from an
     * earlier recording, leads to Listen.
     */
    private fun stateAfterRecording(): AudioQuestionUiState =
        if (recordFileUri?.let { File(it).exists() } == true) {
            AudioQuestionUiState.Listen
        } else {
            AudioQuestionUiState.Record
        }

    /**
     * Seconds to milliseconds, for example 30 gives 30000.
     */
    private fun Int.toMillis() = this * 1000

    /**
     * Switches the action icon between pause and play; with no attached context it returns without
     * changing anything.
     */
    private fun updatePlayButtonUi(isPlaying: Boolean) {
        if (isPlaying) {
            context?.let {
                binding.recordListenAudio.lottieActionButtonAnimation.visibility = View.VISIBLE
                binding.recordListenAudio.ivActionButton.background = ContextCompat.getDrawable(
                    it,
                    R.drawable.rf_engage_ic_pause_40
                )
            } ?: return
        } else {
            binding.recordListenAudio.lottieActionButtonAnimation.visibility = View.GONE
            context?.let {
                binding.recordListenAudio.ivActionButton.background = ContextCompat.getDrawable(
                    it,
                    R.drawable.rf_engage_ic_play_40
                )
            } ?: return
        }
    }

    /**
     * Optional; passed unchanged into whichever screen is sent to the parent.
     */
    private val userInformation: UserInformation?
        get() = arguments?.getParcelable(ARG_USER_INFORMATION)

    private var persistentDialogMicPermission: AlertDialog? = null

    private var recordingProgressBarUpdatesJob: Job? = null

    /**
     * Maps each state to one screen; Record and Restart share a screen, as do Listen and Playing.
     */
    internal fun updateUi(uiState: AudioQuestionUiState) {
        when {
            uiState == AudioQuestionUiState.MicrophoneAccessNeeded -> {
                showMicrophoneAccessNeeded()
            }
            uiState == AudioQuestionUiState.MicrophoneAccessDenied -> {
                showMicrophoneAccessDenied()
            }
            uiState == AudioQuestionUiState.MicrophoneAccessAlwaysDenied -> {
                showMicrophoneAccessAlwaysDenied()
            }
            uiState == AudioQuestionUiState.Record ||
                uiState == AudioQuestionUiState.Restart -> {
                showReadyToRecord()
            }
            uiState == AudioQuestionUiState.Recording -> {
                showRecording()
            }
            uiState == AudioQuestionUiState.Listen ||
                uiState == AudioQuestionUiState.Playing -> {
                showPlayer()
            }
            uiState == AudioQuestionUiState.MicrophoneAccessAsked -> {
                // The launcher's callback reports the outcome back to the view model.
                requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates into the nullable field first, then the lateinit field that the rest of the
        // class reads.
        _binding = AudioQuestionFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding as AudioQuestionFragmentBinding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the nullable binding and the dialog reference along with the view.
        _binding = null
        persistentDialogMicPermission = null
    }

    /**
     * Leaving the foreground ends any recording and pauses playback, abandoning focus in both
     * cases.
     */
    override fun onPause() {
        super.onPause()

        stopRecording()
        pauseListening()
    }

    /**
     * onPause has already stopped any recording, so a resumed Recording state becomes Listen, or
     * Record when nothing was kept.
     * Otherwise the playback screen is redrawn at the paused position.
     */
    override fun onResume() {
        super.onResume()

        val uiState = viewModel.uiState.value
        if (uiState == AudioQuestionUiState.Recording) {
            viewModel.changeState(stateAfterRecording())
        } else if (uiState is AudioQuestionUiState.Listen ||
            uiState == AudioQuestionUiState.Playing
        ) {
            showPlayer()
        }
    }

    private var _binding: AudioQuestionFragmentBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are written by newInstance; a missing poll title throws, because the title is
        // shown immediately below.
        arguments?.let { args ->
            channelId = args.getInt(ARG_CHANNEL_ID)
            segmentId = args.getInt(ARG_SEGMENT_ID)
            pollTitle = args.getString(ARG_POLL_TITLE)
                ?: throw IllegalArgumentException("Poll title needed")
            maxRecordingTimeInSec = args.getInt(ARG_MAX_RECORDING_TIME)
            // Cast to Interaction, since newInstance stores an Interaction under this key.
            interaction = args.getParcelable<Parcelable>(ARG_INTERACTION) as Interaction
        }

        binding.recordListenAudio.ivActionButton.setOnClickListener {
            onRecordOrListenClick()
        }

        binding.tvPollQuestion.text = pollTitle

        // Restart releases the player first, so the new recording does not play alongside the old
        // file.
        binding.tvRestartRecording.setOnClickListener {
            stopListening()
            viewModel.changeState(AudioQuestionUiState.Restart)
        }

        binding.tvSendRecording.setOnClickListener {
            // Sends only when a path exists; gatherInformation picks whether the parent shows the
            // user-information screen or sends the audio directly.
            recordFileUri?.let { recordFileUri ->
                val screen =
                    if (interaction.gatherInformation) {
                        Screen.UserInformation(
                            channelId = channelId,
                            segmentId = segmentId,
                            interaction = interaction,
                            audioPathFilename = recordFileUri,
                            userInformation = userInformation
                        )
                    } else {
                        Screen.SendAudio(
                            channelId = channelId,
                            segmentId = segmentId,
                            interaction = interaction,
                            audioPathFilename = recordFileUri,
                            userInformation = userInformation
                        )
                    }
                setResultToParentFragment(screen)
            }
        }

        // Asks the view model to decide between requesting permission and sending the user to
        // settings.
        binding.microphoneAuthorizationStatus.tvMicrophoneAuthorizationButton.setOnClickListener {
            viewModel.needToShowOrRequestMicPermission(
                audioPermissionIsGranted,
                shouldRequestAudioPermission
            )
        }

        // init audio recording state
        with(binding.recordListenAudio) {
            root.visibility = View.VISIBLE
            tvRecordListenMessage.text = context?.getString(R.string.audio_record_has_been_made)
        }

        // Built here so the recorder, player and stateAfterRecording all use the same absolute
        // path.
        recordFileUri = "${requireContext().filesDir.absolutePath}${File.separator}$RECORD_FILENAME"

        // Both must be set before any click, focus request or lifecycle callback that touches
        // audio.
        audioManager =
            requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioFocusRequest = buildAudioFocusRequest(
            audioFocusChangeListener, audioFocusChangeHandler
        )

        // Each time the view reaches STARTED, the state is reset from the current permission, so
        // permission changes made in settings are picked up, while a finished recording is kept.
        // collect then keeps the screen in step
        // with the state.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // update state initially
                val initialState = if (checkPermission()) {
                    // A recording cut short while stopped resolves to Listen or Record; Restart
                    // and the permission states fall back to Record.
                    when (viewModel.uiState.value) {
                        AudioQuestionUiState.Recording -> stateAfterRecording()
                        AudioQuestionUiState.Listen -> AudioQuestionUiState.Listen
                        AudioQuestionUiState.Playing -> AudioQuestionUiState.Playing
                        else -> AudioQuestionUiState.Record
                    }
                } else {
                    // Missing permission overrides whatever state was kept.
                    AudioQuestionUiState.MicrophoneAccessNeeded
                }
                viewModel.changeState(initialState)

                // Collect suspends while the view stays at least STARTED, redrawing on every new
                // state.
                viewModel.uiState.collect {
                    updateUi(it)
                }

                viewModel.changeState(AudioQuestionUiState.Record)
            }
        }
    }

    /**
     * Argument keys shared by newInstance and onViewCreated, plus recording and progress
     * constants.
     */
    companion object {
        private const val RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO
        private const val RECORD_FILENAME = "talviRen.wav"
        /**
         * Progress bar scale in thousandths, matching the 1000 multiplier used for playback
         * positions.
         */
        private const val PROGRESS_BAR_MAX = 1000
        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_POLL_TITLE = "ARG_POLL_TITLE"
        private const val ARG_MAX_RECORDING_TIME = "ARG_MAX_RECORDING_TIME"
        private const val ARG_USER_INFORMATION = "ARG_USER_INFORMATION"
        private const val ARG_INTERACTION = "ARG_INTERACTION"
        private const val ONE_SEC_IN_MILLIS = 1000
        /**
         * Added to each countdown tick to form the playback length estimate.
         */
        private const val EXTRA_TIME_AT_END_OF_RECORD = 200
        private const val AUDIO_ENCODING_BIT_RATE = 128000
        private const val AUDIO_SAMPLING_RATE = 48000

        /**
         * Packs all inputs into the arguments bundle; the fragment reads them back in
         * onViewCreated, so the keys must stay in step.
         */
        fun newInstance(
            channelId: Int,
            segmentId: Int,
            pollTitle: String,
            maxRecordingTimeInSec: Int,
            information: UserInformation?,
            interaction: Interaction
        ) = AudioQuestionFragment().apply {
            arguments = bundleOf(
                ARG_CHANNEL_ID to channelId,
                ARG_SEGMENT_ID to segmentId,
                ARG_POLL_TITLE to pollTitle,
                ARG_MAX_RECORDING_TIME to maxRecordingTimeInSec,
                ARG_USER_INFORMATION to information,
                ARG_INTERACTION to interaction
            )
        }
    }

    /**
     * Selects the progress bar animation mode in startProgressBarAnimation.
     */
    enum class ActionType {
        Record,
        Listen
    }
}
