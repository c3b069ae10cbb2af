/*
 * Hosts the credits screen: on creation it sets a frame layout, turns on the action bar up arrow
 * and puts a new CreditsFragment into the frame. Callers build the launch intent with the
 * companion helper, and the up arrow is routed to back handling.
 */
package com.talviren.radio.franceinter.android.screen.credits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talviren.radio.franceinter.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreditsActivity : Hilt_CreditsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_layout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val fragment = CreditsFragment.newInstance()
        this.supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, fragment)
            .commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the up arrow through back handling so it closes this screen as the back key would;
        // returning true marks the event handled.
        onBackPressed()
        return true
    }

    companion object {
        fun intent(context: Context): Intent = Intent(context, CreditsActivity::class.java)
    }
}
