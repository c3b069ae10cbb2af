/*
 * Shows a static consent notice from a layout, with a close icon in place of the up arrow. Callers
 * build its launch intent through intent(context).
 */
package com.talviren.android.rfengage.ui.screens.consentnotice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talviren.android.rfengage.ui.R

/**
 * The activity to display consent notice explanation of RFEngage audio sending consent notice.
 */

internal class ConsentNoticeActivity : AppCompatActivity() {

    companion object {
        fun intent(context: Context): Intent {
            return Intent(context, ConsentNoticeActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rfengage_consent_notice)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.rf_engage_ic_action_close)
    }

    /**
     * Treats the close icon like back, so the activity closes just as it does with the system back
     * button. Returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
