/*
 * Shows the credits screen: the version text, a terms-of-use link opened outside the app, a
 * licences dialog and, only when the log debugger is on, a card of diagnostic info that a long
 * press copies. Injected use cases supply the debug flag, the consent string and screen tracking.
 * The binding is built in onCreateView and wired by initViews in onViewCreated. The screen view is
 * tracked only on first creation, not on restore.
 */
package com.talviren.radio.franceinter.android.screen.credits

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.FirebaseMessaging
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentCreditsBinding
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreditsViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.contact.ContactUseCase
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase
import com.talviren.radio.franceinter.android.domain.utils.InfoLogAppUtils
import com.talviren.radio.franceinter.android.ui.utils.LicensesUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreditsFragment : Hilt_CreditsFragment() {

    @Inject
    lateinit var contactUseCase: ContactUseCase

    @Inject
    lateinit var trackCreditsViewScreenUseCase: TrackCreditsViewScreenUseCase

    @Inject
    lateinit var debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase

    @Inject
    lateinit var rgpdUseCase: RgpdUseCase

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentCreditsBinding

    private val onTermsOfUseClickListener = View.OnClickListener { openTermsOfUse() }

    private val onLicencesClickListener = View.OnClickListener {
        // The context is null when the fragment is detached, so the click then does nothing.
        context?.let {
            LicensesUtils.openLicensesInDialog(it)
        }
    }

    private fun copyToClipboard() {
        // The safe cast gives a null manager when the context is null, and setPrimaryClip is then
        // skipped.
        val clipboard = context?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("text", binding.creditsInfosLogsApp.text)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(context, R.string.infos_log_app_copy_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    private fun initViews() {
        binding.creditsVersion.text = getString(R.string.credits_version, "7.39.1")
        binding.creditsTermsOfUse.setOnClickListener(onTermsOfUseClickListener)
        binding.creditsLicenses.setOnClickListener(onLicencesClickListener)
        // Logs card
        if (debugAppBuildConfigUseCase.isLogDebuggerEnabled()) {
            context?.let { context ->
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    binding.creditsInfosLogsApp.text = InfoLogAppUtils.getInfoLogInterApplication(
                        context,
                        token,
                        rgpdUseCase.getConsentString()
                    )
                    binding.creditsInfosLogsApp.visibility = View.VISIBLE
                    // The long-press listener is attached only after the text is set, so a copy
                    // can only run once the info exists; returning true consumes the press.
                    binding.creditsInfosLogsApp.setOnLongClickListener {
                        copyToClipboard()
                        true
                    }
                }
            }
        }
    }

    private fun openTermsOfUse() {
        // The activity is null when the fragment is detached, and then no viewer is launched.
        activity?.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.credits_url))
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attach leaves the fragment manager to add the root to the container.
        binding = FragmentCreditsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        initViews()
        // The saved state is null only on first creation, so a recreated fragment, as after
        // rotation, does not track the view again.
        if (savedInstanceState == null) {
            trackCreditsViewScreenUseCase.exec()
        }
    }

    companion object {
        const val TAG_FRAGMENT_CREDITS = "TAG_FRAGMENT_CREDITS"

        fun newInstance() = CreditsFragment()
    }
}
