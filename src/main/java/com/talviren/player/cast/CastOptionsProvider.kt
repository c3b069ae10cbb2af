/*
 * Supplies the Cast framework with options whose receiver application id comes from the
 * cast_application_id string resource. The resource is read each time the framework asks for
 * options.
 */
package com.talviren.player.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.talviren.player.R

/**
 * The Cast options that the manifest names for the Cast framework (OPTIONS_PROVIDER_CLASS_NAME):
 * the receiver application that a Cast session launches.
 */
class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions = CastOptions.Builder()
        .setReceiverApplicationId(context.getString(R.string.cast_application_id))
        .build()

    /**
     * Null adds no session providers beyond the framework's own Cast sessions.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
