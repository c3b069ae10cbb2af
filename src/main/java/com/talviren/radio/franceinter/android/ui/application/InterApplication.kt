/*
 * Starts the app in a fixed order. First the superclass call fills the @Inject fields. Then come
 * the consent SDK, the remote-config defaults, the migrations and the player. Last, it registers
 * lifecycle callbacks that run for every activity. Those callbacks report create, resume, pause
 * and destroy under each activity's simple class name, and they run the start and destroy use
 * cases only for MainActivity. applicationComponent is built on first access and then reused.
 */
package com.talviren.radio.franceinter.android.ui.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.enums.Lifecycle
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLifecycleUseCase
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityDestroyedUseCase
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityStartedUseCase
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerInitializeUseCase
import com.talviren.radio.franceinter.android.domain.setting.SettingsUseCase
import com.talviren.radio.franceinter.android.domain.startup.MigrationUseCase
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import dagger.hilt.android.HiltAndroidApp
import io.didomi.sdk.Didomi
import javax.inject.Inject

/**
 * The application: Hilt's singleton graph (through Hilt_InterApplication) for the newer classes,
 * and the plain Dagger [ApplicationComponent] that the older screens inject themselves from.
 */
@HiltAndroidApp
open class InterApplication : Hilt_InterApplication() {

    /** Built here so that it listens to the player's events from the start. */
    @Inject
    lateinit var historyDomain: HistoryDomain

    @Inject
    lateinit var onMainActivityStartedUseCase: OnMainActivityStartedUseCase

    @Inject
    lateinit var onMainActivityDestroyedUseCase: OnMainActivityDestroyedUseCase

    @Inject
    lateinit var playerInitializeUseCase: PlayerInitializeUseCase

    @Inject
    lateinit var migrationUseCase: MigrationUseCase

    @Inject
    lateinit var trackLifecycleUseCase: TrackLifecycleUseCase

    @Inject
    lateinit var settingsUseCase: SettingsUseCase

    @Inject
    lateinit var didomi: Didomi

    /**
     * Built on first access, from whichever thread reads it first, and then reused by the older
     * screens.
     */
    val applicationComponent: ApplicationComponent by lazy {
        DaggerApplicationComponent.builder()
            .application(this)
            .build()
    }

    override fun onCreate() {
        // Hilt injects the @Inject fields during this call, so every use of them must come after
        // it.
        super.onCreate()
        // The consent SDK loads the stored choices; the consent flows wait on its ready callback.
        didomi.initialize(this, null)
        // The remote settings' in-app defaults, read until a fetched config replaces them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        // Migrations finish before the player is initialised and before any activity lifecycle is
        // tracked.
        migrationUseCase.migrateWithOrder()
        playerInitializeUseCase.exec()
        // Registered at process start, so these callbacks see every activity created afterwards.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A non-null savedInstanceState means the system is rebuilding the activity, for
                // example after a rotation, so this counts as ACTIVITY_RECREATED rather than a
                // first creation.
                track(activity, if (savedInstanceState == null) Lifecycle.ACTIVITY_CREATED else Lifecycle.ACTIVITY_RECREATED)
            }

            override fun onActivityStarted(activity: Activity) {
                // Runs on every start of MainActivity, including its return to the foreground, not
                // only the first.
                if (activity is MainActivity) {
                    onMainActivityStartedUseCase.exec()
                }
            }

            override fun onActivityResumed(activity: Activity) = track(activity, Lifecycle.ACTIVITY_RESUMED)

            override fun onActivityPaused(activity: Activity) = track(activity, Lifecycle.ACTIVITY_PAUSED)

            // Stop and save-state events are not tracked.
            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) {
                // The destroy is tracked for every activity before the MainActivity hook runs.
                track(activity, Lifecycle.ACTIVITY_DESTROYED)
                if (activity is MainActivity) {
                    onMainActivityDestroyedUseCase.exec()
                }
            }
        })
    }

    private fun track(activity: Activity, lifecycle: Lifecycle) {
        // Reports the runtime class's simple name, for example "MainActivity". A subclass reports
        // under its own name.
        trackLifecycleUseCase.exec(lifecycle, activity.javaClass.simpleName)
    }
}
