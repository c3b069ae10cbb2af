/*
 * Wraps a lambda as a named () -> Unit callback that runs it.
 */
package com.talviren.radio.franceinter.android.domain.player

internal class InitLiveItemAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
