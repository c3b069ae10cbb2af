/*
 * Shows a rating prompt whose texts, colours and header image come from intent extras, and records
 * how the user answers. Opening the screen is itself counted as a postponement: the result
 * defaults to RESULT_POSTPONED, a postpone hit is stored, and the stored postpone count becomes
 * base times 2^hits. A count of -1 in PostponeDatastore marks that the user has rated or opted
 * out, and it stops any further count updates. Rate starts the Play in-app review flow and closes
 * the screen once that flow ends. Opt-out closes the screen at once, and postpone just closes it.
 */
package com.talviren.rating

import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import com.google.android.play.core.review.ReviewManagerFactory
import com.talviren.rating.data.HitsDatastore
import com.talviren.rating.data.PostponeDatastore
import kotlin.math.pow

class RatingActivity : AppCompatActivity() {

    companion object {
        private const val ACTION_TAG_HIT_POSTPONE = "rating.postpone.app.action"

        const val RESULT_POSTPONED = 1
        const val RESULT_OPTOUT = 2
        const val RESULT_RATING = 3

        const val EXTRA_TITLE_LABEL = "com.radiofance.rating.hits.extra.title"
        const val EXTRA_SUBTITLE_LABEL = "com.radiofance.rating.hits.extra.subtitle"
        const val EXTRA_RATE_ACTION_LABEL = "com.radiofance.rating.hits.extra.rate_action"
        const val EXTRA_POSTPONE_ACTION_LABEL = "com.radiofance.rating.hits.extra.postpone_action"
        const val EXTRA_OPTOUT_ACTION_LABEL = "com.radiofance.rating.hits.extra.optout_action"
        const val EXTRA_PACKAGE_NAME = "com.radiofance.rating.hits.extra.package_name"
        const val EXTRA_BACKGROUND_COLOR = "com.radiofance.rating.hits.extra.background_color"
        const val EXTRA_BACKGROUND_RES_ID = "com.radiofance.rating.hits.extra.background_res_id"
        const val EXTRA_ACCENT_COLOR = "com.radiofance.rating.hits.extra.accent_color"
        const val EXTRA_POSTPONE_COUNT_BASE = "com.radiofance.rating.hits.extra.postpone_count_base"

        /**
         * Base 3 with count 2 gives 3 × 4 = 12. 2^count is converted to Int before the
         * multiplication.
         */
        fun calcPostponeCount(base: Int, count: Int) = base * 2.0.pow(count).toInt()
    }

    private val headerBackgroundImageView: ImageView by lazy {
        findViewById(R.id.rating_header_background)
    }
    private val titleTextView: TextView by lazy { findViewById(R.id.rating_title) }
    private val subtitleTextView: TextView by lazy { findViewById(R.id.rating_subtitle) }
    private val rateButton: AppCompatButton by lazy { findViewById(R.id.rating_rate_button) }
    private val postponeTextView: TextView by lazy { findViewById(R.id.rating_postpone_button) }
    private val optoutTextView: TextView by lazy { findViewById(R.id.rating_optout_button) }
    private val postponeDatastore by lazy { PostponeDatastore(applicationContext) }
    private val hitsDatastore by lazy { HitsDatastore(applicationContext) }
    /**
     * If the extra is absent the base is 0, so every computed count is 0.
     */
    private val postponeCountBase by lazy { intent.getIntExtra(EXTRA_POSTPONE_COUNT_BASE, 0) }
    private val storePackageName by lazy { intent.getStringExtra(EXTRA_PACKAGE_NAME) }

    private fun incrementPostponeCount() {
        // If result is already opt-out...
        if (postponeDatastore.getCount() == -1) {
            return
        }

        // The hit is stored before the count is read, so the first showing already gives base × 2.
        hitsDatastore.addHit(ACTION_TAG_HIT_POSTPONE)
        postponeDatastore.setCount(calcPostponeCount(
            postponeCountBase, hitsDatastore.getHitCount(ACTION_TAG_HIT_POSTPONE)
        ))
    }

    private fun launchInAppReview() {
        val manager = ReviewManagerFactory.create(this)
        // If the request fails the screen closes without a review. Otherwise it closes when the
        // review flow completes, whatever the outcome.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (!request.isSuccessful) {
                finish()
                return@addOnCompleteListener
            }

            manager.launchReviewFlow(this, request.result).addOnCompleteListener { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)

        // Back navigation and the postpone action keep this result unless another action replaces
        // it.
        setResult(RESULT_POSTPONED) // Default result behavior.
        // This runs on every onCreate, including when the activity is recreated.
        incrementPostponeCount()

        titleTextView.text = intent.getStringExtra(EXTRA_TITLE_LABEL)
        subtitleTextView.text = intent.getStringExtra(EXTRA_SUBTITLE_LABEL)
        rateButton.text = intent.getStringExtra(EXTRA_RATE_ACTION_LABEL)
        postponeTextView.text = intent.getStringExtra(EXTRA_POSTPONE_ACTION_LABEL)
        optoutTextView.text = intent.getStringExtra(EXTRA_OPTOUT_ACTION_LABEL)
        // The default -1 means "absent". A colour extra equal to -1, which is opaque white as an
        // ARGB int, is therefore ignored.
        intent.getIntExtra(EXTRA_BACKGROUND_COLOR, -1)
            .takeIf { it != -1 }
            ?.let { headerBackgroundImageView.setBackgroundColor(it) }
        intent.getIntExtra(EXTRA_BACKGROUND_RES_ID, -1)
            .takeIf { it != -1 }
            ?.run {
                // If the resource id is invalid, the error is printed and the background colour
                // stays in place.
                try {
                    headerBackgroundImageView.setImageResource(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        intent.getIntExtra(EXTRA_ACCENT_COLOR, -1)
            .takeIf { it != -1 }
            ?.let { ViewCompat.setBackgroundTintList(rateButton, ColorStateList.valueOf(it)) }

        rateButton.setOnClickListener {
            launchInAppReview()

            // These run right after the asynchronous review request starts, so the result is set
            // before finish is called.
            postponeDatastore.setCount(-1)
            setResult(RESULT_RATING)
        }

        postponeTextView.setOnClickListener {
            // Finishing here keeps the RESULT_POSTPONED set in onCreate.
            finish()
        }

        optoutTextView.setOnClickListener {
            postponeDatastore.setCount(-1)
            setResult(RESULT_OPTOUT)
            finish()
        }
    }
}
