/*
 * Keeps three composable lambdas as fields of one singleton object, each created once through
 * composableLambdaInstance with its own fixed key and tracking turned off; the third of them
 * renders the second inside a Surface.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist.cards

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$DiffusionInfoRestrictedCardKt` {

    /**
     * The block is the shared INSTANCE of a separate singleton, so no new lambda is created here.
     */
    internal var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = -604789938,
        tracked = false,
        block = `ComposableSingletons$DiffusionInfoRestrictedCardKt$1`.INSTANCE
    )

    internal var lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = -381289592,
        tracked = false,
        block = `ComposableSingletons$DiffusionInfoRestrictedCardKt$2`.INSTANCE
    )

    // Shows the content of lambda_2 inside a default Surface.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    internal var lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = -534409140,
        tracked = false,
        block = @Composable {
            // lambda_2 is read each time this block runs rather than when lambda_3 is built, so
            // any later reassignment of that var shows up here.
            Surface(content = lambda_2 as @Composable () -> Unit)
        }
    )
}
