/*
 * Forwards each non-null intent it receives to an assignable lambda. register builds up a list of
 * action strings and registers the receiver for all of them. Whenever a new action is added, it
 * unregisters and registers again. unregister removes the registration and clears the stored
 * actions.
 */
package com.talviren.player.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

class NotificationIntentReceiver : BroadcastReceiver() {
    var onReceive: ((Intent) -> Unit)? = null
    private val filteredActions: MutableList<String> = mutableListOf()
    private var isRegister = false

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let { onReceive?.invoke(intent) }
    }

    fun register(context: Context, vararg actions: String) {
        for (action in actions) {
            // A new action unregisters the receiver so its filter can be rebuilt with the full
            // list. Duplicates leave the registration alone. For example, register(a) and then
            // register(a, b) re-registers once for {a, b}.
            if (filteredActions.contains(action).not()) {
                filteredActions.add(action)
                if (isRegister) {
                    context.unregisterReceiver(this)
                    this.isRegister = false
                }
            }
        }
        if (!this.isRegister) {
            val filter = IntentFilter()
            for (action in this.filteredActions) {
                filter.addAction(action)
            }

            // From API 33 on, the not-exported flag stops other apps from delivering broadcasts to
            // this receiver. Older versions use the plain overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(this, filter)
            }

            this.isRegister = true
        }
    }

    fun unregister(context: Context) {
        if (this.isRegister) {
            context.unregisterReceiver(this)
            // Clearing the list means the next register starts with only the actions passed to it.
            this.filteredActions.clear()
            this.isRegister = false
        }
    }
}
