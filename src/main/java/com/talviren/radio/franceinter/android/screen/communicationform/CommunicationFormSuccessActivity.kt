/*
 * Shows the confirmation screen that follows the communication form. The close button and the up
 * arrow, which is drawn with a close icon, both leave the screen. An analytics view event is
 * recorded when the activity is first created, but not when it is recreated.
 */
package com.talviren.radio.franceinter.android.screen.communicationform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationSuccessViewScreenUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommunicationFormSuccessActivity : Hilt_CommunicationFormSuccessActivity() {

    @Inject
    lateinit var trackCommunicationSuccessViewScreenUseCase: TrackCommunicationSuccessViewScreenUseCase


    companion object {
        /**
         * Builds an explicit intent with no extras, so callers need only a context to open this
         * screen.
         */
        fun intent(context: Context) = Intent(context, CommunicationFormSuccessActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_communication_form_success)
        // Enable appbar back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_close)

        findViewById<AppCompatButton>(R.id.communicationClose).setOnClickListener {
            finish()
        }

        // The bundle is non-null only when the activity is being restored, so a rotation does not
        // track the view twice.
        if (savedInstanceState == null) {
            trackCommunicationSuccessViewScreenUseCase.exec()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through the normal back handling, and returning true marks the event
        // as handled.
        onBackPressed()
        return true
    }
}
