package com.talviren.rgpd

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.talviren.rgpd.app.main.RgpdActivity
import com.talviren.rgpd.app.settings.RgpdSettingsActivity
import com.talviren.rgpd.common.RfRgpdStatus
import com.talviren.rgpd.common.SdkType
import com.talviren.rgpd.data.RgpdDatastore
import com.talviren.rgpd.domain.usecases.GetSdkUseCase
import com.talviren.rgpd.domain.usecases.ShouldOpenRgpdUseCase
import kotlinx.parcelize.Parcelize

/**
 * This class works as a singleton and allow you to get a [ViewBuilder].
 *
 * Once you have a [ViewBuilder] you can show the GDPR RgpdActivity just calling showForResult() method.
 *
 * Small example using kotlin:
 *
 * ```kotlin
 * RfRgpd.getInstance(context).getViewBuilder().showForResult(activity, requestCode)
 * ```
 */
class RfRgpd(context: Context) {

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked read in another.
         */
        @Volatile
        private var instance: RfRgpd? = null

        /**
         * Double-checked locking: the unsynchronized read skips the lock once built, and the
         * second check inside stops two threads from both creating an instance. The application
         * context of the first call is kept for the process; later contexts are ignored.
         */
        fun getInstance(context: Context): RfRgpd =
            instance ?: synchronized(this) {
                instance ?: buildRfRgpd(context).also { instance = it }
            }

        private fun buildRfRgpd(context: Context) = RfRgpd(context)
    }

    private val context = context.applicationContext
    /**
     * lateinit: getViewBuilder() throws UninitializedPropertyAccessException if this is read
     * before being assigned, so set it before building any ViewBuilder.
     */
    lateinit var personalizationConfig: RgpdPersonalizationConfig

    /**
     * Each builder captures the config object at call time; since its fields are vars, later edits
     * to that same object still reach the builder.
     */
    fun getViewBuilder(): ViewBuilder {
        return ViewBuilder(context, personalizationConfig)
    }

    class ViewBuilder(
        private val context: Context,
        private val personalizationConfig: RgpdPersonalizationConfig
    ) {
        /**
         * Lazy so no datastore is created until a check or status query needs it.
         */
        private val datastore by lazy { RgpdDatastore(context) }
        private val shouldOpenRgpd by lazy { ShouldOpenRgpdUseCase(datastore) }
        private val getSdkUseCase by lazy { GetSdkUseCase(datastore) }

        /**
         * Open the RgpdActivity for result if [shouldOpenRgpd] returns true.
         *
         * @param requestCode (Int): If >= 0, this code will be returned in onActivityResult() when the activity exits.
         */
        fun showForResult(activity: Activity, requestCode: Int) {
            val shouldOpen = shouldOpenRgpd.exec(personalizationConfig)
            if (!shouldOpen) return
            if (shouldOpen) activity.startActivityForResult(getRgpdIntent(), requestCode)
        }

        /**
         * Open the RgpdSettingsActivity for result if [shouldOpenRgpd] returns false.
         *
         * @param requestCode (Int): If >= 0, this code will be returned in onActivityResult() when the activity exits.
         */
        fun showOpenSettings(activity: Activity, requestCode: Int) {
            // The settings screen opens only when the main screen would not, so the two calls
            // never both start an activity.
            val shouldOpen = shouldOpenRgpd.exec(personalizationConfig)
            if (shouldOpen) return
            if (shouldOpen.not()) {
                activity.startActivityForResult(getRgpdSettingsIntent(), requestCode)
            }
        }

        fun shouldOpenRgpd(): Boolean {
            return shouldOpenRgpd.exec(personalizationConfig)
        }

        fun getSdkStatus(sdkType: SdkType): RfRgpdStatus {
            return getSdkUseCase.exec(sdkType)
        }

        private fun getRgpdIntent(): Intent {
            return Intent(context, RgpdActivity::class.java)
        }

        private fun getRgpdSettingsIntent(): Intent {
            return Intent(context, RgpdSettingsActivity::class.java)
        }
    }

    /**
     * Parcelable so it can travel inside an Intent or a Bundle.
     */
    @Parcelize
    data class RgpdPersonalizationConfig(
        var mustShowTracking: Boolean = true,
        var mustShowSocialNetwork: Boolean = true,
        var mustShowPublicity: Boolean = true,
        var mustShowPersonalization: Boolean = true
    ) : Parcelable

    /**
     * Null fields mean no answer was given for that category.
     */
    @Parcelize
    data class RgpdResponse(
        var tracking: Boolean? = null,
        var socialNetwork: Boolean? = null,
        var advertising: Boolean? = null,
        var personalisation: Boolean? = null
    ) : Parcelable
}
