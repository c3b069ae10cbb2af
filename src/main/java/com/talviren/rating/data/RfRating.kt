/*
 * Decides whether to show a rating screen from counters stored in shared preferences, then
 * launches it. RfRating, obtained via with(), records tagged hits (including app launches) and can
 * wipe all stored counters. Its ViewBuilder collects display options and per-tag minimum-hit
 * filters through chained setters. On show or showForResult, the builder checks the opt-out
 * marker, then the hit filters, then the remaining postponements, in that order. It then either
 * starts RatingActivity with every option packed as intent extras or reports that it did not
 * start. Both classes open the same two preference files through their own datastore instances, so
 * hits recorded by one are seen by the other.
 */
package com.talviren.rating.data

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talviren.rating.R
import com.talviren.rating.RatingActivity
import java.util.HashMap

class RfRating private constructor(private val context: Context) {

    companion object {
        private const val APP_LAUNCH_ACTION_TAG = "rating.launch.app.action"

        /**
         * Wraps the application context so the instance and its builders do not hold an Activity.
         */
        @JvmStatic
        fun with(context: Context) = RfRating(context.applicationContext)
    }

    private val hitsDatastore: HitsDatastore =
        HitsDatastore(context)

    private val postponeDatastore: PostponeDatastore =
        PostponeDatastore(context)

    /**
     * Builders get the application context, which is why show() must add FLAG_ACTIVITY_NEW_TASK.
     */
    fun getViewBuilder() = ViewBuilder(context)

    fun hitAction(tag: String) {
        hitsDatastore.addHit(tag)
    }

    /**
     * Uses the same tag that atLeastLaunchCount filters on, so each call raises the launch count
     * the builder checks.
     */
    fun hitAppLaunch() {
        hitAction(APP_LAUNCH_ACTION_TAG)
    }

    /**
     * Clearing the postpone file makes the stored count read as 0 again, which also drops an
     * opt-out marker.
     */
    fun reset() {
        hitsDatastore.clear()
        postponeDatastore.clear()
    }


    /**
     * Its own datastores open the same preference files as RfRating's, so counts recorded through
     * RfRating are visible here.
     */
    class ViewBuilder(private val context: Context) {
        private val hitsDatastore =
            HitsDatastore(context)
        private val postponeDatastore =
            PostponeDatastore(context)

        private var startedListener: StartedListener? = null

        /**
         * -1 is sent as-is in the intent when no drawable was set.
         */
        @DrawableRes
        private var backgroundResId = -1

        @ColorInt
        private var backgroundColor = ContextCompat.getColor(context, R.color.rating_primary)

        @ColorInt
        private var accentColor: Int = ContextCompat.getColor(context, R.color.rating_primary_dark)

        /**
         * Resolved once at construction from the app label; setTitleLabel replaces it.
         */
        private var title: String = context.getString(R.string.rating_title_fmt, getApplicationName())

        private var subtitle = context.getString(R.string.rating_subtitle)

        private var rateAction = context.getString(R.string.rating_rate)

        private var postponeAction = context.getString(R.string.rating_postpone)

        private var optoutAction = context.getString(R.string.rating_optout)

        private var packageName = context.packageName

        /**
         * Maps tag to minimum hits; setting a tag again overwrites its earlier minimum.
         */
        private val filterActionMinHits: HashMap<String, Int> = HashMap()

        fun atLeastLaunchCount(launch: Int) = filterOnAction(APP_LAUNCH_ACTION_TAG, launch)

        fun filterOnAction(tag: String, times: Int = 1) = apply {
            filterActionMinHits[tag] = times
        }

        fun setAccentColor(@ColorInt accentColor: Int) = apply {
            this.accentColor = accentColor
        }

        fun setHeaderBackgroundColor(@ColorInt backgroundColor: Int) = apply {
            this.backgroundColor = backgroundColor
        }

        fun setHeaderBackgroundResId(@DrawableRes backgroundResId: Int) = apply {
            this.backgroundResId = backgroundResId
        }

        fun setOptoutActionLabel(@StringRes optoutActionResId: Int) =
            setOptoutActionLabel(context.getString(optoutActionResId))

        fun setOptoutActionLabel(optoutAction: String) = apply {
            this.optoutAction = optoutAction
        }

        fun setPackageName(packageName: String) = apply {
            this.packageName = packageName
        }

        fun setPostponeActionLabel(@StringRes postponeActionResId: Int) =
            setPostponeActionLabel(context.getString(postponeActionResId))

        fun setPostponeActionLabel(postponeAction: String) = apply {
            this.postponeAction = postponeAction
        }

        fun setRateActionLabel(@StringRes rateActionResId: Int) =
            setRateActionLabel(context.getString(rateActionResId))

        fun setRateActionLabel(rateAction: String) = apply {
            this.rateAction = rateAction
        }

        fun setStartedListener(startedListener: StartedListener) = apply {
            this.startedListener = startedListener
        }

        fun setSubtitleLabel(@StringRes subtitleResId: Int) =
            setSubtitleLabel(context.getString(subtitleResId))

        fun setSubtitleLabel(subtitle: String) = apply {
            this.subtitle = subtitle
        }

        fun setTitleLabel(@StringRes titleResId: Int) =
            setTitleLabel(context.getString(titleResId))

        fun setTitleLabel(title: String) = apply {
            this.title = title
        }

        /**
         * The listener is told before the activity starts; exactly one callback fires per call
         * when a listener is set.
         */
        fun show() {
            if (validatePreconditions()) {
                startedListener?.onRatingStarted()
                context.startActivity(getRatingIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                startedListener?.onRatingNotStarted()
            }
        }

        fun showForResult(activity: AppCompatActivity, requestCode: Int) {
            if (validatePreconditions()) {
                startedListener?.onRatingStarted()
                activity.startActivityForResult(getRatingIntent(), requestCode)
            } else {
                startedListener?.onRatingNotStarted()
            }
        }

        fun showForResult(fragment: Fragment, requestCode: Int) {
            if (validatePreconditions()) {
                startedListener?.onRatingStarted()
                fragment.startActivityForResult(getRatingIntent(), requestCode)
            } else {
                startedListener?.onRatingNotStarted()
            }
        }

        /**
         * Every filter must pass: with {launch=3}, a hit count of 2 gives 3 > 2 and returns false;
         * an empty map returns true.
         */
        private fun areActionsFulfilled(): Boolean {
            for ((tag: String, expectedMinHits: Int) in filterActionMinHits.entries) {
                // A minimum of 0 disables that filter without reading the store.
                if (expectedMinHits == 0) continue

                val hitCount: Int = hitsDatastore.getHitCount(tag)
                if (expectedMinHits > hitCount) {
                    return false
                }
            }

            return true
        }

        // Consumes one postponement; returns true while the rating is still postponed.
        private fun decreasePostponeCount(): Boolean {
            val count = postponeDatastore.getCount()

            // Example: a stored 3 becomes 2 and blocks, 2 becomes 1 and blocks, then 1 stays 1 and
            // lets every later call through; an unset count (0) never blocks.
            return if (count > 1) {
                postponeDatastore.setCount(count - 1)
                true
            } else {
                false
            }
        }

        private fun getApplicationName(): String =
            when {
                // labelRes 0 means the label is not a resource, so the raw label is used; if that
                // is null too, the fallback string applies.
                context.applicationInfo.labelRes == 0 ->
                    context.applicationInfo.nonLocalizedLabel?.toString()

                else -> context.getString(context.applicationInfo.labelRes)
            }
                ?: context.getString(R.string.rating_app_name_fallback)

        private fun getRatingIntent(): Intent {
            val intent = Intent(context, RatingActivity::class.java).apply {
                // Null when no minimum was set for the launch tag.
                putExtra("com.radiofance.rating.hits.extra.postpone_count_base", filterActionMinHits[APP_LAUNCH_ACTION_TAG])
                putExtra("com.radiofance.rating.hits.extra.background_res_id", backgroundResId)
                putExtra("com.radiofance.rating.hits.extra.background_color", backgroundColor)
                putExtra("com.radiofance.rating.hits.extra.accent_color", accentColor)
                putExtra("com.radiofance.rating.hits.extra.title", title)
                putExtra("com.radiofance.rating.hits.extra.subtitle", subtitle)
                putExtra("com.radiofance.rating.hits.extra.rate_action", rateAction)
                putExtra("com.radiofance.rating.hits.extra.postpone_action", postponeAction)
                putExtra("com.radiofance.rating.hits.extra.optout_action", optoutAction)
                putExtra("com.radiofance.rating.hits.extra.package_name", packageName)
            }

            return intent
        }

        /**
         * Checked first so an opted-out user is never prompted, whatever the hit counts.
         */
        private fun isOptout(): Boolean = postponeDatastore.getCount() == PostponeDatastore.POSTPONE_INFINITE

        private fun validatePreconditions(): Boolean {
            if (isOptout()) return false

            if (!areActionsFulfilled()) return false

            // Runs last because it writes: placed earlier, it would use up postponements even on
            // calls that the opt-out or hit checks then refuse.
            if (decreasePostponeCount()) return false

            return true
        }

        /**
         * Notified by show and showForResult whether the rating screen was launched.
         */
        interface StartedListener {
            fun onRatingNotStarted()
            fun onRatingStarted()
        }
    }

}
