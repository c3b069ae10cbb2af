/*
 * Shared callback that does nothing, passed as createOrUpdateLiveItem's final action.
 */
package com.talviren.radio.franceinter.android.domain.player

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
