/*
 * Writes each received long into a shared Ref.LongRef so a callback can set a captured position.
 */
package com.talviren.player.playback

import kotlin.jvm.internal.Ref

internal class SetPositionMillisLambda(private val positionMillis: Ref.LongRef) {
    operator fun invoke(element: Long) {
        positionMillis.element = element
    }
}
