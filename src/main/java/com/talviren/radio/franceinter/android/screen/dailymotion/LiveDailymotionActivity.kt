/*
 * Extends a shared full-screen Dailymotion activity so that it records a live-video screen view on
 * every resume. It has no Hilt entry point annotation, so it fetches the tracking use case from
 * the singleton component through an entry point interface looked up on the application context.
 */
package com.talviren.radio.franceinter.android.screen.dailymotion

import android.content.Context
import com.talviren.android.cruiserapi.bodymarkdown.ui.activity.dailymotion.DailymotionFullScreenActivity
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class LiveDailymotionActivity : DailymotionFullScreenActivity() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LiveDailymotionComponents {
        fun getTrackLiveDailymotionViewScreenUseCase(): TrackLiveDailymotionViewScreenUseCase
    }

    private fun getEntryPointInterface(context: Context): LiveDailymotionComponents {
        // The lookup uses the application context because the singleton component is bound to the
        // application; it runs again on each resume.
        return EntryPoints.get(
            context.applicationContext,
            LiveDailymotionComponents::class.java
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return from the background, so every resume is counted as a view.
        getEntryPointInterface(this).getTrackLiveDailymotionViewScreenUseCase().exec()
    }
}
