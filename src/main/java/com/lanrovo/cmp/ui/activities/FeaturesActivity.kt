/*
 * Shows the regular features and then the special features from CacheManager as one text, each
 * entry a name, a newline and a description, with a blank line between entries.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.manager.CacheManager

/**
 * The vendor list's features and special features, for reading: each name and description.
 */
class FeaturesActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cmp_text)
        findViewById<TextView>(R.id.cmp_text_title).text = getString(R.string.cmp_features_link)
        val cache = CacheManager.getInstance(this)
        // Any exception from the cache leaves the screen open with an empty body instead of ending
        // it.
        val features = try {
            cache.mAllFeatures.map { it.name to it.description } + cache.mSpecialFeatures.map { it.name to it.description }
        } catch (e: Exception) {
            emptyList()
        }
        findViewById<TextView>(R.id.cmp_text_body).text = features.joinToString("\n\n") { it.first + "\n" + it.second }
        findViewById<Button>(R.id.cmp_text_back).setOnClickListener { finish() }
    }
}
