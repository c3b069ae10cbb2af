/*
 * Configures the player library's PlayerService for this app. In onCreate it pulls the consent use
 * case and the media provider from the Hilt singleton graph through an entry point. It then builds
 * a ServiceConfiguration and hands both to the base onCreate. The other overrides give the base
 * class pending intents that open MainActivity and an intent that starts this service again.
 */
package com.talviren.radio.franceinter.android.service.player

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.talviren.player.PlayerService
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase
import com.talviren.radio.franceinter.android.domain.utils.CastUtils
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.utils.getWithImmutableFlag
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit

class InterPlayerService : PlayerService() {

    private companion object {
        @Deprecated("")
        private val TIMEOUT_PLAYER_CONNECT = TimeUnit.MINUTES.toMillis(5).toInt()

        @Deprecated("")
        private val TIMEOUT_PLAYER_READ = TimeUnit.MINUTES.toMillis(5).toInt()

        @Deprecated("")
        private const val USER_AGENT_APP_NAME = "FranceInter"

        @Deprecated("")
        private const val DEFAULT_INTENT_REQUEST_CODE = 99
    }

    /**
     * The lookup goes through the application context because the entry point is installed in
     * SingletonComponent, which belongs to the application.
     */
    private fun getEntryPointInterface(context: Context): InterPlayerServiceComponents {
        return EntryPoints.get(
            context.applicationContext,
            InterPlayerServiceComponents::class.java
        )
    }

    /**
     * On API 24 and above this returns the resource colour. Below that it returns 0.
     */
    private fun getNotificationColor(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContextCompat.getColor(applicationContext, R.color.redFranceInter)
        } else {
            0
        }
    }

    /**
     * The action argument is ignored, so every action gets the same intent to MainActivity with
     * request code 99.
     */
    override fun getNotificationPendingIntent(action: String?): PendingIntent? {
        return PendingIntent.getActivity(
            applicationContext,
            DEFAULT_INTENT_REQUEST_CODE,
            Intent(applicationContext, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT.getWithImmutableFlag()
        )
    }

    /**
     * This uses the same request code and an equal intent as the notification one. Android matches
     * pending intents by those, so both resolve to the same PendingIntent, and FLAG_UPDATE_CURRENT
     * refreshes it rather than creating another.
     */
    override val sessionActivityPendingIntent: PendingIntent? get() {
        return PendingIntent.getActivity(
            applicationContext,
            DEFAULT_INTENT_REQUEST_CODE,
            Intent(applicationContext, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT.getWithImmutableFlag()
        )
    }

    override val startServiceIntent: Intent? get() {
        return Intent(applicationContext, InterPlayerService::class.java)
    }

    override fun onCreate() {
        // Dependencies are resolved first because the configuration needs the consent string
        // before super.onCreate can run.
        val entryPointInterface = getEntryPointInterface(this)
        val rgpdUseCase = entryPointInterface.getRgpdUseCase()
        val mediaProvider = entryPointInterface.getMediaProvider()
        // Consent is read once at creation. A later consent change only reaches the ad
        // configuration when the service is created again.
        val consent = rgpdUseCase.getConsentString()
        // Cast is enabled only if it is available at creation time. Both timeouts are 5 minutes,
        // which is 300000 ms once converted to Int.
        val serviceConfig = ServiceConfiguration.Builder()
            .setAutoNextInPlaylistEnabled(true)
            .setInterruptPlayerWhenAppIsRemovedFromTaskEnable(true)
            .setNextPrevActionEnable(true)
            .setTlsEnable(true)
            .setAutoResumeWhenRegainAudioFocusEnable(true)
            .setDebugLoggerEnabled(false)
            .setAodResumePositionEnable(true)
            .setCastEnable(CastUtils.isCastAvailable(applicationContext))
            .setPlayerConnectTimeout(TIMEOUT_PLAYER_CONNECT)
            .setPlayerReadTimeout(TIMEOUT_PLAYER_READ)
            .setAlbumArtDefaultResId(R.drawable.ic_france_inter_default_cover_art)
            .setNotificationIconResId(R.drawable.ic_status_notification)
            .setUserAgentAppName(USER_AGENT_APP_NAME)
            .setNotificationColor(getNotificationColor())
            .setAdBaseUrl("https://preroll.broadcaster.example")
            .setAdApiKey("YOUR_AD_API_KEY")
            .setAdUserConsent(consent)
            .build()
        // This runs last because the base service needs the finished configuration and the
        // provider.
        super.onCreate(serviceConfig, mediaProvider)
    }

    /**
     * Gives access to singleton bindings from a service whose fields are not injected here.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface InterPlayerServiceComponents {
        fun getRgpdUseCase(): RgpdUseCase
        fun getMediaProvider(): CustomMediaProvider
    }
}
