/*
 * Shows a message dialog whose title and body come from the fragment arguments set by newInstance.
 * Once the view exists, both texts are bound and the close icon dismisses the dialog. Every
 * dismissal then runs acknowledgedCallback if one was set.
 */
package com.talviren.radio.franceinter.android.screen.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.extension.withArguments

class OnBoardingMessageDialog : DialogFragment(R.layout.fragment_onboarding_message) {
    /**
     * This is kept only in memory, not in the arguments, so a fragment that the system recreates
     * starts with it null. Nothing runs on dismiss until a caller sets it again.
     */
    var acknowledgedCallback: (() -> Unit)? = null

    private lateinit var popupTitle: AppCompatTextView
    private lateinit var popupBody: AppCompatTextView
    private lateinit var popupClose: AppCompatImageView

    /**
     * These return null when no arguments were set or the key is missing, and the text view then
     * shows empty text.
     */
    private fun getTitle() = arguments?.getString(TAG_DIALOG_ONBOARDING_TITLE)
    private fun getBody() = arguments?.getString(TAG_DIALOG_ONBOARDING_BODY)

    companion object {
        const val TAG_DIALOG_ONBOARDING_MESSAGE = "TAG_DIALOG_ONBOARDING_MESSAGE"

        private const val TAG_DIALOG_ONBOARDING_TITLE = "TAG_DIALOG_ONBOARDING_TITLE"
        private const val TAG_DIALOG_ONBOARDING_BODY = "TAG_DIALOG_ONBOARDING_BODY"

        fun newInstance(
            title: String,
            body: String,
        ) = OnBoardingMessageDialog().withArguments(
            TAG_DIALOG_ONBOARDING_TITLE to title,
            TAG_DIALOG_ONBOARDING_BODY to body,
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the base dismissal for every way the dialog closes, such as the back
        // key, not only for taps on the close icon.
        acknowledgedCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        popupTitle = view.findViewById(R.id.popupTitle)
        popupBody = view.findViewById(R.id.popupBody)
        popupClose = view.findViewById(R.id.popupClose)

        popupTitle.text = getTitle()
        popupBody.text = getBody()

        // Set the on click listener for the close button
        popupClose.setOnClickListener {
            dismiss()
        }
    }
}
