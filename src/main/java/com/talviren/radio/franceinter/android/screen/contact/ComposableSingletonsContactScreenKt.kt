/*
 * Holds two composable lambdas: lambda_2 draws lambda_1 inside a Surface, and lambda_1 calls
 * ContactScreen with four empty callbacks.
 */
package com.talviren.radio.franceinter.android.screen.contact

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsContactScreenKt {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        ContactScreen({}, {}, {}, {})
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        Surface(content = lambda_1)
    }
}
