/*
 * A Hilt-managed bound service whose onBind hands each client the injected binder.
 */
package com.talviren.android.rfengage.ui.service

import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InteractionsService : Hilt_InteractionsService() {

    @Inject
    internal lateinit var interactionsServiceBinder: InteractionsServiceBinder

    /**
     * Public binder for clients to interact with service
     */
    override fun onBind(intent: Intent?): IBinder = interactionsServiceBinder

    override fun onCreate() {
        // The Hilt base class injects the binder in this call, so it is set before onBind runs.
        super.onCreate()
    }
}
