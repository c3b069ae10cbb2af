/*
 * Shows the onboarding layout as a single screen. Injection runs after super.onCreate and before
 * the layout is set, and the finish button simply closes the activity.
 */
package com.talviren.radio.franceinter.android.screen.onboarding

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.base.BaseActivity

class OnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        setContentView(R.layout.activity_onboarding)

        // finish() removes this activity, so the user returns to whichever screen started the
        // onboarding.
        findViewById<AppCompatButton>(R.id.onboarding_finish_button).setOnClickListener { finish() }
    }
}
