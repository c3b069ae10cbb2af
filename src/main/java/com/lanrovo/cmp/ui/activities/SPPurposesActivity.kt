/*
 * Lists the cached special purposes as plain text on the shared text layout, each entry a name and
 * a description, with a blank line between entries.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.manager.CacheManager

/**
 * The vendor list's special purposes (used without consent), for reading: each name and
 * description.
 */
class SPPurposesActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cmp_text)
        findViewById<TextView>(R.id.cmp_text_title).text = getString(R.string.cmp_sp_purposes_link)
        // An exception from the cache gives an empty list, so the screen still opens, with an
        // empty body.
        val purposes = try {
            CacheManager.getInstance(this).mSpecialPurposes
        } catch (e: Exception) {
            emptyList()
        }
        findViewById<TextView>(R.id.cmp_text_body).text = purposes.joinToString("\n\n") { it.name + "\n" + it.description }
        findViewById<Button>(R.id.cmp_text_back).setOnClickListener { finish() }
    }
}
