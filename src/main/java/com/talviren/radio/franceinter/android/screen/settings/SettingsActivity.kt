/*
 * Shows the settings screen by inflating a layout with a frame container, enabling the up arrow,
 * and placing a new SettingsFragment in that frame.
 */
package com.talviren.radio.franceinter.android.screen.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talviren.radio.franceinter.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    companion object {
        /**
         * Builds an explicit Intent that starts this activity from any context.
         */
        fun intent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_layout)

        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val fragment = SettingsFragment.newInstance()

        val transaction = supportFragmentManager.beginTransaction()

        transaction.replace(R.id.frame_layout, fragment)
        transaction.commit()
    }

    /**
     * Up navigation goes through the back-press handling, and this method always reports it as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
